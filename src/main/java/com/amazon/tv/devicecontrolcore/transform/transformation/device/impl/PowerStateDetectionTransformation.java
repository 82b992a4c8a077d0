/*
 * Drops power commands that would move a stateful device into the power state it already reports.
 * The apply check reads the device's current power from DccStatePlugin, and the per-command check
 * picks out POWER_TOGGLE plus the power command matching the sequence direction. Each picked
 * command is marked for loose removal rather than replaced with something else.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

public class PowerStateDetectionTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {
    private final DccStatePlugin statePlugin;
    private final boolean isPowerOnSequence; // false: power off sequence

    public PowerStateDetectionTransformation(final FullDevice device, final DccStatePlugin statePlugin, final boolean isPowerOnSequence) {
        super(device);
        this.statePlugin = statePlugin;
        this.isPowerOnSequence = isPowerOnSequence;
    }

    @Override
    protected boolean shouldApplyTransformation() {
        // Stateless devices and a missing plugin skip the state lookup entirely, so nothing is
        // removed when the state is unknown.
        if (!metadata.isStateless() && null != statePlugin) {
            // Example: in a power-on sequence with reported power "on" the check returns true; a
            // reported "off" or any other string returns false.
            return isPowerOnSequence ? "on".equals(statePlugin.getState(metadata.getDevice().getId()).getPower())
                    : "off".equals(statePlugin.getState(metadata.getDevice().getId()).getPower());
        }
        return false;
    }

    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        final Definitions.DeviceFunction function = TypeResolver.getDeviceFuntion(runnableCommand.getData().getName());
        // POWER_TOGGLE is matched in either direction, while the opposite-direction command, such
        // as POWER_OFF in a power-on sequence, is left alone.
        return function == Definitions.DeviceFunction.POWER_TOGGLE
                || (isPowerOnSequence ?
                function == Definitions.DeviceFunction.POWER_ON : function == Definitions.DeviceFunction.POWER_OFF);
    }

    @Override
    protected DeviceTransformObject transformObject(final DeviceTransformObject commandBucket) {
        /*
        the device already is in the state the sequence would put it in, so the command is marked as removable
         */
        commandBucket.removeLoosely();

        return commandBucket;
    }

    @Override
    public String toString() {
        return "PowerStateDetectionTransformation(isPowerOnSequence=" + isPowerOnSequence + ", statePlugin="
                + statePlugin + ")";
    }
}
