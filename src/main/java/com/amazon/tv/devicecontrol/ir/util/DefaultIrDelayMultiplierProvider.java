/*
 * Returns an IR delay multiplier for each device type from one static table shared by all
 * instances, and gives the same value for every delay type. Device types missing from the table
 * fall back to the UNKNOWN entry.
 */
package com.amazon.tv.devicecontrol.ir.util;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.util.MapBuilder;

import java.util.Map;

/**
 * The IR commands delay multiplier provider.
 *
 */
public class DefaultIrDelayMultiplierProvider implements IrDelayMultiplierProvider {
    private static Map<DeviceType, Integer> map = new MapBuilder<DeviceType, Integer>()
            .put(DeviceType.TV, 0)
            .put(DeviceType.AVR, 1)
            .put(DeviceType.SOUNDBAR, 1)
            .put(DeviceType.STB, 2)
            .put(DeviceType.STARK, 3)
            .put(DeviceType.SWITCHER, 4)
            .put(DeviceType.UNKNOWN, 5)
            .build();

    @Override
    public int getMultiplierForDevice(final DeviceType deviceType, final DelayType delayType) {
        Integer multiplier = map.get(deviceType);
        // A type absent from the table yields UNKNOWN's multiplier, 5; for example, STB gives 2
        // and SWITCHER gives 4.
        return multiplier == null ? map.get(DeviceType.UNKNOWN) : multiplier;
    }
}
