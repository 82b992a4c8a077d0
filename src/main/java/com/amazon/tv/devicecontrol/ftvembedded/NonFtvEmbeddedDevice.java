/*
 * Fallback device with no profile. Every getter returns a fixed default: UNKNOWN type and
 * function, -1 for the IR profile, null configuration and testing flags, and false for the
 * embedded check. No service is touched.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;

public class NonFtvEmbeddedDevice implements FtvEmbeddedDevice {
    /**
     * The same -1 sentinel that FtvEmbeddedDeviceImpl returns for a missing profile ID.
     */
    public static final long INVALID_IR_PROFILE = -1;

    @Override
    public Definitions.DeviceType getDeviceType() {
        return Definitions.DeviceType.UNKNOWN;
    }

    @Override
    public Definitions.DeviceFunction getInputDeviceFunction() {
        return Definitions.DeviceFunction.INPUT_UNKNOWN;
    }

    @Override
    public ConfigurationContract.DeviceConfiguration getDeviceConfig() {
        return null;
    }

    @Override
    public long getIrProfileId() {
        return INVALID_IR_PROFILE;
    }

    @Override
    public ConfigurationContract.TestingFlags getTestingFlagsForDeviceType(Definitions.DeviceType deviceType) {
        return null;
    }

    @Override
    public boolean isFtvEmbeddedDevice() {
        return false;
    }
}
