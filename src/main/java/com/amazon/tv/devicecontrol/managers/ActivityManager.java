/*
 * Keeps the configured activities in memory, keyed by id, and tracks which one is current. Each
 * activity configuration becomes an Activity by resolving its devices through DeviceManager and
 * building an activation descriptor for each device. The result is persisted through
 * ActivityStorage and reported to the ActivityChangeListener. Choosing a current activity persists
 * that choice and, unless blasting of activate commands is turned off and the option is not full
 * force, runs the activity's activate commands through the CEC executor. Device removal and
 * replacement callbacks, the OOBE_END bus event and HDMI control changes all update the same map
 * and current activity, and initialize must run first because it registers for device and bus
 * events and loads stored activities.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.DeviceListener;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.exceptions.ActivityNotInActivityManagerException;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.ActivityValidator;
import com.amazon.tv.devicecontrol.util.DtoHelper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.Subscribe;

public class ActivityManager implements DeviceListener, Persistable<ActivityManager, Collection<ConfigurationContract.ActivityConfiguration>>, GlobalSettings.HdmiControlChangeListener {

    private static final String TAG = "ActivityManager";
    /**
     * Returned by getCurrentActivityId and getFtvActivityId in place of a real activity id when
     * equipment control is disabled, the remote is not the IR source, or no matching activity
     * exists.
     */
    private static final String UUID_ZEROES = new UUID(0L, 0L).toString();

    // Guards adding and updating activities and devices
    private final Object addOrUpdateLock = new Object();

    /**
     * Resolves and persists the devices that activities reference; initialize registers this
     * manager as its device listener.
     */
    private final DeviceManager deviceManger;
    private final ActivityStorage store;
    private final PreferencesStorage preferencesStorage;
    private final DualModeManager dualModeManager;
    private final EventBusWrapper internalEventBus;
    private final CecDirectExecutor cecDirectExecutor;
    private final RemoteBlasterSync remoteBlasterSync;
    private final ActivityChangeListener activityChangeListener;
    private final ActivityFactory activityFactory;
    private final InputPreferencesAdapter inputPreferencesAdapter;
    private final ProviderFeedBus providerFeedBus;

    /**
     * Maps activity id to Activity, so adding an activity with an existing id replaces the old
     * entry; lookups by type scan the values in iteration order.
     */
    private ConcurrentMap<String, Activity> activityMap = new ConcurrentHashMap<>();
    /**
     * Stays null until it is restored from storage, set explicitly, or filled lazily by
     * getCurrentActivity from the screen state.
     */
    private Activity currentActivity = null;

    public ActivityManager(DeviceManager deviceManger,
                           ActivityStorage store,
                           PreferencesStorage preferencesStorage,
                           DualModeManager dualModeManager,
                           EventBusWrapper internalEventBus,
                           ProviderFeedBus providerFeedBus,
                           GlobalSettings settings,
                           CecDirectExecutor cecDirectExecutor,
                           RemoteBlasterSync remoteBlasterSync,
                           ActivityChangeListener activityChangeListener,
                           ActivityFactory activityFactory,
                           InputPreferencesAdapter inputPreferencesAdapter) {
        this.deviceManger = deviceManger;
        this.store = store;
        this.preferencesStorage = preferencesStorage;
        this.dualModeManager = dualModeManager;
        this.internalEventBus = internalEventBus;
        this.cecDirectExecutor = cecDirectExecutor;
        this.remoteBlasterSync = remoteBlasterSync;
        this.activityChangeListener = activityChangeListener;
        this.activityFactory = activityFactory;
        this.inputPreferencesAdapter = inputPreferencesAdapter;
        this.providerFeedBus = providerFeedBus;
        // HDMI control changes are subscribed to at construction, while device and bus events are
        // only registered later in initialize.
        settings.registerHdmiControlChangeListener(this);
    }

    /**
     * Returns the power separation from the preferences storage or 0 if not found
     */
    private int getPowerSeparation() {
        // A missing preference is treated as no delay between power commands, so activation and
        // power off receive 0.
        Integer powerSeparation = preferencesStorage.getPowerSeparationMs();
        if (powerSeparation != null) {
            return powerSeparation;
        } else {
            return 0;
        }
    }

    @Override
    public void onDeviceRemoved(Device device, Boolean keepActivity) {
        Logger.i(TAG, "AV_PROBLEM On device removed entered");
        boolean deleted = false;
        for (Activity activity : activityMap.values()) {
            for (Device candidate : activity.getActivityMap().keySet()) {
                // Candidates with a null unique id never match, even when the removed device also
                // has a null id.
                if (candidate.getUniqueId() != null && candidate.getUniqueId().equals(device.getUniqueId())) {
                    Logger.i(TAG, "onDeviceRemoved device for  kA:" + keepActivity);
                    if (activity.removeDevice(candidate)) {
                        deleted = true;
                    } else {
                        Logger.wtf(TAG, "Failed to remove device " + device.getDeviceType() +
                                " from activity " + activity.getActivityType());
                    }
                    // Activity is removed only when keepActivity is explicitly false
                    boolean removeActivity = true;
                    // For example, keepActivity null or TRUE keeps the now smaller activity, while
                    // FALSE removes the whole activity even if detaching the device failed.
                    if (keepActivity == null || keepActivity.booleanValue()) {
                        removeActivity = false;
                    }
                    Logger.i(TAG, "onDeviceRemoved remove activity: " + removeActivity);
                    if (removeActivity) {
                        removeActivity(activity);
                    }
                }
            }
        }
        // Activities that were removed outright were already dropped from storage by
        // removeActivity; this bulk save runs only when at least one device was detached.
        if (deleted) {
            save();
        }
    }

    @Override
    public void onDeviceReplaced(Device device, String uniqueId, boolean preserveActivity, Boolean keepDefaultValue) {
        if (preserveActivity) {
            if (device == null || uniqueId == null) {
                throw new IllegalArgumentException();
            }
            // The replacement must already be registered in DeviceManager under uniqueId,
            // otherwise the call fails before any activity is touched.
            Device newDevice = getDeviceManger().getDeviceById(uniqueId);
            if (newDevice == null) {
                throw new IllegalArgumentException("Device not found " + uniqueId);
            }
            for (Activity activity : activityMap.values()) {
                // This local activityMap is the activity's own device-to-descriptor map and hides
                // the manager's field of the same name.
                ConcurrentMap<Device, DeviceActivateDescriptor> activityMap = activity.getActivityMap();
                for (Device candidate : activityMap.keySet()) {
                    if (candidate.getUniqueId().equals(device.getUniqueId())) {
                        DeviceActivateDescriptor description = activityMap.get(candidate);
                        if (description.isApplyableToDevice(newDevice)) {
                            activity.updateDevice(candidate, newDevice);
                        } else {
                            onDeviceRemoved(candidate, keepDefaultValue);
                        }
                    }
                }
            }
        } else {
            onDeviceRemoved(device, keepDefaultValue);
        }
    }

    public PreferencesStorage getPreferencesStorage() {
        return preferencesStorage;
    }

    /**
     * Returns the first activity of the given type in map iteration order, or null if none exists.
     */
    public Activity getActivityByType(Definitions.ActivityType activityType) {

        for (Activity activity : activityMap.values()) {
            if (activity.getActivityType() == activityType) {
                return activity;
            }
        }
        return null;
    }

    public Optional<Activity> findActivityContainingStbDevice() {
        // Only cable or satellite activities are considered, so an STB inside any other type of
        // activity is ignored.
        return Optional.ofNullable(ListUtils.firstOrDefault(getAllActivities(), a -> isCableOrSatellite(a) && a.hasDeviceOfType(Definitions.DeviceType.STB)));
    }

    public Optional<Activity> findActivityContainingDevice(Definitions.ActivityType activityType, Definitions.DeviceType deviceType) {
        return Optional.ofNullable(ListUtils.firstOrDefault(getAllActivities(), a -> a.getActivityType().equals(activityType) && a.hasDeviceOfType(deviceType)));
    }

    public boolean isEmpty() {
        return activityMap.isEmpty();
    }

    /**
     * Registers for device and bus events, rebuilds the map from storage, notifies the listener,
     * restores the last used current activity without activating it, and then hands the full list
     * to the remote blaster sync; restoring the current activity depends on the map already being
     * loaded.
     */
    public synchronized void initialize() {

        getDeviceManger().addDeviceListener(this);

        registerInternalBusMonitor();

        // Load activities from storage
        convertFromDto(store.getActivities());

        activityChangeListener.onActivitiesInitialized(this);

        setCurrentActivityFromDto();

        remoteBlasterSync.prepareFullSync(this.getAllActivities());

        Logger.d(TAG, "Activity manager initialized");
    }

    /**
     * Restores the last used activity as current activity without activating it.
     */
    private void setCurrentActivityFromDto() {
        // The stored id is ignored if no loaded activity has it, so currentActivity stays as it
        // was.
        String currentActivityId = store.getLastUsedActivityId();
        if (currentActivityId == null) {
            return;
        }
        Activity activity = getActivityById(currentActivityId);
        if (activity != null) {
            setCurrentActivityWithoutActivating(activity);
        }
    }

    /**
     * Register internal event bus monitor to handle special events generated by internal or external source
     */
    private void registerInternalBusMonitor() {
        internalEventBus.register(this);
    }

    /**
     * Handles OOBE_END event from internal bus
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onMessageEvent(GeneralBusEvent event) {
        // Only the OOBE_END key is handled; it makes the STARK activity current without sending
        // any commands.
        if ("OOBE_END".equals(event.getKey())) {
            Logger.i(TAG, "Received event " + event.getKey() + " on internal event bus");
            Activity fireTvActivity = getActivityByType(Definitions.ActivityType.STARK);
            if (fireTvActivity != null) {
                setCurrentActivityWithoutActivating(fireTvActivity);
                Logger.i(TAG, "FireTV activity promoted to current activity");
            } else {
                Logger.w(TAG, "Unable to set FireTV activity to be current activity. FireTV activity is not defined.");
            }
        }
    }

    /**
     * The factory's unknown activity has no id yet, so addOrUpdateActivity reuses the id of an
     * existing UNKNOWN activity or assigns a new one.
     */
    private Activity insertUnknownActivity() {
        Activity activity = activityFactory.createUnknownActivity();
        addOrUpdateActivity(activity);
        return activity;
    }

    /**
     * Builds and registers the activity, persists devices and then the activity configuration, and
     * notifies listeners, all under addOrUpdateLock; ActivityValidator.validate runs only after
     * the data is stored, so a failure there leaves the saved state in place.
     */
    public Activity addOrUpdateActivity(ConfigurationContract.ActivityConfiguration dtoActivity) {
        ActivityValidator.validateDuplicateIds(dtoActivity);
        synchronized (addOrUpdateLock) {
            // Overwrites any lastUpdated carried in by the caller with the current time, which
            // getDevice and addGeneratedActivityIfNoActivity later compare against.
            setTimestamp(dtoActivity);
            Activity activity = prepareActivity(dtoActivity);
            // Devices are saved first because prepareActivity may have created or updated devices
            // through prepareDevice.
            deviceManger.save();
            store.save(dtoActivity);
            notifyActivityAddedOrUpdated(activity);
            ActivityValidator.validate(dtoActivity);
            inputPreferencesAdapter.updateDeviceType(dtoActivity);
            return activity;
        }
    }

    /**
     * Registers the activity in memory only, without persisting or notifying; an activity without
     * an id takes the id of an existing activity of the same type so it replaces it in the map.
     * Always returns true.
     */
    public boolean addOrUpdateActivity(Activity activity) {
        if (activity.getId() == null) {
            Activity existingActivity = getActivityByType(activity.getActivityType());
            if (existingActivity != null) {
                activity.setId(existingActivity.getId());
            } else {
                activity.setNewId();
            }
        }
        activityMap.put(activity.getId(), activity);

        // Keeps currentActivity pointing at the new object when it replaces the current one under
        // the same id.
        replaceCurrentActivityIfNeeded(activity);

        return true;
    }

    /**
     * Returns an empty list and adds nothing if the check over the list reports a configuration
     * whose type already has a stored activity with a newer lastUpdated. Otherwise each
     * configuration goes through addOrUpdateActivity and the resulting activities are returned.
     */
    public List<Activity> addGeneratedActivityIfNoActivity(List<ConfigurationContract.ActivityConfiguration> dtoActivityList) {
        synchronized (addOrUpdateLock) {
            if (ListUtils.exits(dtoActivityList, dtoActivity -> {
                Activity activity = getActivityByType(dtoActivity.getActivityType());
                // Generated activities are skipped if an activity of the same type has a newer configuration.
                return activity != null && activity.convertToDto().getLastUpdated() > dtoActivity.getLastUpdated();
            })) {
                Logger.i(TAG, "Add generated activities skipped because there is already newer activity");
                return new ArrayList<>();
            } else {
                // At this moment we know that there is no activities with same type or generated ones are newer
                return ListUtils.select(dtoActivityList, dtoActivity -> addOrUpdateActivity(dtoActivity));
            }
        }
    }

    /**
     * Uses the same lock as activity updates so device changes do not interleave with an activity
     * being built and saved.
     */
    public Device addOrUpdateDevice(ConfigurationContract.DeviceConfiguration device) {
        synchronized (addOrUpdateLock) {
            return deviceManger.addOrUpdateDevice(device);
        }
    }

    private void setTimestamp(ConfigurationContract.ActivityConfiguration dtoActivity) {
        // Activity and devices share one timestamp, so a later getDevice comparison treats every
        // device in this configuration as equally fresh.
        long now = System.currentTimeMillis();
        dtoActivity.setLastUpdated(now);
        // Same timestamp is applied to all device configurations of the activity
        for (ConfigurationContract.DeviceConfiguration deviceConfiguration : dtoActivity.getActivityMap().keySet()) {
            deviceConfiguration.setLastUpdated(now);
        }
    }

    private void replaceCurrentActivityIfNeeded(Activity activity) {
        // Compares ids, not references, because addOrUpdateActivity(Activity) may put a new object
        // under an existing id.
        if (currentActivity != null && currentActivity.getId() != null && currentActivity.getId().equals(activity.getId())) {
            setCurrentActivityWithoutActivating(activity);
        }
    }

    /**
     * Builds a fresh Activity from a configuration, resolving each device and its activation
     * descriptor, then registers it in the map through addOrUpdateActivity(Activity) without
     * persisting it.
     */
    private Activity prepareActivity(ConfigurationContract.ActivityConfiguration dtoActivity) {

        Activity activity = activityFactory.createEmptyActivity(dtoActivity.getActivityType());

        activity.setConfiguration(dtoActivity);

        for (ConcurrentMap.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> entry : dtoActivity.getActivityMap().entrySet()) {

            Device dev = getDevice(entry.getKey());
            DeviceActivateDescriptor actionDescriptor = getDeviceActivateDescriptor(dtoActivity.getPhysicalAddress(), entry.getValue().getActivate());

            // Only one device of each type is kept in an activity
            Device previously = activity.findDevice(dev.getDeviceType());
            // When two device configurations share a device type, the one met later in the
            // configuration map's iteration replaces the earlier one.
            if (previously != null) {
                activity.removeDevice(previously);
            }

            activity.addDeviceToActivity(dev, actionDescriptor);
        }

        activity.setVolumeChanger(dtoActivity.getVolumeChanger());
        activity.setChannelChanger(dtoActivity.getChannelChanger());

        addOrUpdateActivity(activity);
        return activity;
    }

    @Override
    public void onHdmiControlChange(boolean newState) {
        Logger.i(TAG, "onHdmiControlChange: " + newState);
        // Turning HDMI control on triggers nothing here; only false restores the inputs.
        if (!newState) {
            // Restore inputs of all activate descriptors when HDMI control is turned off
            restoreInputs();
        }
    }

    private void restoreInputs() {
        for (Activity activity : activityMap.values()) {
            for (DeviceActivateDescriptor descriptor : activity.getActivityMap().values()) {
                descriptor.restoreInputs();
            }
        }
    }

    /**
     * Reuses the registered device unless it is missing or older than the configuration. For
     * example, a stored lastUpdated of 100 against a configuration of 200 makes prepareDevice
     * apply the configuration again, and a null id always goes through prepareDevice.
     */
    private Device getDevice(ConfigurationContract.DeviceConfiguration deviceConfig) {
        Device device = null;
        String id = deviceConfig.getId();
        if (id != null) {
            device = getDeviceManger().getDeviceById(id);
        }
        if (device == null || device.getConfiguration().getLastUpdated() < deviceConfig.getLastUpdated()) {
            return applyDeviceConfig(deviceConfig);
        } else {
            return device;
        }
    }

    /**
     * Turns the activation functions into commands, keeping input commands apart because they go
     * into the descriptor constructor while the others are appended in list order; null entries
     * are skipped.
     */
    private DeviceActivateDescriptor getDeviceActivateDescriptor(DiscoveryContract.PhysicalAddress activityPhysicalAddress, List<Definitions.DeviceFunction> activationFunctions) {
        DeviceActivateDescriptor actionDescriptor;

        List<Input> inputs = new LinkedList<>();
        List<Command> commands = new LinkedList<>();

        for (Definitions.DeviceFunction function : activationFunctions) {
            if (function != null) {
                Command command = CommandFactory.detectAppropriateCommand(function, null);
                // Only when the activity has a physical address does the first SET_ACTIVE_SOURCE
                // function inside the command receive that address as byte parameters; without an
                // address the command keeps its default parameters.
                if (activityPhysicalAddress != null && function == Definitions.DeviceFunction.SET_ACTIVE_SOURCE && command.hasFunctionsToExecute()) {
                    Logger.i(TAG, "Configuring SET_ACTIVE_SOURCE command as part of activate functions.");
                    for (Function commandFunction : command.getFunctionsToExecute()) {
                        if (commandFunction.getFunction() == Definitions.DeviceFunction.SET_ACTIVE_SOURCE) {
                            Logger.i(TAG, "Associating activity's physical address [" + Arrays.toString(PhysicalAddressUtils.toByteParams(activityPhysicalAddress)) + "] with SET_ACTIVE_SOURCE command.");
                            commandFunction.getExecutionContext().setParams(PhysicalAddressUtils.toByteParams(activityPhysicalAddress));
                            break;
                        }
                    }
                }
                if (isInputCommand(function)) {
                    // The cast relies on DtoHelper.isInput classifying only functions whose
                    // detected command is an Input.
                    inputs.add((Input) command);
                } else {
                    commands.add(command);
                }
            }
        }

        actionDescriptor = new DeviceActivateDescriptor(inputs.toArray(new Input[inputs.size()]));
        for (Command command : commands) {
            actionDescriptor.addCommand(command);
        }

        return actionDescriptor;
    }

    private Device applyDeviceConfig(ConfigurationContract.DeviceConfiguration deviceConfig) {
        return getDeviceManger().prepareDevice(deviceConfig);
    }

    private DeviceManager getDeviceManger() {
        return deviceManger;
    }

    private boolean isInputCommand(Definitions.DeviceFunction function) {
        return DtoHelper.isInput(function);
    }

    /**
     * Removes the activity from storage only if it is registered, falls back to the UNKNOWN
     * activity when it was current, removes its STB devices for cable or satellite, and resets
     * input preferences; the map entry is dropped last, and the return is null when nothing was
     * registered under that id.
     */
    public Activity removeActivity(Activity activity) {
        String activityId = activity.getId();
        Activity removed = getActivityById(activityId);
        if (removed != null) {
            remove(removed);
        }

        // The id is read before any removal because the current activity must be compared with the
        // activity being removed, not with a looked-up copy.
        if (getCurrentActivity() != null && activityId != null && activityId.equals(getCurrentActivity().getId())) {
            invalidateCurrentActivity();
        }

        if (isCableOrSatellite(activity)) {
            removeStbDeviceIfExists(activity);
        }

        inputPreferencesAdapter.resetInputDeviceType(activity.convertToDto());

        return activityMap.remove(activityId);
    }

    private void removeStbDeviceIfExists(Activity activity) {
        for (Device device : activity.getActivityMap().keySet()) {
            if (device.getDeviceType() == Definitions.DeviceType.STB) {
                // STB devices are removed with keepActivity FALSE.
                deviceManger.removeDevice(device, Boolean.valueOf(false));
            }
        }
    }

    public Collection<Activity> getAllActivities() {
        // Returns a snapshot copy, so callers can iterate while the map changes.
        return new ArrayList<>(activityMap.values());
    }

    /**
     * Uses a default ActivityOption and does not force activate commands.
     */
    public void setCurrentActivity(final Activity activity, ApiCallback callback) {
        setCurrentActivity(activity, callback, ActivityOption.builder().build(), false);
    }

    /**
     * A null activity only sends One Touch Play, unless activate commands are skipped, and reports
     * error code 2. An activity that is not in the map throws. Otherwise the activity becomes
     * current and is persisted before any commands are sent.
     */
    public void setCurrentActivity(final Activity activity, ApiCallback callback, ActivityOption description, boolean alwaysExecuteActivateCommands) {

        boolean fullForce = description.isFullForce();
        // Skip activate commands if blasting activate commands is disabled and we are not in the full force activation mode
        boolean skipActivateCommands = shouldSkipBlastingActivateCommands(fullForce);

        Logger.i(TAG, "Activating: Explicitly avoiding power commands? " + alwaysExecuteActivateCommands);

        if (activity == null) {
            Logger.i(TAG, "tryActivate not executed - activity not found");
            if (!skipActivateCommands) {
                Logger.i(TAG, "tryActivate not executed - activity not found - send one touch play");
                cecDirectExecutor.sendOneTouchPlay();
            }
            if (callback != null) {
                callback.onError(2);
            }
        } else {

            if (!activityMap.containsKey(activity.getId())) {
                throw new ActivityNotInActivityManagerException();
            }
            setCurrentActivityAndId(activity);

            // When skipping, the callback succeeds immediately and no CURRENT_ACTIVITY_UPDATED
            // feed event is posted.
            if (skipActivateCommands) {
                Logger.i(TAG, "Skipping blasting activate commands");
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }

            // The feed event is posted right after this call returns; the outcome of activation
            // reaches the caller only through the callback.
            currentActivity.activateActivity(callback, getPowerSeparation(), cecDirectExecutor, description, alwaysExecuteActivateCommands);

            StateFeedEventUtils.post("CURRENT_ACTIVITY_UPDATED", providerFeedBus);
        }
    }

    public void setCurrentActivity(final Activity activity) {
        setCurrentActivity(activity, null);
    }

    /**
     * Powers off through the activity of the given type, or through the UNKNOWN activity, which is
     * created if needed, when no activity of that type exists.
     */
    public void powerOff(final Definitions.ActivityType previousActivityType, ActivityOption description, ApiCallback callback) {
        final Activity activity = getActivityByType(previousActivityType);
        if (activity != null) {
            activity.api.powerOff(callback, getPowerSeparation(), description, cecDirectExecutor);
        } else {
            getUnknownActivity().api.powerOff(callback, getPowerSeparation(), description, cecDirectExecutor);
        }
    }

    private boolean shouldSkipBlastingActivateCommands(boolean fullForce) {
        // Blasting is skipped only when full force is off and the stored preference disables it.
        return !fullForce && !preferencesStorage.getPreferences().getBlastActivateCommands();
    }

    public Activity getActivityById(String activityId) {
        return activityMap.get(activityId);
    }

    public void setCurrentActivityByTypeWithoutActivating(Definitions.ActivityType type) {
        Activity activity = getActivityByType(type);
        if (activity != null) {
            setCurrentActivityWithoutActivating(activity);
        }
    }

    public void setCurrentActivityByIdWithoutActivating(String id) {
        Activity activity = getActivityById(id);
        if (activity != null) {
            setCurrentActivityWithoutActivating(activity);
        }
    }

    private void setCurrentActivityAndId(Activity activity) {
        setCurrentActivityWithoutActivating(activity);
    }

    /**
     * Storage is written only when the id changes, but the reference is always replaced so a
     * refreshed object with the same id becomes current; it assumes the present current activity
     * has a non-null id.
     */
    public void setCurrentActivityWithoutActivating(Activity activity) {
        // Persist the new current activity only when it changes
        if (currentActivity == null || !currentActivity.getId().equals(activity.getId())) {
            store.storeCurrentActivity(activity.convertToDto());
        }

        setCurrentActivityProperty(activity);
    }

    @SuppressWarnings("WeakerAccess")
    public void setCurrentActivityProperty(Activity activity) {
        this.currentActivity = activity;
    }

    private void invalidateCurrentActivity() {
        // getUnknownActivity may insert an UNKNOWN activity into the map as a side effect.
        setCurrentActivityWithoutActivating(getUnknownActivity());
    }

    /**
     * Lazily chooses a current activity from the screen state on first access, which also persists
     * it.
     */
    public Activity getCurrentActivity() {

        if (currentActivity == null) {
            Logger.i(TAG, "Current activity is null, getting activity by current state");
            setCurrentActivityByCurrentState();
        }

        return currentActivity;
    }

    public Activity getCurrentActivityOrDefault() {
        Activity activity = getCurrentActivity();
        // An UNKNOWN current activity is swapped for STARK when one exists; the stored current
        // activity itself is not changed.
        if (Definitions.ActivityType.UNKNOWN.equals(activity.getActivityType())) {
            Activity stark = getActivityByType(Definitions.ActivityType.STARK);
            if (stark != null) {
                Logger.i(TAG, "getCurrentActivityOrDefault : fallback to default activity");
                activity = stark;
            } else {
                Logger.i(TAG, "getCurrentActivityOrDefault : use UNKNOWN activity");
            }
        }
        return activity;
    }

    public String getCurrentActivityId() {

        // This call can itself set and persist a current activity if none has been chosen yet.
        Logger.d(TAG, "Current activity TYPE is: " + getCurrentActivity().getActivityType());

        // Each of the three checks, disabled control, a remote that is not the IR source, or an
        // UNKNOWN current activity, returns UUID_ZEROES instead of an id.
        if (!preferencesStorage.isEnabled()) {
            Logger.d(TAG, "Equipment control is disabled in settings. Returning ALL ZEROES UUID");
            return UUID_ZEROES;
        }

        if (!preferencesStorage.isRemoteIrSource()) {
            Logger.d(TAG, "Remote is not IR source as defined in settings. Returning ALL ZEROES UUID");
            return UUID_ZEROES;
        }

        if (getCurrentActivity().getActivityType() == Definitions.ActivityType.UNKNOWN) {
            Logger.d(TAG, "Current activity is UNKNOWN. Returning ALL ZEROES UUID");
            return UUID_ZEROES;
        }

        return getCurrentActivity().getId();
    }

    /**
     * Uses the same enabled and IR source checks as getCurrentActivityId, but reports the STARK
     * activity's id whatever the current activity is.
     */
    public String getFtvActivityId() {

        if (!preferencesStorage.isEnabled()) {
            Logger.d(TAG, "Equipment control is disabled in settings. Returning ALL ZEROES UUID");
            return UUID_ZEROES;
        }

        if (!preferencesStorage.isRemoteIrSource()) {
            Logger.d(TAG, "Remote is not IR source as defined in settings. Returning ALL ZEROES UUID");
            return UUID_ZEROES;
        }

        Activity activity = getActivityByType(Definitions.ActivityType.STARK);
        if (activity != null) {
            return activity.getId();
        }

        return UUID_ZEROES;
    }

    public boolean isCableOrOtaActive() {
        Activity activity = getCurrentActivity();
        boolean cablesat = isCableOrSatellite(activity);
        // An antenna activity counts only when it has a channel changer.
        boolean ota = activity.getActivityType().equals(Definitions.ActivityType.ANTENA) && activity.getChannelChanger() != null;

        return cablesat || ota;
    }

    public boolean isCableOrSatellite(Activity activity) {
        return activity.getActivityType().equals(Definitions.ActivityType.CABLE) || activity.getActivityType().equals(Definitions.ActivityType.SATELLITE);
    }

    public Device getImplicitVolumeChangerDevice() {
        // The volume changer is cast to Device, so this depends on the chosen activity storing a
        // Device there.
        return (Device) getActivityForVolumeChanging().getVolumeChanger();
    }

    public Activity getActivityForVolumeChanging() {
        Activity fireTv = getActivityByType(Definitions.ActivityType.STARK);
        // STARK is preferred only when it has a volume changer; otherwise the current activity, or
        // its STARK fallback, is used.
        return fireTv != null && fireTv.getVolumeChanger() != null ? fireTv : getCurrentActivityOrDefault();
    }

    private void setCurrentActivityByCurrentState() {
        Activity activity;
        // With the screen ON, STARK becomes current if it exists; any other screen state, or a
        // missing STARK, falls back to the UNKNOWN activity.
        final Dtos.ScreenState screenState = dualModeManager.getScreenState(null);
        if (Dtos.ScreenState.ON.equals(screenState)) {
            Logger.i(TAG, "setCurrentActivityByCurrentState -> Screen state is ON");
            Activity fireTvActivity = getActivityByType(Definitions.ActivityType.STARK);
            if (fireTvActivity == null) {
                Logger.i(TAG, "setCurrentActivityByCurrentState -> FireTV activity not found, setting unknown activity");
                activity = getUnknownActivity();
            } else {
                activity = fireTvActivity;
            }
        } else {
            Logger.i(TAG, "setCurrentActivityByCurrentState -> Screen state is not ON, setting unknown activity");
            activity = getUnknownActivity();
        }
        setCurrentActivityWithoutActivating(activity);
    }

    /**
     * Creates and registers an UNKNOWN activity the first time it is needed, so later calls find
     * the same one.
     */
    private Activity getUnknownActivity() {
        Activity unknown = getActivityByType(Definitions.ActivityType.UNKNOWN);
        if (unknown == null) {
            unknown = insertUnknownActivity();
        }
        return unknown;
    }

    @Override
    public ActivityManager convertFromDto(Collection<ConfigurationContract.ActivityConfiguration> dtoActivityList) {
        // Clears the map so the stored list fully replaces what is in memory; prepareActivity
        // rebuilds each entry without writing to storage or notifying.
        activityMap.clear();
        for (ConfigurationContract.ActivityConfiguration dtoActivity : dtoActivityList) {
            prepareActivity(dtoActivity);
        }
        return this;
    }

    @Override
    public List<ConfigurationContract.ActivityConfiguration> convertToDto() {
        // Each activity is converted with its own convertToDto, in map iteration order.
        return ListUtils.toList(activityMap.values(),
                (ListUtils.Select<Activity, ConfigurationContract.ActivityConfiguration>) activity -> activity.convertToDto());
    }

    /**
     * Writes the full activity list and then tells the listener the set changed.
     */
    private void save() {
        store.save(convertToDto());
        notifyActivitiesChange();
    }

    private void remove(Activity activity) {
        // Removes a single activity configuration from storage and reports the change like a full
        // save.
        store.remove(activity.convertToDto());
        notifyActivitiesChange();
    }

    protected void notifyActivitiesChange() {
        Logger.i(TAG, "notifyActivitiesChange");
        // The listener receives both managers so it can read activities together with their
        // devices.
        activityChangeListener.onChange(this, deviceManger);
    }

    protected void notifyActivityAddedOrUpdated(Activity activity) {
        Logger.i(TAG, "notifyActivityAddedOrUpdated");
        // Sent for a single activity; used by
        // addOrUpdateActivity(ConfigurationContract.ActivityConfiguration) after it persists the
        // activity.
        activityChangeListener.onActivityAddedOrUpdated(this, deviceManger, activity);
    }

    public void reload() {
        // Runs the full initialize sequence again, including event registration and reloading from
        // storage.
        initialize();
    }

    @Override
    public String toString() {
        // Writes each activity as its type in angle brackets followed by the activity's own text,
        // one block per activity.
        StringBuilder sb = new StringBuilder();
        for (Activity activity : activityMap.values()) {
            sb.append("<");
            sb.append(activity.getActivityType().toString());
            sb.append(">\n");
            sb.append(activity.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onDeviceAdded(String uniqueId) {
    }
}
