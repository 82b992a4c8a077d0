package com.amazon.tv.devicecontrol.api.event;

/**
 * Callback that notifies when a new activity is going to be activated.
 */
public interface TryActivateStartedListener {
    /**
     * Called when a new activity/device starts.
     */
    void onTryActivateStarted();
}
