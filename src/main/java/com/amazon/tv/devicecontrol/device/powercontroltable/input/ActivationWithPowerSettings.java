package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * ActivationWithPowerSettings contains power settings of an activating activity including power state of its power control commands
 * On: power-on commands are expected to be sent.
 * Off: power-on commands are not expected to be sent.
 */
@EqualsAndHashCode(callSuper = true)
public class ActivationWithPowerSettings extends ActivationConfig {
    @Getter
    private boolean powerSettingsOn;

    /**
     * powerSettingsOn comes from the device's automatic power-on setting. When that setting is
     * unset, it is off for STB and on otherwise.
     */
    public ActivationWithPowerSettings(
            ActivationCommandType activationCommandType,
            boolean powerSettingsOn) {
        super(activationCommandType);
        this.powerSettingsOn = powerSettingsOn;
    }

    @Override
    public String toString() {
        return super.toString() + " with power settings " + (powerSettingsOn ? "ON" : "OFF");
    }
}
