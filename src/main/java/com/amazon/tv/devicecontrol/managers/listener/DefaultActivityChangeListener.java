/*
 * Default activity listener that acts only on initialization: it forwards the initialized
 * ActivityManager to the injected configurator, logs boot completion and ignores change and
 * add-or-update notifications.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.Logger;

public class DefaultActivityChangeListener implements ActivityChangeListener {

    private static final String TAG = "DefaultActivityChangeListener";

    private final ActivityManagerConfigurator activityManagerConfigurator;

    public DefaultActivityChangeListener(ActivityManagerConfigurator activityManagerConfigurator) {
        this.activityManagerConfigurator = activityManagerConfigurator;
    }

    @Override
    public void onChange(ActivityManager activityManager, DeviceManager deviceManager) {
        // nothing to do here
    }

    @Override
    public void onActivitiesInitialized(ActivityManager activityManager) {
        // Configuration is handed off here only; later changes reach onChange, which does nothing
        // in this class, so the configurator sees the manager once per initialization call.
        activityManagerConfigurator.onActivityManagerInitialized(activityManager);
    }

    @Override
    public void onBootCompleted() {
        Logger.i(TAG, "No action on Boot complete");
    }

    @Override
    public void onActivityAddedOrUpdated(ActivityManager activityManager, DeviceManager deviceManager, Activity activity) {
        // not implemented by default
    }
}
