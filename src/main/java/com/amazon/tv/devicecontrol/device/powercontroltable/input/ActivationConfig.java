/*
 * Holds the activation command type picked for an activity. Lombok builds equality and hash from
 * that one field, and toString labels it for logs.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode
public class ActivationConfig {
    @Getter
    protected ActivationCommandType activationCommandType;
    public ActivationConfig(ActivationCommandType activationCommandType) {
        this.activationCommandType = activationCommandType;
    }

    @Override
    public String toString() {
        return "Activation command type: " + activationCommandType;
    }
}
