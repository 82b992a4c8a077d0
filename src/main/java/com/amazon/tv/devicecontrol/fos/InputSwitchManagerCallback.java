/*
 * Receives the outcome of a switchInput request, success or failure.
 */
package com.amazon.tv.devicecontrol.fos;

public interface InputSwitchManagerCallback {
    void onSwitchInputSuccessfully();
    void onSwitchInputUnsuccessfully();
}
