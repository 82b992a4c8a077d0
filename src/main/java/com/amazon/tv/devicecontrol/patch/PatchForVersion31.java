/*
 * Patch step 31 turns the stored BS4K activity into a FOUR_K activity for users in the JP
 * marketplace. performPatchingWork asks UserLocationManager whether the user is in JP. If so, it
 * looks up the BS4K activity through ActivityManager and writes the retyped configuration back
 * through the same manager. getPatchVersion reports 31. PatchForVersion35 below does the reverse
 * change, but only for JP devices where isFtve holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion31 extends BaseVersionPatch {
    private static final String TAG = "PatchForVersion31";
    private static final int VERSION = 31;

    private final UserLocationManager userLocationManager;

    private final ActivityManager activityManager;

    public PatchForVersion31(
            SharedPreferences sharedPreferences,
            IMetricsReporter metricsReporter,
            UserLocationManager userLocationManager,
            ActivityManager activityManager) {
        super(sharedPreferences, metricsReporter);
        this.userLocationManager = userLocationManager;
        this.activityManager = activityManager;
    }

    @Override
    protected boolean performPatchingWork() {
        // The result depends only on the marketplace. A JP user gets true even when no BS4K
        // activity exists and nothing is written. Any other user gets false with no changes.
        if (isJpMarketplace()) {
            Activity bs4kActivity = activityManager.getActivityByType(Definitions.ActivityType.BS4K);
            if (bs4kActivity != null) {
                Logger.i(TAG, "BS4K activity input found in JP marketplace. Replacing it with 4K");
                // Only the activity type is changed on the configuration that convertToDto
                // returns. Every other field goes to addOrUpdateActivity as it came back.
                ConfigurationContract.ActivityConfiguration activityConfiguration = bs4kActivity.convertToDto();

                activityConfiguration.setActivityType(Definitions.ActivityType.FOUR_K);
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
