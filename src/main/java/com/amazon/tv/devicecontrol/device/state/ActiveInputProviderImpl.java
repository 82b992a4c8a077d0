package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Implementation of ActiveInputProvider interface. This implementation returns always unknown.
 */
public class ActiveInputProviderImpl implements ActiveInputProvider {
    @Override
    public DeviceFunction getActiveTvInput() {
        // Never reports a real input, so callers always get INPUT_UNKNOWN.
        return DeviceFunction.INPUT_UNKNOWN;
    }
}
