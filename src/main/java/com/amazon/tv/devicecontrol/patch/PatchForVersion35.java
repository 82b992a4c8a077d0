/*
 * Patch step 35 turns the stored FOUR_K activity into a BS4K activity, but only for JP marketplace
 * users on devices where FireTvDeviceFeaturesInfo.isFtve holds. This reverses what
 * PatchForVersion31 does for the same marketplace. performPatchingWork checks both conditions,
 * looks up the activity through ActivityManager and writes the retyped configuration back through
 * it. getPatchVersion reports 35.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion35 extends BaseVersionPatch {
    private static final String TAG = "PatchForVersion35";
    private static final int VERSION = 35;

    private final UserLocationManager userLocationManager;

    private final ActivityManager activityManager;

    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;

    public PatchForVersion35(
            SharedPreferences sharedPreferences,
            IMetricsReporter metricsReporter,
            UserLocationManager userLocationManager,
            ActivityManager activityManager,
            FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        super(sharedPreferences, metricsReporter);
        this.userLocationManager = userLocationManager;
        this.activityManager = activityManager;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    @Override
    protected boolean performPatchingWork() {
        // Both conditions must hold, and isFtve is only queried for JP users because the &&
        // short-circuits. A JP user on a device where isFtve is false gets false with nothing
        // changed. A JP user where isFtve is true gets true even when no FOUR_K activity exists.
        if (isJpMarketplace() && fireTvDeviceFeaturesInfo.isFtve()) {
            Activity fourKActivity = activityManager.getActivityByType(Definitions.ActivityType.FOUR_K);
            if (fourKActivity != null) {
                Logger.i(TAG, "FourK activity input found in JP marketplace for FTVE. Replacing it with BS4K");
                // Only the activity type is changed on the configuration that convertToDto returns
                // before addOrUpdateActivity writes it back.
                ConfigurationContract.ActivityConfiguration activityConfiguration = fourKActivity.convertToDto();

                activityConfiguration.setActivityType(Definitions.ActivityType.BS4K);
                activityManager.addOrUpdateActivity(activityConfiguration);
            }
            return true;
        }
        return false;
    }

    /**
     * The one place where the JP marketplace test is made.
     */
    private boolean isJpMarketplace() {
        return this.userLocationManager.isUserInMarketplace(AmazonMarketplace.JP);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
