/*
 * Base for device transformations that swap a command's function for a fixed one: subclasses
 * choose which items and which function, and transformObject renames the command in place to that
 * function's enum name.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;

public abstract class FunctionSubstitutionTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice>  {

    FunctionSubstitutionTransformation(FullDevice metadata) {
        super(metadata);
    }

    /**
     * Final, so every subclass substitutes only by name.
     */
    @Override
    protected final DeviceTransformObject transformObject(DeviceTransformObject datum) {
        datum.getData().setName(getSubstitutionFunction().name());
        return datum;
    }

    protected abstract Definitions.DeviceFunction getSubstitutionFunction();
}
