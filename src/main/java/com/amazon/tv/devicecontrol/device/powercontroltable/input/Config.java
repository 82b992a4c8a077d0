package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Booleans;

/**
 * Power control setup of a device, built from its configuration.
 */
public abstract class Config {
    /**
     * Creates the power control setup for a device; STB devices get their own config.
     */
    public static Config createConfig(ConfigurationContract.DeviceConfiguration configuration) {
        // STB setup reads discrete power and recipes instead of the CEC and generated-CEC flags.
        // Every other type gets a DeviceConfig.
        if (configuration.getType() == Definitions.DeviceType.STB) {
            return new StbDeviceConfig(configuration);
        }

        return DeviceConfig.builder()
                .cecSupported(Booleans.safeGet(configuration.getIsUsingHdmiCec()))
                .powerToggleSupported(Booleans.safeGet(configuration.getIsPowerToggle()))
                .generatedCecDevice(configuration.isGeneratedCecDevice())
                .build();
    }
}
