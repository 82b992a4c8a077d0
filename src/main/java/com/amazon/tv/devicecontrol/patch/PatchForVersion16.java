/*
 * Fills in a missing activity type on stored activities, but only for users in the JP marketplace.
 * performPatchingWork walks every activity from ActivityManager and picks out those whose type is
 * null. For each one it scans the inputs of the device descriptors and infers BS or CS. A found
 * type is written into a DTO copy of the activity and saved back through ActivityManager. The
 * return value reflects only the marketplace check, not whether anything changed.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.List;

/**
 * This patches activities that are missing ActivityType definitions.
 */

public class PatchForVersion16 extends BaseVersionPatch {
    static final int VERSION = 16;
    private static final String TAG = "PatchForVersion16";

    private final ActivityManager activityManager;
    private final UserLocationApi userLocationApi;

    public PatchForVersion16(SharedPreferences sharedPreferences, ActivityManager activityManager, UserLocationApi userLocationApi, IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.activityManager = activityManager;
        this.userLocationApi = userLocationApi;
    }

    @Override
    protected boolean performPatchingWork() {
        // Outside JP no activity is read or written and the method returns false. Inside JP it
        // returns true even when no activity needed fixing.
        if (isJpMarketplace()) {
            for (Activity activity : activityManager.getAllActivities()) {
                if (isActivityBroken(activity)) {
                    findAndSetActivityType(activity);
                }
            }
            return true;
        }

        return false;
    }

    private boolean isActivityBroken(Activity activity) {
        return activity.getActivityType() == null;
    }

    private void findAndSetActivityType(Activity activity) {
        Definitions.ActivityType activityType = findMatchingActivityType(activity);
        updateActivity(activity, activityType);
    }

    /**
     * Looks at every descriptor without stopping early, so a later match overwrites an earlier one
     * and the last matching descriptor in the map's iteration order wins. For example, a BS
     * descriptor followed by a CS descriptor yields CS.
     */
    private Definitions.ActivityType findMatchingActivityType(Activity activity) {
        Collection<DeviceActivateDescriptor> deviceActivateDescriptors = activity.getActivityMap().values();

        Definitions.ActivityType foundActivityType = null;

        for (DeviceActivateDescriptor deviceActivateDescriptor : deviceActivateDescriptors) {
            List<Input> deviceInputs = deviceActivateDescriptor.getInputs();

            // Within a single descriptor BS is checked before CS, so a descriptor holding both
            // inputs counts as BS.
            if (hasInput(deviceInputs, Definitions.DeviceFunction.INPUT_BS)) {
                Logger.i(TAG, "Found BS activity containing broken activity type.");
                foundActivityType = Definitions.ActivityType.BS;
            } else if (hasInput(deviceInputs, Definitions.DeviceFunction.INPUT_CS)) {
                Logger.i(TAG, "Found CS activity containing broken activity type.");
                foundActivityType = Definitions.ActivityType.CS;
            }
        }

        return foundActivityType;
    }

    private boolean hasInput(List<Input> deviceInputs, Definitions.DeviceFunction targetDeviceFunction) {
        // Matches on each input's first function only; a target function appearing in a later
        // position is not seen.
        Input input = ListUtils.firstOrDefault(deviceInputs, i -> targetDeviceFunction.equals(i.getFirstFunction()));
        return input != null;
    }

    private void updateActivity(Activity activity, Definitions.ActivityType activityType) {
        // A null type means no BS or CS input was found, and the activity is left as it is.
        if (activityType != null) {
            Logger.i(TAG, "Updating activity for: " + activityType);
            // Converts the activity to a configuration DTO, sets the inferred type, and stores the
            // whole configuration through addOrUpdateActivity.
            ConfigurationContract.ActivityConfiguration oldActivityConfiguration = activity.convertToDto();
            oldActivityConfiguration.setActivityType(activityType);
            Logger.i(TAG, "Activity configuration to store in DB: " + oldActivityConfiguration);
            activityManager.addOrUpdateActivity(oldActivityConfiguration);
        }
    }

    private boolean isJpMarketplace() {
        return userLocationApi.isUserInMarketplace(AmazonMarketplace.JP);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
