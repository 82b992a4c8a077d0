package com.amazon.tv.devicecontrol.api.event;

/**
 * Callback that notifies when the activity to which an activation was attempted actually ends.
 */
public interface TryActivateEndedListener {
    /**
     * Called when the activation is done, if the activity to which the activation was passed was actually
     * running at the end of this activation.
     */
    void onTryActivateEndedSuccessfully();

    /**
     * Called when the activation is done, if the activity to which the activation was passed was, for some
     * reason, not running at the end of this activation.
     *
     * @param activationState The state the activation ended with.
     */
    void onTryActivateEndedWithError(int activationState);
}
