/*
 * Contract for a fluent builder of a DeviceConfiguration. Each with or add method returns the
 * builder, so calls chain, and create() returns the finished configuration. All delays are given
 * in milliseconds.
 */
package com.amazon.tv.devicecontrol.commons;

import java.util.List;

public interface OobeDeviceConfigurationBuilder {
    OobeDeviceConfigurationBuilder withType(Definitions.DeviceType type);
    OobeDeviceConfigurationBuilder withPowerOnDelay(int delayInMillis);
    OobeDeviceConfigurationBuilder withPowerOffDelay(int delayInMillis);
    OobeDeviceConfigurationBuilder withInputDelay(int delayInMillis);
    /**
     * Takes one function as its main and repeat frame strings; addLearnedFunctions takes whole
     * LearnedIrFunction objects instead.
     */
    OobeDeviceConfigurationBuilder addLearnedFunction(Definitions.DeviceFunction function, String mainFrame, String repeatFrame);
    OobeDeviceConfigurationBuilder addLearnedFunctions(Dtos.LearnedIrFunction... functions);
    OobeDeviceConfigurationBuilder addIrProtocol(Dtos.IrDeviceProfile profile);
    /**
     * The varargs and List overloads take the same input functions, so callers can pass whichever
     * form they hold.
     */
    OobeDeviceConfigurationBuilder addHdmiProtocol(ConfigurationContract.DeviceConfiguration.HdmiCecDsc protocol, Definitions.DeviceFunction... inputs);
    OobeDeviceConfigurationBuilder addHdmiProtocol(ConfigurationContract.DeviceConfiguration.HdmiCecDsc protocol, List<Definitions.DeviceFunction> inputs);
    OobeDeviceConfigurationBuilder withBrand(Dtos.DeviceBrandDto brand);
    OobeDeviceConfigurationBuilder withBrand(String brand);
    ConfigurationContract.DeviceConfiguration create();
    OobeDeviceConfigurationBuilder withAdditionalDelay(int delayInMillis);
}
