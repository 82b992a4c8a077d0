/*
 * Expands VOLUME_UP and VOLUME_DOWN by the step count in the payload key "volumeSteps". For
 * devices with an FTVE_API protocol the count is written into the command's own metadata as
 * "function_multiplier"; otherwise, when an IR protocol exists, the command is repeated in the
 * result with waits of the IR protocol's submit separation between copies. Devices with neither
 * protocol get the command back unchanged.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.wraps.DccProtocol;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.ToString;

@ToString
public class VolumeIncrementTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {
    public VolumeIncrementTransformation(final FullDevice device) {
        super(device);
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return metadata.getPayload() != null && metadata.getPayload().get("volumeSteps") != null;
    }

    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        final String commandName = runnableCommand.getData().getName();

        // Matching compares the raw command name with the enum names rather than going through
        // TypeResolver, so only exact names match.
        return Definitions.DeviceFunction.VOLUME_UP.name().equals(commandName) ||
                Definitions.DeviceFunction.VOLUME_DOWN.name().equals(commandName);
    }

    @Override
    protected DeviceTransformObject transformObject(final DeviceTransformObject commandBucket) {
        // The payload value is parsed on each matched command; a non-numeric value makes parseInt
        // throw NumberFormatException.
        final int steps = Integer.parseInt(metadata.getPayload().get("volumeSteps"));
        // FTVE_API is checked first, so a device with both protocols never gets IR repetition.
        if (DeviceUtil.hasProtocolOfType(Definitions.ProtocolType.FTVE_API, metadata.getDevice())) {
            setFunctionExecutionValue(commandBucket, steps);
        } else {
            final DccProtocol protocol = DeviceUtil.findProtocolOfType(Definitions.ProtocolType.IR, metadata.getDevice());
            if (protocol != null) {
                multiplyFunction(commandBucket, steps, protocol.getSubmitSeparation());
            }
        }
        return commandBucket;
    }

    private static DeviceTransformObject setFunctionExecutionValue(final DeviceTransformObject commandBucket, final int steps) {
        getCommandMetadata(commandBucket).put("function_multiplier", String.valueOf(steps));
        return commandBucket;
    }

    /**
     * Creates and stores an empty map when the command has none, so the put in
     * setFunctionExecutionValue always has a target.
     */
    private static Map<String, String> getCommandMetadata(final DeviceTransformObject commandBucket) {
        if (commandBucket.getData().getMetadata() == null) {
            commandBucket.getData().setMetadata(new HashMap<>());
        }

        return commandBucket.getData().getMetadata();
    }

    private DeviceTransformObject multiplyFunction(final DeviceTransformObject commandBucket, final int steps, final long waitMillis) {
        // original function, then (|steps| - 1) times (wait + function)
        commandBucket.addToResult(new DccCommand(commandBucket.getData()));
        // The sign of steps is ignored; example: steps -3 gives command, wait, command, wait,
        // command, while 0 or 1 give a single copy.
        for (int i = 0; i < Math.abs(steps) - 1; i++) {
            commandBucket.addToResult(DccCommandUtil.createWaitCommand(commandBucket.getData().getName(), waitMillis, DccCommandUtil.singleTargetSetFor(metadata.getDevice()), true));
            commandBucket.addToResult(new DccCommand(commandBucket.getData()));
        }

        return commandBucket;
    }
}
