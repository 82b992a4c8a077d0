package com.amazon.tv.devicecontrol.api.v1;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;

/**
 * Result of an operation or a listener event; the value travels wrapped in an AutoParcelable.
 */
interface INetworkCallback {
    void onSuccess(in AutoParcelable result);
    void onError(String error);
}
