/*
 * Reports a fixed list of three capabilities: PhysicalDisplayController and SmartCloud at the
 * default version 0.1, and Alexa.InputController at 3.0.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class CecSupportedCapabilityProvider extends CapabilityProvider {

    @Override
    public List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> getDeviceCapabilities() {
        // The list is immutable and rebuilt on each call.
        return ImmutableList.of(
                getCapability(PDC),
                getCapability(SMART_CLOUD),
                getCapability(ALEXA_INPUT_CONTROLLER, VERSION_3_0)
        );
    }
}
