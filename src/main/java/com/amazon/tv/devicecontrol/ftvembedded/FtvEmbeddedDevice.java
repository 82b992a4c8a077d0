/*
 * Contract for reading a device's profile type, input function, IR profile, configuration and
 * testing flags. It is implemented here both by a policy-backed class and by one that returns
 * fixed defaults.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;

public interface FtvEmbeddedDevice {
    /**
     * Get the device type of the device.
     */
    Definitions.DeviceType getDeviceType();

    Definitions.DeviceFunction getInputDeviceFunction();

    long getIrProfileId();

    boolean isFtvEmbeddedDevice();

    ConfigurationContract.DeviceConfiguration getDeviceConfig();

    ConfigurationContract.TestingFlags getTestingFlagsForDeviceType(Definitions.DeviceType deviceType);
}
