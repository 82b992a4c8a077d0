package com.amazon.tv.devicecontrol.managers;

public interface ActivityManagerConfigurator {

    /**
     * Invoked when the FireTv device is ready to be managed by Device Control.
     */
    void onFireTvDeviceReady();

    /**
     * Callback that receives the ActivityManager after it has been initialized.
     */
    void onActivityManagerInitialized(final ActivityManager activityManager);

}
