/*
 * Presents an Activity as Alexa discovery endpoints. getEndpoints first checks whether the
 * activity type is one of the listed broadcast/cable kinds and has a cable provider; if so, it
 * returns one endpoint carrying a channel-controller capability built from the activity's lineup.
 * Otherwise, if the activity has a skill-controlled source appliance id, it returns one scene
 * endpoint whose relationship flag comes from a weblab treatment. If neither applies, it returns
 * null. A static helper decides, from a configuration alone, whether an endpoint supports
 * deletion.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDevicePairedEvent;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.util.EndpointUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlexaCapableActivity implements AlexaCapable {
    private static final String TAG = "AlexaCapableActivity";
    /**
     * Types eligible for the channel-controller endpoint. FOUR_K is listed but has no case in
     * getDeviceTypeForDevicePairedEvent, so its endpoint gets an empty device type.
     */
    private static final List<Definitions.ActivityType> ENDPOINT_PROVIDERS = Arrays.asList(
            Definitions.ActivityType.BS,
            Definitions.ActivityType.CS,
            Definitions.ActivityType.BS4K,
            Definitions.ActivityType.CS4K,
            Definitions.ActivityType.FOUR_K);

    /**
     * Resources supply the friendly name, the weblab client supplies the scene-relationship
     * treatment, and the metrics reporter is passed on when the capability is built.
     */
    private final DeviceControlResources deviceControlResources;
    private final Activity activity;
    private final WeblabClient weblabClient;
    private final IMetricsReporter metricsReporter;

    public AlexaCapableActivity(
            Activity activity,
            DeviceControlResources deviceControlResources,
            WeblabClient weblabClient,
            IMetricsReporter metricsReporter
    ) {
        this.activity = activity;
        this.deviceControlResources = deviceControlResources;
        this.weblabClient = weblabClient;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Get list of Alexa Endpoint objects, using a new {@link AlexaCapabilityContext}.
     */
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String metadataVersion, String customerId) {
        // Delegates to the three-argument overload with a freshly created context.
        return getEndpoints(metadataVersion, customerId, new AlexaCapabilityContext());
    }

    @Override
    public List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String metadataVersion, String customerId, AlexaCapabilityContext alexaCapabilityContext) {
        // This check runs first, so an activity that qualifies for both paths always gets the
        // channel-controller endpoint and never the scene endpoint.
        if (isOtaCapableEndpoint()) {
            return Collections.singletonList(getOtaCapableEndpoint(metadataVersion, customerId));
        }

        String skillControlledSourceApplianceId = activity.getSkillControlledSourceApplianceId();
        if (skillControlledSourceApplianceId != null) {
            // createRelationship is true only when the treatment equals T1; any other treatment
            // gives false.
            boolean isInTreatmentGroup = isInTreatmentGroup();
            // The endpoint id is derived the same way as on the channel-controller path: from the
            // metadata version, the customer id and the activity type.
            String endpointId = EndpointUtils.getActivityEndpointId(metadataVersion, customerId, activity.getActivityType());
            AlexaDiscoveryResponseEventPayload.SceneEndpoint sceneEndpoint = new AlexaDiscoveryResponseEventPayload.SceneEndpoint(
                    AlexaDiscoveryResponseEventPayload.SceneEndpoint.SceneEndpointParams.builder()
                    .endpointId(endpointId)
                    .activityId(activity.getId())
                    .daApiId(skillControlledSourceApplianceId)
                    .chrEntityId(activity.getChrEntityId())
                    .createRelationship(isInTreatmentGroup)
                    .build());
            return Collections.singletonList(sceneEndpoint);
        }

        // Callers must handle null rather than an empty list when neither path applies.
        return null;
    }

    private boolean isInTreatmentGroup() {
        WeblabTreatment weblabTreatment = weblabClient.getTreatmentFor(Weblab.SCENE_RELATIONSHIP_SUPPORT);
        // T1.equals(...) is used so that a null treatment yields false instead of throwing.
        boolean isInTreatment = WeblabTreatment.T1.equals(weblabTreatment);
        Logger.i(TAG, String.format("Is user in treatment group for %s: %b",
                Weblab.SCENE_RELATIONSHIP_SUPPORT, isInTreatment));
        return isInTreatment;
    }

    private AlexaDiscoveryResponseEventPayload.Endpoint getOtaCapableEndpoint(String metadataVersion, String customerId) {
        AlexaDiscoveryResponseEventPayload.Endpoint endpoint = new AlexaDiscoveryResponseEventPayload.Endpoint();
        endpoint.setManufacturerName(""); // NOTE: leaving as blank
        // Every endpoint on this path is labelled with both the TV and APPLICATION categories.
        endpoint.setDisplayCategories(getDisplayCategories());
        endpoint.setFriendlyName(getFriendlyName());
        endpoint.setDeviceType(getDeviceTypeForDevicePairedEvent());
        endpoint.setCapabilities(getCapabilities());
        endpoint.setEndpointId(EndpointUtils.getActivityEndpointId(metadataVersion, customerId, activity.getActivityType()));
        endpoint.setCookie(getCookies(customerId));
        return endpoint;
    }

    private boolean isOtaCapableEndpoint() {
        // Both conditions are required. For example, a CS activity with cable preferences but a
        // null provider is not eligible.
        return ENDPOINT_PROVIDERS.contains(activity.getActivityType()) && validateCapabilities();
    }

    private static List<AlexaDiscoveryResponseEventPayload.DisplayCategory> getDisplayCategories() {
        return Arrays.asList(AlexaDiscoveryResponseEventPayload.DisplayCategory.TV, AlexaDiscoveryResponseEventPayload.DisplayCategory.APPLICATION);
    }

    private String getFriendlyName() {
        return deviceControlResources.getActivityTypeDescription(activity.getActivityType());
    }

    private String getDeviceTypeForDevicePairedEvent() {
        switch (activity.getActivityType()) {
            case BS:
                return SmartCloudDevicePairedEvent.DeviceType.BS.name();
            case CS:
                return SmartCloudDevicePairedEvent.DeviceType.CS.name();
            case BS4K:
                return SmartCloudDevicePairedEvent.DeviceType.BS4K.name();
            case CS4K:
                return SmartCloudDevicePairedEvent.DeviceType.CS4K.name();
            default:
                return "";
        }
    }

    /**
     * The capability is built from the activity's lineup under the name "LiveTV". If creation
     * returns null, an empty list is set on the endpoint instead.
     */
    private List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities() {
        AlexaDiscoveryResponseEventPayload.ChannelControllerCapability controllerCapability = EndpointUtils.createChannelControllerCapability(
                getLineup(),
                "LiveTV",
                metricsReporter
        );
        return controllerCapability != null ? Collections.singletonList(controllerCapability) : Collections.emptyList();
    }

    /**
     * Protected so that subclasses can change the cookie map, which is keyed from the activity id
     * and customer id.
     */
    protected Map<String, String> getCookies(String customerId) {
        return EndpointUtils.getCookies(activity.getId(), customerId);
    }

    private AlexaDiscoveryResponseEventPayload.Lineup getLineup() {
        return EndpointUtils.getLineup(activity.getCablePreferences());
    }

    private boolean validateCapabilities() {
        return validateChannelControllerCapability();
    }

    private boolean validateChannelControllerCapability() {
        // The preferences are read twice; both the preferences and their provider must be
        // non-null.
        return activity.getCablePreferences() != null && activity.getCablePreferences().getProvider() != null;
    }

    public static boolean supportsEndpointDeletion(ConfigurationContract.ActivityConfiguration configuration) {
        // True only for XBOX configurations that carry a skill-controlled source appliance id; it
        // needs no Activity instance.
        return Definitions.ActivityType.XBOX.equals(configuration.getActivityType())
                && configuration.getSkillControlledSourceApplianceId() != null;
    }


}
