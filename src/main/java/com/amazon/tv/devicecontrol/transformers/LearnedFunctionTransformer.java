/*
 * Converts learned IR functions into the user-data LearnedFunction form, one element per input
 * element, in the same order, through ListUtils.transform.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.LearnedFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.ElementMapper;

import java.util.List;

public class LearnedFunctionTransformer
{
    /**
     * Holds only a static method, so it is never instantiated.
     */
    private LearnedFunctionTransformer()
    {
    }

    /**
     * One LearnedFunction per learned IR function: its function name and both raw codes.
     */
    public static List<LearnedFunction> transform(List<LearnedIrFunction> input)
    {
        return ListUtils.transform(input, new ElementMapper<LearnedIrFunction, LearnedFunction>()
        {
            @Override
            public LearnedFunction apply(LearnedIrFunction input)
            {
                LearnedFunction learnedFunction = new LearnedFunction();
                // The device function passes through DeviceFunctionNameTransformer; both raw codes
                // are copied unchanged.
                learnedFunction.setDeviceFunction(DeviceFunctionNameTransformer.transform(input.getDeviceFunction()));
                learnedFunction.setIrCode1(input.getCode1());
                learnedFunction.setIrCode2(input.getCode2());
                return learnedFunction;
            }
        });
    }
}
