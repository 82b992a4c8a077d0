/*
 * Returns an IR delay multiplier per device type from one of two tables that each instance builds:
 * REMOTE_TOGGLE_POWER reads the toggle table, and every other delay type reads the default table.
 * The default table is one lower than the toggle table for each type except TV, which is 0 in
 * both. A device type missing from the chosen table falls back to that table's UNKNOWN entry.
 */
package com.amazon.tv.devicecontrol.ir.util;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.util.MapBuilder;

import java.util.Map;

/**
 * The IR commands delay multiplier provider.
 *
 */
public class FtveIrDelayMultiplierProvider implements IrDelayMultiplierProvider {
    private Map<DeviceType, Integer> defaultDelaysMap = getDefaultDelaysMap();
    private Map<DeviceType, Integer> toggleDelaysMap = getToggleDelaysMap();

    private Map<DeviceType, Integer> getToggleDelaysMap() {
        return new MapBuilder<DeviceType, Integer>()
                .put(DeviceType.TV, 0)
                .put(DeviceType.AVR, 1)
                .put(DeviceType.SOUNDBAR, 1)
                .put(DeviceType.STB, 2)
                .put(DeviceType.STARK, 3)
                .put(DeviceType.SWITCHER, 4)
                .put(DeviceType.UNKNOWN, 5)
                .build();
    }

    private Map<DeviceType, Integer> getDefaultDelaysMap() {
        return new MapBuilder<DeviceType, Integer>()
                .put(DeviceType.TV, 0)
                .put(DeviceType.AVR, 0)
                .put(DeviceType.SOUNDBAR, 0)
                .put(DeviceType.STB, 1)
                .put(DeviceType.STARK, 2)
                .put(DeviceType.SWITCHER, 3)
                .put(DeviceType.UNKNOWN, 4)
                .build();
    }

    @Override
    public int getMultiplierForDevice(final DeviceType deviceType,
                                      final DelayType delayType) {
        Map<DeviceType, Integer> delaysMap =
                DelayType.REMOTE_TOGGLE_POWER.equals(delayType) ? toggleDelaysMap : defaultDelaysMap;
        Integer multiplier = delaysMap.get(deviceType);
        // Example: SWITCHER with TURN_ON_UTTERANCE gives 3, and with REMOTE_TOGGLE_POWER gives 4;
        // a type absent from the chosen table gives 4 or 5 respectively.
        return multiplier == null ? delaysMap.get(DeviceType.UNKNOWN) : multiplier;
    }
}
