/*
 * Reports a fixed, immutable list of five capabilities for this device type, rebuilt on each call.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class FtveCapabilityProvider extends CapabilityProvider {

    @Override
    public List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> getDeviceCapabilities() {

        // Unlike the external blaster list, Speaker here is at version 1.1 and PDC is always
        // present, at the default version 0.1.
        return ImmutableList.of(
                getCapability(PDC),
                getCapability(ALEXA_SPEAKER_MUTE, VERSION_1_0),
                getCapability(ALEXA_INPUT_CONTROLLER, VERSION_3_0),
                getCapability(SMART_CLOUD),
                getCapability(SPEAKER, VERSION_1_1));
    }
}
