/*
 * Pairs one target with a list of commands; Lombok derives getters, toString and equals/hashCode
 * from both fields, and the list is stored as passed, not copied.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccTarget;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccDeviceActivateDescriptor {
    private DccTarget target;

    public DccDeviceActivateDescriptor(DccTarget target, List<DccCommand> commands) {
        this.target = target;
        this.commands = commands;
    }

    private List<DccCommand> commands;
}
