/*
 * Routes device-control requests to devices and activities: direct commands, activation, power
 * off, volume, mute, duck, channel change, input scroll and test commands. Most entry points first
 * ask DeviceControlState whether device control is enabled, and some also require an activity. The
 * work then goes through runAfterUnduck. That method un-ducks first when DuckStateTracker says so,
 * can post a delayed screen-off notice, and then runs the action, usually wrapped around an
 * OperationSynchronizer. Activation requests wake the display, cancel pending activation requests,
 * and set dual-mode and activity-switch flags on the ActivityOption. They post fixup feed events
 * and hand off to ActivityManager, telling registered observers when they start and end. Every
 * dependency except DuckModeManager is a dagger Lazy that is resolved through a private getter
 * each time it is used.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.activity.DeviceTableOption;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.InputScrollRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.InputScrollSwitchToDeviceRecipe;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollOption;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.synchronization.DuckStateTracker;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizer;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.DtoHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.devicecontrol.util.TriState;
import com.amazon.tv.devicecontrol.util.VolumeStepsUtil;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import dagger.Lazy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

/**
 * DeviceControlAPI implementor. Decides what action to take and notifies the
 * rest of Device Control.
 */
public class DeviceControlHandler implements TryActivateObservable, HomePressHandler {

    private static final String TAG = "DeviceControlHandler";
    private static final String LOG_PREFIX = TAG + " ";
    /**
     * For activations from the remote control, the dual-mode state is read as of this many
     * milliseconds ago. A request at elapsed time 10000 asks getMode for the state at 8000.
     */
    private static final long MODE_TIME_THRESHOLD_MILLIS = 2000L;
    /**
     * Shared, stateless callback for tryActivate(ActivityOption) when the caller supplies none. It
     * only logs success or the error reason.
     */
    private static final ApiCallback DEFAULT_CALLBACK = new ApiCallbackAdapter() {
        @Override
        public void onSuccess() {
            Logger.i(TAG, "tryActivate success");
        }

        @Override
        public void onError(int reason) {
            Logger.w(TAG, "tryActivate error: " + reason);
        }
    };

    /**
     * Each Lazy is resolved only through its private getter below. Because dagger.Lazy builds its
     * instance on the first get(), nothing is created until a method first needs it.
     */
    private final Lazy<DeviceManager> deviceManager;
    private final Lazy<DeviceControlState> deviceControlState;
    private final Lazy<IBus> feedBus;
    private final Lazy<OperationSynchronizerContainer> sync;
    private final Lazy<ActivityManager> activityManager;
    private final Lazy<IMetricsReporter> metrics;
    private final Lazy<WakeUpDisplayApi> wakeUpDisplayHandler;
    private final Lazy<CecDirectExecutor> cecDirectExecutor;
    private final Lazy<DualModeManager> dualModeManager;
    /**
     * Injected directly, not lazily. tryDuck consults it to decide whether a duck request actually
     * lowers the volume.
     */
    private final DuckModeManager duckModeManager;
    /**
     * Records whether this handler last ducked or un-ducked. tryDuck and tryUnDuck write to it,
     * and runAfterUnduck reads it to decide whether to un-duck before other work.
     */
    private final DuckStateTracker duckStateTracker = new DuckStateTracker();
    private final Lazy<DeviceInfo> deviceInfo;
    private final Lazy<BurstExecutor> volumeUpBurstExecutor;
    private final Lazy<BurstExecutor> volumeDownBurstExecutor;
    private final Lazy<ActivateExecutionRequestSync> activateExecutionRequestSync;
    private final Lazy<ExecuteTestCommandRouter> executeTestCommandRouter;
    private final Lazy<InputScrollExecutionConfigurationManager> inputScrollConfigurationManager;
    private final Lazy<ScreenOffNotifier> screenOffNotifier;
    /**
     * Iteration in the notify methods works on a snapshot, so observers may register or unregister
     * during a notification without a ConcurrentModificationException. Adding the same observer
     * twice keeps one entry.
     */
    private final Set<TryActivateObserver> tryActivateObservers = new CopyOnWriteArraySet<>();
    /**
     * The two directions use separate locks, so an up burst and a down burst never block each
     * other. Starting and stopping bursts in the same direction are serialized.
     */
    private final Object burstVolumeUpLock = new Object();
    private final Object burstVolumeDownLock = new Object();

    /**
     * Only stores the providers. No get() is called here, so building the handler does not build
     * any dependency.
     */
    public DeviceControlHandler(Lazy<DeviceManager> deviceManager, Lazy<DeviceControlState> deviceControlState, Lazy<IBus> feedBus, Lazy<OperationSynchronizerContainer> sync,
            Lazy<ActivityManager> activityManager, Lazy<IMetricsReporter> metrics, Lazy<WakeUpDisplayApi> wakeUpDisplayHandler, Lazy<CecDirectExecutor> cecDirectExecutor,
            Lazy<DualModeManager> dualModeManager, DuckModeManager duckModeManager, Lazy<DeviceInfo> deviceInfo, Lazy<BurstExecutor> volumeUpBurstExecutor, Lazy<BurstExecutor> volumeDownBurstExecutor,
            Lazy<ActivateExecutionRequestSync> activateExecutionRequestSync, Lazy<ExecuteTestCommandRouter> executeTestCommandRouter,
            Lazy<InputScrollExecutionConfigurationManager> inputScrollConfigurationManager, Lazy<ScreenOffNotifier> screenOffNotifier) {
        this.deviceManager = deviceManager;
        this.deviceControlState = deviceControlState;
        this.feedBus = feedBus;
        this.sync = sync;
        this.activityManager = activityManager;
        this.metrics = metrics;
        this.wakeUpDisplayHandler = wakeUpDisplayHandler;
        this.cecDirectExecutor = cecDirectExecutor;
        this.dualModeManager = dualModeManager;
        this.duckModeManager = duckModeManager;
        this.deviceInfo = deviceInfo;
        this.volumeUpBurstExecutor = volumeUpBurstExecutor;
        this.volumeDownBurstExecutor = volumeDownBurstExecutor;
        this.activateExecutionRequestSync = activateExecutionRequestSync;
        this.executeTestCommandRouter = executeTestCommandRouter;
        this.inputScrollConfigurationManager = inputScrollConfigurationManager;
        this.screenOffNotifier = screenOffNotifier;
    }

    /**
     * Targets the first device of the given type id. The call returns early when the enabled check
     * fails, and that check receives the callback. Unlike the Device overload, this path does not
     * go through runAfterUnduck, so it never un-ducks first.
     */
    public void sendCommand(long deviceTypeId, String functionName, String payload, final ICallback callback) {
        log("executing sendCommand, payload: " + payload);
        if (!isDcEnabled(callback)) {
            return;
        }
        // The numeric id is mapped through Definitions.DeviceType.getValueById.
        final Definitions.DeviceType deviceType = toDeviceType(deviceTypeId);
        final List deviceByType = getDeviceManager().getDeviceByType(deviceType);

        if (!deviceByType.isEmpty()) {
            // Enum.valueOf throws IllegalArgumentException for an unknown name, or
            // NullPointerException for null. This happens on the caller's thread, before anything
            // is submitted.
            final Definitions.DeviceFunction deviceFunction = Definitions.DeviceFunction.valueOf(functionName);
            Logger.i(TAG, "       > executing command " + deviceType + " " + functionName);
            // The command runs later on the synchronizer container's executor. The device list was
            // captured above.
            getOperationSynchronizerExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    // Only the first matching device receives the command, even when several
                    // devices share the type.
                    Device device = (Device) deviceByType.get(0);
                    // For power and input functions, the fixup feed event is posted before the
                    // function executes.
                    sendFeedIfPowerOrInputFunction(device, deviceFunction);
                    device.executeFunction(deviceFunction, payload, DtoCallbackMapper.getCommandListener(callback), null, false, false, null);
                }
            });
        }
        else {
            // With no device of that type, the callback gets an error instead of any execution.
            Logger.d(TAG, "CommandListener onError : no device for type");
            DtoCallbackMapper.reportCallbackError(callback, "No device found");
        }
    }

    /**
     * Resolves the id and drops devices whose type is listed in filterOut. A null device still
     * goes to the Device overload, which reports "No device found". A skipped device is only
     * logged, so the listener is never called in that case.
     */
    public void sendCommand(String deviceId, final Definitions.DeviceFunction deviceFunction, final String payload, final CommandListener commandListener,
            final Class<? extends Recipe> specialRecipeExceptionClass, boolean sendPowerCommandAnyway, Recipe commandSpecificRecipe, Definitions.DeviceType... filterOut) {
        Device device = getDeviceManager().getDeviceById(deviceId);

        // With no filterOut arguments the list is empty and nothing is filtered.
        final List<Definitions.DeviceType> deviceTypesToFilterOut = Arrays.asList(filterOut);
        if (device == null || !deviceTypesToFilterOut.contains(device.getDeviceType())) {
            log(" sendCommand for device with id " + deviceId + ", payload: " + payload);
            sendCommand(device, deviceFunction, payload, commandListener, specialRecipeExceptionClass, sendPowerCommandAnyway, commandSpecificRecipe);
        }
        else {
            Logger.i(TAG, "Tried to send command to device: " + device.getDeviceType() + " but skipped it due to filterOut: "
                    + Arrays.toString(filterOut));
        }
    }

    /**
     * Runs one function on a specific device through the synchronizer executor. The listener must
     * be non-null, because both the null-device path and the enabled check report to it.
     */
    public void sendCommand(final Device device, final Definitions.DeviceFunction deviceFunction, final String payload, final CommandListener listener,
            final Class<? extends Recipe> specialRecipeExceptionClass, final boolean sendPowerCommandAnyway, final Recipe commandSpecificRecipe) {
        // A null device is reported as CommandError code 1 and then as onCompleted(false). The
        // enabled check is skipped in that case.
        if (device == null) {
            Logger.e(TAG, "No provided device");
            listener.onFail(new CommandError("No device found", 1));
            listener.onCompleted(false);
            return;
        }
        log("sendCommand for device with id " + device.getUniqueId() + ", payload: " + payload);
        if (!isDcEnabled(listener)) {
            return;
        }

        // Here sendPowerCommandAnyway is used for this log line and as the unduckFirst argument
        // below. executeFunction receives its own literal false flags.
        Logger.i(TAG, "       > executing command for device " +
                "id " + device.getUniqueId() + " device type: " + device.getDeviceType() +
                " and device name: " + deviceFunction.name() +
                ", isPowerRequest: " + sendPowerCommandAnyway);

        // The un-duck decision and any tryUnDuck call happen on the calling thread. The feed post
        // and executeFunction run later on the executor, and no delayed screen-off notice is sent.
        runAfterUnduck(() -> getOperationSynchronizerExecutor().submit(new Runnable() {
            @Override
            public void run() {
                sendFeedIfPowerOrInputFunction(device, deviceFunction);
                device.executeFunction(deviceFunction, payload, listener, specialRecipeExceptionClass, false, false, commandSpecificRecipe);
            }
        }), sendPowerCommandAnyway, false);
    }

    /**
     * A home press sends a CEC one-touch play and resets the input-scroll configuration.
     */
    @Override
    public void onHomePress() {
        sendCecOneTouchCmd();
    }

    /**
     * The reset comes after the one-touch play has been requested from the CEC executor.
     */
    void sendCecOneTouchCmd() {
        getCecDirectExecutor().sendOneTouchPlay();
        getInputScrollConfigurationManager().reset();
    }

    private boolean isDcEnabled(ICallback callback) {
        return getDeviceControlState().isDcEnabled(callback);
    }

    private boolean isDcEnabled(CommandListener listener) {
        return getDeviceControlState().isDcEnabled(listener);
    }

    private boolean isDcEnabled(ApiCallback callback) {
        return getDeviceControlState().isDcEnabled(callback);
    }

    /**
     * Passes true as the second argument, unlike isDcEnabledAndCheckActivity(ApiCallback), which
     * passes false. The ICallback form of that check uses the single-argument overload of
     * DeviceControlState.
     */
    private boolean isDcEnabledAndCheckActivityOrDefaultActivity(ICallback callback) {
        return getDeviceControlState().isDcEnabledAndCheckActivity(callback, true);
    }

    private boolean isDcEnabledAndCheckActivityOrDefaultActivity(ApiCallback callback) {
        return getDeviceControlState().isDcEnabledAndCheckActivity(callback, true);
    }

    private boolean isDcEnabledAndCheckActivity(ApiCallback callback) {
        return getDeviceControlState().isDcEnabledAndCheckActivity(callback, false);
    }

    private boolean isDcEnabledAndCheckActivity(ICallback callback) {
        return getDeviceControlState().isDcEnabledAndCheckActivity(callback);
    }

    /**
     * Only functions that DtoHelper classes as power or input produce a fixup direct-command feed,
     * keyed by the device's type.
     */
    final void sendFeedIfPowerOrInputFunction(Device device, Definitions.DeviceFunction function) {
        if (DtoHelper.isPowerOrInputFunction(function)) {
            sendFeed(device.getDeviceType(), function);
        }
    }

    /**
     * Activates the FTV activity
     */
    public void tryActivateFtv(final ApiCallback callback) {
        // Forces activation of the STARK activity with the TV-explicit method map and the default
        // synchronizer choice. Because activatingFtv is set, forceFixupFor posts FIXUP_FORCE_FIX.
        // The metric is recorded after tryActivateImpl returns.
        log("executingActivate Ftv");
        if (isDcEnabled(callback)) {
            tryActivateImpl(callback, ActivityOption.builder()
                            .activatingFtv(true)
                            .activationMethod(ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT)
                            .build(),
                    false
            );
            trackMetrics(Metrics.ActivityApi.TRY_ACTIVATE_FORCE);
        }
    }

    /**
     * Activates the FTV activity
     */
    public void tryActivate(final ApiCallback callback, final ActivityOption activityOption, boolean useTurnOnSynchronizer) {
        log("executingActivate");
        // Nothing happens, not even a metric, when the enabled check fails.
        if (isDcEnabled(callback)) {
            // The metric is chosen by origin and force, and recorded before activation starts. For
            // example, a remote request with full force counts Remote.TRY_ACTIVATE_FORCE, and a
            // non-remote one without force counts ActivityApi.TRY_ACTIVATE.
            if (activityOption.isFromRemoteControl()) {
                trackMetrics(activityOption.isFullForce() ? Metrics.Remote.TRY_ACTIVATE_FORCE : Metrics.Remote.TRY_ACTIVATE);
            } else {
                trackMetrics(activityOption.isFullForce() ? Metrics.ActivityApi.TRY_ACTIVATE_FORCE : Metrics.ActivityApi.TRY_ACTIVATE);
            }

            tryActivateImpl(callback, activityOption, useTurnOnSynchronizer);
        }
    }

    /**
     * Never selects the turn-on synchronizer.
     */
    public void tryActivate(final ApiCallback callback, final ActivityOption activityOption) {
        tryActivate(callback, activityOption, false);
    }

    public void tryActivate(ActivityOption activityOption) {
        tryActivate(DEFAULT_CALLBACK, activityOption);
    }

    /**
     * The callback is converted with DtoCallbackMapper.getCommandCallback for the enabled check,
     * while the original ApiCallback is the one given to activation.
     */
    public void tryActivateActivity(final int activityTypeId, final ApiCallback callback, final ActivityOption activityOption) {
        log("executingActivate activity");
        if (isDcEnabled(DtoCallbackMapper.getCommandCallback(callback))) {
            tryActivateImpl(callback, activityOption, activityTypeId);
            trackMetrics(activityOption.isFullForce() ? Metrics.ActivityApi.TRY_ACTIVATE_ACTIVITY_FORCE : Metrics.ActivityApi.TRY_ACTIVATE_ACTIVITY);
        }
    }

    /**
     * Looks up the activity by its id but activates by its type id. tryActivateActivityImpl later
     * uses getActivityByType, so the activity found here only supplies that type.
     */
    public void tryActivateActivity(final String activityId, final ApiCallback callback, final ActivityOption activityOption) {
        log("executingActivate activity by id");
        if (isDcEnabled(DtoCallbackMapper.getCommandCallback(callback))) {
            Activity activity = getActivityManager().getActivityById(activityId);
            if (activity != null) {
                tryActivateImpl(callback, activityOption, activity.getActivityType().getId());
                trackMetrics(activityOption.isFullForce() ? Metrics.ActivityApi.TRY_ACTIVATE_ACTIVITY_FORCE : Metrics.ActivityApi.TRY_ACTIVATE_ACTIVITY);
            }
            else {
                // An unknown id is only logged, with the list of known activities. The callback is
                // not invoked.
                log("Failed to find activity with id " + activityId + ", activities we have are: " + getAllActivitiesForLog());
            }
        }
    }

    /**
     * power off TV and force power
     */
    public void tryPowerOffFireTv(final ApiCallback callback) {
        // Without a request, power off is forced.
        tryPowerOffFireTv(new Dtos.PowerOffFireTvRequest(true), callback);
    }

    /**
     * power off TV
     */
    public void tryPowerOffFireTv(final Dtos.PowerOffFireTvRequest request, final ApiCallback callback) {
        Map<DeviceTableOption, ActivationMethod> activationMethod;

        // A non-forced request uses ALL_IMPLICIT, and a forced one uses ALL_SEMI_IMPL_TV_EXPLICIT.
        if (!request.isForce()) {
            activationMethod = ActivationMethod.ALL_IMPLICIT;
        } else {
            activationMethod = ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT;
        }

        ActivityOption activityOption = ActivityOption.builder()
                .activationMethod(activationMethod)
                .build();

        tryPowerOffFireTv(callback, activityOption);
    }

    public void tryPowerOffFireTv(final ApiCallback apiCallback, ActivityOption activityOption) {
        log("executingPowerOff FTV");
        if (isDcEnabled(apiCallback)) {
            // Without a STARK activity there is nothing to power off, so DeviceControlState
            // reports the missing activity to the callback.
            if (!hasFtvActivity()) {
                getDeviceControlState().notifyNoActivity(apiCallback);
            }
            else {
                tryPowerOffTv(apiCallback, activityOption);
                trackMetrics(Metrics.ActivityApi.TRY_POWER_OFF_FTV);
            }
        }
    }

    /**
     * Sends POWER_ON with an empty payload and no recipes. The true sendPowerCommandAnyway flag is
     * the one that lets runAfterUnduck consider un-ducking first.
     */
    public void tryPowerOnDevice(final String deviceId,
            final CommandListener callbackAdapter, Definitions.DeviceType... filterOut) {
        log("tryPowerDeviceDirectly");
        sendCommand(deviceId, Definitions.DeviceFunction.POWER_ON, "", callbackAdapter, null, true, null, filterOut);
    }

    /**
     * Same as tryPowerOnDevice, but sends POWER_OFF.
     */
    public void tryPowerOffDevice(final String deviceId,
            final CommandListener callbackAdapter, Definitions.DeviceType... filterOut) {
        log("tryPowerDeviceDirectly");
        sendCommand(deviceId, Definitions.DeviceFunction.POWER_OFF, "", callbackAdapter, null, true, null, filterOut);
    }

    /**
     * The volume is set through the activity that ActivityManager picks for volume changes, which
     * may differ from the current activity. The metric is counted only when the synchronized
     * action runs.
     */
    public void trySetVolume(final ApiCallback callback, final int volumeLevel) {
        log("executingSetVolume");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            runAfterUnduck(getOperationSynchronizer().getSetVolume(), callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > setting volume to " + volumeLevel);
                    getVolumeChangerApi().setVolume(callback, volumeLevel);
                    trackMetrics(Metrics.ActivityApi.TRY_SET_VOLUME);
                }
            });
        }
    }

    public void tryVolumeUp(final ApiCallback callback, final long steps, boolean isFineStep) {
        log("executingVolumeUp");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            runAfterUnduck(getOperationSynchronizer().getVolumeUp(), callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > voluming up " + steps);
                    // The requested steps are rounded by VolumeStepsUtil.ceilVolumeSteps according
                    // to isFineStep before being sent.
                    getVolumeChangerApi().volumeUp(callback, VolumeStepsUtil.ceilVolumeSteps(steps, isFineStep));
                    trackMetrics(Metrics.ActivityApi.TRY_VOLUME_UP);
                }
            });
        }
    }

    public void tryVolumeDown(final ApiCallback callback, final long steps, boolean isFineStep) {
        log("executingVolumeDown");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            runAfterUnduck(getOperationSynchronizer().getVolumeDown(), callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > voluming down" + steps);
                    // Uses the same rounding as tryVolumeUp, applied to a decrease.
                    getVolumeChangerApi().volumeDown(callback, VolumeStepsUtil.ceilVolumeSteps(steps, isFineStep));
                    trackMetrics(Metrics.ActivityApi.TRY_VOLUME_DOWN);
                }
            });
        }
    }

    /**
     * Checks the enabled flag without a callback, so a disabled state is only logged. The burst
     * uses the volume-changing activity's API as it is when the burst starts.
     */
    public void startVolumeUpBurst() {
        synchronized (burstVolumeUpLock) {
            if (getDeviceControlState().isDcEnabled()) {
                Logger.i(TAG, "       > startVolumeUpBurst");
                getVolumeUpBurstExecutor().startBurst(getVolumeChangerApi(), null);
            }
            else {
                Logger.i(TAG, "Skipping startVolumeUpBurst because DC is not enabled.");
            }
        }
    }

    /**
     * Stopping does not check the enabled flag, so a running burst can still be stopped after
     * device control is disabled.
     */
    public void stopVolumeUpBurst() {
        synchronized (burstVolumeUpLock) {
            Logger.i(TAG, "       > stopVolumeUpBurst");
            getVolumeUpBurstExecutor().stopBurst();
        }
    }

    public void startVolumeDownBurst() {
        synchronized (burstVolumeDownLock) {
            if (getDeviceControlState().isDcEnabled()) {
                Logger.i(TAG, "       > startVolumeDownBurst");
                getVolumeDownBurstExecutor().startBurst(getVolumeChangerApi(), null);
            }
            else {
                Logger.i(TAG, "Skipping startVolumeDownBurst because DC is not enabled.");
            }
        }
    }

    public void stopVolumeDownBurst() {
        synchronized (burstVolumeDownLock) {
            Logger.i(TAG, "       > stopVolumeDownBurst");
            getVolumeDownBurstExecutor().stopBurst();
        }
    }

    /**
     * Runs on the current activity's channel changer and uses the stricter activity check with
     * false. The metric is derived from the function by Metrics.SingleRemote.fromInternalBlaster.
     */
    public void trySendCommandOnChannelChanger(final Definitions.DeviceFunction function, final ApiCallback callback) {
        log("trySendCommandOnChannelChanger: " + function);
        if (isDcEnabledAndCheckActivity(callback)) {
            Logger.i(TAG, "       > send command " + function);
            getApi().executeFunctionOnChannelChangerDevice(function, callback);
            trackMetrics(Metrics.SingleRemote.fromInternalBlaster(function));
        } else {
            Logger.i(TAG, "Send command to channel changer skipped, DCS not enabled or activity not set");
        }
    }

    public void tryVolumeMute(final ApiCallback callback) {
        log("executingVolumeMute");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            // Mute goes straight to its synchronizer instead of through runAfterUnduck, so no
            // un-duck or screen-off step happens first.
            getOperationSynchronizer().getMute().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > muting");
                    getVolumeChangerApi().mute(callback);
                    trackMetrics(Metrics.ActivityApi.TRY_MUTE);
                }
            });
        }
    }

    public void tryVolumeUnMute(final ApiCallback callback) {
        log("executingVolumeUnMute");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            // Un-mute also bypasses runAfterUnduck.
            getOperationSynchronizer().getUnMute().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > un-muting");
                    getVolumeChangerApi().unMute(callback);
                    trackMetrics(Metrics.ActivityApi.TRY_UN_MUTE);
                }
            });
        }
    }

    public void tryChangeChannel(final ICallback callback, final String channelId) {
        log("executingChangeChannel");
        if (isDcEnabledAndCheckActivity(callback)) {
            // OperationSynchronizer.sync accepts the ICallback here, and the action receives an
            // ApiCallback for the current activity's API.
            getOperationSynchronizer().getChangeChannel().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > changing channel");
                    getApi().changeChannel(callback, channelId);
                }
            });
        }
    }

    /**
     * Needs only the enabled check, not an activity check, because the action itself selects the
     * activity.
     */
    public void tryChangeChannel(final ApiCallback callback, final String activityId, final String channelId) {
        log("executingChangeChannel");
        if (isDcEnabled(callback)) {
            getOperationSynchronizer().getChangeChannel().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > changing channel");
                    // The activity must be made current first, because getApi() reads the current
                    // activity. Without this step the channel would change on whatever activity
                    // was current before.
                    getActivityManager().setCurrentActivityByIdWithoutActivating(activityId);
                    getApi().changeChannel(callback, channelId);
                    trackMetrics(Metrics.ActivityApi.TRY_CHANGE_CHANNEL);
                }
            });
        }
    }

    /**
     * Makes STARK current without activating anything and without any enabled check.
     */
    public void releaseChannelChanger() {
        log("setting current Activity to STARK");
        getActivityManager().setCurrentActivityByTypeWithoutActivating(Definitions.ActivityType.STARK);
    }

    public void tryDuck(final ICallback callback) {
        log("Ducking");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            getOperationSynchronizer().getDuck().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback apiCallback) {
                    // When DuckModeManager declines, the request still succeeds. The tracker is
                    // not marked as ducked, so later commands see no need to un-duck.
                    if (!duckModeManager.shouldDuck()) {
                        Logger.i(TAG, "       > ducking : ignore duck");
                        apiCallback.onSuccess();
                        return;
                    }
                    Logger.i(TAG, "       > ducking");
                    // The tracker is marked as ducked before the volume call, so it reflects the
                    // request even if that call fails.
                    duckStateTracker.setDucked();
                    getVolumeChangerApi().duck(apiCallback);
                }
            });
            // Counted once the sync call returns, whether or not shouldDuck allowed the duck.
            trackMetrics(Metrics.ActivityApi.TRY_DUCK);
        }
    }

    /**
     * runAfterUnduck calls this with a null callback. It goes directly to the un-duck
     * synchronizer, not through runAfterUnduck, which keeps the un-duck step from recursing.
     */
    public void tryUnDuck(final ICallback callback) {
        log("Unducking");
        if (isDcEnabledAndCheckActivityOrDefaultActivity(callback)) {
            getOperationSynchronizer().getUnDuck().sync(callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > un-ducking");
                    duckStateTracker.setUnDucked();
                    getVolumeChangerApi().unDuck(callback);
                }
            });
            trackMetrics(Metrics.ActivityApi.TRY_UN_DUCK);
        }
    }

    /**
     * Works only on the first TV device. When no TV exists the call is logged and returns without
     * notifying the callback.
     */
    public void tryInputScroll(final ApiCallback callback, final InputScrollOption inputScrollOption) {
        log("Input scroll");
        if (isDcEnabled(callback)) {
            final List deviceByType = getDeviceManager().getDeviceByType(Definitions.DeviceType.TV);
            if (deviceByType.isEmpty()) {
                log("No TV to do input scroll on");
                return;
            }
            log("Trying input scroll");
            runAfterUnduck(getOperationSynchronizer().getInputScroll(), callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    Logger.i(TAG, "       > input scroll");
                    // The input-scroll configuration is invalidated before the new recipe is built
                    // from the TV's stored InputScrollConfiguration.
                    getInputScrollConfigurationManager().invalidate();
                    Device device = (Device) deviceByType.get(0);
                    ConfigurationContract.DeviceConfiguration.InputScrollConfiguration config = device.getConfiguration().getInputScrollConfiguration();
                    // Delegates to the Device overload with InputScrollSwitchToDeviceRecipe as the
                    // special recipe exception class and unduckFirst false. That overload submits
                    // to the executor, so the bundle executes after this action returns.
                    sendCommand(device, Definitions.DeviceFunction.INPUT_SCROLL_BUNDLE, "", DtoCallbackMapper.getCommandCallback(callback),
                            InputScrollSwitchToDeviceRecipe.class, false, new InputScrollRecipe(config, inputScrollOption));
                }
            });
        }
    }

    /**
     * Test commands skip every enabled check. The router receives the class before the payload.
     */
    public void execute(Serializable testPayload, Serializable testClass, final ICallback callback) {
        log("Executing");
        getExecuteTestCommandRouter().execute(testClass, testPayload, callback);
    }

    /**
     * Activates the STARK activity. Waking the display and cancelling pending activation requests
     * happen at once, before the synchronizer is chosen or any un-duck takes place.
     */
    private void tryActivateImpl(final ApiCallback callback, final ActivityOption activityOption, final boolean useTurnOnSynchronizer) {
        Logger.i(TAG, "tryActivate entering; force: " + activityOption.isFullForce());
        getWakeUpDisplayApi().wakeUpDisplay();
        getActivateExecutionRequestSync().cancelAndIgnoreTryActivateRequests();

        // The started hook notifies observers. The finished hook notifies them of the end and
        // posts an ON screen-state report carrying the success flag.
        runAfterUnduck(getSynchronizer(useTurnOnSynchronizer, activityOption), callback, new OperationSynchronizer.SynchronizedAction() {
            @Override
            public void execute(ApiCallback callback) {
                // The dual-mode flags are set before the switch check. The switch check can only
                // set transitionToActivity to true, so running it second keeps a false result from
                // the mode check from overwriting a real activity switch.
                setIsTransitionFromEchoMode(activityOption, activityOption.isFromRemoteControl());
                setIsSwitchingToFtvFromAnotherActivity(activityOption);
                forceFixupFor(activityOption);
                // Skips power only when a separate turn-on TV operation is already in progress.
                getActivityManager().setCurrentActivity(getActivityManager().getActivityByType(Definitions.ActivityType.STARK), callback, activityOption,
                        shouldExplicitlySkipPower(useTurnOnSynchronizer));
                Logger.i(TAG, "Activating DCS with force flag = " + activityOption.isFullForce());
            }
        }, onTryActivateStarted(), onTryActivateFinished(Dtos.ScreenState.ON));
    }

    private void tryActivateImpl(final ApiCallback callback, final ActivityOption activityOption, final int activityTypeId) {
        // STARK always uses the Activate synchronizer here, without the choice made in
        // getSynchronizer. All other types take the unsynchronized non-STARK path.
        if (activityTypeId == Definitions.ActivityType.STARK.getId()) {
            getWakeUpDisplayApi().wakeUpDisplay();
            getActivateExecutionRequestSync().cancelAndIgnoreTryActivateRequests();
            runAfterUnduck(getOperationSynchronizer().getActivate(), callback, new OperationSynchronizer.SynchronizedAction() {
                @Override
                public void execute(ApiCallback callback) {
                    setIsTransitionFromEchoMode(activityOption, activityOption.isFromRemoteControl());
                    setIsSwitchingToFtvFromAnotherActivity(activityOption);
                    tryActivateActivityImpl(activityOption, activityTypeId, callback);
                }
            }, onTryActivateStarted(), onTryActivateFinished(Dtos.ScreenState.ON));
        } else {
            tryActivateNonStarkActivityImpl(callback, activityOption, activityTypeId);
        }
    }

    /**
     * Activates a non-STARK activity without an OperationSynchronizer. Observers are told it
     * started immediately, and the end notice comes from the wrapped callback's success path.
     */
    private void tryActivateNonStarkActivityImpl(final ApiCallback callback, final ActivityOption activityOption, final int activityTypeId) {
        notifyObserversTryActivateStarted();
        final boolean matchingStarkActivity = activityOption.isMatchingStarkActivity();
        if (matchingStarkActivity) {
            Logger.i(TAG, "Wake up display, matching stark activity");
            getWakeUpDisplayApi().wakeUpDisplay();
        }
        // On success the wrapper posts an OFF screen-state report, defers the active-source
        // check-in when this is not a matching STARK activity, notifies observers of the end, and
        // then calls the caller's callback.
        final ApiCallback wrappedCallback = reportAndRunOnSuccess(callback, Dtos.ScreenState.OFF, new Runnable() {
            @Override
            public void run() {
                if (!matchingStarkActivity) {
                    deferActiveSourceCheckIn();
                }
                notifyObserversTryActivateEnded();
            }
        });
        // When not matching STARK, the long deferral happens before activation and the short one
        // after success.
        if (!matchingStarkActivity) {
            deferActiveSourceCheckInLong();
        }
        // As in the STARK path, the mode flag is set before the switch check, so a real activity
        // switch still leaves transitionToActivity true.
        setIsTransitionFromFtvMode(activityOption, activityOption.isFromRemoteControl());
        setIsSwitchToAnotherActivity(activityOption, activityTypeId);
        // Passed directly as a Runnable with unduckFirst true and no delayed screen-off, so it
        // runs on the calling thread.
        runAfterUnduck(new Runnable() {
            @Override
            public void run() {
                tryActivateActivityImpl(activityOption, activityTypeId, wrappedCallback);
            }
        }, true, false);
    }

    /**
     * Chooses between three synchronizers. When the FTVE screen changed and the STARK audio device
     * is a power toggle, FtveActivateWithoutPower wins even when useTurnOnSynchronizer is true.
     * Otherwise a turn-on request uses TurnOnTv. Both choices fall back to Activate while an
     * activation is already in progress.
     */
    private OperationSynchronizer getSynchronizer(boolean useTurnOnSynchronizer, ActivityOption activityOption) {
        // When only the FTVE screen changed and the audio device is a power toggle, activate without power.
        if (activityOption.isFtveScreenChanged() && isNoImplicitPowerAudio()
                && !OperationSynchronizerContainer.isOperationInProgress(getOperationSynchronizer().getActivate())) {
            Logger.i(TAG, "Audio device doesn't power on implicit utterance");
            return getOperationSynchronizer().getFtveActivateWithoutPower();
        }
        else if (useTurnOnSynchronizer && !OperationSynchronizerContainer.isOperationInProgress(getOperationSynchronizer().getActivate())) {
            return getOperationSynchronizer().getTurnOnTv();
        }
        else {
            return getOperationSynchronizer().getActivate();
        }
    }

    /**
     * @return true if the STARK activity's audio device is configured as a power toggle
     */
    boolean isNoImplicitPowerAudio() {
        // Returns false when there is no STARK activity.
        Activity activity = getActivityManager().getActivityByType(Definitions.ActivityType.STARK);
        if (activity == null) {
            return false;
        }
        Set<Device> devices = activity.getActivityMap().keySet();
        // Only the first audio device met while iterating the activity map's keys decides. A null
        // power-toggle setting counts as false.
        for (Device device : devices) {
            if (device.isAudioDevice()) {
                return Boolean.TRUE.equals(device.getConfiguration().getIsPowerToggle());
            }
        }
        return false;
    }

    /**
     * For example, a normal activation (useTurnOnSynchronizer false) arriving while TurnOnTv is
     * still running returns true, so setCurrentActivity skips power. A turn-on request never skips
     * power here.
     */
    private boolean shouldExplicitlySkipPower(boolean useTurnOnSynchronizer) {
        return !useTurnOnSynchronizer && OperationSynchronizerContainer.isOperationInProgress(getOperationSynchronizer().getTurnOnTv());
    }

    private void deferActiveSourceCheckIn() {
        // Resolved through DependencyInitializer.current() at call time instead of through an
        // injected dependency.
        DependencyInitializer.current().getActiveSourceListener().deferCheckIn();
    }

    private void deferActiveSourceCheckInLong() {
        DependencyInitializer.current().getActiveSourceListener().deferCheckInLong();
    }

    private void tryActivateActivityImpl(
            ActivityOption activityOption,
            int activityTypeId,
            ApiCallback callback
    ) {
        // The force fixups are posted first. FIXUP_MULTIPLE_CALLS_ON follows only when neither
        // input nor power is forced and the option is not a channel change.
        forceFixupFor(activityOption);
        if (!activityOption.isForceInput() && !activityOption.isForcePower() && !activityOption.isChannelChanging()) {
            sendFeed("FIXUP_MULTIPLE_CALLS_ON");
        }
        // The type id is mapped back to an ActivityType, and the activity of that type is made
        // current. Power is never explicitly skipped on this path.
        getActivityManager().setCurrentActivity(getActivityManager().getActivityByType(Definitions.ActivityType.getValueById(activityTypeId)), callback,
                activityOption, false);

        Logger.i(TAG, "Activating DCS for activity type = " + activityTypeId);
        Logger.i(TAG, "Activating DCS with force flag = " + activityOption.isFullForce());
    }

    private void setIsTransitionFromEchoMode(ActivityOption activityOption, boolean isFromRemoteControl) {
        // Without full dual-mode support, stayingInTv becomes UNKNOWN and transitionToActivity is
        // left unchanged.
        if (!getDeviceInfo().isFullDualModeSupported()) {
            Logger.i(TAG, "tryActivateActivate entering - Not DMC device - setting unknown");
            activityOption.setStayingInTv(TriState.UNKNOWN);
            return;
        }

        ModeState modeState;
        // Remote requests read the mode as of MODE_TIME_THRESHOLD_MILLIS before now, and other
        // requests read the current mode.
        if (isFromRemoteControl) {
            modeState = getDualModeManager().getMode(null,
                    getNow() - MODE_TIME_THRESHOLD_MILLIS);
        } else {
            modeState = getDualModeManager().getMode(null);
        }
        Logger.i(TAG, "tryActivate entering, is from echo? mode state: " + modeState + " isFromRemote: " + isFromRemoteControl);
        // ECHO sets transitionToActivity to true and stayingInTv to FALSE. Any other state,
        // including null, sets transitionToActivity to false and stayingInTv to TRUE.
        final boolean isCurrentlyECHO = ModeState.ECHO.equals(modeState);
        activityOption.setTransitionToActivity(isCurrentlyECHO);
        activityOption.setStayingInTv(TriState.fromBoolean(!isCurrentlyECHO));
    }

    private void setIsTransitionFromFtvMode(ActivityOption activityOption, boolean isFromRemoteControl) {
        // Without full dual-mode support this returns without touching the option.
        if (!getDeviceInfo().isFullDualModeSupported()) {
            Logger.i(TAG, "tryActivateActivate entering - Not DMC device");
            return;
        }

        ModeState modeState;
        if (isFromRemoteControl) {
            modeState = getDualModeManager().getMode(null,
                        getNow() - MODE_TIME_THRESHOLD_MILLIS);
        } else {
            modeState = getDualModeManager().getMode(null);
        }
        Logger.i(TAG, "tryActivateActivate entering, is from ftv? mode state: " + modeState + " isFromRemote: " + isFromRemoteControl);
        // Only FIRE_TV marks a transition. Any other mode sets transitionToActivity to false.
        final boolean isCurrentlyFTV = ModeState.FIRE_TV.equals(modeState);
        activityOption.setTransitionToActivity(isCurrentlyFTV);
    }

    private void setIsSwitchingToFtvFromAnotherActivity(ActivityOption activityOption) {
        setIsSwitchToAnotherActivity(activityOption, Definitions.ActivityType.STARK.getId());
    }

    private void setIsSwitchToAnotherActivity(ActivityOption activityOption, int activityTypeId) {
        // Needs a current activity to exist. Ids are compared by activity type, so asking for
        // STARK while STARK is current leaves the option unchanged.
        int currentActivityTypeId = getActivityManager().getCurrentActivity().getActivityType().getId();
        boolean isActivitySwitch = activityTypeId != currentActivityTypeId;
        // Only ever sets the flag to true and never clears it.
        if (isActivitySwitch) {
            Logger.i(TAG, "tryActivateActivity switching activity, from " + currentActivityTypeId + " to " + activityTypeId);
            activityOption.setTransitionToActivity(true);
        }
    }

    private void forceFixupFor(ActivityOption activityOption) {
        // Full force, activating FTV and activating TV each post the single FIXUP_FORCE_FIX.
        // Otherwise the input and power fixups are posted independently, so both can be sent.
        if (activityOption.isFullForce() || activityOption.isActivatingFtv() || activityOption.isActivatingTv()) {
            sendFeed("FIXUP_FORCE_FIX");
        }
        else {
            if (activityOption.isForceInput()) {
                sendFeed("FIXUP_FORCE_INPUT_FIX");
            }
            if (activityOption.isForcePower()) {
                sendFeed("FIXUP_FORCE_POWER_FIX");
            }
        }
    }

    /**
     * The force-off fixup is posted before ActivityManager powers off the STARK activity. The
     * finished hook posts an OFF screen-state report with the success flag.
     */
    private void tryPowerOffTv(final ApiCallback callback, final ActivityOption activityOption) {
        OperationSynchronizer.SynchronizedAction syncAction = new OperationSynchronizer.SynchronizedAction() {
            @Override
            public void execute(ApiCallback callback) {
                sendFeed("FIXUP_FORCE_OFF_FIX");
                Logger.i(TAG, "       > powering off TV");
                getActivityManager().powerOff(
                        Definitions.ActivityType.STARK,
                        activityOption,
                        callback
                );
            }
        };
        // executeDelayedScreenOff is true, so ScreenOffNotifier is told before the synchronized
        // power-off starts, and after any un-duck.
        runAfterUnduck(getOperationSynchronizer().getPowerOff(), callback, syncAction, sendFeedOnFinish(Dtos.ScreenState.OFF), true);
    }

    /**
     * The public overloads wrap the action with DuckStateTracker.asRunnable. Every one except the
     * last forces unduckFirst to true.
     */
    public void runAfterUnduck(OperationSynchronizer synchronizer, ApiCallback callback, OperationSynchronizer.SynchronizedAction action,
            OperationSynchronizer.SynchronizedActionFinished finished) {
        runAfterUnduck(DuckStateTracker.asRunnable(synchronizer, callback, action, finished), true, false);
    }

    public void runAfterUnduck(OperationSynchronizer synchronizer, ApiCallback callback, OperationSynchronizer.SynchronizedAction action,
            OperationSynchronizer.SynchronizedActionFinished finished, boolean executeDelayedScreenOff) {
        runAfterUnduck(DuckStateTracker.asRunnable(synchronizer, callback, action, finished), true, executeDelayedScreenOff);
    }

    public void runAfterUnduck(OperationSynchronizer synchronizer, ApiCallback callback, OperationSynchronizer.SynchronizedAction action,
            OperationSynchronizer.SynchronizedActionStarted started, OperationSynchronizer.SynchronizedActionFinished finished) {
        runAfterUnduck(DuckStateTracker.asRunnable(synchronizer, callback, action, started, finished), true, false);
    }

    public void runAfterUnduck(OperationSynchronizer synchronizer, final ApiCallback callback, final OperationSynchronizer.SynchronizedAction action) {
        runAfterUnduck(DuckStateTracker.asRunnable(synchronizer, callback, action), true, false);
    }

    /**
     * The only public overload that lets the caller decide whether un-ducking is considered.
     */
    public void runAfterUnduck(OperationSynchronizer synchronizer, ApiCallback callback, OperationSynchronizer.SynchronizedAction action, boolean unduckFirst,
            boolean executeDelayedScreenOff) {
        runAfterUnduck(DuckStateTracker.asRunnable(synchronizer, callback, action), unduckFirst, executeDelayedScreenOff);
    }

    /**
     * The steps run in a fixed order on the calling thread: an optional un-duck, then the optional
     * screen-off notice, then the runnable. The runnable itself decides whether its work is
     * deferred, for example by submitting it to an executor.
     */
    private void runAfterUnduck(Runnable runnable, Boolean unduckFirst, boolean executeDelayedScreenOff) {
        // DuckStateTracker combines its recorded duck state with the unduckFirst flag to decide.
        // tryUnDuck(null) then goes through the un-duck synchronizer.
        if (duckStateTracker.shouldUnDuck(unduckFirst)) {
            Logger.i(TAG, "Un-duck before command");
            tryUnDuck(null);
        }
        if (executeDelayedScreenOff) {
            getScreenOffNotifier().notifyScreenOff();
        }
        runnable.run();
    }

    private long getNow() {
        // Time since boot, read through the current dependency graph and compared against
        // MODE_TIME_THRESHOLD_MILLIS.
        return DependencyInitializer.current().getCurrentTimeProvider().getElapsedTimeSinceBoot();
    }

    private Definitions.DeviceType toDeviceType(long id) {
        return Definitions.DeviceType.getValueById(id);
    }

    private Activity.ApiInterface getApi() {
        // Resolved on every call, so it follows changes of the current activity.
        return getActivityManager().getCurrentActivity().getApi();
    }

    private Activity.ApiInterface getVolumeChangerApi() {
        // The activity used for volume can differ from the current activity.
        return getActivityManager().getActivityForVolumeChanging().getApi();
    }

    private boolean hasFtvActivity() {
        return getActivityManager().getActivityByType(Definitions.ActivityType.STARK) != null;
    }

    /**
     * Builds a finished hook that posts the given screen state together with the success result.
     */
    private OperationSynchronizer.SynchronizedActionFinished sendFeedOnFinish(final Dtos.ScreenState stateToSend) {
        return new OperationSynchronizer.SynchronizedActionFinished() {
            @Override
            public void onFinished(boolean successfully) {
                sendFeed(stateToSend, successfully);
            }
        };
    }

    private OperationSynchronizer.SynchronizedActionStarted onTryActivateStarted() {
        return new OperationSynchronizer.SynchronizedActionStarted() {
            @Override
            public void onStarted() {
                notifyObserversTryActivateStarted();
            }
        };
    }

    /**
     * Observers are told the activation ended before the screen-state report is posted.
     */
    private OperationSynchronizer.SynchronizedActionFinished onTryActivateFinished(final Dtos.ScreenState stateToSend) {
        return new OperationSynchronizer.SynchronizedActionFinished() {
            @Override
            public void onFinished(boolean successfully) {
                notifyObserversTryActivateEnded();
                sendFeed(stateToSend, successfully);
            }
        };
    }

    private void sendFeed(Dtos.ScreenState stateToSend, boolean successfully) {
        // Screen-state reports go through the injected feed bus. The String overload below posts
        // without passing a bus.
        StateFeedEventUtils.postInternalScreenStateReport(stateToSend, successfully, getFeedBus());
    }

    private void sendFeed(String eventName) {
        StateFeedEventUtils.post(eventName);
    }

    private void sendFeed(Definitions.DeviceType deviceType, Definitions.DeviceFunction deviceFunction) {
        StateFeedEventUtils.postFixupDirectCommand(deviceType, deviceFunction, getFeedBus());
    }

    /**
     * Logs the metric at debug level and then counts it once.
     */
    private void trackMetrics(Metric metric) {
        Logger.d(TAG, "metric: " + metric.getSourceName() + " " + metric.getMetricName());
        getMetricsReporter().recordCounterMetric(metric);
    }

    /**
     * Wraps a callback for the non-STARK activation. The success path posts the screen state with
     * the adapter's own isExecuted() value, runs the runnable, and then calls the caller. Errors
     * are only forwarded. A null caller callback is allowed on both paths.
     */
    private ApiCallback reportAndRunOnSuccess(final ApiCallback callback, final Dtos.ScreenState stateToSend, final Runnable runnable) {
        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                sendFeed(stateToSend, isExecuted());
                runnable.run();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code) {
                if (callback != null) {
                    callback.onError(code);
                }
            }
        };
    }

    /**
     * The parameter holds any message, not only a method name. The process id is appended so the
     * log can tell processes apart.
     */
    private void log(String methodName) {
        Logger.i(TAG, LOG_PREFIX + methodName + " called, process id: " + ProcessUtil.getProcessId() + " ");
    }

    @Override
    public void addTryActivateObserver(TryActivateObserver observer) {
        tryActivateObservers.add(observer);
    }

    @Override
    public void removeTryActivateObserver(TryActivateObserver observer) {
        tryActivateObservers.remove(observer);
    }

    /**
     * Observers are called synchronously on the current thread. An exception from one observer
     * stops the loop for the rest.
     */
    private void notifyObserversTryActivateStarted() {
        for (TryActivateObserver observer : tryActivateObservers) {
            observer.onTryActivateStarted();
        }
    }

    private void notifyObserversTryActivateEnded() {
        for (TryActivateObserver observer : tryActivateObservers) {
            observer.onTryActivateEnded();
        }
    }

    /**
     * A null device counts as not supported.
     */
    public boolean checkIfFunctionIsSupportedOnDevice(Device device, Definitions.DeviceFunction deviceFunction) {
        return device != null && device.isFunctionSupported(deviceFunction);
    }

    public boolean checkIfFunctionIsSupportedOnDevice(String deviceId, Definitions.DeviceFunction deviceFunction) {
        return checkIfFunctionIsSupportedOnDevice(getDeviceManager().getDeviceById(deviceId), deviceFunction);
    }

    public Device getDeviceForId(String deviceId) {
        return getDeviceManager().getDeviceById(deviceId);
    }

    /**
     * Returns null when the activity is unknown or has no channel changer. Otherwise the channel
     * changer is cast to Device.
     */
    public Device getChannelChangerDeviceForActivity(String activityId) {
        Activity activityById = getActivityManager().getActivityById(activityId);
        Device device;
        if (activityById != null && activityById.getChannelChanger() != null) {
            device = (Device) activityById.getChannelChanger();
        }
        else {
            device = null;
        }
        return device;
    }

    /**
     * Builds a comma-separated list such as "(descA#1),(descB#2)". The trailing comma is removed,
     * and an empty activity list gives "".
     */
    private String getAllActivitiesForLog() {
        String allActivities = "";
        for (Activity activity : getActivityManager().getAllActivities()) {
            allActivities += "(" + Definitions.getActivityTypeDescription(activity.getActivityType()) + "#" + activity.getId() + "),";
        }
        return !"".equals(allActivities) ? allActivities.substring(0, allActivities.length() - 1) : allActivities;
    }

    /**
     * These getters call Lazy.get() on each use, so the first call builds the dependency and later
     * calls return that same instance.
     */
    private DeviceManager getDeviceManager() {
        return deviceManager.get();
    }

    private DeviceControlState getDeviceControlState() {
        return deviceControlState.get();
    }

    private IBus getFeedBus() {
        return feedBus.get();
    }

    private OperationSynchronizerContainer getOperationSynchronizer() {
        return sync.get();
    }

    /**
     * Direct commands run on the executor owned by the synchronizer container, which is resolved
     * on each call.
     */
    private ExecutorService getOperationSynchronizerExecutor() {
        return getOperationSynchronizer().getExecutorService();
    }

    private ActivityManager getActivityManager() {
        return activityManager.get();
    }

    private IMetricsReporter getMetricsReporter() {
        return metrics.get();
    }

    private WakeUpDisplayApi getWakeUpDisplayApi() {
        return wakeUpDisplayHandler.get();
    }

    private CecDirectExecutor getCecDirectExecutor() {
        return cecDirectExecutor.get();
    }

    private DualModeManager getDualModeManager() {
        return dualModeManager.get();
    }

    private DeviceInfo getDeviceInfo() {
        return deviceInfo.get();
    }

    private BurstExecutor getVolumeUpBurstExecutor() {
        return volumeUpBurstExecutor.get();
    }

    private BurstExecutor getVolumeDownBurstExecutor() {
        return volumeDownBurstExecutor.get();
    }

    private ActivateExecutionRequestSync getActivateExecutionRequestSync() {
        return activateExecutionRequestSync.get();
    }

    private ExecuteTestCommandRouter getExecuteTestCommandRouter() {
        return executeTestCommandRouter.get();
    }

    private InputScrollExecutionConfigurationManager getInputScrollConfigurationManager() {
        return inputScrollConfigurationManager.get();
    }

    /**
     * The only public getter. runAfterUnduck uses it for the delayed screen-off notice.
     */
    public ScreenOffNotifier getScreenOffNotifier() {
        return screenOffNotifier.get();
    }
}
