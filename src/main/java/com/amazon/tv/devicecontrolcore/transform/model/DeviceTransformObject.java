/*
 * Applies TransformObject's keep/remove bookkeeping to a single command.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccCommand;

public class DeviceTransformObject extends TransformObject<DccCommand> {
    public DeviceTransformObject(DccCommand data) {
        super(data);
    }
}
