/*
 * Wraps a target-and-command tuple in TransformObject's keep/remove bookkeeping, so the pair can
 * be kept, dropped or replaced by converted pairs.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.util.DccTuple;

public class ActivityTransformObject extends TransformObject<DccTuple<DccTarget, DccCommand>> {
    public ActivityTransformObject(DccTuple<DccTarget, DccCommand> data) {
        super(data);
    }
}
