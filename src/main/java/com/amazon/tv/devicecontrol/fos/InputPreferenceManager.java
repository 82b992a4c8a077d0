package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Wrapper of the AmazonInputPreferenceManager API allowing to configure device type for input.
 */
public interface InputPreferenceManager {

    /**
     * Asynchronously configure input with given device type.
     */
    void setInputDeviceType(Definitions.DeviceFunction deviceFunction, Definitions.ActivityType activityType,
            ResultCallback resultCallback) throws IllegalArgumentException;

    /**
     * Asynchronously reset input configuration.
     */
    void resetInputDeviceType(Definitions.DeviceFunction deviceFunction, ResultCallback resultCallback)
            throws IllegalArgumentException;

    /**
     * Outcome of a configuration request. InputPreferenceManagerImpl may call neither method: an
     * unsupported activity type or input returns early without any callback.
     */
    interface ResultCallback {
        /**
         * Called when the input was successfully configured.
         */
        void onSuccess();

        /**
         * Called when the input configuration failed.
         */
        void onFail();
    }
}
