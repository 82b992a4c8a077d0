/*
 * Collapses discrete mute and unmute commands into a single mute-toggle function for every device,
 * by giving FunctionSubstitutionTransformation a matching rule and a substitute function.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import lombok.ToString;

@ToString
public class MuteUnMuteToToggleTransformation extends FunctionSubstitutionTransformation {
    public MuteUnMuteToToggleTransformation(final FullDevice device) {
        super(device);
    }

    /**
     * A command matches when its name resolves through TypeResolver to MUTE or UN_MUTE; every
     * other function passes through untouched.
     */
    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        final String commandName = runnableCommand.getData().getName();
        return TypeResolver.getDeviceFuntion(commandName) == Definitions.DeviceFunction.MUTE ||
                TypeResolver.getDeviceFuntion(commandName) == Definitions.DeviceFunction.UN_MUTE;
    }

    @Override
    protected Definitions.DeviceFunction getSubstitutionFunction() {
        return Definitions.DeviceFunction.MUTE_TOGGLE;
    }

    /**
     * No device condition applies here: the substitution is always enabled.
     */
    @Override
    protected boolean shouldApplyTransformation() {
        return true;
    }
}
