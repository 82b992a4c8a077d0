/*
 * Converts a list of device functions into their enum constant names through ListUtils.transform.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.ElementMapper;

import java.util.List;

public class DeviceFunctionTransformer
{
    private DeviceFunctionTransformer()
    {
    }

    public static List<String> transform(List<DeviceFunction> input)
    {
        return ListUtils.transform(input, new ElementMapper<DeviceFunction, String>()
        {
            @Override
            public String apply(DeviceFunction input)
            {
                // Unlike DeviceFunctionNameTransformer, this mapper has no null guard, so a null
                // element throws NullPointerException.
                return input.name();
            }
        });
    }
}
