/*
 * Holds serializable data types that describe configured devices and the activities that use them,
 * with Lombok generating most accessors and constructors. An ActivityConfiguration maps each
 * participating DeviceConfiguration to an ActivityDsc holding start, activate and end function
 * lists. putDevice fills that map with a step list that begins with POWER_ON, and
 * hasPhysicalInputDeviceFunction scans the activate lists. A DeviceConfiguration carries brand,
 * CEC, IR, timing and input-scroll settings plus a list of ProtocolDsc subclasses. The setup types
 * wrap a device configuration together with discovery commands and testing flags.
 */
package com.amazon.tv.devicecontrol.commons;

import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.InputScrollCycleThroughDirectionType;
import com.amazon.tv.devicecontrol.commons.Definitions.InputScrollRotationType;
import com.amazon.tv.devicecontrol.commons.Definitions.ProtocolType;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract.PhysicalAddress;
import com.amazon.tv.devicecontrol.commons.Dtos.CablePreferences;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDiscoveryCommand;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModel;
import com.amazon.tv.devicecontrol.commons.updater.IgnoreUpdate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Declares no state or behaviour of its own and only namespaces the nested types below.
 */
public class ConfigurationContract {

    /**
     * ActivityConfiguration and DeviceConfiguration both implement this, so either can be passed
     * where a serializable Changable is expected.
     */
    public interface Configuration extends Changable, Serializable {
    }

    public interface Changable {
    }

    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    public static class ActivityConfiguration implements ConfigurationContract.Configuration {
        /**
         * Fixed so that serialized instances stay readable after compatible field changes;
         * altering it makes older serialized activities fail to deserialize.
         */
        private static final long serialVersionUID = 4961864274399554862L;

        private String id;

        private ActivityType activityType;

        @Deprecated
        private String name;

        private long lastUpdated;

        private DeviceType volumeChanger;

        private DeviceType channelChanger;

        private CablePreferences cablePreferences;

        /**
         * Keys are DeviceConfiguration objects, which declare no equals or hashCode, so lookups
         * match by object identity, not by id. ConcurrentHashMap rejects null keys and values.
         */
        private ConcurrentHashMap<DeviceConfiguration, ActivityDsc> activityMap = new ConcurrentHashMap<>();

        private int inputScrollRelativePositionToHome;

        private String skillControlledSourceApplianceId;

        private String chrEntityId;

        /**
         * Starts non-null, so a new activity has an address object even if no setter is ever
         * called.
         */
        private PhysicalAddress physicalAddress = new PhysicalAddress(0, 0, 0, 0);

        /**
         * Lombok treats a primitive boolean named with an "is" prefix specially, so the generated
         * accessors are isZts() and setZts().
         */
        private boolean isZts;

        /**
         * Sets only the deprecated name. Every other field keeps its default, including the empty
         * map and the default physical address.
         */
        public ActivityConfiguration(final String name) {
            this.name = name;
        }

        /**
         * Builds a fresh ActivityDsc whose activate list is POWER_ON followed by deviceFunction
         * when it is non-null. It replaces any entry already stored for the same configuration
         * instance and returns the new descriptor so the caller can adjust it further.
         */
        public ActivityDsc putDevice(final DeviceConfiguration deviceConfiguration, final DeviceFunction deviceFunction) {
            ActivityDsc activityDsc = new ActivityDsc.Builder()
                .setInputFunction(deviceFunction)
                .build();
            activityMap.put(deviceConfiguration, activityDsc);
            return activityDsc;
        }

        /**
         * Returns true as soon as any device's activate list contains HDMI or INPUT_MEDIA_PLAYER;
         * an empty map gives false. Every ActivityDsc in the map needs a non-null activate list,
         * because an instance made with the public no-arg constructor keeps it null until
         * setActivate is called.
         */
        public boolean hasPhysicalInputDeviceFunction() {
            for (final Map.Entry<DeviceConfiguration, ActivityDsc> entry : activityMap.entrySet()) {
                for (final DeviceFunction deviceFunction : entry.getValue().getActivate()) {
                    if (deviceFunction == DeviceFunction.HDMI || deviceFunction == DeviceFunction.INPUT_MEDIA_PLAYER) {
                        return true;
                    }
                }
            }
            return false;
        }

        public interface SourceSet {
            void with(SourceSetter setter);
        }
    }

    /**
     * Lists the functions sent to a device when an activity starts, when it becomes active and
     * when it ends.
     */
    @Getter
    @ToString
    public static class ActivityDsc implements Serializable {
        private static final long serialVersionUID = -2393595071516362060L;

        private List<DeviceFunction> start;

        private List<DeviceFunction> activate;

        private List<DeviceFunction> end;

        /**
         * Marked transient, so it is left out of serialization and reads back as null.
         */
        private transient Builder builder;

        /**
         * Stores a copy, so later changes to the caller's list don't leak in, and turns null into
         * an empty list. The generated getter returns this stored copy itself.
         */
        public void setStart(final List<DeviceFunction> start) {
            this.start = start != null ? new ArrayList<>(start) : new ArrayList<>();
        }

        /**
         * Same copy-or-empty rule as setStart, which is why activate is non-null after this call
         * even when given null.
         */
        public void setActivate(final List<DeviceFunction> deviceFunction) {
            this.activate = deviceFunction != null ? new ArrayList<>(deviceFunction) : new ArrayList<>();
        }

        public void setEnd(final List<DeviceFunction> end) {
            this.end = end != null ? new ArrayList<>(end) : new ArrayList<>();
        }

        public ActivityDsc() {
        }

        /**
         * Arrays.asList gives a fixed-size view, so it is wrapped in an ArrayList to keep the
         * activate list growable like the lists the setters make.
         */
        private ActivityDsc(final DeviceFunction... deviceFunction) {
            this.activate = new ArrayList<DeviceFunction>(Arrays.asList(deviceFunction));
        }

        public static class Builder {
            private DeviceFunction inputFunction;

            public Builder setInputFunction(final DeviceFunction function) {
                this.inputFunction = function;
                return this;
            }

            // Always powers on first, then switches to the input function if one is set
            public ActivityDsc build() {
                // For example, an HDMI input gives size 2 and the array [POWER_ON, HDMI], while no
                // input gives size 1 and the array [POWER_ON].
                int size = inputFunction != null ? 2 : 1;
                DeviceFunction[] array = new DeviceFunction[size];
                array[0] = DeviceFunction.POWER_ON;
                if (inputFunction != null) {
                    array[1] = inputFunction;
                }
                return new ActivityDsc(array);
            }
        }
    }

    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    public static class OobeDetails implements Serializable {
        private static final long serialVersionUID = -3939550520318273312L;

        /**
         * These are boxed Booleans, so null (never set) stays distinct from an explicit false.
         */
        private Boolean testInput;
        private Boolean testVolume;
        private Boolean testPower;
        private Boolean userPrompt;
        private Boolean brandConfirmationRequired;
        private Boolean isFlowFromSystemOobe;

        @Deprecated
        private Boolean irInputTestPassed;

        @Deprecated
        private Boolean discreteIrInputsTestPassed;

        @Deprecated
        private DeviceFunction selectedInput;
    }

    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    public static class DeviceConfiguration implements ConfigurationContract.Configuration {
        private static final long serialVersionUID = -4835795695314858257L;

        @IgnoreUpdate
        private String id;

        private Long cloudId;

        private String name;

        private String description;

        /**
         * Defaults to UNKNOWN rather than null, so a freshly constructed configuration always
         * reports some type.
         */
        private DeviceType type = DeviceType.UNKNOWN;

        @Deprecated
        private String brand;

        private Long brandId;

        private String edidBrandId;

        private Integer cecBrandId;

        private Boolean isPowerToggle;

        private Boolean isInputScroll;

        @Deprecated
        private Boolean isNeverPowerOff;

        @Deprecated
        private Boolean isNeverPowerOn;


        /**
         * Like most flags here this is a boxed Boolean, so callers must handle null; the Lombok
         * getter is getIsUsingHdmiCec, not an "is" accessor.
         */
        private Boolean isUsingHdmiCec;

        private Boolean isHdmiCecSource;

        private Integer volumeIncrement;

        private Boolean isDiscretePowerSupported;

        private Boolean isTogglePowerSupported;

        private DeviceFunction defaultExecuteOnPowerOn;

        private DeviceFunction executeOnPowerOn;

        private List<DeviceFunction> needConfirmationFunctions;

        private Timings timings;

        /**
         * Holds instances of the concrete ProtocolDsc subclasses below, such as IR, CEC and API
         * descriptors.
         */
        @IgnoreUpdate
        private List<ProtocolDsc> protocols;

        private List<LearnedIrFunction> learnedIrFunctions;

        private Long lastUpdated;

        private Long timestampCreated;

        /**
         * Left out of the Lombok-generated toString, so logging a configuration does not print the
         * IR profile.
         */
        @ToString.Exclude
        private IrDeviceProfile irDeviceProfile;

        @IgnoreUpdate
        private PhysicalAddress physicalAddress;

        private Boolean automaticPowerOn;

        private Integer defaultLeadingZeros;

        private Integer leadingZeros;

        private Long waitBetween;

        private Long channelWait;

        private DeviceFunction defaultConfirmationFunction;

        private DeviceFunction confirmationFunction;

        @Deprecated
        private Boolean promptUserToUseThisConfiguration;

        private String cecOsd;

        private String cecVersion;

        private Integer logicalAddress;

        @Deprecated
        private Boolean inputSwitchingEnabled;

        @IgnoreUpdate
        private OobeDetails oobeDetails;

        private String recipes;

        private List<DeviceFunction> inputScrollFunctions;

        private Boolean genericBrand;

        @Deprecated
        private String friendlyName;

        private Boolean isProjector;

        private Boolean projectorsAvailableForBrand;

        private String skillName;

        private List<Dtos.InputDeviceFunction> passthroughInputs;

        private String skillDescription;

        private CablePreferences cablePreferences;

        /**
         * As a primitive boolean with an "is" prefix, its Lombok accessors are isFtvEmbedded() and
         * setFtvEmbedded(); the same holds for isBsCsToggle, isGeneratedCecDevice and
         * isAutoGeneratedDevice.
         */
        private boolean isFtvEmbedded;

        private InputScrollConfiguration inputScrollConfiguration;

        private List<RecipeModel> predefinedRecipes;

        private boolean isBsCsToggle;

        private boolean useCompoundDigits;

        private boolean isGeneratedCecDevice;

        private String cecDetected;

        private Dtos.CecData cecData;

        private boolean isAutoGeneratedDevice;

        private ControlConfiguration controlConfiguration;

        /**
         * Groups per-device delay settings. Every value is a nullable Integer, so an unset delay
         * reads as null, not zero.
         */
        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class Timings implements Serializable {
            private static final long serialVersionUID = -9196044817300137205L;

            private Integer powerOnDelay;

            private Integer powerOffDelay;

            private Integer inputDelay;

            private Integer additionalDelay;

            private Integer afterDuckWaitMillis;

            private Integer afterUnDuckWaitMillis;

            private Integer beforeUnDuckWaitMillis;

            private Integer changeChannelDelayMillis;

            private Integer remoteControlIrSubmitSeparation;

            private Integer afterInputChangeDelay;
        }

        /**
         * Abstract, so only the subclasses below are instantiated; each adds protocol-specific
         * data to the shared id, priority, name, separation and limit fields.
         */
        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public abstract static class ProtocolDsc implements Serializable {
            private Integer id;

            private Integer priority;

            private String name;

            private Integer submitSeparation;

            private Integer commandLimit;
        }

        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class IrDsc extends ProtocolDsc {
            private static final long serialVersionUID = 7525306598972316977L;

            private Long codeSetId;

            private Integer blastCount;

            private Integer dutyCycle;

            /**
             * Initialised to false, so an unset value reads as false, unlike the nullable fields
             * of the other descriptors.
             */
            private Boolean isRemoteBlaster = false;
        }

        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class AustinIrDsc extends ProtocolDsc {
            private static final long serialVersionUID = -66782543164858643L;

            private Long codeSetId;

            private Integer blastCount;

            private Integer dutyCycle;

            private String blasterId;
        }

        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class HdmiCecDsc extends ProtocolDsc {
            private static final long serialVersionUID = 3559764847320549537L;

            private List<DeviceFunction> functions;
        }

        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class FtveApiDsc extends ProtocolDsc {
            private static final long serialVersionUID = -1807919009958835884L;

            private List<DeviceFunction> functions;

            private Boolean setVolumeSupported;
        }

        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class FindMyApiDsc extends ProtocolDsc {
            private static final long serialVersionUID = 4631079681347830454L;

            private List<DeviceFunction> functions;

            private String macAddress;
        }

        /**
         * Describes how input scrolling steps through a device's input list, including rotation,
         * direction, pauses and padding; every field is nullable.
         */
        @Getter
        @Setter
        @ToString
        @NoArgsConstructor
        public static class InputScrollConfiguration implements Serializable {
            private static final long serialVersionUID = -4718746340288350434L;

            private InputScrollRotationType inputScrollRotationType;

            private Boolean sendConfirmationCommand;

            private Boolean sendExitCommand;

            private Boolean startFromHomePosition;

            private Long pauseAfterHomeCommandMs;

            private Long inputScrollSeparationMs;

            private Long pauseBeforeConfirmationCommandMs;

            private Boolean sendEntryInputTwice;

            private Integer inputListPaddingTop;
            
            private Integer inputListPaddingBottom;
            
            private Integer levelOfConfidence;
            
            private InputScrollCycleThroughDirectionType inputScrollCycleThroughDirectionType;
        }
    }

    /**
     * Carries the test switches and a list of power-off wait times given alongside a configuration
     * during setup.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class TestingFlags implements Serializable {
        private static final long serialVersionUID = 8954220225109675656L;

        private Boolean testInput;

        private Boolean testVolume;

        private Boolean userPrompt;

        private Boolean testPower;

        private Boolean brandConfirmationRequired;

        private List<Integer> powerOffWaitTimesMillis;
    }

    /**
     * Bundles a device configuration with its discovery commands and testing flags so they can be
     * serialized as one unit.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class OobeDeviceConfiguration implements Serializable {
        private static final long serialVersionUID = -4631079681347830454L;

        private DeviceConfiguration deviceConfiguration;

        private List<IrDiscoveryCommand> discoveryCommands;

        private TestingFlags testingFlags;
    }

    public static enum SourceSetter {
        MANUEL, CEC, HDMI, UNKNOWN;
    }

    /**
     * The only field is final, so Lombok generates a single constructor taking the map and no
     * setter; the map reference is stored as given.
     */
    @Getter
    @RequiredArgsConstructor
    public static class ControlConfiguration implements Serializable {
        private static final long serialVersionUID = 1483247087570829231L;

        private final Map<ProtocolType, List<DeviceFunction>> supportedDeviceFunctions;

    }

    public static class Activity {
    }

    public static class Device {
    }
}
