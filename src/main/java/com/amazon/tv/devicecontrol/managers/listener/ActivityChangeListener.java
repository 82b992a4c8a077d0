package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

/**
 * FtveActivityChangeListener may hold onChange until onBootCompleted, calls onBootCompleted itself
 * after a timeout, and reacts to onActivityAddedOrUpdated only for STARK activities.
 * DefaultActivityChangeListener acts only on onActivitiesInitialized.
 */
public interface ActivityChangeListener {

    /**
     * Called when activity manager is changed, notifying listener that manager has updated activities state
     * @param activityManager activity manager that got updated
     * @param deviceManager device manager that had changes before activity manager updated
     */
    void onChange(ActivityManager activityManager, DeviceManager deviceManager);

    /**
     * Called when activity manager is initialized
     * @param activityManager initialized
     */
    void onActivitiesInitialized(ActivityManager activityManager);

    /**
     * Called when OS boot operation have been finished on device
     */
    void onBootCompleted();

    /**
     * Called when an activity have been updated or added
     * @param activityManager activity Manager
     * @param deviceManager device Manager
     * @param activity added / updated activity
     */
    void onActivityAddedOrUpdated(ActivityManager activityManager, DeviceManager deviceManager, Activity activity);
}
