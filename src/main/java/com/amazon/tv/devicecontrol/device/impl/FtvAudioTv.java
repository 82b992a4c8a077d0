/*
 * An audio-capable TV that reports, for discovery, power control, full volume control, input
 * selection and channel change. Input and channel handling come from helpers inherited from Tv.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.ArrayList;
import java.util.List;

public class FtvAudioTv extends Tv {
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities(AlexaDiscoveryResponseEventPayload.Endpoint endpoint,
            AlexaCapabilityContext capabilityContext) {
        ArrayList<AlexaDiscoveryResponseEventPayload.Capability> capabilities = new ArrayList<>();

        // add capabilities
        capabilities.add(new AlexaDiscoveryResponseEventPayload.PowerControllerCapability());
        // Full volume control is always reported here, whatever the capability context holds.
        capabilities.add(new AlexaDiscoveryResponseEventPayload.VolumeControllerCapability());
        // The capability context is used only by the input helper, and the list keeps the order in
        // which the helpers add to it.
        addInputControllerCapability(capabilities, capabilityContext);
        addChannelChangeCapabilities(capabilities);

        return capabilities;
    }

}
