package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * A DeviceTableOption is a single device table that ActivationMethod is used to apply to.
 */
public enum DeviceTableOption {
    ANY, CABLE, TV;

    /**
     * STB maps to CABLE and TV maps to TV; every other type, including null, maps to ANY.
     */
    public static DeviceTableOption mapDeviceType(Definitions.DeviceType deviceType) {
        if (deviceType == Definitions.DeviceType.STB) {
            return CABLE;
        } else if (deviceType == Definitions.DeviceType.TV) {
            return TV;
        } else {
            return ANY;
        }
    }
}
