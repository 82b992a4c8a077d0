package com.amazon.tv.devicecontrol.api;

/**
 * Interface for Device Control to call in order to behave as if the home button was pressed.
 */
public interface HomePressHandler {

    /** Call this method to perform the DeviceControl specific implementation of home press.
     */
    void onHomePress();
}
