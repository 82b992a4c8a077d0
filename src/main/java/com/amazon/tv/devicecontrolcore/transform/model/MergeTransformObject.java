/*
 * Mutable target-and-command record with three long fields; Lombok's @Data adds getters, setters,
 * equals/hashCode and toString.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccTarget;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MergeTransformObject {
    private DccTarget target;
    private DccCommand command;
    private long value;

    /**
     * Leaves value, starts and ends at zero until set.
     */
    public MergeTransformObject(DccTarget target, DccCommand command) {
        this.target = target;
        this.command = command;
    }

    private long starts;
    private long ends;
}
