/*
 * Receives the outcome of one ring request: success, or an error status.
 */
package com.amazon.tv.devicecontrol.findmy;

public interface RingCallback {

    void onError(String status, int statusCode);

    void onSuccess();
}
