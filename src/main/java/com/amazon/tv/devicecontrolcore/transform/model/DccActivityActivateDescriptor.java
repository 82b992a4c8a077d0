/*
 * Pairs one target with one command; Lombok generates getters, toString and equals/hashCode over
 * both fields, and with no setters the pair stays fixed after construction.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccTarget;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccActivityActivateDescriptor {
    private DccTarget target;
    private DccCommand command;

    public DccActivityActivateDescriptor(DccTarget target, DccCommand command) {
        this.target = target;
        this.command = command;
    }
}
