/*
 * Replaces POWER_ON and POWER_OFF commands with POWER_TOGGLE for devices flagged as power-toggle
 * devices, relying on FunctionSubstitutionTransformation for the swap itself.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import lombok.ToString;

@ToString
public class PowerToToggleTransformation extends FunctionSubstitutionTransformation {
    private final String deviceId;

    public PowerToToggleTransformation(final FullDevice device) {
        super(device);
        this.deviceId = device.getDevice().getId();
    }

    /**
     * The device flag gates the whole run, so devices without it keep their discrete power
     * commands.
     */
    @Override
    protected boolean shouldApplyTransformation() {
        return metadata.getDevice().getIsPowerToggle();
    }

    /**
     * Both power directions map to the same toggle function, so after substitution the command no
     * longer says which state was requested.
     */
    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        final String commandName = runnableCommand.getData().getName();
        return TypeResolver.getDeviceFuntion(commandName) == Definitions.DeviceFunction.POWER_ON ||
                TypeResolver.getDeviceFuntion(commandName) == Definitions.DeviceFunction.POWER_OFF;
    }

    @Override
    protected Definitions.DeviceFunction getSubstitutionFunction() {
        return Definitions.DeviceFunction.POWER_TOGGLE;
    }
}
