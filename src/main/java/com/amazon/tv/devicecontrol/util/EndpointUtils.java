/*
 * Builds the pieces of an Alexa discovery response for TV endpoints: a channel lineup from cable
 * preferences, cookie maps, controlled-by and activates relationships, and a validated
 * channel-controller capability. It also derives endpoint ids by hashing the omni endpoint id,
 * customer id and type id with Md5.md5. The same inputs therefore give the same id, and any change
 * to a part or to its order gives a different one. The static methods share no state, and a lineup
 * from getLineup is the kind of input createChannelControllerCapability takes.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to handle endpoint created by alexa.
 */
public class EndpointUtils {

    private static final String TAG = "EndpointUtils";

    /**
     * Appended last to the string hashed for activity endpoint ids, so changing it changes every
     * activity endpoint id derived afterwards.
     */
    private static final String ENDPOINT_ID_SALT = "3488eec2e863ead9111847d9e643335d";

    //appended to device id to provide a unique id for rear seat entertainment
    private static final String RSE = "rse";

    private EndpointUtils() {
        // intentional default
    }

    /**
     * Picks the lineup subclass from the provider type: OTA gives an OtaLineup, and any other
     * type, including null, gives an MsoLineup. cablePreferences and its provider must be
     * non-null, since both are dereferenced unconditionally.
     */
    public static AlexaDiscoveryResponseEventPayload.Lineup getLineup(Dtos.CablePreferences cablePreferences) {
        AlexaDiscoveryResponseEventPayload.Lineup lineup;
        if (cablePreferences.getProvider().getType() == Dtos.CableProviderType.OTA) {
            lineup = new AlexaDiscoveryResponseEventPayload.OtaLineup();
        } else {
            lineup = new AlexaDiscoveryResponseEventPayload.MsoLineup();
        }
        // Set to null when the provider has no id; see getLineupId.
        lineup.setLineupId(getLineupId(cablePreferences));
        lineup.setOperatorName(cablePreferences.getMsoId());
        lineup.setLineupName(cablePreferences.getProvider().getName());
        // With no location the postal code is simply left unset instead of failing.
        if (cablePreferences.getLocation() != null) {
            lineup.setPostalCode(cablePreferences.getLocation().getZip());
        }

        return lineup;
    }

    /**
     * Wraps the provider id in a LineupId, or returns null when the provider has no id, so the
     * lineup gets no id object rather than one holding a null value.
     */
    private static AlexaDiscoveryResponseEventPayload.LineupId getLineupId(Dtos.CablePreferences cablePreferences) {
        String cableProviderId = cablePreferences.getProvider().getId();

        if (cableProviderId == null) {
            return null;
        }

        AlexaDiscoveryResponseEventPayload.LineupId lineupId = new AlexaDiscoveryResponseEventPayload.LineupId();
        lineupId.setId(cableProviderId);
        return lineupId;
    }

    /**
     * Returns a new mutable HashMap on each call with the keys "id" and "DSN"; null arguments are
     * stored as null values, since HashMap allows them.
     */
    public static Map<String, String> getCookies(String id, String dsn) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("id", id);
        cookies.put("DSN", dsn);
        return cookies;
    }

    /**
     * The wrapper holds a list from Collections.singletonList, which is immutable, so adding a
     * second controller to that list would throw UnsupportedOperationException.
     */
    public static AlexaDiscoveryResponseEventPayload.Relationships getIsControlledByRelationship(String dsn) {
        AlexaDiscoveryResponseEventPayload.IsControlledByRelationshipWrapper isControlledByRelationshipWrapper =
                new AlexaDiscoveryResponseEventPayload.IsControlledByRelationshipWrapper();
        AlexaDiscoveryResponseEventPayload.IsControlledByRelationship isControlledByRelationship =
                new AlexaDiscoveryResponseEventPayload.IsControlledByRelationship();
        isControlledByRelationship.setDsn(dsn);
        isControlledByRelationshipWrapper.setIsControlledByRelationships(
                Collections.singletonList(isControlledByRelationship)
        );
        return isControlledByRelationshipWrapper;
    }

    /**
     * Unlike the controlled-by wrapper, the activates wrapper holds one relationship object, not a
     * list, pointing at the given activity endpoint id.
     */
    public static AlexaDiscoveryResponseEventPayload.Relationships getActivatesRelationships(String activityEndpointId) {
        AlexaDiscoveryResponseEventPayload.ActivatesRelationshipWrapper activatesRelationshipWrapper =
                new AlexaDiscoveryResponseEventPayload.ActivatesRelationshipWrapper();
        AlexaDiscoveryResponseEventPayload.ActivatesRelationship activatesRelationship =
                new AlexaDiscoveryResponseEventPayload.ActivatesRelationship();
        activatesRelationship.setEndpointId(activityEndpointId);
        activatesRelationshipWrapper.setActivatesRelationship(activatesRelationship);
        return activatesRelationshipWrapper;
    }

    /**
     * Concatenates omni id, customer id, activity type id and the salt in that order before
     * hashing; reordering them changes the resulting id.
     */
    public static String getActivityEndpointId(String omniEndpointId, String customerId,
                                               Definitions.ActivityType activityType) {
        return Md5.md5(omniEndpointId + customerId + activityType.getId() + ENDPOINT_ID_SALT);
    }

    /**
     * Remote devices keep their configured id unhashed; every other type gets a hash of omni id,
     * customer id, type id and the simple name of the type's runtime class, with no salt.
     */
    public static String getDeviceEndpointId(String omniEndpointId, String customerId, ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        Definitions.DeviceType deviceType = deviceConfiguration.getType();

        if (Definitions.DeviceType.REMOTE.equals(deviceType)) {
            return deviceConfiguration.getId();
        }
        return Md5.md5(omniEndpointId + customerId + deviceType.getId() + deviceType.getClass().getSimpleName());
    }


    /**
     * Hashes the same parts as a non-remote device id plus the "rse" suffix, so a rear-seat
     * endpoint gets a different hash input from its device endpoint, and remotes get no special
     * case here.
     */
    public static String getDeviceRseEndpointId(String omniEndpointId, String customerId, Definitions.DeviceType deviceType) {
        return Md5.md5(omniEndpointId + customerId + deviceType.getId() + deviceType.getClass().getSimpleName() + RSE);
    }

    /**
     * When the capability built from the lineup fails isValid(), this logs a wtf entry, records an
     * invalid-capability counter keyed by the omni endpoint id, and returns null, so callers must
     * handle a null result.
     */
    public static AlexaDiscoveryResponseEventPayload.ChannelControllerCapability createChannelControllerCapability(AlexaDiscoveryResponseEventPayload.Lineup lineup, String omniEndpointId, IMetricsReporter metrics) {
        AlexaDiscoveryResponseEventPayload.ChannelControllerCapability channelControllerCapability = new AlexaDiscoveryResponseEventPayload.ChannelControllerCapability(lineup);
        if (!channelControllerCapability.isValid()) {
            Logger.wtf(TAG, "the generated ChannelControllerCapability from " + omniEndpointId + " is invalid: " + channelControllerCapability);
            metrics.recordCounterMetric(Metrics.Capability.invalidChannelControllerCapability(omniEndpointId));
            return null;
        }
        return channelControllerCapability;
    }
}
