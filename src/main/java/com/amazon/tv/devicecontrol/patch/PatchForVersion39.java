/*
 * A version 39 user-data-sync patch whose condition is that the device reports isFtve and the user
 * is in the JP marketplace according to UserLocationApi. The preferences, metrics reporter and
 * scheduler go to BaseUserDataSyncPatch. The constructor is protected, and its factory's static
 * proxy exposes it publicly.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion39 extends BaseUserDataSyncPatch {

    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    private final UserLocationApi userLocationApi;
    private static final int VERSION = 39;

    /**
     * The scheduler comes last here, unlike the version 38 and 40 constructors, where it comes
     * third.
     */
    protected PatchForVersion39(SharedPreferences versionsPrefStore, IMetricsReporter metricsReporter,
                                FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
                                UserLocationApi userLocationApi, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(versionsPrefStore, metricsReporter, userDataSyncJobScheduler);
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
        this.userLocationApi = userLocationApi;
    }

    @Override
    boolean shouldExecuteUserDataSync(){
        // The marketplace lookup runs only when isFtve is true, because && short-circuits.
        return fireTvDeviceFeaturesInfo.isFtve() && userLocationApi.isUserInMarketplace(AmazonMarketplace.JP);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
