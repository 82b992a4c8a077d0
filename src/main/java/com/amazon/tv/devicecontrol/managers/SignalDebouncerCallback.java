package com.amazon.tv.devicecontrol.managers;

/**
 * For a supported pair, the caller is told through onSettled or onTimeout. An unsupported pair
 * gets onError synchronously, before anything is queued.
 */
public interface SignalDebouncerCallback {
    /**
     * Invoked when the signal is settled.
     */
    void onSettled();

    /**
     * Invoked when corresponding signal does not settle within a specific timeout mentioned in
     * {@link SignalDebouncer#addListener}.
     */
    void onTimeout();

    /**
     * Invoked with {@link SignalDebouncerManager#SIGNAL_NOT_SUPPORTED} when requested signal
     * is not supported or invalid.
     */
    void onError(String error);

}
