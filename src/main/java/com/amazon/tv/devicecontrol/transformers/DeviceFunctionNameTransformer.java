/*
 * Returns the enum constant name of a device function, or null when the function is null.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

public class DeviceFunctionNameTransformer
{
    private DeviceFunctionNameTransformer()
    {
    }

    public static String transform(DeviceFunction input)
    {
        return input == null ? null : input.name();
    }
}
