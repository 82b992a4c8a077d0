package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.EndpointUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ftve is the wrapper for the Fire Tv Edition.
 * If there is an associated RSE Fire Tv then it also exposes its DMS friendly name and endPoint id.
 */
public class Ftve extends Tv {

    @Override
    public List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities(AlexaDiscoveryResponseEventPayload.Endpoint endpoint,
            AlexaCapabilityContext capabilityContext) {
        ArrayList<AlexaDiscoveryResponseEventPayload.Capability> capabilities = new ArrayList<>();

        capabilities.add(new AlexaDiscoveryResponseEventPayload.PowerControllerCapability());
        capabilities.add(getVolumeCapability(capabilityContext));
        addInputControllerCapability(capabilities, capabilityContext);
        addChannelChangeCapabilities(capabilities);

        return capabilities;
    }

    /**
     * The context must not be null; only isAudioDeviceConfigured() is read from it.
     */
    private AlexaDiscoveryResponseEventPayload.Capability getVolumeCapability(AlexaCapabilityContext capabilityContext) {
        // With an audio device configured only step volume is exposed; otherwise full volume control
        if (capabilityContext.isAudioDeviceConfigured()) {
            return new AlexaDiscoveryResponseEventPayload.StepVolumeControllerCapability();
        } else {
            return new AlexaDiscoveryResponseEventPayload.VolumeControllerCapability();
        }
    }

    @Override
    protected List<AlexaDiscoveryResponseEventPayload.DisplayCategory> getDisplayCategories() {
        List<AlexaDiscoveryResponseEventPayload.DisplayCategory> displayCategories = new ArrayList<>(super.getDisplayCategories());
        // Inserted at index 0 into a copy, so APPLICATION comes first and the parent's list stays
        // unchanged.
        displayCategories.add(0, AlexaDiscoveryResponseEventPayload.DisplayCategory.APPLICATION);
        return displayCategories;
    }

    /**
     * Returns the parent's endpoints. When the Fire TV device info is RSE and its DMS friendly
     * name differs from the TV's, the RSE endpoint is added as well.
     */
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String applianceId,
            String friendlyName, AlexaCapabilityContext capabilityContext) {
        List<AlexaDiscoveryResponseEventPayload.Endpoint> defaultEndpoints = super.getEndpoints(applianceId, friendlyName,
                capabilityContext);
        // Copied so the RSE endpoints can be appended without changing the list super returned.
        List<AlexaDiscoveryResponseEventPayload.Endpoint> ftvDiscovery = new ArrayList<>(defaultEndpoints);
        DeviceInfo fireTvDeviceInfo = getFireTvDeviceInfo();
        if (fireTvDeviceInfo != null && fireTvDeviceInfo.isRse()) {
            // A second list is fetched so the edits below go to it rather than to
            // defaultEndpoints. This relies on super returning distinct Endpoint objects on each
            // call.
            List<AlexaDiscoveryResponseEventPayload.Endpoint> rootEndpoints = super.getEndpoints(applianceId, friendlyName, capabilityContext);
            // With no root endpoint there is nothing to derive, and only the defaults are
            // returned. The comparison below also reads defaultEndpoints.get(0).
            if (rootEndpoints.isEmpty()) {
                return ftvDiscovery;
            }
            // create RSE endpoint from root endpoint
            rootEndpoints.get(0).setFriendlyName(fireTvDeviceInfo.getDmsFriendlyName());
            // The id is built from the TV's own applianceId and friendlyName, not from the DMS
            // name set above.
            rootEndpoints.get(0).setEndpointId(EndpointUtils.getDeviceRseEndpointId(applianceId, friendlyName, getDeviceType()));
            rootEndpoints.get(0).setRseEndpoint(true);

            // add RSE endpoint to the discovery response only if the RSE friendly name is different from TV friendly name
            if (!rootEndpoints.get(0).getFriendlyName().equals(defaultEndpoints.get(0).getFriendlyName())) {
                ftvDiscovery.addAll(rootEndpoints);
            }
        }
        return ftvDiscovery;
    }
}
