/*
 * Power control capabilities of a device that is not an STB, read from three flags and built
 * through the Lombok builder. Equality covers all three flags.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Builder
@EqualsAndHashCode
public class DeviceConfig extends Config {
    @Getter
    private final boolean cecSupported;
    @Getter
    private final boolean powerToggleSupported;
    @Getter
    private final boolean generatedCecDevice;

    DeviceConfig(boolean cecSupported, boolean powerToggleSupported, boolean generatedCecDevice) {
        this.cecSupported = cecSupported;
        this.powerToggleSupported = powerToggleSupported;
        this.generatedCecDevice = generatedCecDevice;
    }

    @Override
    public String toString() {
        // generatedCecDevice is left out of this text but still takes part in equals and hashCode.
        return (cecSupported ? "With CEC" : "Without CEC") + " and " + (powerToggleSupported ? "Power Toggle" : "Power Discrete");
    }
}
