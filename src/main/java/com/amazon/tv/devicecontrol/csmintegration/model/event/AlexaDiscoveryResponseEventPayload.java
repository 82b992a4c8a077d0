/*
 * Models an Alexa discovery response payload as a tree of serializable beans: a list of endpoints,
 * each with display categories, a cookie map, capabilities and optional relationships. Each
 * Capability subclass sets its interface name in its constructor, and some also set a version
 * there. InputControllerCapabilityV3, InputControllerCapability and ChannelControllerCapability
 * override getHashComponent to fold their configuration (inputs or lineup) into one string joined
 * by the shared underscore separator. DisplayCategory maps device types to categories and falls
 * back to OTHER when none match. SerializedName annotations rename fields in Gson output, and
 * SceneEndpoint builds a complete endpoint from a builder-made parameter object.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Properties;
import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Property;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.EndpointUtils;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
public class AlexaDiscoveryResponseEventPayload extends Payload implements Serializable {
    /**
     * Has no default, so it stays null until a setter assigns the discovered endpoints.
     */
    private List<Endpoint> endpoints;

    @Setter
    @Getter
    public static class ActivatesRelationship {
        private String endpointId;
        private String source = "/v2/endpoint";
    }

    @Setter
    @Getter
    public static class IsControlledByRelationship {
        /**
         * Gson writes this field under the key endpointId, although the Java field is named dsn.
         */
        @SerializedName("endpointId")
        private String dsn;
        private String source = "AVS";
    }

    @Setter
    @Getter
    public static class ActivatesRelationshipWrapper implements Relationships {
        @SerializedName("activates")
        private ActivatesRelationship activatesRelationship;
    }

    @Setter
    @Getter
    public static class IsControlledByRelationshipWrapper implements Relationships {
        @SerializedName("isControlledBy")
        private List<IsControlledByRelationship> isControlledByRelationships;
    }

    /**
     * Marker type that lets Endpoint hold either wrapper in its single relationships field; in the
     * JSON, each wrapper appears as an object keyed activates or isControlledBy.
     */
    public interface Relationships extends Serializable {
    }

    public enum DisplayCategory {
        APPLICATION,
        ACTIVITY_TRIGGER,
        CAMERA,
        DOOR,
        LIGHT,
        OTHER,
        SCENE_TRIGGER,
        SMARTLOCK,
        SMARTPLUG,
        SPEAKERS(Definitions.DeviceType.SOUNDBAR),
        SWITCH,
        TEMPERATURE_SENSOR,
        THERMOSTAT,
        TV(Definitions.DeviceType.TV),
        REMOTE_CONTROL(Definitions.DeviceType.REMOTE);

        /**
         * The device types that map to this category. It is empty for constants declared without
         * arguments, so getForDeviceType never selects those constants by type.
         */
        private final Set<Definitions.DeviceType> types;

        /**
         * The varargs array is copied into a HashSet, so an empty call gives an empty set and
         * lookups cost constant time.
         */
        DisplayCategory(Definitions.DeviceType... types) {
            this.types = new HashSet<>(Arrays.asList(types));
        }

        /**
         * Keeps every category whose type set contains the given type; for example, DeviceType.TV
         * yields a list holding TV, and SOUNDBAR yields SPEAKERS.
         */
        public static List<DisplayCategory> getForDeviceType(final Definitions.DeviceType type) {
            final List<DisplayCategory> result = ListUtils.toList(Arrays.asList(values()),
                    new ListUtils.Condition<DisplayCategory>() {
                        @Override
                        public boolean test(final DisplayCategory displayCategory) {
                            return displayCategory.types.contains(type);
                        }
                    });
            // When no category matches, or the helper returns null, the result falls back to an
            // immutable one-element list holding OTHER, so callers never get an empty list.
            return CollectionUtils.isNullOrEmpty(result) ? Collections.singletonList(OTHER) : result;
        }
    }

    @Setter
    @Getter
    @AllArgsConstructor
    public static class InputSchema {
        String name;
        List<String> friendlyNames;
    }

    public static class AlexaMediaNavigatorCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.MediaInputNavigator";

        public AlexaMediaNavigatorCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            // Sets the version to "3"; without this line the base class default of "1.0" would
            // remain.
            setVersion(VERSION_3);
        }
    }

    /**
     * Uses the same interface name as InputControllerCapability, but sets version 3 and includes
     * friendly names in its hash, while the other class keeps version "1.0" and hashes input names
     * only.
     */
    @Setter
    @Getter
    public static class InputControllerCapabilityV3 extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.InputController";
        private static final String INPUT_SEPARATOR = ":";

        private List<InputSchema> inputs;

        public InputControllerCapabilityV3() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
        }

        public InputControllerCapabilityV3(final List<InputSchema> inputs) {
            this();
            this.inputs = inputs;
        }

        @Override
        public String getHashComponent() {
            // Prefixes the interface name, giving for example
            // Alexa.InputController_HDMI1:[Game]_HDMI2:[TV box].
            return getCapabilityInterface() + SEPARATOR + getInputsHashComponent();
        }

        /**
         * Builds one name:friendlyNames entry per input, where the list part is rendered by the
         * list's toString. Entries are sorted so that input order does not change the result, then
         * joined with underscores. For example, HDMI2 ["TV box"] and HDMI1 ["Game"] become
         * HDMI1:[Game]_HDMI2:[TV box]. The loop dereferences inputs, so a null list, as left by
         * the no-argument constructor, throws NullPointerException.
         */
        public String getInputsHashComponent() {
            final List<String> inputList = new ArrayList<>();

            for (InputSchema input : inputs) {
                inputList.add(input.getName() + INPUT_SEPARATOR + input.getFriendlyNames());
            }
            Collections.sort(inputList);
            return Joiner.on(SEPARATOR).join(inputList);
        }
    }

    @Setter
    @Getter
    public static class InputControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.InputController";

        private List<InputSchema> inputs;

        public InputControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
        }

        public InputControllerCapability(final List<InputSchema> inputs) {
            this();
            this.inputs = inputs;
        }

        /**
         * Only input names count here, sorted and joined, so inputs HDMI2 and HDMI1 give
         * HDMI1_HDMI2. Unlike the V3 class, the interface name is not prefixed, and a null inputs
         * list throws NullPointerException.
         */
        @Override
        public String getHashComponent() {
            final List<String> inputList = new ArrayList<>();
            for (final InputSchema input : inputs) {
                inputList.add(input.getName());
            }
            Collections.sort(inputList);
            return Joiner.on(SEPARATOR).join(inputList);
        }
    }

    /**
     * Maps each lineup kind to the string that the lineup subclasses write into Lineup.type.
     */
    private enum LineupType {
        STREAMING("streamingOperator"),
        MSO("multiSystemOperator"),
        OTA("overTheAir"),
        ;

        @Getter
        private String name;

        LineupType(String name) {
            this.name = name;
        }
    }

    /**
     * Only the type is preset; operator, postal code, name and id are left for setters.
     */
    public static class OtaLineup extends Lineup {
        public OtaLineup() {
            super();
            setType(LineupType.OTA.getName());
        }
    }

    public static class MsoLineup extends Lineup {
        public MsoLineup() {
            super();
            setType(LineupType.MSO.getName());
        }
    }

    @ToString
    @Setter
    @Getter
    public static class LineupId {
        private String id;
        @Deprecated
        private String catalog;
    }

    @ToString
    @Setter
    @Getter
    public static class Lineup {
        private String operatorName;
        private String type;
        private String postalCode;
        private String lineupName;
        private LineupId lineupId;
    }

    public static class VideoRecorderControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.VideoRecorder";

        public VideoRecorderControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
        }
    }

    public static class RecordControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.RecordController";

        public RecordControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
        }
    }

    @Setter
    @Getter
    public static class PlaybackControllerCapability extends Capability {
        public static final String CAPABILITY_INTERFACE = "Alexa.PlaybackController";

        private String[] supportedOperations;

        public PlaybackControllerCapability(String[] supportedOperations) {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
            this.supportedOperations = supportedOperations;
        }
    }

    @ToString
    @Setter
    @Getter
    public static class ChannelControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.ChannelController";

        private Lineup lineup;

        public ChannelControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
        }

        public ChannelControllerCapability(final Lineup lineup) {
            this();
            this.lineup = lineup;
        }

        /**
         * A lineup counts as usable when it has a LineupId object, or when it has both an operator
         * name and a postal code; lineupName plays no part. This method dereferences lineup, so it
         * requires that a lineup has already been set.
         */
        public boolean isValid() {
            final boolean hasLineupId = lineup.getLineupId() != null;
            final boolean hasOperatorNameAndPostalCode = lineup.getOperatorName() != null &&
                    lineup.getPostalCode() != null;
            return hasLineupId || hasOperatorNameAndPostalCode;
        }

        @Override
        public String getHashComponent() {
            // Joins postal code, lineup name, operator name and lineup id with underscores.
            // StringBuilder prints a null field as the text "null", and a missing LineupId gives
            // an empty last part. For example, postal code 12345, name Basic, operator Op and no
            // id give 12345_Basic_Op_.
            final StringBuilder hashComponentBuilder = new StringBuilder();
            hashComponentBuilder.append(lineup.getPostalCode()).
                    append(SEPARATOR).
                    append(lineup.getLineupName()).
                    append(SEPARATOR).
                    append(lineup.getOperatorName()).
                    append(SEPARATOR).
                    append(lineup.getLineupId() != null ? lineup.getLineupId().getId() : "");
            return hashComponentBuilder.toString();
        }
    }

    @Setter
    @Getter
    public static class VolumeControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.Speaker";

        public VolumeControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
        }
    }

    @Setter
    @Getter
    public static class StepVolumeControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.StepSpeaker";

        public StepVolumeControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
        }
    }

    /**
     * The field is renamed for JSON because interface is a reserved word in Java and cannot be a
     * field name.
     */
    @AllArgsConstructor
    public static class SupportedInterface {
        @SerializedName("interface")
        private String interfaceName;
        private String type;
    }

    @AllArgsConstructor
    public static class Attachment {
        private String attachedTo;
        private List<SupportedInterface> supportedInterfaces;
    }

    @AllArgsConstructor
    public static class AttachableConfiguration {
        private List<Attachment> attachments;
    }

    @Getter
    @Setter
    public static class AttachableCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.Annotation.Attachable";
        public static final String REMOTE_TYPE = "http://devices.amazonalexa.com/v1.0/targetType/RemoteControl";

        private Properties properties;
        private AttachableConfiguration configuration;

        public AttachableCapability(final AttachableConfiguration configuration) {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            // Sets the version to "3.0", unlike the "3" used by most other capabilities here.
            setVersion(VERSION_3_0);
            this.properties = new Properties(null, false, false);
            this.configuration = configuration;
        }
    }

    @Setter
    @Getter
    public static class LocationTrackerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.Location.Tracker";

        private Properties properties;

        public LocationTrackerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
        }

        /**
         * The Properties object is built with both boolean flags false.
         */
        public LocationTrackerCapability(final List<Property> properties) {
            this();
            this.properties = new Properties(properties, false, false);
        }
    }

    @Setter
    @Getter
    public static class LocationCapability extends Capability {
        public static final String CAPABILITY_INTERFACE = "Alexa.Location";

        private Properties properties;

        public LocationCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
        }

        /**
         * The Properties object is built like the one in LocationTrackerCapability, except that
         * the last boolean flag is true.
         */
        public LocationCapability(final List<Property> properties) {
            this();
            this.properties = new Properties(properties, false, true);
        }
    }

    @Setter
    @Getter
    public static class PowerControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.PowerController";

        public PowerControllerCapability() {
            super();
            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion(VERSION_3);
        }
    }

    /**
     * There is no setter, so supportsDeactivation stays false and proactivelyReported stays true
     * for every instance.
     */
    @Getter
    public static class SceneControllerCapability extends Capability {
        private static final String CAPABILITY_INTERFACE = "Alexa.SceneController";

        private boolean supportsDeactivation;
        private boolean proactivelyReported;

        public SceneControllerCapability() {
            super();
            supportsDeactivation = false;
            proactivelyReported = true;

            setCapabilityInterface(CAPABILITY_INTERFACE);
            setVersion("3");
        }
    }

    @Setter
    @Getter
    public static class Capability implements Serializable {
        /**
         * Every capability reports type AlexaInterface and version "1.0" unless a subclass or a
         * setter changes them.
         */
        private static final String ALEXA_INTERFACE = "AlexaInterface";
        protected static final String SEPARATOR = "_";
        protected static final String VERSION_3 = "3";
        protected static final String VERSION_3_0 = "3.0";

        @SerializedName("interface")
        private String capabilityInterface;
        private String type = ALEXA_INTERFACE;
        private String version = "1.0";

        /**
         * By default only the interface name identifies the capability; subclasses append their
         * configuration to it.
         */
        public String getHashComponent() {
            return getCapabilityInterface();
        }
    }

    public static class SceneEndpoint extends Endpoint {
        /**
         * Lists the display categories in the order ACTIVITY_TRIGGER, APPLICATION, and gives the
         * endpoint exactly one SceneControllerCapability. Both lists are fixed-size, so elements
         * cannot be added to them later.
         */
        public SceneEndpoint(final SceneEndpointParams params) {
            super();
            setEndpointId(params.getEndpointId());
            setManufacturerName("Amazon.com");
            setDisplayCategories(Arrays.asList(DisplayCategory.ACTIVITY_TRIGGER, DisplayCategory.APPLICATION));
            setCapabilities(Collections.singletonList((Capability) new SceneControllerCapability()));

            // Without the flag, relationships stay null and the endpoint has no activates link.
            if (params.isCreateRelationship()) {
                setRelationships(EndpointUtils.getActivatesRelationships(params.getDaApiId()));
            }

            // Guava's ImmutableMap.of rejects null values, so chrEntityId and activityId must be
            // set. The resulting cookie replaces the default HashMap and is immutable, so a later
            // put on getCookie() throws.
            setCookie(ImmutableMap.of(
                    "activates", params.getChrEntityId(),
                    "id", params.getActivityId())
            );
        }

        /**
         * The builder leaves unset strings null and createRelationship false.
         */
        @Builder
        @Getter
        public static class SceneEndpointParams {
            private String endpointId;
            private String activityId;
            private String daApiId;
            private String chrEntityId;
            private boolean createRelationship;
        }
    }

    /**
     * Equality, hashing and toString use endpointId alone. Two endpoints with the same id but
     * different capabilities therefore compare equal and collapse into one entry in a set.
     */
    @ToString(of = "endpointId")
    @EqualsAndHashCode(of = "endpointId")
    @Setter
    @Getter
    public static class Endpoint implements Serializable {

        private static final String MASKED_FRIENDLY_NAME = "XXXXX";

        private String endpointId;
        private String manufacturerName;
        private String friendlyName;
        private String deviceType;
        private String description = "";
        private List<DisplayCategory> displayCategories;
        /**
         * Starts as an empty mutable map, so entries can be added without first calling a setter.
         */
        private Map<String, String> cookie = new HashMap<>();
        private List<Capability> capabilities;
        private Relationships relationships;
        /**
         * Besides being serialized, this flag only changes getFriendlyNameForLogging.
         */
        private boolean isRseEndpoint = false;

        @Deprecated
        public String getFriendlyName() {
            return friendlyName;
        }

        /**
         * Returns a fixed mask instead of the name for endpoints flagged as RSE, so log lines show
         * XXXXX; for other endpoints it returns the raw name, which may be null.
         */
        public String getFriendlyNameForLogging() {
            if (isRseEndpoint) {
                return MASKED_FRIENDLY_NAME;
            }
            return friendlyName;
        }
    }
}
