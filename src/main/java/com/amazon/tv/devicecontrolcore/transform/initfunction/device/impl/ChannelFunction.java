/*
 * Produces one channel-change command from the shared IR-blast helper and wraps it in a
 * DeviceTransformObject; setContext is a no-op, so only the blast count given at construction
 * varies the result.
 */
package com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.DeviceCommandFunction;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;

public class ChannelFunction extends DeviceCommandFunction {

    public ChannelFunction(int blastCount) {
        super(blastCount);
    }

    @Override
    public DeviceTransformObject createTransformObject() {
        // The command name here is a string literal, not a Definitions.DeviceFunction constant's
        // name().
        DccCommand command = DccCommandUtil.createBaseIrBlastCommand("CHANNEL_CHANGE",
            "Change Channel", blastCount);

        return new DeviceTransformObject(command);
    }
}
