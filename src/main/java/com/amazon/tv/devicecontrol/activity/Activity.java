/*
 * Activity groups devices with their activation descriptors and turns them into timed command
 * sequences for turning on, turning off and power toggling. Each of these builds a
 * SequenceCompiler with an OrchestrateDeviceSequenceStartTime preprocessor and an accumulator that
 * walks the devices in ActivityComparator order, adding each device's commands to an
 * UnmergedSequence; the SequenceMerger merges the result and the SequenceExecutor runs it. The
 * configuration DTO is shared state: most accessors read or write through it, so it must be set by
 * setConfiguration or convertFromDto before they are used. The inner ApiInterface sends volume and
 * channel requests to the devices stored as volumeChanger and channelChanger, which
 * setVolumeChanger and setChannelChanger choose from the activity's devices.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.activity.activator.DeviceActivatorHandler;
import com.amazon.tv.devicecontrol.activity.activator.DeviceActivatorHandlerFactory;
import com.amazon.tv.devicecontrol.capabilities.ChannelCapable;
import com.amazon.tv.devicecontrol.capabilities.PowerCapable;
import com.amazon.tv.devicecontrol.capabilities.VolumeCapable;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfigFactory;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.Config;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.ir.util.DelayType;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.protocols.implementations.RemoteBlasterProtocol;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceCompiler;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.sequence.processor.pre.OrchestrateDeviceSequenceStartTime;
import com.amazon.tv.devicecontrol.util.ActivityComparator;
import com.amazon.tv.devicecontrol.util.ActivityValidator;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds two parallel views of the same devices: the runtime activityMap keyed by Device, and the
 * DTO's activity map keyed by DeviceConfiguration; removeDevice and updateDevice change both.
 */
public class Activity implements Persistable<Activity, ConfigurationContract.ActivityConfiguration> {

    private static final String TAG = "Activity";

    private static final String ACTIVATE_ACTIVITY_LOG_LABEL = "ActivateActivity";
    private static final String ACTIVATING_LOG = "Activating";

    private static final String DE_ACTIVATE_ACTIVITY_LOG_LABEL = "DeActivateActivity";
    private static final String DE_ACTIVATING_LOG = "DeActivating";

    /**
     * Chosen from the keys of activityMap by setVolumeChanger; removeDevice clears it and
     * updateDevice swaps it, both by reference comparison with the device.
     */
    private VolumeCapable volumeChanger;
    /**
     * Chosen by setChannelChanger only by exact device type, with no fallback; cleared and swapped
     * in the same way as volumeChanger.
     */
    private ChannelCapable channelChanger;

    /**
     * ConcurrentHashMap gives no iteration order, so the sequence builders sort entries through
     * sortSet before walking them; lookups by type below return whichever match the iteration
     * reaches first.
     */
    private final ConcurrentMap<Device, DeviceActivateDescriptor> activityMap = new ConcurrentHashMap<>();

    /**
     * Starts as UNKNOWN; it selects the power control table options in resolvePowerControl, and
     * STARK alone turns on the CEC replicator.
     */
    private Definitions.ActivityType activityType = Definitions.ActivityType.UNKNOWN;

    public ApiInterface getApi() {
        return api;
    }

    private final PowerControlManager powerControlManager;
    private final InputScrollExecutionConfigurationManager inputScrollManager;
    private final IrDelayMultiplierProvider irDelayMultiplierProvider;
    private final SequenceMerger sequenceMerger;
    private final SequenceExecutor sequenceExecutor;
    /**
     * Also returned by getApi; it is an inner-class instance, so its calls act on this Activity's
     * changers and devices.
     */
    public ApiInterface api;
    private final FireTvDeviceInfo deviceInfo;
    /**
     * Null until setConfiguration or convertFromDto runs; only getId and setId check for null.
     */
    private ConfigurationContract.ActivityConfiguration configuration;

    public Activity(final PowerControlManager powerControlManager,
            final InputScrollExecutionConfigurationManager inputScrollManager,
            final IrDelayMultiplierProvider irDelayMultiplierProvider,
            final SequenceMerger sequenceMerger,
            final SequenceExecutor sequenceExecutor,
            final FireTvDeviceInfo deviceInfo) {
        this.powerControlManager = powerControlManager;
        this.inputScrollManager = inputScrollManager;
        this.irDelayMultiplierProvider = irDelayMultiplierProvider;
        this.sequenceMerger = sequenceMerger;
        this.sequenceExecutor = sequenceExecutor;
        this.deviceInfo = deviceInfo;
        // Created here rather than lazily so getApi and the public field never return null.
        api = new ApiInterface();
    }

    public ConcurrentMap<Device, DeviceActivateDescriptor> getActivityMap() {
        return activityMap;
    }

    public Definitions.ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(final Definitions.ActivityType activityType) {
        this.activityType = activityType;
    }

    public VolumeCapable getVolumeChanger() {
        return volumeChanger;
    }

    public ChannelCapable getChannelChanger() {
        return channelChanger;
    }

    public void setConfiguration(ConfigurationContract.ActivityConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Dereferences configuration without a check, so this and the other DTO pass-through accessors
     * require the configuration to be set first.
     */
    public String getSkillControlledSourceApplianceId() {
        return configuration.getSkillControlledSourceApplianceId();
    }

    public String getChrEntityId() {
        return configuration.getChrEntityId();
    }

    public void setSkillControlledSourceApplianceId(String skillControlledSourceApplianceId) {
        configuration.setSkillControlledSourceApplianceId(skillControlledSourceApplianceId);
    }

    public void setChrEntityId(String chrEntityId) {
        configuration.setChrEntityId(chrEntityId);
    }

    public boolean isZtsActivity() {
        // convertToDto returns the stored configuration itself, so this reads the flag straight
        // from it.
        return this.convertToDto().isZts();
    }

    /**
     * The preprocessor staggers device start times using the TURN_ON_UTTERANCE delay type and
     * deviceSeparationTimeMs; the accumulator lambda receives the UnmergedSequence from the
     * compiler, and the merged result goes to the executor with the callback given to the
     * compiler.
     */
    public void activateActivity(final ApiCallback callback, final int deviceSeparationTimeMs,
            final CecDirectExecutor cecExecutor, final ActivityOption activityOption, final boolean isGaActivation) {

        OrchestrateDeviceSequenceStartTime preprocessor = OrchestrateDeviceSequenceStartTime.builder()
                .delayType(DelayType.TURN_ON_UTTERANCE)
                .irDelayMultiplierProvider(irDelayMultiplierProvider)
                .deviceSeparationTimeMs(deviceSeparationTimeMs)
                .build();

        MergedSequence sequence = SequenceCompiler
                .builder()
                .label(ACTIVATE_ACTIVITY_LOG_LABEL)
                .callback(callback)
                .preprocessor(preprocessor)
                .merger(sequenceMerger)
                .sequenceAccumulator(
                        unmergedSequence -> accumulateTryActivateSequence(unmergedSequence, cecExecutor, activityOption,
                                isGaActivation))
                .build()
                .compile();

        sequenceExecutor.execute(sequence);
    }

    /**
     * One CecReplicator is built for the whole activation and shared by every device's handlers,
     * so replicated CEC state covers all devices before initializeFinished closes it.
     */
    private void accumulateTryActivateSequence(final UnmergedSequence sequence,
            final CecDirectExecutor cecDirectExecutor,
            final ActivityOption activityOption,
            final boolean isGaActivation
    ) {
        CecReplicator cecReplicator = CecReplicator.getCecReplicator(cecDirectExecutor,
                shouldExecuteCommandReplicator(),
                isDeviceWithRemoteBlasterPresent(),
                PhysicalAddressMapper.mapActivityToPhysicalAddress(this)
        );
        // Sorting makes the order of added commands deterministic despite the map's unordered
        // iteration.
        for (Map.Entry<Device, DeviceActivateDescriptor> activityEntry : sortSet(activityMap.entrySet())) {
            accumulateDeviceActivationCommands(activityEntry.getKey(),
                    activityEntry.getValue(),
                    cecReplicator,
                    activityOption,
                    isGaActivation,
                    cecDirectExecutor,
                    sequence
            );
        }
        // Called only after every device has added its commands, so the replicator sees the
        // complete set.
        cecReplicator.initializeFinished();
    }

    private void accumulateDeviceActivationCommands(
            final Device device,
            final DeviceActivateDescriptor descriptor,
            final CecReplicator cecReplicator,
            final ActivityOption activityOption,
            final boolean isGaActivation,
            final CecDirectExecutor cecDirectExecutor,
            final UnmergedSequence sequence
    ) {
        // isOn true selects the turn-on activation config and the ACTIVATING log label.
        PowerControl powerControl = resolvePowerControl(true, device, activityOption);
        Logger.i(TAG, "Descriptor commands: " + descriptor.commands.toString());
        Logger.i(TAG, "Descriptor inputs: " + descriptor.inputs.toString());
        DeviceActivatorHandler activatorHandlerForCommands = DeviceActivatorHandlerFactory
                .createActivatorHandlerForCommands(
                        cecReplicator,
                        powerControl,
                        activityOption,
                        isGaActivation,
                        sequence
                );
        // Commands are processed before inputs, each list in descriptor order, and both handlers
        // share one PowerControl and replicator.
        for (Command command : descriptor.commands) {
            activatorHandlerForCommands.process(device, command);
        }
        DeviceActivatorHandler activatorHandlerForInputs = DeviceActivatorHandlerFactory
                .createActivatorHandlerForInputs(
                        cecReplicator,
                        powerControl,
                        activityOption,
                        getInputScrollExecutionConfiguration(device,
                                activityOption.isIgnoreInputScrollStateChange()
                        ),
                        cecDirectExecutor,
                        sequence
                );
        for (Input input : descriptor.inputs) {
            activatorHandlerForInputs.process(device, input);
            // Runs after each input, inside the loop, not once after all inputs.
            descriptor.restoreInputs();
        }
    }

    /**
     * Copies the entries into a new list before sorting, so the concurrent map itself is left
     * untouched and a consistent snapshot is ordered.
     */
    private List<Map.Entry<Device, DeviceActivateDescriptor>> sortSet(
            final Set<Map.Entry<Device, DeviceActivateDescriptor>> set) {
        LinkedList<Map.Entry<Device, DeviceActivateDescriptor>> linkedList = new LinkedList<>(set);
        Collections.sort(linkedList, new ActivityComparator());
        return linkedList;
    }

    /**
     * Same ActivityComparator order as sortSet, keeping only the Device keys; powerToggle filters
     * this list afterwards.
     */
    private List<Device> sortSetToDevices(final Set<Map.Entry<Device, DeviceActivateDescriptor>> set) {
        return ListUtils.toList(sortSet(set),
                (ListUtils.Select<Map.Entry<Device, DeviceActivateDescriptor>, Device>) Map.Entry::getKey);
    }

    /**
     * True when at least one device in the activity has a RemoteBlasterProtocol; the flag is
     * passed to CecReplicator.getCecReplicator.
     */
    private boolean isDeviceWithRemoteBlasterPresent() {
        return ListUtils.exits(activityMap.keySet(),
                device -> device.hasProtocolByClass(RemoteBlasterProtocol.class));
    }

    /**
     * The CEC replicator is used when the activity has a physical input device function on a Fire TV Cube
     * with physical inputs, or when the activity is of the STARK type.
     *
     * @return value to indicate if cec replicator should be used
     */
    boolean shouldExecuteCommandReplicator() {
        // All three must hold: for example a Fire TV Cube with physical inputs whose configuration
        // lacks a physical input device function gives false here, and the result is then true
        // only for a STARK activity.
        boolean hasPhysicalInputs =
                configuration.hasPhysicalInputDeviceFunction()
                        && deviceInfo.hasPhysicalInputs()
                        && deviceInfo.isFireTvCube();
        return hasPhysicalInputs || getActivityType() == Definitions.ActivityType.STARK;
    }

    /**
     * Returns null when the check below fails, which is the normal case for any device other than
     * a TV.
     */
    private InputScrollExecutionConfiguration getInputScrollExecutionConfiguration(Device device,
            boolean isIgnoreInputScrollStateChange) {
        if (shouldTryCalculateInputScrollConfiguration(device, isIgnoreInputScrollStateChange)) {
            return inputScrollManager.calculateInputScrollExecutionConfiguration(
                    configuration,
                    device.getConfiguration().getInputScrollConfiguration());
        }
        return null;
    }

    private static boolean shouldTryCalculateInputScrollConfiguration(Device device,
            boolean isIgnoreInputScrollStateChange) {
        // equals is called on the device type, so a device whose getDeviceType returns null throws
        // here.
        return !isIgnoreInputScrollStateChange && device.getDeviceType().equals(Definitions.DeviceType.TV);
    }

    /**
     * Combines three inputs into one PowerControl lookup: the table option mapped from
     * activityType, an ActivationConfig built from isOn, the option and the device configuration,
     * and a Config built from the device configuration; powerControlManager then looks it up by
     * device type.
     */
    public PowerControl resolvePowerControl(boolean isOn, final Device device,
            final ActivityOption activityOption) {
        DevicePowerUtil.ActivityTableOptions activityTableOptions = DevicePowerUtil.ActivityTableOptions
                .mapActivityType(getActivityType());
        // Only the log label differs by isOn here; the real on/off difference is carried by
        // activationConfig.
        String activatingLabel = isOn ? ACTIVATING_LOG : DE_ACTIVATING_LOG;
        Logger.i(TAG, activatingLabel + " activity for " + device.getDeviceType().getDeviceLabel());
        ActivationConfig activationConfig = ActivationConfigFactory
                .create(
                        isOn,
                        activityOption,
                        device.getConfiguration()
                );
        Config config = Config.createConfig(device.getConfiguration());
        PowerControl powerControl = powerControlManager
                .getPowerControl(
                        device.getDeviceType(),
                        activityTableOptions,
                        config,
                        activationConfig
                );
        Logger.i(TAG, activatingLabel + " activity with device config - " + config);
        Logger.i(TAG, activatingLabel + " activity with activation config - " + activationConfig);
        Logger.i(TAG, activatingLabel + " activity with power control - " + powerControl);
        return powerControl;
    }

    /**
     * Null-safe, unlike the other configuration accessors, so it can be called before a
     * configuration is loaded.
     */
    public String getId() {
        String id = null;
        if (configuration != null) {
            id = configuration.getId();
        }
        return id;
    }

    public Dtos.CablePreferences getCablePreferences() {
        return configuration.getCablePreferences();
    }

    public void setCablePreferences(final Dtos.CablePreferences cablePreferences) {
        configuration.setCablePreferences(cablePreferences);
    }

    /**
     * Only one instance of a device is allowed in a single activity
     *
     * @param device     the device that should be add to activity
     * @param descriptor the descriptor for that device
     * @return true if everything went ok, false if the given device is already
     * registered in current activity
     */
    public boolean addDeviceToActivity(final Device device, final DeviceActivateDescriptor descriptor) {
        // Uniqueness rests on Device equality as a map key; a second descriptor for the same
        // device is rejected rather than replacing the first.
        if (activityMap.containsKey(device)) {
            return false;
        }
        activityMap.put(device, descriptor);
        return true;
    }

    /**
     * Remove given device from activity
     *
     * @param device the device to be removed
     * @return true if the device was removed
     */
    public boolean removeDevice(final Device device) {
        // Changers are compared by reference, so they are cleared only when the removed object is
        // the same instance.
        if (volumeChanger == device) {
            volumeChanger = null;
        }
        if (channelChanger == device) {
            channelChanger = null;
        }
        // Also drops the device from the DTO map, keyed by its DeviceConfiguration; the return
        // value reflects only the runtime map.
        configuration.getActivityMap().remove(device.getConfiguration());
        return activityMap.remove(device) != null;
    }

    public boolean isVolumeChanger(final Device device) {
        // Reference equality: an equal but distinct Device instance does not count as the changer.
        return volumeChanger != null && volumeChanger == device;
    }

    public boolean isChannelChanger(final Device device) {
        return channelChanger != null && channelChanger == device;
    }

    @Override
    public Activity convertFromDto(ConfigurationContract.ActivityConfiguration dto) {
        // Replaces the configuration and returns this for chaining; activityMap and the changers
        // are not rebuilt from the DTO here.
        configuration = dto;
        return this;
    }

    @Override
    public ConfigurationContract.ActivityConfiguration convertToDto() {
        return configuration;
    }

    public void updateDevice(final Device oldDevice, final Device newDevice) {
        // oldDevice must be in activityMap: otherwise remove returns null and
        // ConcurrentHashMap.put rejects a null value with NullPointerException.
        DeviceActivateDescriptor deviceActivateDescriptor = activityMap.remove(oldDevice);
        activityMap.put(newDevice, deviceActivateDescriptor);
        updateVolumeAndChannelChangers(oldDevice, newDevice);
        // Moves the DTO entry to the new configuration key so the DTO matches the runtime map
        // before validation.
        updateDeviceConfiguration(oldDevice.getConfiguration(), newDevice.getConfiguration());
        // Validation runs only after both maps and the changers point at the new device.
        ActivityValidator.validate(configuration);
    }

    private void updateVolumeAndChannelChangers(Device oldDevice, Device newDevice) {
        // The casts throw ClassCastException when newDevice lacks the capability; that is caught
        // and logged, and a failing volume cast stops the channel check after it from running.
        try {
            if (volumeChanger == oldDevice) {
                volumeChanger = (VolumeCapable) newDevice;
            }
            if (channelChanger == oldDevice) {
                channelChanger = (ChannelCapable) newDevice;
            }
        } catch (ClassCastException e) {
            Logger.e(TAG, "replacement device not of the same capabilities", e);
        }
    }

    private void updateDeviceConfiguration(ConfigurationContract.DeviceConfiguration oldConfig,
            ConfigurationContract.DeviceConfiguration newConfig) {
        // The DTO map is keyed by DeviceConfiguration; a missing old key only logs a warning and
        // adds nothing for the new one.
        ConfigurationContract.ActivityDsc activityDsc = configuration.getActivityMap().remove(oldConfig);
        if (activityDsc != null) {
            configuration.getActivityMap().put(newConfig, activityDsc);
        } else {
            Logger.w(TAG, "DeviceConfiguration to update not found in ActivityConfiguration");
        }
    }

    public List<Device> getDevices() {
        // Returns a fresh list, so callers can change it without touching activityMap; its order
        // follows the map and is not sorted.
        return new ArrayList<>(activityMap.keySet());
    }

    public DeviceActivateDescriptor getDescriptorForDeviceType(Definitions.DeviceType deviceType) {
        // When several devices share a type, the one returned depends on the map's iteration
        // order; returns null when none matches.
        for (Map.Entry<Device, DeviceActivateDescriptor> entry : activityMap.entrySet()) {
            if (entry.getKey().getDeviceType() == deviceType) {
                return entry.getValue();
            }
        }
        return null;
    }

    public boolean hasInputActivationDescriptor(final Definitions.DeviceType deviceType,
            final Definitions.DeviceFunction activationInput) {
        // True only when a device of that type exists and its descriptor's first input equals
        // activationInput; a missing device gives false.
        return Optional
                .ofNullable(getDescriptorForDeviceType(deviceType))
                .map(DeviceActivateDescriptor::getFirstInput)
                .filter(activationInput::equals)
                .isPresent();
    }

    public void setNewId() {
        // Does nothing when configuration is null, because setId checks for it.
        setId(UUID.randomUUID().toString());
    }

    public void setId(String id) {
        if (configuration != null) {
            configuration.setId(id);
        }
    }

    public void setVolumeChanger(final Definitions.DeviceType deviceType) {
        // Tries the requested type first, then the fallback order AVR, SOUNDBAR, TV. Example:
        // requested TV, the TV is not VolumeCapable, no AVR is present and a SOUNDBAR is: the
        // soundbar is chosen. If nothing matches, the previous volumeChanger stays unchanged.
        if (chooseVolumeChangerByType(deviceType)) {
            Logger.i(TAG, "Volume changer set to : " + deviceType.getDeviceLabel());
        } else if (chooseFallbackVolumeChanger()) {
            Logger.i(TAG, "Volume changer set by fallback");
        } else {
            Logger.w(TAG, "Volume changer - we were unable to set volume changer");
        }
    }

    private boolean chooseVolumeChangerByType(final Definitions.DeviceType deviceType) {
        Set<Device> devices = activityMap.keySet();
        for (Device device : devices) {
            // Checks the capability with isCapableOf before casting, so the cast cannot fail for a
            // matching device; the first match in map iteration order wins.
            if (device.getDeviceType() == deviceType && device.isCapableOf(VolumeCapable.class)) {
                volumeChanger = (VolumeCapable) device;
                return true;
            }
        }
        return false;
    }

    public void setChannelChanger(final Definitions.DeviceType deviceType) {
        // No fallback, unlike volume; on failure the previous channelChanger is left in place.
        if (chooseChannelChangerByType(deviceType)) {
            Logger.i(TAG, "Channel changer set to : " + deviceType.getDeviceLabel());
        } else {
            Logger.w(TAG, "Channel changer - we were unable to set channel changer");
        }
    }

    private boolean chooseChannelChangerByType(final Definitions.DeviceType deviceType) {
        Set<Device> devices = activityMap.keySet();
        for (Device device : devices) {
            // Same first-match rule as chooseVolumeChangerByType, checked against ChannelCapable.
            if (device.getDeviceType() == deviceType && device.isCapableOf(ChannelCapable.class)) {
                channelChanger = (ChannelCapable) device;
                return true;
            }
        }
        return false;
    }

    private boolean chooseFallbackVolumeChanger() {
        // Each fallback reuses chooseVolumeChangerByType, so a type is chosen only if it is
        // present and VolumeCapable.
        if (chooseVolumeChangerByType(Definitions.DeviceType.AVR)) {
            Logger.i(TAG, "Volume changer set by fallback to : " + Definitions.DeviceType.AVR.getDeviceLabel());
            return true;
        } else if (chooseVolumeChangerByType(Definitions.DeviceType.SOUNDBAR)) {
            Logger.i(TAG, "Volume changer set by fallback to : " + Definitions.DeviceType.SOUNDBAR
                    .getDeviceLabel());
            return true;
        } else if (chooseVolumeChangerByType(Definitions.DeviceType.TV)) {
            Logger.i(TAG, "Volume changer set by fallback to : " + Definitions.DeviceType.TV.getDeviceLabel());
            return true;
        }
        return false;
    }

    @Override
    public String toString() {

        // Builds one line per device: its type, its state info, then its descriptor's toString.
        StringBuilder stringBuilder = new StringBuilder();

        for (Device device : getActivityMap().keySet()) {
            stringBuilder.append("[");
            stringBuilder.append(device.getDeviceType().toString());
            stringBuilder.append("]");
            stringBuilder.append(" - [");
            stringBuilder.append(device.getStateInfo());
            stringBuilder.append("]");
            // Reads the descriptor by a second map lookup; the devices are visited in the map's
            // unsorted order.
            stringBuilder.append(getActivityMap().get(device).toString());
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    public Device findDevice(final Definitions.DeviceType deviceType) {
        // Returns the first device of the type in map iteration order, or null; hasDeviceOfType
        // relies on the null.
        Set<Device> devices = activityMap.keySet();
        for (Device device : devices) {
            if (deviceType == device.getDeviceType()) {
                return device;
            }
        }
        return null;
    }

    public boolean hasDeviceOfType(final Definitions.DeviceType deviceType) {
        return findDevice(deviceType) != null;
    }

    private Collection<Device> filterDevices(
            final Collection<Device> allDevices,
            final Definitions.DeviceType... filteredDeviceTypes
    ) {
        // Null or empty filter types return the input collection itself. Example: sorted [TV,
        // SOUNDBAR, AVR] filtered by TV and AVR gives a new list [TV, AVR], keeping the input
        // order.
        Collection<Device> toReturn = allDevices;
        if (filteredDeviceTypes != null && filteredDeviceTypes.length > 0) {
            List<Definitions.DeviceType> deviceFilter = Arrays.asList(filteredDeviceTypes);
            toReturn = ListUtils.toList(allDevices,
                    (ListUtils.Condition<Device>) device -> deviceFilter.contains(device.getDeviceType()));
        }
        return toReturn;
    }

    /**
     * A non-static inner class that reads volumeChanger and channelChanger when each call is made,
     * so a later setVolumeChanger affects later calls.
     */
    public class ApiInterface {

        /**
         * Marks the callback as not executed and reports error code 4 when no volume changer can
         * be used.
         */
        private void notifyVolumeChangerIsNotSet(ApiCallback callback) {
            callback.setExecuted(false);
            callback.onError(4);
            Logger.i(TAG, "Volume changer device is not set");
        }

        /**
         * Same pattern with error code 5 for a missing channel changer.
         */
        private void notifyChannelChangerIsNotSet(ApiCallback callback) {
            callback.setExecuted(false);
            callback.onError(5);
            Logger.i(TAG, "Channel changer device is not set");
        }

        public void setVolume(final ApiCallback callback, final int volume) {
            // Goes through the project's own Optional; the present branch wraps the ApiCallback
            // into the command callback the device expects, and the absent branch reports through
            // notifyVolumeChangerIsNotSet.
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing set volume");
                        capable.setVolume(DtoCallbackMapper.getCommandCallback(callback), volume);
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void volumeUp(final ApiCallback callback, final long repeatTime) {
            // repeatTime is passed through unchanged; how long the repeat lasts is decided by the
            // VolumeCapable device.
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing volume up");
                        capable.volumeUp(DtoCallbackMapper.getCommandCallback(callback), repeatTime);
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void volumeDown(final ApiCallback callback, final long repeatTime) {
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing volume down");
                        capable.volumeDown(DtoCallbackMapper.getCommandCallback(callback), repeatTime);
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void volumeUpBurst(final ApiCallback callback) {
            // Burst variants take no repeat time, unlike volumeUp and volumeDown.
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing volume up burst");
                        capable.burstVolumeUp(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void volumeDownBurst(final ApiCallback callback) {
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing volume down burst");
                        capable.burstVolumeDown(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void mute(final ApiCallback callback) {
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing mute");
                        capable.mute(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        /**
         * Mirrors activateActivity with the TURN_OFF_UTTERANCE delay and the DeActivateActivity
         * label; here the separation time is a long rather than an int.
         */
        public void powerOff(
                final ApiCallback callback,
                final long deviceSeparationTimeMs,
                final ActivityOption activityOption,
                final CecDirectExecutor cecExecutor
        ) {
            OrchestrateDeviceSequenceStartTime preprocessor = OrchestrateDeviceSequenceStartTime.builder()
                    .delayType(DelayType.TURN_OFF_UTTERANCE)
                    .irDelayMultiplierProvider(irDelayMultiplierProvider)
                    .deviceSeparationTimeMs(deviceSeparationTimeMs)
                    .build();
            MergedSequence sequence = SequenceCompiler
                    .builder()
                    .label(DE_ACTIVATE_ACTIVITY_LOG_LABEL)
                    .callback(callback)
                    .preprocessor(preprocessor)
                    .merger(sequenceMerger)
                    .sequenceAccumulator(
                            unmergedSequence -> accumulatePowerOffSequence(unmergedSequence, activityOption, cecExecutor)).build()
                    .compile();

            sequenceExecutor.execute(sequence);
        }

        /**
         * Builds a fresh CecReplicator with the same inputs as activation and finishes it after
         * the loop, so off commands get the same replication as on commands.
         */
        private void accumulatePowerOffSequence(final UnmergedSequence sequence,
                ActivityOption activityOption, CecDirectExecutor cecDirectExecutor
        ) {
            CecReplicator cecReplicator = CecReplicator.getCecReplicator(cecDirectExecutor,
                    shouldExecuteCommandReplicator(),
                    isDeviceWithRemoteBlasterPresent(),
                    PhysicalAddressMapper.mapActivityToPhysicalAddress(Activity.this));
            for (Map.Entry<Device, DeviceActivateDescriptor> activityEntry : sortSet(activityMap.entrySet())) {
                Device currentDevice = activityEntry.getKey();
                // Only PowerCapable devices get a command; others are logged and skipped, unlike
                // powerToggle, which sends to every device.
                if (currentDevice instanceof PowerCapable) {
                    Logger.i(TAG, DE_ACTIVATING_LOG + " deactivating device: "
                            + activityEntry.getKey().getDeviceType());
                    // resolvePowerControl is called with isOn false, so the turn-off activation
                    // config is used for each device.
                    DeviceActivatorHandlerFactory.createActivatorHandlerForPowerOffCommands(
                            sequence, cecReplicator, resolvePowerControl(false, currentDevice, activityOption),
                            activityOption)
                            .process(currentDevice, CommandFactory
                                    .detectAppropriateCommand(Definitions.DeviceFunction.POWER_OFF, null));
                } else {
                    Logger.i(TAG, DE_ACTIVATING_LOG + " device is not power capable");
                }
            }
            cecReplicator.initializeFinished();
        }

        public void powerToggle(
                final ApiCallback callback,
                final int deviceSeparationTimeMs,
                final Definitions.DeviceType... filteredDeviceTypes
        ) {
            // Uses the REMOTE_TOGGLE_POWER delay type and sets no label, unlike powerOff and
            // activation.
            OrchestrateDeviceSequenceStartTime preprocessor = OrchestrateDeviceSequenceStartTime.builder()
                    .delayType(DelayType.REMOTE_TOGGLE_POWER)
                    .irDelayMultiplierProvider(irDelayMultiplierProvider)
                    .deviceSeparationTimeMs(deviceSeparationTimeMs)
                    .build();
            MergedSequence sequence = SequenceCompiler
                    .builder()
                    .callback(callback)
                    .preprocessor(preprocessor)
                    .merger(sequenceMerger)
                    .sequenceAccumulator(
                            unmergedSequence -> accumulatePowerToggleSequence(
                                    unmergedSequence,
                                    filterDevices(sortSetToDevices(activityMap.entrySet()), filteredDeviceTypes)
                            )
                    ).build()
                    .compile();
            sequenceExecutor.execute(sequence);
        }

        private void accumulatePowerToggleSequence(UnmergedSequence sequence, Collection<Device> devices) {
            for (Device device : devices) {
                // A new POWER_TOGGLE command per device, bound to the sequence's callback, so
                // devices never share one command instance.
                Command command = CommandFactory.detectAppropriateCommand(Definitions.DeviceFunction.POWER_TOGGLE,
                        sequence.getCallback());
                // overrideStateDetection is set for each toggle, and each device adds its own
                // command to the shared sequence.
                device.executeCommand(ExecuteCommandRequest.builder()
                        .command(command)
                        .sequence(sequence)
                        .overrideStateDetection(true)
                        .build()
                );
            }
        }

        public void muteToggle(final ApiCallback callback) {
            // Same changer check as the other volume calls; the toggle itself is done by the
            // VolumeCapable device.
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing mute toggle");
                        capable.toggleMute(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void unMute(final ApiCallback callback) {
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing unmute");
                        capable.unMute(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void duck(final ApiCallback callback) {
            // duck and unDuck also go only to the volume changer, with the same error path.
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing duck");
                        capable.duck(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void unDuck(final ApiCallback callback) {
            Optional.of(volumeChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing unduck");
                        capable.unDuck(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyVolumeChangerIsNotSet(callback)
            );
        }

        public void changeChannel(final ApiCallback callback, final String channelNumber) {
            Optional.of(channelChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing change channel; channel number " + channelNumber);
                        // The cast assumes the factory returns a ChannelCommand for
                        // RAY_GOTO_CHANNEL; the null means the command carries no callback of its
                        // own.
                        ChannelCommand channelCommand = (ChannelCommand) CommandFactory
                                .detectAppropriateCommand(
                                        Definitions.DeviceFunction.RAY_GOTO_CHANNEL,
                                        null
                                );
                        // The channel string is passed on as given, for example "42", with no
                        // parsing here.
                        channelCommand.setPayload(channelNumber);
                        capable.changeChannel(channelCommand,
                                DtoCallbackMapper.getCommandCallback(callback)
                        );
                    },
                    () -> notifyChannelChangerIsNotSet(callback)
            );
        }

        public void channelUp(final ApiCallback callback) {
            Optional.of(channelChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing change up");
                        capable.channelUp(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyChannelChangerIsNotSet(callback)
            );
        }

        public void channelDown(final ApiCallback callback) {
            Optional.of(channelChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing change down");
                        capable.channelDown(DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyChannelChangerIsNotSet(callback)
            );
        }

        public void executeFunctionOnChannelChangerDevice(
                final Definitions.DeviceFunction function, final ApiCallback callback) {
            // Sends any function to the channel changer device; a missing changer gives error code
            // 5, as the channel calls do.
            Optional.of(channelChanger).ifPresentOrElse(
                    (capable) -> {
                        Logger.i(TAG, "Executing function: " + function);
                        capable.executeFunction(function, DtoCallbackMapper.getCommandCallback(callback));
                    },
                    () -> notifyChannelChangerIsNotSet(callback)
            );
        }
    }
}
