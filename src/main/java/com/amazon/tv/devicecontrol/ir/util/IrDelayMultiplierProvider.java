package com.amazon.tv.devicecontrol.ir.util;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;

/**
 * Provides delay multipliers for IR commands.
 */
public interface IrDelayMultiplierProvider {

    /**
     * Gets the delay multiplier for a device.
     *
     * @param deviceType Type of the device.
     * @param delayType  Types of delay.
     * @return Delay multiplier.
     */
    int getMultiplierForDevice(final DeviceType deviceType, final DelayType delayType);
}
