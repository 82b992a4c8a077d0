package com.amazon.tv.devicecontrol.api.v1;

/**
 * Tells whether a signal settled in the expected state before the timeout.
 */
interface ISignalSettledCallback {
    void onSettled();
    void onTimeout();
    void onError(String errorMsg);
}
