/*
 * Defines the single callback used to react when an account is added.
 */
package com.amazon.tv.devicecontrol.receivers;

public interface AccountChangeHandler {

    void onAccountAdded();
}
