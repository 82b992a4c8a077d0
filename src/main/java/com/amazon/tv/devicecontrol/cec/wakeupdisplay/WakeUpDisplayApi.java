/*
 * Contract for turning the display on: init prepares the implementation, and wakeUpDisplay
 * performs the wake-up.
 */
package com.amazon.tv.devicecontrol.cec.wakeupdisplay;

public interface WakeUpDisplayApi {
    void wakeUpDisplay();

    void init();
}
