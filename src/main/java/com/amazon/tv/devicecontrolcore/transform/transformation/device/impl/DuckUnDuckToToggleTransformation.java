/*
 * Rewrites DUCK and UN_DUCK commands to MUTE_TOGGLE for the device it is built for, renaming each
 * matching command in place through the substitution base class; there is no list-wide condition.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

public class DuckUnDuckToToggleTransformation extends FunctionSubstitutionTransformation {

    public DuckUnDuckToToggleTransformation(FullDevice metadata) {
        super(metadata);
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        String functionName = datum.getData().getName();
        // The name is resolved through TypeResolver, so the match compares enum values rather than
        // raw strings.
        return TypeResolver.getDeviceFuntion(functionName) == Definitions.DeviceFunction.DUCK ||
                TypeResolver.getDeviceFuntion(functionName) == Definitions.DeviceFunction.UN_DUCK;
    }

    @Override
    protected Definitions.DeviceFunction getSubstitutionFunction() {
        return Definitions.DeviceFunction.MUTE_TOGGLE;
    }

    @Override
    protected boolean shouldApplyTransformation() {
        // Unconditional, so the per-item check alone decides.
        return true;
    }

    @Override
    public String toString() {
        return "DuckUnDuckToToggleTransformation()";
    }
}
