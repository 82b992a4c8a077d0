package com.amazon.tv.devicecontrol.api.v1;

/**
 * Result of an operation that carries no value.
 */
interface ICallback {
    void onSuccess();
    void onError(String error);
}
