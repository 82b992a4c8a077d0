/*
 * Callback contract invoked to signal that the screen has turned off.
 */
package com.amazon.tv.devicecontrol.api.event;

public interface ScreenOffNotifier {
    void notifyScreenOff();
}
