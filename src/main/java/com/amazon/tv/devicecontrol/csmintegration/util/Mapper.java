/*
 * Builds event payloads from discovery endpoints. fromEndpoints wraps an endpoint list in a
 * discovery response. pairedEventPayloadFromEndpoint copies one endpoint into a device-paired
 * payload with a fixed adapter name and version, one schema entry and a single isOn state. That
 * schema's string joins the endpoint's capability interfaces with commas. No state is kept between
 * calls.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDevicePairedEventPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Mapper {

    private Mapper() {
    }

    /**
     * Written as the adapter name of every paired device; SW_VERSION below likewise sets its
     * software version.
     */
    private static final String ADAPTER_NAME = "DCSService";

    private static final String SW_VERSION = "1.0";

    public static AlexaDiscoveryResponseEventPayload fromEndpoints(List<AlexaDiscoveryResponseEventPayload.Endpoint> endpointsList) {
        AlexaDiscoveryResponseEventPayload eventPayload = new AlexaDiscoveryResponseEventPayload();
        eventPayload.setEndpoints(endpointsList);
        return eventPayload;
    }

    /**
     * The endpoint and its capability list must be non-null. isPoweredOn becomes the string "true"
     * or "false" in the isOn state.
     */
    public static SmartCloudDevicePairedEventPayload pairedEventPayloadFromEndpoint(AlexaDiscoveryResponseEventPayload.Endpoint endpoint, boolean isPoweredOn) {
        SmartCloudDevicePairedEventPayload smartCloudPayload = new SmartCloudDevicePairedEventPayload();

        SmartCloudDevicePairedEventPayload.Device device = new SmartCloudDevicePairedEventPayload.Device();
        device.setEndpointId(endpoint.getEndpointId());
        device.setManufacturerName(endpoint.getManufacturerName());
        device.setDeviceType(endpoint.getDeviceType());
        device.setFriendlyName(endpoint.getFriendlyName());
        device.setAdapterName(ADAPTER_NAME);
        device.setModelName(null);
        device.setSwVersion(SW_VERSION);
        device.setSchema(new ArrayList<>());

        SmartCloudDevicePairedEventPayload.SchemaInfo schemaInfo = new SmartCloudDevicePairedEventPayload.SchemaInfo();

        SmartCloudDevicePairedEventPayload.Schema schema = new SmartCloudDevicePairedEventPayload.Schema();
        // isa always lists the power and step volume capability types, whatever the endpoint
        // reports; only the schema string reflects its capabilities.
        schema.setIsa(Arrays.asList(
                new AlexaDiscoveryResponseEventPayload.PowerControllerCapability().getType(),
                new AlexaDiscoveryResponseEventPayload.StepVolumeControllerCapability().getType()));
        schema.setSchema(getSmartCloudSchemaFromCapabilities(endpoint.getCapabilities()));

        schemaInfo.setDevSchema(schema);
        // schemaInfo is added before its states list is set. Because the device holds the same
        // object, the states added below still appear in the device schema.
        device.getSchema().add(schemaInfo);

        schemaInfo.setStates(new ArrayList<>());
        SmartCloudDevicePairedEventPayload.State state = new SmartCloudDevicePairedEventPayload.State();
        state.setAttributeName("isOn");
        state.setValue(String.valueOf(isPoweredOn));
        schemaInfo.getStates().add(state);

        smartCloudPayload.setDevice(device);
        return smartCloudPayload;
    }

    /**
     * The separator is empty before the first item and a comma after it, so capabilities A and B
     * give "A,B", and an empty list gives "".
     */
    private static String getSmartCloudSchemaFromCapabilities(List<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        StringBuilder result = new StringBuilder();
        String separator = "";
        for (AlexaDiscoveryResponseEventPayload.Capability capability : capabilities) {
            result.append(separator);
            result.append(capability.getCapabilityInterface());
            separator = ",";
        }
        return result.toString();
    }
}
