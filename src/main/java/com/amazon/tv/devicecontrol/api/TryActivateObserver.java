package com.amazon.tv.devicecontrol.api;

/**
 * Implementations of this interface will be notified when the TryActivate use case starts and ends.
 */
public interface TryActivateObserver {

    /**
     * Called when TryActivate process starts.
     */
    void onTryActivateStarted();
    /**
     * Called when TryActivate process has ended.
     */
    void onTryActivateEnded();
}
