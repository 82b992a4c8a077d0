/*
 * Runs a bound service that answers remote AIDL calls for device control and starts the process's
 * broadcast listeners. Each call on the binder unwraps its `AutoParcelable` arguments with
 * `getSerializableField`, hands the work to an injected manager, handler or cloud proxy, and wraps
 * any result in a new `AutoParcelable`. Calls that change stored activities, devices or
 * preferences then run `performFullSync`, which invalidates the remote status tracker and pushes
 * every activity to the remote blaster. `onCreate` pulls remote configuration, schedules patching,
 * registers receivers once per process through a static flag, and enables replenishments.
 * `onStartCommand` handles activate, turn-TV-on and home-press intents, and `onDestroy` shuts
 * metrics down and unregisters what `onCreate` registered.
 */
package com.amazon.tv.devicecontrol.api;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.IEarconDualModeCallback;
import com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.discovery.DiscoveryReporter;
import com.amazon.tv.devicecontrol.discovery.DiscoveryTask;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;
import com.amazon.tv.devicecontrol.discovery.utils.TaskMapper;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.defuzzifier.DeviceStateDeFuzzifier;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollOption;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.patch.PatchService;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.HdmiStateReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.WakeLockReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.devicecontrol.util.Utils;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import dagger.Lazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Bound and started service. Almost every collaborator is a Dagger `Lazy`, so a dependency is not
 * built until a binder call or lifecycle step first reaches its getter.
 */
public class DeviceControlApiService extends Service {

    private static final String TAG = "DeviceControlApiService";
    /**
     * Prepended to every `log` line and to the screen-state result line, so service entries can be
     * found by one common prefix.
     */
    private static final String LOG_PREFIX = "AIDL--> (commons:1.50|aidl:1.50) ";
    /**
     * Built once with builder defaults when the class loads, and shared by every `tryInputScroll`
     * call, so remote callers cannot pass their own options.
     */
    private static final InputScrollOption DEFAULT_INPUT_SCROLL_OPTION = InputScrollOption.builder().build();
    /**
     * Static, so it is shared by every instance in the process. `registerReceivers` returns early
     * while it is true, and `unregisterReceivers` returns early while it is false, so each set of
     * receivers is registered at most once until it is torn down.
     */
    private static boolean registered;
    /**
     * Id returned when the HDMI-state mode listener is registered in `registerReceivers`. It stays
     * null until then, and the unregister step checks for null before using it.
     */
    private String reportHdmiStateOnModeChangeId;

    /**
     * Handled as the home-button press in `onStartCommand`. It leads either to an activation with
     * `fromRemoteControl` set or to the home-press handler, depending on the enabled state and
     * preferences.
     */
    public final static String ACTION_ACTIVATE = "com.amazon.tv.devicecontrol.ACTION_ACTIVATE";
    /**
     * Handled like `ACTION_ACTIVATE` but with force set, so `activateActivity` sets both
     * `forceInput` and `forcePower` to true.
     */
    public final static String ACTION_ACTIVATE_FIX_FLOW = "com.amazon.tv.devicecontrol.ACTION_ACTIVATE_FIX_FLOW";
    /**
     * Only used as one of the actions the home-press receiver listens for. `onStartCommand` does
     * not act on this action.
     */
    public final static String ACTION_FIX_UP_KEYS_COMBINATION = "com.amazon.tv.action.ACTION_EXPLICIT_ACTIVATE";
    public final static String ACTION_HOME_PRESSED = "amazon.intent.action.HOME_PRESSED";
    /**
     * Always leads to `processTurnTvOn`, even when device control is disabled, because it is
     * checked before the enabled state.
     */
    public static final String ACTION_TURN_TV_ON = "amazon.intent.action.TURN_TV_ON";
    /**
     * The only action in the filter of the ty-state receiver.
     */
    public static final String ACTION_TY_STATE_CHANGED = "amazon.intent.action.IRBLASTER_PLUGGED";
    /**
     * Returned as is by `getApiVersion`, so callers can check which calls this binder supports.
     */
    public static final int API_VERSION = 50;

    /**
     * Each `Lazy` field is filled by the `inject` call in the constructor. The object behind it is
     * created on its first `get()`, and later `get()` calls return that same instance.
     */
    @Inject
    Lazy<HomePressReceiver> homePressedListener;
    @Inject
    Lazy<DeviceManager> deviceManager;
    @Inject
    Lazy<ActivityManager> activityManager;
    @Inject
    Lazy<PreferencesStorage> preferencesStorage;
    @Inject
    Lazy<DeviceStorage> deviceStorage;
    @Inject
    Lazy<DiscoveryManager> discoveryManager;
    @Inject
    Lazy<DualModeManager> dualModeManager;
    @Inject
    Lazy<HdmiStateReceiver> hdmiStateReceiver;
    @Inject
    Lazy<ScreenSaverReceiver> screenSaverReceiver;
    @Inject
    Lazy<WakeLockReceiver> wakeLockReceiver;
    @Inject
    Lazy<TyStateReceiver> tyStateReceiver;
    @Inject
    Lazy<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiver;
    @Inject
    Lazy<FeedbackManager> feedbackManager;
    @Inject
    Lazy<IBus> feedBus;
    @Inject
    Lazy<IMetricsReporter> metrics;
    @Inject
    Lazy<ConsumerIrLearner> irLearner;
    @Inject
    Lazy<DeviceControlHandler> deviceControlHandler;
    @Inject
    Lazy<HomePressHandler> homePressHandler;
    @Inject
    Lazy<DeviceControlState> deviceControlState;
    @Inject
    Lazy<DisplayStatusReceiver> displayStatusReceiver;
    @Inject
    Lazy<TvPowerStatusReceiver> tvPowerStatusReceiver;
    @Inject
    Lazy<DualModeChangeReceiver> dualModeChangeReceiver;
    @Inject
    Lazy<RemoteBlasterSync> remoteBlasterSync;
    @Inject
    Lazy<AndroidFactory> androidFactory;
    @Inject
    Lazy<KeyPressReceiver> keyPressReceiver;
    @Inject
    Lazy<SignalDebouncer> signalDebouncerManager;
    @Inject
    Lazy<CleanupConfigurationHandler> cleanupConfigurationHandler;
    @Inject
    Lazy<IRemoteConfigurationManager> arcusManager;
    @Inject
    Lazy<DeviceInfo> deviceInfo;
    @Inject
    Lazy<RemoteStatusTracker> remoteStatusTracker;
    @Inject
    Lazy<CloudApiProxy> cloudApiProxy;
    @Inject
    Lazy<CapabilityListenerManager> capabilityListenerManager;
    @Inject
    Lazy<FeatureFlagProcessor> featureFlagProcessor;
    /**
     * Unlike the fields around it, these three are not wrapped in `Lazy`. They are built when the
     * constructor injects, and `registerCecScanListeners` uses them directly.
     */
    @Inject
    AutomaticCecScanner automaticCecScanner;
    @Inject
    ZtsManager ztsManager;
    @Inject
    ZtsMetricsManager ztsMetricsManager;
    @Inject
    Lazy<GlobalSettings> globalSettings;
    @Inject
    Lazy<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChange;
    @Inject
    Lazy<EventsHandlerManager> eventsHandlerManager;
    @Inject
    Lazy<ConnectivityChangeReceiver> connectivityChangeReceiver;
    @Inject
    Lazy<HdmiCecApi> hdmiCecApi;
    @Inject
    Lazy<PowerDirectiveSuccessTracker> directiveSuccessTracker;
    @Inject
    Lazy<NotificationManager> notificationManager;
    @Inject
    Lazy<BluetoothProfileStateReceiver> bluetoothProfileReceiver;
    @Inject
    Lazy<BluetoothPairReceiver> bluetoothPairReceiver;
    @Inject
    Lazy<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfo;
    @Inject
    Lazy<GetDeviceConnectedToHandler> getDeviceConnectedToHandler;
    @Inject
    Lazy<AccountRegistrationReceiver> accountRegistrationReceiver;

    /**
     * Every replenishment in this injected list is enabled once in `onCreate`. The list is only
     * built when `enableDashReplenishments` calls `get()`.
     */
    @Inject
    Lazy<List<DashReplenishment>> dashReplenishmentsLazy;

    /**
     * Returned from `onBind` to every client. Its methods run on binder threads and reach the
     * managers through the `Lazy` getters of the outer service. Methods that return an
     * `AutoParcelable` may wrap null, or may return null themselves.
     */
    private final IDeviceControlApi.Stub binder = new IDeviceControlApi.Stub() {

        // Stores the activity configuration from the parcel, adding it or updating it, and then
        // resyncs the remote. It returns the stored activity as a DTO, or an `AutoParcelable`
        // wrapping null when the activity manager returns no activity.
        @Override
        public AutoParcelable applyConfigurationActivity(AutoParcelable autoParcelable) throws RemoteException {
            log("applying activity configuration");
            ConfigurationContract.ActivityConfiguration dto = (ConfigurationContract.ActivityConfiguration) autoParcelable.getSerializableField();
            // Checked before the store, so an empty activity of type STARK is counted under the
            // storing metric even when the store then fails.
            detectEmptyFireTvActivity(dto, Metrics.ServiceCall.STORING_EMPTY_FIRE_TV_ACTIVITY);
            Activity activity = getActivityManager().addOrUpdateActivity(dto);
            // The sync runs before the reply is built, so the remote blaster already has the new
            // activity when the caller gets its result.
            performFullSync();
            return new AutoParcelable(activity != null ? activity.convertToDto() : null);
        }

        // Works the same way as the activity version, but for one device. It returns the DTO with
        // default values filled in, or wraps null when no device comes back.
        @Override
        public AutoParcelable applyConfigurationDevice(AutoParcelable autoParcelable) throws RemoteException {
            log("applying device configuration");
            ConfigurationContract.DeviceConfiguration dto = (ConfigurationContract.DeviceConfiguration) autoParcelable.getSerializableField();
            log(dto.toString());
            Device device = getActivityManager().addOrUpdateDevice(dto);
            performFullSync();
            return new AutoParcelable(device != null ? device.convertToDtoWithDefaultValues() : null);
        }

        // Returns the first stored device of the given type as a DTO with defaults, or null when
        // there is none.
        @Override
        public AutoParcelable getDeviceConfiguration(long typeId) throws RemoteException {
            log("get device configuration");
            Definitions.DeviceType type = toDeviceType(typeId);
            List<Device> devices = getDeviceManager().getDeviceByType(type);
            // For TVs, devices created from CEC data are dropped before the pick. For example,
            // stored TVs [generated CEC TV, IR TV] give the IR TV, while only a generated CEC TV
            // gives null.
            if (Definitions.DeviceType.TV.equals(type)) {
                // Removes items through the iterator of the list returned by `getDeviceByType`, so
                // that list must support removal.
                removeCecOnlyTvs(devices);
            }
            if (devices != null && !devices.isEmpty()) {
                ConfigurationContract.DeviceConfiguration configuration = devices.get(0).convertToDtoWithDefaultValues();
                return new AutoParcelable(configuration);
            }
            return null;
        }

        // Looks the activity up by the enum value for the given id. It returns null when there is
        // no such activity, or when it is a STARK activity whose only device is a generated CEC
        // TV.
        @Override
        public AutoParcelable getActivityConfiguration(int activityId) throws RemoteException {
            log("get activity configuration");
            Definitions.ActivityType activityType = Definitions.ActivityType.getValueById(activityId);
            Activity activity = getActivityManager().getActivityByType(activityType);
            if (activity == null) {
                return null;
            }
            if (doesFtvActivityContainOnlyGeneratedCecTv(activity)) {
                return null;
            }
            // Converts the activity an extra time just for the empty check. A STARK activity with
            // an empty activity map is counted under the returning metric, and it is still
            // returned.
            detectEmptyFireTvActivity(activity.convertToDto(), Metrics.ServiceCall.RETURNING_EMPTY_FIRE_TV_ACTIVITY);
            ConfigurationContract.ActivityConfiguration configuration = activity.convertToDto();
            return new AutoParcelable(configuration);
        }

        @Override
        public AutoParcelable getAllActivityConfigurations() throws RemoteException {
            log("getAllActivityConfigurations");
            Collection<Activity> configurations = getActivityManager().getAllActivities();
            // Removes hidden STARK activities from the collection returned by the manager, through
            // its iterator, before each remaining activity is converted to a DTO.
            removeFtvActivityWithOnlyGeneratedCecTv(configurations);
            return new AutoParcelable(ListUtils.toList(configurations, new ListUtils.Select<Activity, ConfigurationContract.ActivityConfiguration>() {
                @Override
                public ConfigurationContract.ActivityConfiguration select(Activity item) {
                    return item.convertToDto();
                }
            }));
        }

        // Removes at most one device of the given type per call, the first in the list. With two
        // TVs stored, the first call removes one and the second call removes the other. The remote
        // is resynced only when something is removed.
        @Override
        public boolean removeDeviceConfiguration(long typeId) throws RemoteException {
            log("removeDeviceConfiguration");
            Definitions.DeviceType type = toDeviceType(typeId);
            List<Device> devices = getDeviceManager().getDeviceByType(type);
            boolean removed = false;
            if (!devices.isEmpty()) {
                Logger.i(TAG, "       > removing device");
                getDeviceManager().removeDevice(devices.get(0), true);
                performFullSync();
                removed = true;
            }
            return removed;
        }

        @Override
        public AutoParcelable getDefaultDeviceConfiguration(long cloudId) throws RemoteException {
            log("get default device configuration for cloudId: " + cloudId);
            Device deviceByCloudId = getDeviceManager().getDeviceByCloudId(cloudId);
            return new AutoParcelable(deviceByCloudId != null ? deviceByCloudId.getDefaultConfigurationWithoutIrProfile() : null);
        }

        // Local name suggestions from resources come first. Each becomes a LOCAL group with a null
        // id and an empty list. The cloud proxy's groups are appended after them.
        @Override
        public AutoParcelable getApplianceGroups() {
            String[] applianceNameSuggestions = DependencyInitializer.current().getDeviceControlResources().getApplianceGroupNameSuggestions();
            ArrayList<Dtos.ApplianceGroup> applianceGroups = new ArrayList<>();
            for (String applianceName : applianceNameSuggestions) {
                applianceGroups.add(new Dtos.ApplianceGroup(Dtos.GroupSource.LOCAL, null, applianceName, Collections.EMPTY_LIST));
            }
            applianceGroups.addAll(getCloudApiProxy().getApplianceGroups());
            return new AutoParcelable(applianceGroups);
        }

        // Once the activity is found, the sync runs whether or not the removal succeeded. The
        // method returns true only when `removeActivity` returns a non-null activity.
        @Override
        public boolean removeActivityConfiguration(int activityId) throws RemoteException {
            log("removeActivityConfiguration");
            Definitions.ActivityType activityType = Definitions.ActivityType.getValueById(activityId);
            Activity activity = getActivityManager().getActivityByType(activityType);
            boolean removed = false;
            if (activity != null) {
                Logger.i(TAG, "       > removing activity");
                Activity removedActivity = getActivityManager().removeActivity(activity);
                performFullSync();
                if (removedActivity != null) {
                    removed = true;
                }
            }
            return removed;
        }

        @Override
        public boolean isConfigured() throws RemoteException {
            log("isConfigured");
            return getDeviceManager().isConfigured();
        }

        @Override
        public boolean isEnabled() throws RemoteException {
            log("isEnabled");
            return getPreferencesStorage().getPreferences().getIsEnabled();
        }

        // Wraps the remote callback and registers it with preferences storage. The returned id is
        // what `unregisterDeviceControlEnabledListener` expects.
        @Override
        public String registerDeviceControlEnabledListener(INetworkCallback callback) throws RemoteException {
            log("registerDeviceControlEnabledListener");
            return getPreferencesStorage().registerDeviceControlEnabledListener(AidlCallbacksConverter.getDeviceControlEnabledCallback(callback));
        }

        @Override
        public void unregisterDeviceControlEnabledListener(String callbackId) throws RemoteException {
            log("unregisterDeviceControlEnabledListener");
            getPreferencesStorage().unregisterDeviceControlEnabledListener(callbackId);
        }

        @Override
        public AutoParcelable getPreferences() throws RemoteException {
            log("getPreferences");
            Dtos.Preferences preferences = getPreferencesStorage().getPreferences();
            return new AutoParcelable(preferences);
        }

        // Saves the whole `Preferences` DTO from the parcel, then resyncs so the remote reflects
        // the new preferences.
        @Override
        public void applyPreferences(AutoParcelable autoParcelable) throws RemoteException {
            log("applyPreferences");
            Dtos.Preferences preferences = (Dtos.Preferences) autoParcelable.getSerializableField();
            getPreferencesStorage().save(preferences);
            performFullSync();
        }

        // With no current activity, the id of `ActivityType.UNKNOWN` is returned instead of
        // failing.
        @Override
        public int getCurrentActivity() throws RemoteException {
            log("getCurrentActivity");
            Activity defaultActivity = getActivityManager().getCurrentActivity();
            Definitions.ActivityType activityType = defaultActivity != null ? defaultActivity.getActivityType() : Definitions.ActivityType.UNKNOWN;
            return activityType.getId();
        }

        // The array has one slot fewer than the enum and skips `UNKNOWN`. For example, an enum of
        // five constants, one of them `UNKNOWN`, gives four ids in declaration order. This only
        // fits when `UNKNOWN` occurs exactly once.
        @Override
        public int[] getSupportedActivities() throws RemoteException {
            log("getSupportedActivities");
            Definitions.ActivityType[] activityTypes = Definitions.ActivityType.values();
            int[] ids = new int[activityTypes.length - 1];
            int index = 0;
            for (Definitions.ActivityType item : activityTypes) {
                if (!item.equals(Definitions.ActivityType.UNKNOWN)) {
                    ids[index] = item.getId();
                    index += 1;
                }
            }
            return ids;
        }

        @Override
        public void cleanupConfiguration(ICallback callback) throws RemoteException {
            log("cleanupConfiguration");
            getCleanupConfigurationHandler().execute(AidlCallbacksConverter.getOperationCallback(callback));
        }

        // Blocking version. It boxes the ids and returns the proxy's success flag directly, with
        // no resync afterwards.
        @Override
        public boolean refreshIrDeviceProfiles(long[] irDeviceIds) throws RemoteException {
            log("refreshIrDeviceProfiles");
            List<Long> idsList = asList(irDeviceIds);
            return getCloudApiProxy().refreshIrDeviceProfiles(idsList);
        }

        // Copies the primitive array into a new boxed list in the same order. An empty array gives
        // an empty list.
        private List<Long> asList(long[] irDeviceIds) {
            List<Long> idsList = new ArrayList<>();
            for (long id : irDeviceIds) {
                idsList.add(id);
            }
            return idsList;
        }

        @Override
        public void refreshIrDeviceProfilesAsync(long[] irDeviceIds, INetworkCallback callback) throws RemoteException {
            log("refreshIrDeviceProfiles");
            DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            List<Long> idsList = asList(irDeviceIds);
            getCloudApiProxy().refreshIrDeviceProfiles(idsList, networkCallback);
        }

        // Pushes one custom code set to the given profiles with the default sync callback, so this
        // call gives the remote caller no result. `pushToRemoteAsync` passes the caller's callback
        // instead.
        @Override
        public void pushToRemote(AutoParcelable irCodeSet, AutoParcelable irDeviceProfileIds) throws RemoteException {
            log("pushToRemote");
            Dtos.IrCodeSet irCodeSetDto = (Dtos.IrCodeSet) irCodeSet.getSerializableField();
            List irDeviceProfileIdsDto = (List) irDeviceProfileIds.getSerializableField();
            getRemoteBlasterSync().performCustomSync(irCodeSetDto, irDeviceProfileIdsDto, RemoteBlasterUtils.getDefaultFullSyncCallback());
        }

        @Override
        public void restoreRemoteConfiguration() throws RemoteException {
            log("restoreRemoteConfiguration");
            performFullSync();
        }

        @Override
        public void pushToRemoteAsync(AutoParcelable irCodeSet, AutoParcelable irDeviceProfileIds, ICallback callback) throws RemoteException {
            log("pushToRemoteAsync");
            Dtos.IrCodeSet irCodeSetDto = (Dtos.IrCodeSet) irCodeSet.getSerializableField();
            List irDeviceProfileIdsDto = (List) irDeviceProfileIds.getSerializableField();
            getRemoteBlasterSync().performCustomSync(irCodeSetDto, irDeviceProfileIdsDto, DtoCallbackMapper.getFullSyncCallback(callback));
        }

        // Pushes all activities with the caller's callback. Unlike `performFullSync`, it does not
        // invalidate the remote status tracker first.
        @Override
        public void restoreRemoteConfigurationAsync(ICallback callback) throws RemoteException {
            log("restoreRemoteConfigurationAsync");
            getRemoteBlasterSync().performFullSync(getActivityManager().getAllActivities(), DtoCallbackMapper.getFullSyncCallback(callback), false);
        }

        // Read-modify-write of the stored preferences: only the AVLS flag changes, and the result
        // is saved before the full push reports to the caller.
        @Override
        public void setAvlsPreferences(ICallback callback, boolean isAvlsMode) {
            log("setAvlsPreferences");
            Dtos.Preferences preferences = getPreferencesStorage().getPreferences();
            preferences.setIsAvlsMode(isAvlsMode);
            getPreferencesStorage().save(preferences);
            getRemoteBlasterSync().performFullSync(getActivityManager().getAllActivities(), DtoCallbackMapper.getFullSyncCallback(callback), false);
        }

        @Override
        public void tryPowerOff(ICallback callback) throws RemoteException {
            log("tryPowerOff");
            // Power-off tracking always starts here. `tryPowerOffFireTv` starts it only when the
            // request is forced.
            getDirectiveSuccessTracker().startTrackingPowerOff();
            getDeviceControlHandler().tryPowerOffFireTv(DtoCallbackMapper.getApiCallback(callback));
        }

        @Override
        public void tryPowerOffFireTv(AutoParcelable request, ICallback callback) throws RemoteException {
            log("tryPowerOffFireTv");
            Dtos.PowerOffFireTvRequest powerOffFireTvRequest = (Dtos.PowerOffFireTvRequest) request.getSerializableField();
            if (powerOffFireTvRequest.isForce()) {
                getDirectiveSuccessTracker().startTrackingPowerOff();
            }
            getDeviceControlHandler().tryPowerOffFireTv(powerOffFireTvRequest, DtoCallbackMapper.getApiCallback(callback));
        }

        // The result always arrives through `onSuccess`. A found device is sent as its DTO, and a
        // failure is sent as an `AutoParcelable` wrapping null, so callers must treat null as "not
        // found". `RemoteException`s from the caller are only logged.
        @Override
        public void getDeviceConnectedTo(AutoParcelable getDeviceConnectedToRequestParcel, INetworkCallback callback) {
            log("getDeviceConnectedTo");
            trackMetrics(Metrics.ServiceCall.count("getDeviceConnectedTo"));
            // With a null callback the request is not parsed or sent at all. Only the count metric
            // and a warning are recorded.
            if (callback != null) {
                Consumer<Dtos.DeviceInfo> onSuccess = deviceInfoDto -> {
                    try {
                        callback.onSuccess(new AutoParcelable(deviceInfoDto));
                    } catch (RemoteException e) {
                        Logger.w(TAG, e.getMessage(), e);
                    }
                };

                Runnable onFailure = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onSuccess(new AutoParcelable(null));
                        } catch (RemoteException e) {
                            Logger.w(TAG, e.getMessage(), e);
                        }
                    }
                };
                Dtos.GetDeviceConnectedToRequest getDeviceConnectedToRequest = (Dtos.GetDeviceConnectedToRequest) getDeviceConnectedToRequestParcel.getSerializableField();
                getDeviceConnectedToHandler.get().getDeviceConnectedTo(getDeviceConnectedToRequest, onSuccess, onFailure);
            } else {
                Logger.w(TAG, "Received null callback");
            }
        }

        // Both paths first post the HDCP-settle state event. A forced call starts power-on
        // tracking and activates directly. Otherwise it activates with a non-forced option with
        // `pdc` set and a third argument of false.
        @Override
        public void tryActivate(ICallback callback, boolean isForce) throws RemoteException {
            log("tryActivate, is force: " + isForce);
            StateFeedEventUtils.post("PDC_SET_TV_ON_HDCP_SETTLE_DOWN", getFeedBus());
            ApiCallback apiCallback = DtoCallbackMapper.getApiCallback(callback);
            if (isForce) {
                getDirectiveSuccessTracker().startTrackingPowerOn();
                getDeviceControlHandler().tryActivateFtv(apiCallback);
            } else {
                ActivityOption option = ActivityOption.getActivityOptionWithForceBuilder(false)
                        .pdc(true)
                        .build();
                getDeviceControlHandler().tryActivate(apiCallback, option, false);
            }
        }

        @Override
        public void tryActivateActivity(int activityId, ICallback callback, boolean isForce) throws RemoteException {
            log("tryActivate activity");
            getDeviceControlHandler().tryActivateActivity(activityId, DtoCallbackMapper.getApiCallback(callback), ActivityOption.activityOptionWithForce(isForce));
        }

        // The option strings are parsed together with the activity id, so one set of strings can
        // give different options for different activities.
        @Override
        public void tryActivateActivityWithOptions(int activityId, ICallback callback, String[] options) throws RemoteException {
            log("tryActivate activity with options");
            getDeviceControlHandler().tryActivateActivity(activityId, DtoCallbackMapper.getApiCallback(callback), ActivityOption.activityOptionFromStringOptions(activityId, options));
        }

        // The long volume is narrowed to int. Values outside the int range wrap, for example
        // 4294967297 becomes 1.
        @Override
        public void trySetVolume(ICallback callback, long volume) throws RemoteException {
            log("trySetVolume");
            getDeviceControlHandler().trySetVolume(DtoCallbackMapper.getApiCallback(callback), (int) volume);
        }

        // The repeat count is passed on as is, and the third argument is true only when it is
        // exactly -1.
        @Override
        public void tryVolumeUp(ICallback callback, long timesToRepeat) throws RemoteException {
            log("tryVolumeUp");
            getDeviceControlHandler().tryVolumeUp(DtoCallbackMapper.getApiCallback(callback), timesToRepeat, (timesToRepeat == -1));
        }

        @Override
        public void tryVolumeDown(ICallback callback, long timesToRepeat) throws RemoteException {
            log("tryVolumeDown");
            getDeviceControlHandler().tryVolumeDown(DtoCallbackMapper.getApiCallback(callback), timesToRepeat, (timesToRepeat == -1));
        }

        @Override
        public void tryVolumeMute(ICallback callback) throws RemoteException {
            log("tryVolumeMute");
            getDeviceControlHandler().tryVolumeMute(DtoCallbackMapper.getApiCallback(callback));
        }

        @Override
        public void tryVolumeUnMute(ICallback callback) throws RemoteException {
            log("tryVolumeUnMute");
            getDeviceControlHandler().tryVolumeUnMute(DtoCallbackMapper.getApiCallback(callback));
        }

        // Unlike most control calls, ducking passes the raw `ICallback` to the handler without
        // converting it through `DtoCallbackMapper`.
        @Override
        public void tryDuck(ICallback callback) throws RemoteException {
            log("tryDuck");
            getDeviceControlHandler().tryDuck(callback);
        }

        @Override
        public void tryUnDuck(ICallback callback) throws RemoteException {
            log("tryUnDuck");
            getDeviceControlHandler().tryUnDuck(callback);
        }

        @Override
        public void tryInputScroll(ICallback callback) throws RemoteException {
            log("tryInputScroll");
            getDeviceControlHandler().tryInputScroll(DtoCallbackMapper.getApiCallback(callback), DEFAULT_INPUT_SCROLL_OPTION);
        }

        // Blocking refresh by cloud id. The remote is resynced only when the proxy reports that it
        // updated the configuration.
        @Override
        public boolean refreshDeviceConfiguration(long irDeviceId) throws RemoteException {
            log("refreshDeviceConfiguration " + irDeviceId);
            boolean updated = getCloudApiProxy().refreshDeviceConfiguration(Long.valueOf(irDeviceId));
            if (updated) {
                performFullSync();
            }
            return updated;
        }

        // The wrapped callback resyncs and then replies on success. A null remote callback becomes
        // a null network callback, which is still passed to the proxy.
        @Override
        public void refreshDeviceConfigurationAsync(long irDeviceId, INetworkCallback callback) throws RemoteException {
            log("refreshDeviceConfigurationAsync " + irDeviceId);
            DeviceControlApi.NetworkCallback networkCallback = getUpdateDeviceConfigurationCallback(callback);
            getCloudApiProxy().refreshDeviceConfiguration(Long.valueOf(irDeviceId), networkCallback);
        }

        // Short-circuits: a null `deviceId` returns false without calling the cloud or syncing.
        @Override
        public boolean refreshDeviceConfigurationForDevice(String deviceId, long irDeviceId) {
            log("refreshDeviceConfigurationForDevice deviceId: " + deviceId + " cloudId: " + irDeviceId);
            boolean updated = deviceId != null && getCloudApiProxy().refreshDeviceConfiguration(deviceId, Long.valueOf(irDeviceId));
            if (updated) {
                performFullSync();
            }
            return updated;
        }

        @Override
        public void refreshDeviceConfigurationForDeviceAsync(String deviceId, long irDeviceId, INetworkCallback callback) {
            log("refreshDeviceConfigurationForDeviceAsync deviceId: " + deviceId + " cloudId: " + irDeviceId);
            DeviceControlApi.NetworkCallback networkCallback = getUpdateDeviceConfigurationCallback(callback);
            // With a null `deviceId` nothing is sent, so the caller's callback is never invoked.
            if (deviceId != null) {
                getCloudApiProxy().refreshDeviceConfiguration(deviceId, Long.valueOf(irDeviceId), networkCallback);
            }
        }

        // Both parcels are passed to the handler as raw `Serializable` values, and the handler is
        // left to interpret them.
        @Override
        public void execute(AutoParcelable commandParcelable, AutoParcelable deviceTypeParcelable, ICallback callback) throws RemoteException {
            log("execute");
            getDeviceControlHandler().execute(commandParcelable.getSerializableField(), deviceTypeParcelable.getSerializableField(), callback);
        }

        @Override
        public AutoParcelable getSupportedDeviceTypes() throws RemoteException {
            log("getSupportedDeviceTypes");
            // Copied into an `ArrayList`, which is `Serializable`, whatever collection the proxy
            // returns.
            ArrayList<Definitions.DeviceType> deviceTypes = new ArrayList<>(getCloudApiProxy().getSupportedDeviceTypes());
            return new AutoParcelable(deviceTypes);
        }

        @Override
        public void getSupportedDeviceTypesAsync(INetworkCallback callback) throws RemoteException {
            log("getSupportedDeviceTypesAsync");
            DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            // In this and the other async lookups, a null converted callback means the cloud
            // request is skipped entirely.
            if (networkCallback != null) {
                getCloudApiProxy().getSupportedDeviceTypes(networkCallback);
            }
        }

        @Override
        public AutoParcelable getIrSupportedBrands(long deviceTypeId) throws RemoteException {
            log("getIrSupportedBrands");
            List<Dtos.DeviceBrandDto> irSupportedBrands = getCloudApiProxy().getIrSupportedBrands(toDeviceType(deviceTypeId));
            // The cast succeeds only if the list the proxy returns is `Serializable`. Otherwise it
            // throws `ClassCastException` at run time. The same applies to the other list casts
            // below.
            return new AutoParcelable((Serializable) irSupportedBrands);
        }

        @Override
        public void getIrSupportedBrandsAsync(long deviceTypeId, INetworkCallback callback) throws RemoteException {
            log("getIrSupportedBrandsAsync");
            DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getIrSupportedBrands(toDeviceType(deviceTypeId), networkCallback);
            }
        }

        @Override
        public AutoParcelable getIrDeviceProfiles(long brandId, long deviceTypeId) throws RemoteException {
            log("getIrDeviceProfiles");
            Dtos.IrDeviceProfileList irDeviceProfiles = getCloudApiProxy().getIrDeviceProfiles(brandId, toDeviceType(deviceTypeId));
            return new AutoParcelable(irDeviceProfiles);
        }

        @Override
        public void getIrDeviceProfilesAsync(long brandId, long deviceTypeId, INetworkCallback callback) throws RemoteException {
            log("getIrDeviceProfilesAsync");
            DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getIrDeviceProfiles(brandId, toDeviceType(deviceTypeId), networkCallback);
            }
        }

        @Override
        public AutoParcelable getIrDeviceProfilesForCodeSetIds(long[] codeSetIds) throws RemoteException {
            log("getIrDeviceProfilesForCodeSetIds");
            return new AutoParcelable(getCloudApiProxy().getIrDeviceProfilesForCodeSetIds(ListUtils.toList(codeSetIds)));
        }

        @Override
        public void getIrDeviceProfilesForCodeSetIdsAsync(long[] codeSetIds, INetworkCallback callback) throws RemoteException {
            log("getIrDeviceProfilesForCodeSetIdsAsync");
            DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getIrDeviceProfilesForCodeSetIds(ListUtils.toList(codeSetIds), networkCallback);
            }
        }

        @Override
        public AutoParcelable getDeviceConfigurations(AutoParcelable request) throws RemoteException {
            log("getDeviceConfigurations");
            Dtos.DeviceConfigurationRequest deviceConfigRequest = (Dtos.DeviceConfigurationRequest) request.getSerializableField();
            List<ConfigurationContract.DeviceConfiguration> deviceConfigurations = getCloudApiProxy().getDeviceConfigurations(deviceConfigRequest);
            return new AutoParcelable((Serializable) deviceConfigurations);
        }

        @Override
        public void getDeviceConfigurationsAsync(AutoParcelable request, INetworkCallback callback) throws RemoteException {
            log("getDeviceConfigurationsAsync");
            DeviceControlApi.NetworkCallback<List<ConfigurationContract.DeviceConfiguration>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getDeviceConfigurations((Dtos.DeviceConfigurationRequest) request.getSerializableField(), networkCallback);
            }
        }

        @Override
        public AutoParcelable getCableMSOsForZip(String zip) throws RemoteException {
            log("getCableMSOsForZip");
            List<Dtos.CableMso> cableMsos = getCloudApiProxy().getCableMsosForZip(zip);
            return new AutoParcelable((Serializable) cableMsos);
        }

        @Override
        public void getCableMSOsForZipAsync(String zip, INetworkCallback callback) throws RemoteException {
            log("getCableMSOsForZipAsync");
            DeviceControlApi.NetworkCallback<List<Dtos.CableMso>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getCableMsosForZip(zip, networkCallback);
            }
        }

        @Override
        public AutoParcelable getDeviceConfigurationsForOobe(AutoParcelable request) throws RemoteException {
            log("getDeviceConfigurationsForOobe");
            List<ConfigurationContract.OobeDeviceConfiguration> configurations = getCloudApiProxy().getDeviceConfigurationsForOobe((Dtos.DeviceConfigurationRequest) request.getSerializableField());
            return new AutoParcelable((Serializable) configurations);
        }

        @Override
        public void getDeviceConfigurationsForOobeAsync(AutoParcelable request, INetworkCallback callback) throws RemoteException {
            log("getDeviceConfigurationsForOobeAsync");
            DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getDeviceConfigurationsForOobe((Dtos.DeviceConfigurationRequest) request.getSerializableField(), networkCallback);
            }
        }

        @Override
        public AutoParcelable getSkillEnablements(AutoParcelable request) throws RemoteException {
            log("getSkillEnablements");
            Dtos.AlexaSkillEnablement configurations = getCloudApiProxy().getSkillEnablements();
            return new AutoParcelable(configurations);
        }

        @Override
        public void getSkillEnablementsAsync(AutoParcelable request, INetworkCallback callback) throws RemoteException {
            log("getSkillEnablementsAsync");
            DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getSkillEnablements(networkCallback);
            }
        }

        // Stores the request under the device type looked up by id, so
        // `getDeviceConfigurationRequestUsedFor` with the same id returns it.
        @Override
        public void saveDeviceConfigurationRequestFor(long deviceTypeId, AutoParcelable deviceConfigurationRequest) throws RemoteException {
            log("saveDeviceConfigurationRequestFor");
            Definitions.DeviceType deviceType = Definitions.DeviceType.getValueById(deviceTypeId);
            getDeviceStorage().saveDeviceConfigurationRequest(deviceType, (Dtos.DeviceConfigurationRequest) deviceConfigurationRequest.getSerializableField());
        }

        @Override
        public AutoParcelable getDeviceConfigurationRequestUsedFor(long deviceTypeId) throws RemoteException {
            log("getDeviceConfigurationRequestUsedFor");
            Definitions.DeviceType deviceType = Definitions.DeviceType.getValueById(deviceTypeId);
            Dtos.DeviceConfigurationRequest deviceConfigurationRequest = getDeviceStorage().getDeviceConfigurationRequestByDeviceType(deviceType);
            return new AutoParcelable(deviceConfigurationRequest);
        }

        @Override
        public void getTextToSpeechBundleAsync(final String serialNumber, final String codeSetHashToSerialize, INetworkCallback callback) throws RemoteException {
            log("getTextToSpeechBundleAsync");
            DeviceControlApi.NetworkCallback<Dtos.TextToSpeechBundle> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getTextToSpeechBundle(serialNumber, codeSetHashToSerialize, networkCallback);
            }
        }

        @Override
        public AutoParcelable getTextToSpeechBundle(final String serialNumber, final String codeSetHashToSerialize) throws RemoteException {
            log("getTextToSpeechBundle");
            Dtos.TextToSpeechBundle textToSpeechBundle = getCloudApiProxy().getTextToSpeechBundle(serialNumber, codeSetHashToSerialize);
            return new AutoParcelable(textToSpeechBundle);
        }

        @Override
        public void getEmittersAsync(INetworkCallback callback) throws RemoteException {
            log("getEmittersAsync");
            DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> networkCallback = AidlCallbacksConverter.getNetworkCallback(callback);
            if (networkCallback != null) {
                getCloudApiProxy().getEmitters(networkCallback);
            }
        }

        @Override
        public AutoParcelable getEmitters() throws RemoteException {
            log("getEmitters");
            List<Dtos.Emitter> emitters = getCloudApiProxy().getEmitters();
            return new AutoParcelable((Serializable) emitters);
        }

        @Override
        public void pairAsync(AutoParcelable emitter, ICallback callback) throws RemoteException {
            log("pairAsync");
            Dtos.Emitter emitterDto = (Dtos.Emitter) emitter.getSerializableField();
            getCloudApiProxy().pair(emitterDto, AidlCallbacksConverter.getBaseCallback(callback));
        }

        @Override
        public void saveCustomChannelOverride(AutoParcelable channelChangeRequest) throws RemoteException {
            log("saveCustomChannelOverride");
            getCloudApiProxy().saveCustomChannelOverride((Dtos.ChannelChangeRequest) channelChangeRequest.getSerializableField());
        }

        @Override
        public AutoParcelable getOtaChannelOverrides(String serialNumber) throws RemoteException {
            log("getOtaChannelOverrides");
            return null;
        }

        @Override
        public AutoParcelable getSupportedProtocols() throws RemoteException {
            log("getSupportedProtocols");
            // Copies the protocol set into an `ArrayList` so the parcel holds a `Serializable`
            // list.
            return new AutoParcelable(new ArrayList<>(TaskMapper.getSupportedProtocols()));
        }

        // Starts a discovery and returns the reporter's id, which `stopDiscovery` takes to
        // interrupt it.
        @Override
        public String startDiscovery(int keyPadProtocolId, INetworkCallback callback) throws RemoteException {
            log("startDiscovery");
            return startDiscoveryImpl(keyPadProtocolId, AidlCallbacksConverter.getDiscoverCallback(callback)).getId();
        }

        // Same as `startDiscovery`, but the callback adds physical address and EDID metadata to
        // each report.
        @Override
        public String startDiscoveryWithMetadata(int keyPadProtocolId, INetworkCallback callback) throws RemoteException {
            log("startDiscoveryWithMetadata");
            return startDiscoveryImpl(keyPadProtocolId, getExtendedDiscoverCallback(callback)).getId();
        }

        @Override
        public void stopDiscovery(String discoveryId) throws RemoteException {
            log("stopDiscovery");
            getDiscoveryManager().interrupt(discoveryId);
        }

        @Override
        public String[] getRegisteredScreenStateProviders() throws RemoteException {
            log("getRegisteredScreenStateProviders");
            return toArray(getDualModeManager().getRegisteredScreenStateProviders());
        }

        // Duplicate provider names collapse into one set entry. A null array throws from
        // `Arrays.asList` before the manager is reached. Each result is counted as a metric and
        // logged.
        @Override
        public AutoParcelable getScreenState(String[] screenProviders) throws RemoteException {
            log("getScreenState");
            Dtos.ScreenState screenState = getDualModeManager().getScreenState(new HashSet<>(Arrays.asList(screenProviders)));
            trackMetrics(new Metrics.ScreenState(screenState));
            Logger.i(TAG, LOG_PREFIX + " getScreenState result : " + screenState);
            return new AutoParcelable(screenState);
        }

        @Override
        public void setScreenState(String providerId, AutoParcelable screenStateParcel) throws RemoteException {
            log("setScreenState");
            Dtos.ScreenState screenState = (Dtos.ScreenState) screenStateParcel.getSerializableField();
            getDualModeManager().setScreenState(providerId, screenState);
        }


        // The returned id is the decimal hash code of the wrapped listener. A null converted
        // listener returns null without registering anything.
        @Override
        public String registerScreenStateListener(INetworkCallback callback, String[] screenProviders) throws RemoteException {
            log("registerScreenStateListener");
            DeviceControlApi.ScreenStateListener listener = AidlCallbacksConverter.getScreenStateCallback(callback);
            if (listener == null) {
                Logger.w(TAG, "registerScreenStateListener: tried to register null listener");
                return null;
            }
            getDualModeManager().registerScreenStateListener(listener, new HashSet<>(Arrays.asList(screenProviders)));
            return Integer.toString(listener.hashCode());
        }

        @Override
        public void unregisterScreenStateListener(String deviceStateListenerId) throws RemoteException {
            log("unregisterScreenStateListener");
            getDualModeManager().unregisterScreenStateListener(deviceStateListenerId);
        }

        // The metric is recorded only on devices that support dual mode. The mode itself is
        // returned on all devices.
        @Override
        public String getMode(String[] screenProviders) throws RemoteException {
            trackDualModeMetrics(Metrics.DualModeController.GET_MODE);
            return getModeImpl(screenProviders);
        }

        @Override
        public String registerModeListener(INetworkCallback callback, String[] screenProviders) throws RemoteException {
            log("registerModeListener");
            return registerModeListenerImpl(callback, screenProviders);
        }

        @Override
        public String registerEarconModeListener(IEarconDualModeCallback callback, String[] screenProviders) throws RemoteException {
            log("registerEarconModeListener - deprecated");
            return "";
        }

        @Override
        public void unregisterModeListener(String listenerId) throws RemoteException {
            log("unregisterModeListener");
            unregisterModeListenerImpl(listenerId);
        }

        @Override
        public String[] getRegisteredDeviceStateProviders() throws RemoteException {
            log("getRegisteredDeviceStateProviders");
            return toArray(getDualModeManager().getAvailableDeviceProviders());
        }

        // Filters the dual-mode states by the requested device types, then aggregates across the
        // named providers. The result is typed through a raw `Map` cast.
        @Override
        public AutoParcelable getDeviceStates(AutoParcelable deviceTypesParcel, String[] deviceProviders) throws RemoteException {
            log("getDeviceStates");
            @SuppressWarnings("unchecked")
            Collection<Definitions.DeviceType> deviceTypes = (Collection<Definitions.DeviceType>) deviceTypesParcel.getSerializableField();
            @SuppressWarnings("unchecked")
            Map<Definitions.DeviceType, DeviceRawState> deviceStateMap = (Map) getDualModeManager()
                    .filter(toDeviceTypeArray(deviceTypes))
                    .aggregate(new HashSet<>(Arrays.asList(deviceProviders)));

            // A `HashMap` is used so the parcel is `Serializable`. Each raw state is replaced by
            // its fuzzy form under the same device type.
            HashMap<Definitions.DeviceType, Object> output = new HashMap<>();
            for (Map.Entry<Definitions.DeviceType, DeviceRawState> deviceTypeDeviceStateEntry : deviceStateMap.entrySet()) {
                output.put(deviceTypeDeviceStateEntry.getKey(), deviceTypeDeviceStateEntry.getValue().asFuzzy());
            }
            return new AutoParcelable(output);
        }

        // The external fuzzy state is turned into a confidence state with fixed arguments before
        // it is stored under the provider and device type.
        @Override
        public void setDeviceState(String provider, long deviceTypeId, AutoParcelable deviceStateParcel) throws RemoteException {
            log("setDeviceState");
            Definitions.DeviceType deviceType = Definitions.DeviceType.getValueById(deviceTypeId);
            ConfDeviceState confDeviceState = DeviceStateDeFuzzifier.convertToConfState((Dtos.DeviceState) deviceStateParcel.getSerializableField(), 1.0, 0.0, "extenal");
            getDualModeManager().setDeviceState(provider, deviceType, confDeviceState);
        }

        // A null converted listener returns null. Otherwise the manager's own id is returned, for
        // `unregisterDeviceStateListener`.
        @Override
        public String registerDeviceStateListener(INetworkCallback callback, AutoParcelable deviceTypesParcel, String[] deviceProviders) throws RemoteException {
            log("registerDeviceStateListener");
            @SuppressWarnings("unchecked")
            Collection<Definitions.DeviceType> deviceTypes = (Collection<Definitions.DeviceType>) deviceTypesParcel.getSerializableField();
            DeviceConfStateListener listener = AidlCallbacksConverter.getCallback(callback);
            if (listener == null) {
                Logger.w(TAG, "registerDeviceStateListener: tried to register null listener");
                return null;
            }
            return getDualModeManager()
                    .registerDeviceListener(listener, new HashSet<>(Arrays.asList(deviceProviders)), new HashSet<>(deviceTypes));
        }

        @Override
        public void unregisterDeviceStateListener(String listenerId) throws RemoteException {
            log("unregisterDeviceStateListener");
            getDualModeManager().unregisterDeviceListener(listenerId);
        }

        // `JSONException` from the feedback manager is logged and not rethrown, so the remote
        // caller never sees bad event data as an error.
        @Override
        public void sendFeedback(String bucketName, String eventData) throws RemoteException {
            log("sendFeedback " + bucketName);
            try {
                Logger.d(TAG, "AIDL feedback data :" + eventData);
                getFeedbackManager().dispatchEvent(bucketName, eventData);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        }

        @Override
        public void sendFeedbackBlocking(String bucketName, String eventData) throws RemoteException {
            log("sendFeedbackBlocking " + bucketName);
            try {
                Logger.d(TAG, "AIDL feedback data :" + eventData);
                // Only the `userActivity` bucket has a blocking form, and it is sent to the
                // `userActivityBlocking` bucket. Any other bucket is logged and dropped.
                if("userActivity".equals(bucketName)) {
                    getFeedbackManager().dispatchEvent("userActivityBlocking", eventData);
                } else {
                    Logger.w(TAG, "Error, not supported blocking send feedback for key: " + bucketName + " and data: " + eventData);
                }
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        }

        // Maps each stored device to its type. Two devices of one type give that type twice.
        @Override
        public AutoParcelable getAvailableDevices() throws RemoteException {
            log("getAvailableDevices");
            ArrayList<Definitions.DeviceType> types = ListUtils.toList(getDeviceManager().getAllDevices(), new ListUtils.Select<Device, Definitions.DeviceType>() {
                @Override
                public Definitions.DeviceType select(Device item) {
                    return item.getDeviceType();
                }
            });
            return new AutoParcelable(types);
        }

        @Override
        public void sendCommand(long deviceTypeId, String commandName, String commandValue, ICallback callback) throws RemoteException {
            log("sendCommand, payload: " + commandValue);
            getDeviceControlHandler().sendCommand(deviceTypeId, commandName, commandValue, callback);
        }

        @Override
        public int getApiVersion() throws RemoteException {
            log("getApiVersion " + API_VERSION);
            return API_VERSION;
        }

        // The request id is the callback's hash code as a string, which `stopIrLearning` expects.
        // `ResourceCurrentlyUnavailableException` from the learner reaches the caller.
        @Override
        public String startIrLearning(IIrLearningCallback callback, int timeout) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
            log("startIrLearning");
            try {
                String id = Integer.toString(callback.hashCode());
                getIrLearner().learn(id, callback, timeout);
                return id;
            } catch (DeviceControlApi.ResourceCurrentlyUnavailableException e) {
                throw e;
            }
        }

        @Override
        public void stopIrLearning(String requestId) {
            log("stopIrLearning");
            getIrLearner().stop(requestId);
        }

        @Override
        public boolean validateLearned(AutoParcelable irDump) {
            log("validateLearned");
            return true;
        }

        // The listener is always added with a fixed `ModeState`, whatever the caller's current
        // mode.
        @Override
        public void registerSignalSettledCallback(String signalName, String state, int timeoutMillis, ISignalSettledCallback callback) throws RemoteException {
            log("registerSignalSettledCallback: signal = " + signalName + "; expectedValue = " + state + "; timeout = " + timeoutMillis);
            getSignalDebouncer().addListener(signalName, state, timeoutMillis, ModeState.FIRE_TV, AidlCallbacksConverter.getCallback(callback));
        }

        @Override
        public String registerDeviceCapabilityListener(IDeviceCapabilityListener capabilityListener) throws RemoteException {
            log("registerDcsCapabilityListener");
            return getCapabilityListenerManager().addListener(AidlCallbacksConverter.getCallback(capabilityListener));
        }

        @Override
        public void unregisterDeviceCapabilityListener(String capabilityListenerId) throws RemoteException {
            log("unregisterDcsCapabilityListener");
            getCapabilityListenerManager().removeListener(capabilityListenerId);
        }

        // In the four burst calls, an unsupported device answers `onError` with a message and
        // starts nothing. A null callback just skips the reply.
        @Override
        public void startVolumeUpBurst(ICallback callback) throws RemoteException {
            log("startVolumeUpBurst");
            if (getDeviceInfo().isVolumeApiSupported()) {
                getDeviceControlHandler().startVolumeUpBurst();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onError("startVolumeUpBurst is not supported on this device.");
            }
        }

        @Override
        public void stopVolumeUpBurst(ICallback callback) throws RemoteException {
            log("stopVolumeUpBurst");
            if (getDeviceInfo().isVolumeApiSupported()) {
                getDeviceControlHandler().stopVolumeUpBurst();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onError("stopVolumeUpBurst is not supported on this device.");
            }

        }

        @Override
        public void startVolumeDownBurst(ICallback callback) throws RemoteException {
            log("startVolumeDownBurst");
            if (getDeviceInfo().isVolumeApiSupported()) {
                getDeviceControlHandler().startVolumeDownBurst();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onError("startVolumeDownBurst is not supported on this device.");
            }
        }

        @Override
        public void stopVolumeDownBurst(ICallback callback) throws RemoteException {
            log("stopVolumeDownBurst");
            if (getDeviceInfo().isVolumeApiSupported()) {
                getDeviceControlHandler().stopVolumeDownBurst();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onError("stopVolumeDownBurst is not supported on this device.");
            }
        }

        // Times the flag lookup in wall-clock milliseconds and records it as a duration metric
        // before returning the map.
        @Override
        public AutoParcelable getFeatureFlagsStatus(String[] features) {
            long start = System.currentTimeMillis();
            Map<String, Boolean> featureFlagsMap = featureFlagProcessor.get().getFeatureFlagsStatus(features);
            Metric metric = Metrics.ServiceCall.durationOf("getFeatureFlagsStatus", System.currentTimeMillis() - start);
            getMetricsReporter().recordDurationMetric(metric);

            return new AutoParcelable((Serializable) featureFlagsMap);
        }
    };

    /**
     * Lets other code in the package set the shared flag directly, which changes whether the next
     * `registerReceivers` or `unregisterReceivers` does anything.
     */
    static void setRegistered(boolean registered) {
        DeviceControlApiService.registered = registered;
    }

    /**
     * Injection runs in the constructor, so every field is set before the system calls `onCreate`
     * or `onBind`.
     */
    public DeviceControlApiService() {
        DependencyInitializer.current().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The order is: remote configuration pull, patch scheduling, receivers, the mode metric
     * listener, then replenishments. Receivers are skipped when another instance in the process
     * already registered them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        pullRemoteConfiguration();
        patchApplication();
        registerReceivers(getApplicationContext());
        trackMetricWhenModeGetsChanged();
        enableDashReplenishments();
    }

    private void pullRemoteConfiguration() {
        Logger.i(TAG, "Pulling remote configuration");
        getRemoteConfigurationManager().pullConfiguration();
    }

    private void patchApplication() {
        PatchService.scheduleTaskIn(getApplicationContext());
    }

    /**
     * Calls `get()` on the lazy list, which builds every replenishment, then enables each one in
     * list order.
     */
    private void enableDashReplenishments() {
        for (DashReplenishment replenishment : dashReplenishmentsLazy.get()) {
            Logger.i(TAG, "Enabling Dart - " + replenishment.getClass().getSimpleName());
            replenishment.enable();
        }
    }

    /**
     * Registers the broadcast receivers and the component listeners under the application context.
     * The flag is set only after all steps, so an exception partway leaves it false.
     */
    private void registerReceivers(Context context) {
        if (registered) {
            return;
        }
        registerHomePressActionsListener();
        registerHdcpStateChangedListener();
        registerScreenSaverListener();
        registerWakeLockReceiver();
        registerTyStateReceiver();
        registerRemoteBlasterRequestReceiver();
        getDisplayStatusReceiver().register(context);
        getTvPowerStatusReceiver().register();
        getDualModeChangeReceiver().register();
        getKeyPressReceiver().registerForKeyPresses(context);
        getEventsHandlerManager().register();
        registerReportHdmiStateOnModeChangeListener();
        registerConnectivityChangeReceiver();
        registerBluetoothPairReceiver();
        registerBluetoothProfileReceiver();
        registerShowNotificationOnHome();
        registerCecScanListeners();
        registerAccountListeners(context);
        registered = true;
    }

    /**
     * Puts every action into one filter, so the receiver gets any of them. This overload calls
     * `Context.registerReceiver` on the service itself.
     */
    private void registerReceiver(BroadcastReceiver receiver, String... filters) {
        final IntentFilter intentFilter = new IntentFilter();
        for (String filter : filters) {
            intentFilter.addAction(filter);
        }
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Each register and unregister helper logs an error and skips when its lazy receiver yields
     * null. One filter carries both the HDCP and HDMI-plugged actions.
     */
    private void registerHdcpStateChangedListener() {
        if (getHdmiStateReceiver() == null) {
            Logger.e(TAG, "hdmiStateReceiver is null!");
            return;
        }
        registerReceiver(getHdmiStateReceiver(), "amazon.intent.action.HDCP_STATE_CHANGED", "android.intent.action.HDMI_PLUGGED");
    }

    private void unregisterHdcpStateChangedListener() {
        if (getHdmiStateReceiver() == null) {
            Logger.e(TAG, "hdmiStateReceiver is null!");
            return;
        }
        unregisterReceiver(getHdmiStateReceiver());
        Logger.i(TAG, "HDCP change receiver is unregistered");
    }

    private void registerScreenSaverListener() {
        if (getScreenSaverReceiver() == null) {
            Logger.e(TAG, "screenSaverReceiver is null!");
            return;
        }
        registerReceiver(getScreenSaverReceiver(), "android.intent.action.DREAMING_STARTED", "android.intent.action.DREAMING_STOPPED");
    }

    private void unregisterScreensaverReceiver() {
        if (getScreenSaverReceiver() == null) {
            Logger.e(TAG, "screenSaverReceiver is null!");
            return;
        }
        unregisterReceiver(getScreenSaverReceiver());
        Logger.i(TAG, "Screensaver receiver is unregistered");
    }

    private void registerWakeLockReceiver() {
        if (getWakeLockReceiver() == null) {
            Logger.e(TAG, "wakeLockReceiver is null!");
            return;
        }
        registerReceiver(getWakeLockReceiver(), "amazon.intent.action.WAKELOCK_ACQUIRED", "amazon.intent.action.WAKELOCK_RELEASED");
    }

    private void unregisterWakeLockReceiver() {
        if (getWakeLockReceiver() == null) {
            Logger.e(TAG, "wakeLockReceiver is null!");
            return;
        }
        unregisterReceiver(getWakeLockReceiver());
    }

    private void registerTyStateReceiver() {
        if (getTyStateReceiver() == null) {
            Logger.e(TAG, "tyStateReceiver is null!");
            return;
        }
        // These receivers use a filter with a single action instead of the varargs helper.
        registerReceiver(getTyStateReceiver(), new IntentFilter(ACTION_TY_STATE_CHANGED));
        Logger.i(TAG, "Ty receiver is registered");
    }

    private void unregisterTyReceiver() {
        if (getTyStateReceiver() == null) {
            Logger.e(TAG, "tyStateReceiver is null!");
            return;
        }
        unregisterReceiver(getTyStateReceiver());
        Logger.i(TAG, "Ty receiver is unregistered");
    }

    private void registerRemoteBlasterRequestReceiver() {
        if (getRemoteBlasterRequestReceiver() == null) {
            Logger.e(TAG, "remoteBlasterRequestReceiver is null!");
            return;
        }
        registerReceiver(getRemoteBlasterRequestReceiver(), new IntentFilter("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_REQUEST"));
        Logger.i(TAG, "remoteBlasterRequestReceiver is registered");
    }

    private void unregisterRemoteBlasterReceiver() {
        if (getRemoteBlasterRequestReceiver() == null) {
            Logger.e(TAG, "remoteBlasterRequestReceiver is null!");
            return;
        }
        unregisterReceiver(getRemoteBlasterRequestReceiver());
        Logger.i(TAG, "remoteBlasterRequestReceiver is unregistered");
    }

    private void registerReportHdmiStateOnModeChangeListener() {
        // Keeps the returned id so `unregisterReceivers` can remove this listener. It is
        // registered with an empty provider set.
        reportHdmiStateOnModeChangeId = getDualModeManager().registerModeListener(getHdmiStateOnModeChangeListener(), Collections.emptySet(), 0);
    }

    private void unregisterReportHdmiStateOnModeChangeListener() {
        if (reportHdmiStateOnModeChangeId != null) {
            getDualModeManager().unregisterDeviceListener(reportHdmiStateOnModeChangeId);
        }
    }

    private void registerConnectivityChangeReceiver() {
        if (getConnectivityChangeReceiver() == null) {
            Logger.e(TAG, "connectivityChangeReceiver is null!");
            return;
        }
        registerReceiver(getConnectivityChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        Logger.i(TAG, "connectivityChangeReceiver is registered");
    }

    private void unregisterConnectivityChangeReceiver() {
        if (getConnectivityChangeReceiver() == null) {
            Logger.e(TAG, "connectivityChangeReceiver is null!");
            return;
        }
        unregisterReceiver(getConnectivityChangeReceiver());
        Logger.i(TAG, "connectivityChangeReceiver is unregistered");
    }

    private void registerBluetoothProfileReceiver() {
        // Registered only when the feature info reports support.
        // `unregisterBluetoothProfileReceiver` checks the same predicate, so both steps pair up
        // when the answer stays the same.
        if (BluetoothProfileStateReceiver.isAvrcpSupported(getFireTvDeviceFeatureInfo())){
            registerReceiver(getBluetoothProfileReceiver(), BluetoothProfileStateReceiver.getAvrcpIntentFilter(getFireTvDeviceFeatureInfo()));
            Logger.i(TAG, "bluetoothProfileReceiver is registered");
        } else {
            Logger.i(TAG, "bluetoothProfileReceiver not registered: AVRCP volume control is not supported for this device");
        }
    }

    private void unregisterBluetoothProfileReceiver() {
        if (!BluetoothProfileStateReceiver.isAvrcpSupported(getFireTvDeviceFeatureInfo())) {
            return;
        }
        unregisterReceiver(getBluetoothProfileReceiver());
        Logger.i(TAG, "bluetoothProfileReceiver is unregistered");
    }

    private void registerBluetoothPairReceiver() {
        if (getBluetoothPairReceiver() == null) {
            Logger.e(TAG, "bluetoothPairReceiver is null!");
            return;
        }
        // Listens for both bond-state changes and ACL connections with one receiver.
        registerReceiver(getBluetoothPairReceiver(),
                BluetoothDevice.ACTION_BOND_STATE_CHANGED, BluetoothDevice.ACTION_ACL_CONNECTED);
        Logger.i(TAG, "bluetoothPairReceiver is registered");
    }

    private void unregisterBluetoothPairReceiver() {
        if (getBluetoothPairReceiver() == null) {
            Logger.e(TAG, "bluetoothPairReceiver is null!");
            return;
        }
        unregisterReceiver(getBluetoothPairReceiver());
        Logger.i(TAG, "bluetoothPairReceiver is unregistered");
    }

    /**
     * Re-shows the stored home-screen notification type at startup. With nothing stored, nothing
     * is shown.
     */
    private void registerShowNotificationOnHome() {
        Notification.Type showNotificationOnHome = getPreferencesStorage().getShowNotificationOnHome();
        if (showNotificationOnHome != null) {
            getNotificationManager().showNotificationOnHome(showNotificationOnHome);
        }
    }

    /**
     * The scanner is started before the three listeners are attached. The same three are detached,
     * after stopping, in `unregisterCecScanListeners`.
     */
    private void registerCecScanListeners() {
        automaticCecScanner.start();
        automaticCecScanner.registerCecScanListener(ztsManager);
        automaticCecScanner.registerCecScanListener(ztsMetricsManager);
        automaticCecScanner.registerCecScanListener(getDeviceConnectedToHandler.get());
        Logger.i(TAG, "Automatic CEC scan listeners are registered");
    }

    private void unregisterCecScanListeners() {
        automaticCecScanner.stop();
        automaticCecScanner.unregisterCecScanListener(ztsManager);
        automaticCecScanner.unregisterCecScanListener(ztsMetricsManager);
        automaticCecScanner.unregisterCecScanListener(getDeviceConnectedToHandler.get());
        Logger.i(TAG, "Automatic CEC scan listeners are unregistered");
    }

    private void registerAccountListeners(final Context context) {
        accountRegistrationReceiver.get().register(context);
        Logger.i(TAG, "Account listener registered");
    }

    private void unregisterAccountListeners(final Context context) {
        accountRegistrationReceiver.get().unregister(context);
        Logger.i(TAG, "Account listener un-registered");
    }

    /**
     * Metrics are shut down before anything else. Any exception from unregistering is logged and
     * swallowed, which also skips `killThreadingResources`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getMetricsReporter().shutDown();
        try {
            unregisterReceivers(getApplicationContext());
            killThreadingResources();
        } catch (Exception e) {
            // should only happen on tests
            Logger.i(TAG, "We weren't able to unregister receivers - should happened only in tests");
        }
    }

    /**
     * Undoes `registerReceivers` only when the static flag says they are registered, then clears
     * the flag so a later `onCreate` registers again.
     */
    private void unregisterReceivers(Context context) {
        if (!registered) {
            return;
        }
        unregisterHomePressActionListener();
        unregisterHdcpStateChangedListener();
        unregisterScreensaverReceiver();
        unregisterWakeLockReceiver();
        unregisterTyReceiver();
        unregisterRemoteBlasterReceiver();
        getDisplayStatusReceiver().unregister(context);
        getTvPowerStatusReceiver().unregister();
        getDualModeChangeReceiver().unregister();
        unregisterReportHdmiStateOnModeChangeListener();
        getEventsHandlerManager().unregister();
        unregisterConnectivityChangeReceiver();
        unregisterBluetoothPairReceiver();
        unregisterBluetoothProfileReceiver();
        unregisterCecScanListeners();
        unregisterAccountListeners(context);
        registered = false;
    }

    /**
     * Hands teardown of threading resources to the Android factory.
     */
    private void killThreadingResources() {
        androidFactory.get().destroy();
    }

    /**
     * `START_STICKY` asks the system to restart the service after it is killed, and such a restart
     * may deliver a null intent. `handleActivateActions` returns early for that case.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleActivateActions(intent);
        Logger.i(TAG, "DCS Service - onStart command");
        return START_STICKY;
    }

    /**
     * Only activate, fix-flow and turn-TV-on intents are handled. Any other action, including the
     * fix-up-keys action, is logged and ignored.
     */
    private boolean shouldProcessIntent(String action) {
        return (isHomeButtonPressAction(action)
                || ACTION_ACTIVATE_FIX_FLOW.equals(action)
                || isTurnTvOnIntent(action));
    }

    /**
     * One receiver covers the home press, the fix-up-keys combination and the trigger action.
     */
    private void registerHomePressActionsListener() {
        if (getHomePressReceiver() == null) {
            Logger.e(TAG, "homePressedListener is null!");
            return;
        }
        registerReceiver(getHomePressReceiver(), ACTION_HOME_PRESSED, ACTION_FIX_UP_KEYS_COMBINATION, "com.amazon.tv.devicecontrol.TRIGGER_ZTS");
        Logger.i(TAG, "DCS Registered receiver for " +
                "ACTION_HOME_PRESSED, ACTION_FIX_UP_KEYS_COMBINATION and ACTION_TRIGGER_ZTS actions");
    }

    private void unregisterHomePressActionListener() {
        unregisterReceiver(getHomePressReceiver());
        Logger.i(TAG, "DCS Unregistered receiver for " +
                "ACTION_HOME_PRESSED, ACTION_FIX_UP_KEYS_COMBINATION and ACTION_TRIGGER_ZTS actions");
    }

    private boolean isForceIntent(final String action) {
        return ACTION_ACTIVATE_FIX_FLOW.equals(action);
    }

    /**
     * Turn-TV-on is checked first. Otherwise, with device control enabled and home-button blasting
     * allowed, an activate or fix-flow intent activates. Failing that, a plain activate intent is
     * treated as a home press. For example, a fix-flow intent while disabled only logs, and an
     * activate intent while disabled posts the home-key event and records the metric.
     */
    private void handleActivateActions(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (!shouldProcessIntent(intent.getAction())) {
            Logger.i(TAG, "!!! we are not processing this intent: " + intent.getAction());
            return;
        }
        if (isTurnTvOnIntent(intent.getAction())) {
            processTurnTvOn();
        } else if (isDcEnabled() && shouldBlastIrOnHomeButtonPress()) {
            activateActivity(intent);
        } else if (isHomeButtonPressAction(intent.getAction())) {
            Logger.i(TAG, "Sending OTP as home button is pressed");
            StateFeedEventUtils.post("REMOTE_HOME_KEY_PRESSED");
            getHomePressHandler().onHomePress();
            trackMetrics(Metrics.Remote.HOME_BUTTON_OTP);
        } else {
            Logger.d(TAG, "handleActivateActions Device control is disabled");
        }
    }

    /**
     * Forces the input and marks the request as coming from the remote control. Power is not
     * forced, and only the option is passed, with no callback.
     */
    private void processTurnTvOn() {
        Logger.d(TAG, "processTurnTvOn");
        ActivityOption activityOption = ActivityOption.builder().forceInput(true).fromRemoteControl(true).build();
        getDeviceControlHandler().tryActivate(activityOption);
        trackMetrics(Metrics.Remote.TURN_TV_ON);
    }

    private boolean isTurnTvOnIntent(String action) {
        return ACTION_TURN_TV_ON.equals(action);
    }

    /**
     * Explicit true allows blasting and explicit false blocks it. With no stored value it is
     * allowed only when the global settings report no pairing. So null with no pairing gives true,
     * and null with a pairing gives false.
     */
    private boolean shouldBlastIrOnHomeButtonPress(){
        Boolean shouldBlast = getPreferencesStorage().getPreferences().getBlastIrOnRemoteHomeButton();
        return Boolean.TRUE.equals(shouldBlast) || (shouldBlast == null && !getGlobalSettings().isLuckyLPaired());
    }

    private boolean isHomeButtonPressAction(String action) {
        return ACTION_ACTIVATE.equals(action);
    }

    /**
     * The adapter only logs the outcome, because intent-started activations have no caller waiting
     * for a reply.
     */
    private void activateActivity(Intent intent) {
        ApiCallbackAdapter adapter = new ApiCallbackAdapter() {

            @Override
            public void onSuccess() {
                Logger.i(TAG, "DCS activated with activate action");
            }

            @Override
            public void onError(int origin) {
                Logger.i(TAG, "DCS failed to activate with activate action " + origin);
            }

        };
        // Fix-flow sets both force flags. Activate and fix-flow both count as coming from the
        // remote control, so in this path `fromRc` is always true.
        boolean force = isForceIntent(intent.getAction());
        boolean fromRc = isIntentInitiatedFromRemoteControl(intent.getAction());
        Logger.i(TAG, "tryActivate called DCS intent: " + intent.getAction() + " received, force: " + " " + force);
        tryActivate(adapter, ActivityOption
                .builder()
                .forceInput(force)
                .forcePower(force)
                .fromRemoteControl(fromRc).build());
    }

    private boolean isIntentInitiatedFromRemoteControl(String action) {
        return isHomeButtonPressAction(action) || ACTION_ACTIVATE_FIX_FLOW.equals(action);
    }

    /**
     * Metrics are recorded only on devices with dual-mode support. On other devices the metric
     * name is logged instead.
     */
    private void trackDualModeMetrics(Metric metric) {
        if (getDeviceInfo().isDualModeSupported()) {
            trackMetrics(metric);
        } else {
            Logger.i(TAG, "tried to track dual mode metric on dual mode incapable device: " + metric.getMetricName());
        }
    }

    /**
     * Posts a screen-on report before each discovery, then maps the protocol id to its task. The
     * returned reporter carries the id that callers use to stop the discovery.
     */
    private DiscoveryReporter startDiscoveryImpl(int keyPadProtocolId, DiscoveryReporterCallback callback) {
        log("startDiscovery");
        sendFeed(Dtos.ScreenState.ON);
        Definitions.DiscoveryProtocol protocol = Definitions.DiscoveryProtocol.getValueById(keyPadProtocolId);
        DiscoveryTask task = TaskMapper.getTask(protocol);
        return getDiscoveryManager().discover(task, callback);
    }

    /**
     * Returns the enum constant name of the mode for the given provider set.
     */
    private String getModeImpl(String[] screenProviders) throws RemoteException {
        log("getMode");
        return getDualModeManager().getMode(new HashSet<>(Arrays.asList(screenProviders))).name();
    }

    /**
     * Registers with an empty provider set and a third argument of 1. The caller's provider array
     * is not passed on. A null converted listener returns null.
     */
    private String registerModeListenerImpl(INetworkCallback callback, String[] screenProviders) throws RemoteException {
        log("registerModeListener");
        DeviceControlApi.ModeListener listener = AidlCallbacksConverter.getModeCallback(callback);
        if (listener == null) {
            Logger.w(TAG, "registerModeListenerImpl: tried to register null mode listener");
            return null;
        }
        return getDualModeManager().registerModeListener(listener, new HashSet<>(), 1);
    }

    private void unregisterModeListenerImpl(String modeListenerId) throws RemoteException {
        log("unregisterModeListener");
        getDualModeManager().unregisterModeListener(modeListenerId);
    }

    /**
     * Sizes the array to the collection, so its elements are copied in the collection's iteration
     * order.
     */
    private Definitions.DeviceType[] toDeviceTypeArray(Collection<Definitions.DeviceType> collection) {
        return collection.toArray(new Definitions.DeviceType[collection.size()]);
    }

    private String[] toArray(Collection<String> collection) {
        return collection.toArray(new String[collection.size()]);
    }

    private Definitions.DeviceType toDeviceType(long deviceTypeId) {
        return Definitions.DeviceType.getValueById(deviceTypeId);
    }

    /**
     * Invalidates every tracked remote status first, then pushes all activities to the remote
     * blaster with the default callback. Callers of this helper get no sync result.
     */
    private void performFullSync() {
        getRemoteStatusTracker().invalidateAll();
        getRemoteBlasterSync().performFullSync(getActivityManager().getAllActivities(), RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
    }

    /**
     * Removes every device whose configuration is marked as a generated CEC device, in place
     * through the iterator.
     */
    private void removeCecOnlyTvs(Collection<Device> devices) {
        Iterator<Device> iterator = devices.iterator();
        while (iterator.hasNext()) {
            Device device = iterator.next();
            if (device.getConfiguration().isGeneratedCecDevice()) {
                iterator.remove();
            }
        }
    }

    /**
     * True only for a STARK activity with exactly one device that is a generated CEC device. Zero
     * devices, two devices or a non-generated device give false.
     */
    private boolean doesFtvActivityContainOnlyGeneratedCecTv(Activity activity) {
        if (Definitions.ActivityType.STARK.equals(activity.getActivityType())) {
            List<Device> devices = activity.getDevices();
            return devices.size() == 1 && devices.get(0).getConfiguration().isGeneratedCecDevice();
        }
        return false;
    }

    private void removeFtvActivityWithOnlyGeneratedCecTv(Collection<Activity> activities) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (doesFtvActivityContainOnlyGeneratedCecTv(activity)) {
                iterator.remove();
            }
        }
    }

    /**
     * A null remote callback gives null. On success the remote is resynced before the response is
     * sent, so the caller sees the result only after the push has started. The response must be
     * `Serializable` for the cast.
     */
    private <T> DeviceControlApi.NetworkCallback<T> getUpdateDeviceConfigurationCallback(final INetworkCallback networkCallback) {
        if (networkCallback == null) {
            return null;
        }
        return new DeviceControlApi.NetworkCallback<T>() {

            @Override
            public void onResponseError() {
                try {
                    Logger.d(TAG, "refreshDeviceConfigurationAsync onResponseError");
                    networkCallback.onError("An remote error occurred");
                } catch (RemoteException e) {
                    Logger.w(TAG, e.getMessage(), e);
                }
            }

            @Override
            public void onSuccess(T response) {
                try {
                    Logger.d(TAG, "refreshDeviceConfigurationAsync onSuccess");
                    performFullSync();
                    networkCallback.onSuccess(new AutoParcelable((Serializable) response));
                } catch (RemoteException e) {
                    Logger.w(TAG, e.getMessage(), e);
                }
            }

            @Override
            public void onFail() {
                try {
                    Logger.d(TAG, "refreshDeviceConfigurationAsync onError");
                    networkCallback.onError("An error occurred");
                } catch (RemoteException e) {
                    Logger.w(TAG, e.getMessage(), e);
                }
            }
        };
    }

    /**
     * Adapts discovery reports to the remote callback. Every report becomes either an error or a
     * result that holds one configuration plus HDMI metadata. `RemoteException`s are logged.
     */
    private DiscoveryReporterCallback getExtendedDiscoverCallback(final INetworkCallback callback) {
        return new DiscoveryReporterCallback() {
            @Override
            public void onReport(ConfigurationContract.Configuration configuration, boolean hasError) {
                try {
                    if (callback == null) {
                        return;
                    }

                    // A missing configuration or an error flag both send a generic error message
                    // and add no metadata.
                    if (configuration == null || hasError) {
                        Logger.d(TAG, "ExtendedDiscoveryReporterCallback onError");
                        callback.onError("An error occurred");
                        return;
                    }

                    DiscoveryContract.DiscoveryResult discoveredDevices = new DiscoveryContract.DiscoveryResult();
                    DiscoveryContract.PhysicalAddress physicalAddress = getDiscoveryPhysicalAddressMetadata();
                    // Physical address metadata is added only when this device knows its own
                    // address. The product name and the EDID string are always added, even when
                    // empty or null.
                    if (physicalAddress != null) {
                        discoveredDevices.putToMetadata("PHYSICAL_ADDRESS", physicalAddress);
                    }
                    String neighbourProductName = getEdidProductName();
                    Logger.i(TAG, "Neighbour device product name: " + neighbourProductName);
                    discoveredDevices.putToMetadata("NEIGHBOUR_PRODUCT_NAME", neighbourProductName);

                    discoveredDevices.putToMetadata("EDID_STRING", getCachedEdidString());
                    Logger.v(TAG, "EDID string from neighbour: " + discoveredDevices.getMetaData().get("EDID_STRING"));

                    LinkedList<ConfigurationContract.Configuration> discoveredConfigurations = new LinkedList<>();
                    discoveredConfigurations.add(configuration);
                    discoveredDevices.setConfigurations(discoveredConfigurations);

                    Logger.d(TAG, "ExtendedDiscoveryReporterCallback onSuccess");
                    callback.onSuccess(new AutoParcelable(discoveredDevices));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * An invalid EDID gives an empty product name, so the metadata always holds a string.
     */
    private String getEdidProductName() {
        String edidProductName;
        try {
            edidProductName = getHdmiCecApi().getEdidProductName();
        } catch (InvalidEdidException ex) {
            Logger.i(TAG, "Error reading product name from EDID: " + ex.getMessage());
            edidProductName = "";
        }

        return edidProductName;
    }

    /**
     * Unlike the product name, an invalid EDID here gives null.
     */
    private String getCachedEdidString() {
        String cachedEdidString;
        try {
            cachedEdidString = getHdmiCecApi().getCachedEdidString();
        } catch (InvalidEdidException ex) {
            Logger.i(TAG, "Error reading product name from EDID: " + ex.getMessage());
            cachedEdidString = null;
        }

        return cachedEdidString;
    }

    /**
     * Copies the four address segments A to D into the discovery contract type. It returns null
     * when no self address is known yet.
     */
    private DiscoveryContract.PhysicalAddress getDiscoveryPhysicalAddressMetadata() {
        HdmiDeviceInfo.PhysicalAddress physicalAddress = DependencyInitializer.current().getSelfAddressTracker().getSelfAddress();
        if (physicalAddress == null) {
            return null;
        } else {
            return new DiscoveryContract.PhysicalAddress(
                    physicalAddress.segmentA,
                    physicalAddress.segmentB,
                    physicalAddress.segmentC,
                    physicalAddress.segmentD
            );
        }
    }

    private boolean isDcEnabled() {
        return getDeviceControlState().isDcEnabled();
    }

    /**
     * Used for intents, where the option decides force and source. The binder calls reach the
     * handler directly instead.
     */
    private void tryActivate(ApiCallback adapter, ActivityOption activityOption) {
        getDeviceControlHandler().tryActivate(adapter, activityOption);
    }

    /**
     * Counts mode changes and earcon reports as dual-mode metrics. The listener's id is not kept.
     */
    private void trackMetricWhenModeGetsChanged() {
        getDualModeManager().registerModeListener(new DeviceControlApi.ModeListener() {
            @Override
            public void onModeChanged(String mode) {
                trackDualModeMetrics(Metrics.DualModeController.MODE_CHANGED);
            }

            @Override
            public void onEarconDetectionComplete() {
                trackDualModeMetrics(Metrics.DualModeController.EARCON_REPORT_RECEIVED);
            }
        }, Collections.emptySet());
    }

    /**
     * Only STARK activities with an empty activity map are counted, under whichever metric the
     * caller passes in.
     */
    private void detectEmptyFireTvActivity(ConfigurationContract.ActivityConfiguration dto, Metric ftvMetric) {
        if (dto.getActivityType().equals(Definitions.ActivityType.STARK)) {
            if (dto.getActivityMap().isEmpty()) {
                getMetricsReporter().recordCounterMetric(ftvMetric);
            }
        }
    }

    private void sendFeed(Dtos.ScreenState screenState) {
        StateFeedEventUtils.postReportAssignment(screenState, getFeedBus());
    }

    /**
     * Logs the source and name of the metric at debug level, then records it as a counter.
     */
    private void trackMetrics(Metric metric) {
        Logger.d(TAG, "metric: " + metric.getSourceName() + " " + metric.getMetricName());
        getMetricsReporter().recordCounterMetric(metric);
    }

    /**
     * Each log line has the common prefix, the app version, the method text and the process id, so
     * calls can be told apart across processes.
     */
    private void log(String method) {
        Logger.i(TAG, LOG_PREFIX + "[DCS version: " + Utils.getAppVersion(getApplicationContext()) + "]" + method + " called, process id: " + ProcessUtil.getProcessId());
    }

    /**
     * Each getter below calls `get()` on its `Lazy`, so the first call builds the object and later
     * calls return that same one.
     */
    private HomePressReceiver getHomePressReceiver() {
        return homePressedListener.get();
    }

    private DeviceManager getDeviceManager() {
        return deviceManager.get();
    }

    private ActivityManager getActivityManager() {
        return activityManager.get();
    }

    private PreferencesStorage getPreferencesStorage() {
        return preferencesStorage.get();
    }

    private DeviceStorage getDeviceStorage() {
        return deviceStorage.get();
    }

    private DiscoveryManager getDiscoveryManager() {
        return discoveryManager.get();
    }

    private DualModeManager getDualModeManager() {
        return dualModeManager.get();
    }

    private HdmiStateReceiver getHdmiStateReceiver() {
        return hdmiStateReceiver.get();
    }

    private ScreenSaverReceiver getScreenSaverReceiver() {
        return screenSaverReceiver.get();
    }

    private WakeLockReceiver getWakeLockReceiver() {
        return wakeLockReceiver.get();
    }

    private TyStateReceiver getTyStateReceiver() {
        return tyStateReceiver.get();
    }

    private RemoteBlasterRequestReceiver getRemoteBlasterRequestReceiver() {
        return remoteBlasterRequestReceiver.get();
    }

    private FeedbackManager getFeedbackManager() {
        return feedbackManager.get();
    }

    private IBus getFeedBus() {
        return feedBus.get();
    }

    private IMetricsReporter getMetricsReporter() {
        return metrics.get();
    }

    private ConsumerIrLearner getIrLearner() {
        return irLearner.get();
    }

    private DeviceControlHandler getDeviceControlHandler() {
        return deviceControlHandler.get();
    }

    private HomePressHandler getHomePressHandler() {
        return homePressHandler.get();
    }

    private DeviceControlState getDeviceControlState() {
        return deviceControlState.get();
    }

    private DisplayStatusReceiver getDisplayStatusReceiver() {
        return displayStatusReceiver.get();
    }

    private TvPowerStatusReceiver getTvPowerStatusReceiver() {
        return tvPowerStatusReceiver.get();
    }

    private DualModeChangeReceiver getDualModeChangeReceiver() {
        return dualModeChangeReceiver.get();
    }

    private RemoteBlasterSync getRemoteBlasterSync() {
        return remoteBlasterSync.get();
    }

    private KeyPressReceiver getKeyPressReceiver() {
        return keyPressReceiver.get();
    }

    private SignalDebouncer getSignalDebouncer() {
        return signalDebouncerManager.get();
    }

    private CleanupConfigurationHandler getCleanupConfigurationHandler() {
        return cleanupConfigurationHandler.get();
    }

    private IRemoteConfigurationManager getRemoteConfigurationManager() {
        return arcusManager.get();
    }

    private DeviceInfo getDeviceInfo() {
        return deviceInfo.get();
    }

    private CapabilityListenerManager getCapabilityListenerManager() {
        return capabilityListenerManager.get();
    }

    private RemoteStatusTracker getRemoteStatusTracker() {
        return remoteStatusTracker.get();
    }

    private GlobalSettings getGlobalSettings() {
        return globalSettings.get();
    }

    private ReportHdmiStateOnModeChange getHdmiStateOnModeChangeListener() {
        return reportHdmiStateOnModeChange.get();
    }

    private EventsHandlerManager getEventsHandlerManager() {
        return eventsHandlerManager.get();
    }

    private ConnectivityChangeReceiver getConnectivityChangeReceiver() {
        return connectivityChangeReceiver.get();
    }

    private CloudApiProxy getCloudApiProxy() {
        return cloudApiProxy.get();
    }

    private HdmiCecApi getHdmiCecApi() {
        return hdmiCecApi.get();
    }

    private PowerDirectiveSuccessTracker getDirectiveSuccessTracker() {
        return directiveSuccessTracker.get();
    }

    private NotificationManager getNotificationManager() {
        return notificationManager.get();
    }

    private BluetoothProfileStateReceiver getBluetoothProfileReceiver() {
        return bluetoothProfileReceiver.get();
    }

    private BluetoothPairReceiver getBluetoothPairReceiver() {
        return bluetoothPairReceiver.get();
    }

    private FireTvDeviceFeaturesInfo getFireTvDeviceFeatureInfo() {
        return fireTvDeviceFeaturesInfo.get();
    }
}
