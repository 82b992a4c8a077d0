/*
 * Removes the activity matching an input-preference reset broadcast and resynchronizes the remote
 * blaster. The intent's amazonPreferenceType integer is mapped to an activity type through
 * AmazonInputActivityType, and the activity manager looks up an activity of that type. When one
 * exists it is removed, all remote statuses are invalidated, and a full sync is started with the
 * remaining activities and the default callback. Intents without the extra, or types with no
 * stored activity, change nothing.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.fos.AmazonInputActivityType;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

public class ResetInputReceiver extends BroadcastReceiver {
    static final String AMAZON_PREFERENCE_TYPE = "amazonPreferenceType";
    private static final int AMAZON_PREFERENCE_TYPE_DEFAULT_VALUE = -1;
    private static final String TAG = "ResetInputReceiver";
    ActivityManager activityManager;
    RemoteBlasterSync remoteBlasterSync;
    RemoteStatusTracker remoteStatusTracker;

    /**
     * Takes its dependencies directly instead of going through DependencyInitializer, so code in
     * this package can build the receiver with chosen collaborators.
     */
    ResetInputReceiver(ActivityManager activityManager, RemoteStatusTracker remoteStatusTracker, RemoteBlasterSync remoteBlasterSync) {
        this.activityManager = activityManager;
        this.remoteStatusTracker = remoteStatusTracker;
        this.remoteBlasterSync = remoteBlasterSync;
    }

    /**
     * Pulls the three dependencies from the current DependencyInitializer as soon as the receiver
     * is constructed.
     */
    public ResetInputReceiver() {
        DependencyInitializer.current().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Logger.i("ResetInputReceiver", "Received " + intent);
            if (intent.hasExtra("amazonPreferenceType")) {
                // Because hasExtra was checked first, the -1 default only applies when the extra
                // is present but does not hold an int.
                int amazonPreferenceType = intent.getIntExtra("amazonPreferenceType", -1);
                Logger.i("ResetInputReceiver", "Amazon preference type " + amazonPreferenceType);
                Definitions.ActivityType targetActivityType = AmazonInputActivityType.getActivityType(amazonPreferenceType);
                Activity activityToRemove = this.activityManager.getActivityByType(targetActivityType);
                if (activityToRemove != null) {
                    Logger.i("ResetInputReceiver", "Removing " + targetActivityType + " activity.");
                    this.activityManager.removeActivity(activityToRemove);
                    // Invalidation comes before the sync starts, so statuses tracked for the old
                    // set of activities are cleared first.
                    this.remoteStatusTracker.invalidateAll();
                    // getAllActivities is read after the removal, so the list handed to the sync
                    // no longer contains the removed activity.
                    this.remoteBlasterSync.performFullSync(this.activityManager.getAllActivities(), RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
                }
            }
        }
    }
}
