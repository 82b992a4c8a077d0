/*
 * A version 38 user-data-sync patch. It decides that the sync should run only when the device has
 * physical inputs, is a Fire TV Cube, and the user is in the JP marketplace. The preferences,
 * metrics reporter and sync scheduler go to BaseUserDataSyncPatch. This class supplies only that
 * condition and the version number.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion38 extends BaseUserDataSyncPatch {
    private static final int PATCH_VERSION = 38;
    private final DeviceInfo deviceInfo;
    private final UserLocationManager userLocationManager;

    public PatchForVersion38(SharedPreferences patchesPrefStore, IMetricsReporter metricsReporter,
                             UserDataSyncJobScheduler userDataSyncJobScheduler,
                             DeviceInfo deviceInfo, UserLocationManager userLocationManager) {
        super(patchesPrefStore, metricsReporter, userDataSyncJobScheduler);
        this.deviceInfo = deviceInfo;
        this.userLocationManager = userLocationManager;
    }

    @Override
    boolean shouldExecuteUserDataSync() {
        // The && operator short-circuits: the marketplace lookup runs only after both device
        // checks pass. If any one of the three is false, the result is false.
        return deviceInfo.hasPhysicalInputs() && deviceInfo.isFireTvCube() && isMarketplaceJP();
    }

    private boolean isMarketplaceJP() {
        // The check goes through UserLocationManager. The version 39 patch asks UserLocationApi
        // instead.
        return userLocationManager.isUserInMarketplace(AmazonMarketplace.JP);
    }

    @Override
    public int getPatchVersion() {
        return PATCH_VERSION;
    }
}
