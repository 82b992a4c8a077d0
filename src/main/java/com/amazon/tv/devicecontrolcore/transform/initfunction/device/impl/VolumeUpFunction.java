/*
 * Produces one volume-up command for an appliance through the shared IR-blast helper and wraps it
 * in a DeviceTransformObject; setContext is a no-op, so the fixed name and description plus the
 * constructor's blast count decide the command.
 */
package com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.DeviceCommandFunction;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;

public class VolumeUpFunction extends DeviceCommandFunction {

    public VolumeUpFunction(int blastCount) {
        super(blastCount);
    }

    @Override
    public DeviceTransformObject createTransformObject() {
        // The name is VOLUME_UP.name(), the constant's declared identifier, so renaming the
        // constant changes the name sent.
        DccCommand command = DccCommandUtil.createBaseIrBlastCommand(Definitions.DeviceFunction.VOLUME_UP.name(),
            "Volume Up Appliance", blastCount);

        return new DeviceTransformObject(command);
    }

}
