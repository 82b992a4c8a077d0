/*
 * A remote control device for discovery. It reports a location tracker capability, a location
 * capability and an attachable capability. The attachable capability's configuration lists the
 * interface and type of the other two, which lets the remote be described as attaching with those
 * interfaces.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Property;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.device.AlexaCapableDevice;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class for remote devices
 */
public class Remote extends AlexaCapableDevice {

    @Override
    public void setDeviceType() {
        super.changeDeviceType(Definitions.DeviceType.REMOTE);
    }

    @Override
    public List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities(AlexaDiscoveryResponseEventPayload.Endpoint endpoint,
            AlexaCapabilityContext capabilityContext) {

        // The location capability exposes a single property named neighbors.
        List<Property> properties = new ArrayList<>();
        properties.add(new Property("neighbors"));

        List<Property> neighborLocations = new ArrayList<>();
        // The tracker capability exposes a single property named locatorSignal.
        neighborLocations.add(new Property("locatorSignal"));

        AlexaDiscoveryResponseEventPayload.LocationTrackerCapability locationBroadcasterCapability =
                new AlexaDiscoveryResponseEventPayload
                        .LocationTrackerCapability(neighborLocations);
        AlexaDiscoveryResponseEventPayload.LocationCapability locationCapability =
                new AlexaDiscoveryResponseEventPayload.LocationCapability(properties);
        // The two capabilities built above are passed in, so the attachment advertises exactly
        // what this remote reports.
        AlexaDiscoveryResponseEventPayload.AttachableCapability attachableCapability = new AlexaDiscoveryResponseEventPayload
                .AttachableCapability(getAttachableConfiguration(locationCapability, locationBroadcasterCapability));

        // The order is tracker, location, then attachable. Arrays.asList gives a fixed-size list,
        // so callers cannot add or remove entries.
        return Arrays.asList(locationBroadcasterCapability, locationCapability, attachableCapability);
    }

    private AlexaDiscoveryResponseEventPayload.AttachableConfiguration getAttachableConfiguration(
            AlexaDiscoveryResponseEventPayload.Capability... capabilities) {
        // Each capability passed in becomes a SupportedInterface made from its interface and type,
        // in argument order.
        List<AlexaDiscoveryResponseEventPayload.SupportedInterface> supportedInterfaces = ListUtils.select(Arrays.asList(capabilities),
                capability -> new AlexaDiscoveryResponseEventPayload.SupportedInterface(capability.getCapabilityInterface(),
                        capability.getType()));

        // A single attachment pairs the fixed target-type string with the supported interfaces.
        AlexaDiscoveryResponseEventPayload.Attachment attachment = new AlexaDiscoveryResponseEventPayload.Attachment(
                "http://devices.amazonalexa.com/v1.0/targetType/RemoteControl", supportedInterfaces);
        // singletonList yields an immutable list holding this one attachment.
        return new AlexaDiscoveryResponseEventPayload.AttachableConfiguration(Collections.singletonList(attachment));
    }
}
