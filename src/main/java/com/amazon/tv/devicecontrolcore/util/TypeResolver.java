/*
 * Converts between numeric ids, names and the DeviceType and DeviceFunction enums of Definitions.
 * The String-to-DeviceType overload uses Enum.valueOf, so the name must match a constant exactly
 * or an IllegalArgumentException is thrown.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrol.commons.Definitions;

public class TypeResolver {
    public static String getDeviceType(int deviceTypeId) {
        return Definitions.DeviceType.getValueById(deviceTypeId).name();
    }

    public static Definitions.DeviceType getDeviceType(String deviceType) {
        return Definitions.DeviceType.valueOf(deviceType);
    }

    public static Definitions.DeviceFunction getDeviceFuntion(String deviceFunction){
        return Definitions.DeviceFunction.getValueForName(deviceFunction);
    }

}
