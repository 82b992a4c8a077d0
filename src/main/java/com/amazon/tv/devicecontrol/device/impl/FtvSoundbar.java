/*
 * A soundbar variant that reports only volume and input capabilities for discovery, with no power
 * control, and puts APPLICATION first among the display categories it inherits from Soundbar.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.ArrayList;
import java.util.List;

public class FtvSoundbar extends Soundbar {
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities(AlexaDiscoveryResponseEventPayload.Endpoint endpoint,
            AlexaCapabilityContext capabilityContext) {
        ArrayList<AlexaDiscoveryResponseEventPayload.Capability> capabilities = new ArrayList<>();

        // add capabilities
        capabilities.add(new AlexaDiscoveryResponseEventPayload.VolumeControllerCapability());
        addInputControllerCapability(capabilities, capabilityContext);

        return capabilities;
    }

    @Override
    protected List<AlexaDiscoveryResponseEventPayload.DisplayCategory> getDisplayCategories() {
        // The parent's categories are copied into a new ArrayList, so the insert below changes a
        // list this method owns rather than the parent's return value.
        List<AlexaDiscoveryResponseEventPayload.DisplayCategory> displayCategories = new ArrayList<>(super.getDisplayCategories());
        // Index 0 puts APPLICATION ahead of the inherited entries. For example, if the parent
        // returns [C], the result is [APPLICATION, C].
        displayCategories.add(0, AlexaDiscoveryResponseEventPayload.DisplayCategory.APPLICATION);
        return displayCategories;
    }

}
