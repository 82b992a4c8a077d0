package com.amazon.tv.devicecontrolcore.transform.initfunction.device;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.transform.initfunction.Function;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;

/**
 * Base class for functions that create a single device command.
 */
public abstract class DeviceCommandFunction implements Function<DeviceTransformObject> {
    /**
     * Defaults to 1 when the no-argument constructor is used.
     */
    protected int blastCount = 1;

    public DeviceCommandFunction() {
    }

    public DeviceCommandFunction(int blastCount) {
        this.blastCount = blastCount;
    }

    /**
     * The context is ignored, so commands are built only from constructor arguments.
     */
    @Override
    public void setContext(DccContext context) {
        // Not used in this specific one.
    }
}
