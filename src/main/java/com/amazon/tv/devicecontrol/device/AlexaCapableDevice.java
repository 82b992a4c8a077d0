/*
 * Builds the Alexa discovery description of a device. getEndpoints assembles one Endpoint from the
 * device configuration, display categories, friendly name, type, capabilities, endpoint id,
 * cookies and controlled-by relationship, and returns it as a one-element list. Capabilities
 * always start with power control and step-volume control. An input-controller capability is added
 * only when the AlexaCapabilityContext carries a non-null, non-empty list of device input schemas.
 * The overloads without a context pass a fresh AlexaCapabilityContext, and subclasses can change
 * the result through the protected hooks for categories, type string, input capability and
 * cookies.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Capability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.DisplayCategory;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Relationships;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.EndpointUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AlexaCapableDevice extends BaseDevice implements AlexaCapable {
    @Override
    public List<Endpoint> getEndpoints(String endpointId, String name) {
        // A new default context is passed here, so the result has input control only if such a
        // context reports input schemas.
        return getEndpoints(endpointId, name, new AlexaCapabilityContext());
    }

    @Override
    public List<Endpoint> getEndpoints(String endpointId, String name, AlexaCapabilityContext context) {
        Endpoint endpoint = new Endpoint();
        // A null brand becomes an empty string, so the manufacturer name is never null.
        endpoint.setManufacturerName(getConfiguration().getBrand() != null ? getConfiguration().getBrand() : "");
        endpoint.setDisplayCategories(getDisplayCategories());
        endpoint.setFriendlyName(getFriendlyName(DependencyInitializer.current().getDeviceControlResources()));
        endpoint.setDeviceType(getDeviceTypeForDevicePairedEvent());
        // At this point the endpoint already has manufacturer, categories, friendly name and
        // device type set, but not yet its id, cookie or relationships.
        endpoint.setCapabilities(getCapabilities(endpoint, context));
        endpoint.setEndpointId(getEndpointId(endpointId, name));
        endpoint.setCookie(getCookies(name));
        endpoint.setRelationships(getIsControlledByRelationships(name));
        // The single endpoint is wrapped in an immutable one-element list, so callers cannot add
        // to or remove from it.
        return Collections.singletonList(endpoint);
    }

    public String getEndpointId(String endpointId, String name) {
        return EndpointUtils.getDeviceEndpointId(endpointId, name, getConfiguration());
    }

    protected List<DisplayCategory> getDisplayCategories() {
        return DisplayCategory.getForDeviceType(getDeviceType());
    }

    protected String getDeviceTypeForDevicePairedEvent() {
        return getDeviceType().name();
    }

    public List<Capability> getCapabilities(Endpoint endpoint) {
        return getCapabilities(endpoint, new AlexaCapabilityContext());
    }

    public List<Capability> getCapabilities(Endpoint endpoint, AlexaCapabilityContext context) {
        // The fixed-size list from Arrays.asList is copied into an ArrayList because
        // addInputControllerCapability may append to it.
        List<Capability> list = new ArrayList<>(Arrays.asList(new Capability[]
                {
                        new AlexaDiscoveryResponseEventPayload.PowerControllerCapability(),
                        new AlexaDiscoveryResponseEventPayload.StepVolumeControllerCapability()
                }));
        addInputControllerCapability(list, context);
        return list;
    }

    protected void addInputControllerCapability(List<Capability> list, AlexaCapabilityContext context) {
        // A null or empty schema list adds nothing, so the list stays at the two base
        // capabilities.
        if (context.getDeviceInputSchemas() != null && !context.getDeviceInputSchemas().isEmpty()) {
            list.add(new AlexaDiscoveryResponseEventPayload.InputControllerCapabilityV3(context.getDeviceInputSchemas()));
        }
    }

    protected Map<String,String> getCookies(String deviceName) {
        return EndpointUtils.getCookies(getUniqueId(), deviceName);
    }

    private Relationships getIsControlledByRelationships(String name) {
        return EndpointUtils.getIsControlledByRelationship(name);
    }
}
