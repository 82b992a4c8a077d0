/*
 * Produces one un-duck command for an appliance through the shared IR-blast helper and wraps it in
 * a DeviceTransformObject; the context is ignored, so the fixed name and description plus the
 * blast count decide the command.
 */
package com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.DeviceCommandFunction;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;

public class UnDuckFunction extends DeviceCommandFunction {

    /**
     * blastCount replaces the base class default of 1 and reaches the helper unchanged.
     */
    public UnDuckFunction(int blastCount) {
        super(blastCount);
    }

    @Override
    public DeviceTransformObject createTransformObject() {
        DccCommand command = DccCommandUtil.createBaseIrBlastCommand(Definitions.DeviceFunction.UN_DUCK.name(),
            "UnDuck Appliance", blastCount);

        return new DeviceTransformObject(command);
    }
}
