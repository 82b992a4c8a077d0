package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Interface that allows querying the state of the active input.
 */
public interface ActiveInputProvider {
    /**
     * @return DeviceFunction that represents current active function.
     */
    DeviceFunction getActiveTvInput();
}
