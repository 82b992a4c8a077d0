/*
 * Runs an Android service that offers the device-control API for testing and carries out test
 * scenarios picked by intent actions. A client either binds, gets the service object from DcBinder
 * and calls the API methods directly, or starts the service with an intent whose action picks one
 * branch in onStartCommand. Most API methods pass straight through to injected collaborators:
 * activity calls go to the current activity of the activity manager, device calls to the device
 * manager, and catalogue lookups to the cloud proxy, while discovery and IR learning go to their
 * own managers. The test branches also post FeedEvent objects to feed buses, write preferences and
 * start onboarding simulations on background threads. The service itself keeps only two pieces of
 * state: the map of configuration requests per device type and the onboarding-done flag.
 */
package com.amazon.tv.devicecontrol.test;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.activity.DeviceTableOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.capabilities.PowerCapable;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.EdidDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.cecagent.IVoidCommandExecCallback;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;
import com.amazon.tv.devicecontrol.discovery.utils.TaskMapper;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.RingCallbackAdapter;
import com.amazon.tv.devicecontrol.findmy.TrackCallbackAdapter;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.test.intenthandlers.DeviceControlTestServiceApplyConfigurationCallback;
import com.amazon.tv.devicecontrol.test.intenthandlers.DeviceControlTestServiceOtaIntentHandler;
import com.amazon.tv.devicecontrol.test.intenthandlers.DeviceControlTestServiceSmartCloudIntentHandler;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MockManager;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all the API interfaces on the service object itself. A client that gets the instance
 * through DcBinder can therefore call any of these interfaces on one reference, with no separate
 * proxy per interface.
 */
public class DeviceControlTestService extends Service
        implements DeviceControlApi.SetupApi,
        DeviceControlApi.ActivityApi,
        DeviceControlApi.DeviceApi,
        DeviceControlApi.DcsCloudApi,
        DeviceControlApi.ExecutorsApi,
        DeviceControlApi.StateApi,
        DeviceControlApi.DiscoveryApi,
        DeviceControlApi.MetadataApi,
        DeviceControlApi.LearnApi,
        DeviceControlApi.DeviceCapabilitiesApi {

    /**
     * Intent actions compared with intent.getAction() in onStartCommand. Each string selects one
     * branch of the if/else chain there. An action that matches none of them still reaches the two
     * intent handlers that run after the chain.
     */
    private static final String ACTIVATE = "com.amazon.tv.devicecontrol.ACTIVATE";
    private static final String MAP_TEST = "com.amazon.tv.devicecontrol.MAP_TEST";
    private static final String RUN_CEC_SIM = "com.amazon.tv.devicecontrol.RUN_CEC_SIM";
    private static final String PREVENT_CHATTY = "com.amazon.tv.devicecontrol.PREVENT_CHATTY";
    private static final String POLL_ARCUS_SETTINGS = "com.amazon.tv.devicecontrol.POLL_ARCUS_SETTINGS";

    private static final String DEMO_ACTIVATE = "com.amazon.tv.devicecontrol.DEMO.ACTIVATE";
    private static final String DEMO_SEND_COMMAND = "com.amazon.tv.devicecontrol.DEMO.SEND_COMMAND";
    private static final String DEMO_POWER_OFF_ALL = "com.amazon.tv.devicecontrol.DEMO.POWER_OFF_ALL";
    private static final String DEMO_VOLUME_UP = "com.amazon.tv.devicecontrol.DEMO.VOLUME_UP";
    private static final String DEMO_VOLUME_DOWN = "com.amazon.tv.devicecontrol.DEMO.VOLUME_DOWN";
    private static final String DEMO_MUTE = "com.amazon.tv.devicecontrol.DEMO.MUTE";
    private static final String DEMO_PRINTOUT_DCS = "com.amazon.tv.devicecontrol.DEMO.PRINTOUT_DCS";
    private static final String DEMO_PRINTOUT_CONFIGURATION = "com.amazon.tv.devicecontrol.DEMO.PRINTOUT_CONFIGURATION";
    private static final String VOLUME_UP = "com.amazon.tv.devicecontrol.VOLUME_UP";
    private static final String CABLE_SIMULATE_ONBOARDING = "com.amazon.tv.devicecontrol.CABLE_SIMULATE_ONBOARDING";
    private static final String CABLE_SIMULATE_CHANGE_CHANNEL = "com.amazon.tv.devicecontrol.CABLE_SIMULATE_CHANGE_CHANNEL";
    private static final String VIZZINI_SIMULATE_ONBOARDING = "com.amazon.tv.devicecontrol.VIZZINI_SIMULATE_ONBOARDING";
    private static final String SAMSUNG_TV_SIMULATE_ONBOARDING = "com.amazon.tv.devicecontrol.SAMSUNG_TV_SIMULATE_ONBOARDING";
    private static final String SIMULATE_DTH_ONBOARDING = "com.amazon.tv.devicecontrol.SIMULATE_DTH_ONBOARDING";
    /**
     * Code set id passed to simulateVizziniOnboarding. Both onboarding actions that share that
     * branch use it. The field is public, so other classes can read the same value.
     */
    public static final long VIZZINI_CODESET = 512;

    /**
     * Extra keys that the DTH onboarding branch reads inside its background thread. They are
     * looked up with getStringExtra, so each must be sent as a string extra.
     */
    private  static final String DTH_PROVIDER_KEY = "lineupId";
    private  static final String DTH_INPUT_KEY = "input";
    private  static final String DTH_BRAND_ID = "brandId";
    /**
     * Fallback brand id used by the DTH onboarding branch when the brandId extra is absent. It is
     * passed on as the string stored here and never parsed.
     */
    private  static final String TATASKY_BRAND_ID = "571";

    /**
     * The value ends in POWER_OFF even though the constant is named EXECUTE. In onStartCommand it
     * shares the power-off branch with DEMO_POWER_OFF_ALL, and both read the optional force extra.
     */
    private static final String EXECUTE = "com.amazon.tv.devicecontrol.TEST_SERVICE.POWER_OFF";
    private static final String RUN = "com.amazon.tv.devicecontrol.TEST_SERVICE.RUN";
    private static final String GET_MEM_INFO = "com.amazon.tv.devicecontrol.TEST_SERVICE.GET_MEM_INFO";
    private static final String EMPTY = "com.amazon.tv.devicecontrol.TEST_SERVICE.EMPTY";

    /**
     * Test actions for the state aggregator, the active source, crashes and the state providers.
     * Each one maps to a single branch in onStartCommand, and those branches mostly log results
     * instead of returning them.
     */
    private static final String TEST_SEND_STATE_CONFIRM = "com.amazon.tv.devicecontrol.TEST_SEND_STATE_CONFIRM";
    private static final String TEST_INIT_STATE_AGGREGATOR = "com.amazon.tv.devicecontrol.TEST_INIT_STATE_AGGREGATOR";
    private static final String TEST_POLL_ACTIVESOURCE = "com.amazon.tv.devicecontrol.POLL_ACTIVE_SOURCE";
    private static final String TEST_GET_ACTIVESOURCE = "com.amazon.tv.devicecontrol.GET_ACTIVE_SOURCE";
    private static final String TEST_GET_STATE = "com.amazon.tv.devicecontrol.TEST_GET_STATE";
    private static final String TEST_CRASH_DCS = "com.amazon.tv.devicecontrol.TEST_CRASH_DCS";
    private static final String TEST_ADD_TV_TO_FIX = "com.amazon.tv.devicecontrol.TEST_ADD_TV_TO_FIX";
    private static final String TEST_SEND_FEEDBACK = "com.amazon.tv.devicecontrol.SEND_FEEDBACK";
    private static final String TEST_ENABLE_DEVICE_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_ENABLE_DEVICE_PROVIDER";
    private static final String TEST_DISABLE_DEVICE_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_DISABLE_DEVICE_PROVIDER";
    private static final String TEST_ENABLE_SCREEN_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_ENABLE_SCREEN_PROVIDER";
    private static final String TEST_DISABLE_SCREEN_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_DISABLE_SCREEN_PROVIDER";
    private static final String TEST_PRINT_DEVICE_PROVIDERS =
            "com.amazon.tv.devicecontrol.TEST_PRINT_DEVICE_PROVIDERS";
    private static final String TEST_PRINT_SCREEN_PROVIDERS =
            "com.amazon.tv.devicecontrol.TEST_PRINT_SCREEN_PROVIDERS";
    private static final String TEST_APPLY_PREFERENCES =
            "com.amazon.tv.devicecontrol.TEST_APPLY_PREFERENCES";
    private static final String TEST_PRINTOUT_ASSIGMENT =
            "com.amazon.tv.devicecontrol.TEST_PRINTOUT_ASSIGMENT";
    private static final String TEST_AGGREGATE_DEVICES =
            "com.amazon.tv.devicecontrol.TEST_AGGREGATE_DEVICES";
    /**
     * Starts the cloud cleanup handler with a callback that ignores both outcomes. Only the log
     * line shows that the branch ran.
     */
    private static final String CLEAR_USER_DATA = "com.amazon.tv.devicecontrol.CLEAR_USER_DATA";
    private static final String TEST_OTP_ADVANCED = "com.amazon.tv.devicecontrol.TEST_OTP_ADVANCED";
    private static final String TEST_POLL_POWER_STATE =
            "com.amazon.tv.devicecontrol.TEST_POLL_POWER_STATE";
    private static final String TEST_IR_LEARNING =
            "com.amazon.tv.devicecontrol.TEST_IR_LEARNING";
    private static final String USING_REAL_DATA =
            "com.amazon.tv.devicecontrol.USING_REAL_DATA";
    private static final String USING_MOCK_DATA =
            "com.amazon.tv.devicecontrol.USING_MOCK_DATA";
    private static final String TEST_DUCK =
            "com.amazon.tv.devicecontrol.TEST_DUCK";
    private static final String TEST_UN_DUCK =
            "com.amazon.tv.devicecontrol.TEST_UN_DUCK";
    private static final String TEST_GET_DMC =
            "com.amazon.tv.devicecontrol.TEST_GET_DMC";
    private static final String TEST_REGISTER_DMC_UPDATE =
            "com.amazon.tv.devicecontrol.TEST_REGISTER_DMC_UPDATE";
    private static final String TEST_LED_CONTROL_START =
            "com.amazon.tv.devicecontrol.TEST_LED_CONTROL_START";
    private static final String TEST_LED_CONTROL_END =
            "com.amazon.tv.devicecontrol.TEST_LED_CONTROL_END";
    private static final String TEST_EXTEND_TV_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_EXTEND_TV_PROVIDER";
    private static final String TEST_DMC_LOG =
            "com.amazon.tv.devicecontrol.TEST_DMC_LOG";
    private static final String TEST_SET_ON_STATE =
            "com.amazon.tv.devicecontrol.TEST_SET_ON_STATE";
    private static final String TEST_SET_OFF_STATE =
            "com.amazon.tv.devicecontrol.TEST_SET_OFF_STATE";

    private static final String TEST_SET_ECHO_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_SET_ECHO_PROVIDER";
    private static final String TEST_SET_TV_PROVIDER =
            "com.amazon.tv.devicecontrol.TEST_SET_TV_PROVIDER";
    private static final String TEST_GET_DUAL_MODE_BEHAVIOR =
            "com.amazon.tv.devicecontrol.TEST_GET_DUAL_MODE_BEHAVIOR";
    private static final String TEST_ACQUIRE_FULL_WAKELOCK =
            "com.amazon.tv.devicecontrol.TEST_ACQUIRE_FULL_WAKELOCK";
    private static final String TEST_SIMULATE_AUDIO_STARTS =
            "com.amazon.tv.devicecontrol.TEST_SIMULATE_AUDIO_STARTS";
    private static final String TEST_SIMULATE_AUDIO_STOPS =
            "com.amazon.tv.devicecontrol.TEST_SIMULATE_AUDIO_STOPS";

    private static final String PREVENT_VERBOSE_AND_DEBUG_LOG =
            "com.amazon.tv.devicecontrol.PREVENT_VERBOSE_AND_DEBUG_LOG";
    private static final String CEC_DISCOVERY =
            "com.amazon.tv.devicecontrol.CEC_DISCOVERY";
    private static final String TEST_SAVE_CURRENT_PHYSICAL_ADDRESS =
            "com.amazon.tv.devicecontrol.TEST_SAVE_CURRENT_PHYSICAL_ADDRESS";

    private static final String TEST_LUCKY_L_FULL_SYNC =
            "com.amazon.tv.devicecontrol.TEST_LUCKY_L_FULL_SYNC";
    private static final String TEST_LUCKY_L_INSTANT_BLAST =
            "com.amazon.tv.devicecontrol.TEST_LUCKY_L_INSTANT_BLAST";
    private static final String TEST_LUCKY_L_STATUS_UPDATE =
            "com.amazon.tv.devicecontrol.TEST_LUCKY_L_STATUS_UPDATE";
    private static final String TEST_LUCKY_L_CLEAR =
            "com.amazon.tv.devicecontrol.TEST_LUCKY_L_CLEAR";
    private static final String TEST_BULK_COMMAND =
            "com.amazon.tv.devicecontrol.TEST_BULK_COMMAND";
    private static final String TEST_ACTIVATE_ACTIVITY_TYPE =
            "com.amazon.tv.devicecontrol.TEST_ACTIVATE_ACTIVITY_TYPE";

    /**
     * Action that writes the two reliability booleans. The two constants that follow are
     * shared-preference keys, not intent actions.
     */
    private static final String SINGLE_REMOTE_SET_RELIABILITY =
            "com.amazon.tv.devicecontrol.SINGLE_REMOTE_SET_RELIABILITY";
    /**
     * Shared-preference keys under which updateSingleRemoteSharedPreferences stores the
     * isAntennaReliable and isCableReliable extras.
     */
    private static final String SINGLE_REMOTE_ANTENNA_RELIABILITY =
            "singleRemote_isAntennaActivityReliable";
    private static final String SINGLE_REMOTE_NON_ANTENNA_RELIABILITY =
            "singleRemote_isNonAntennaActivityReliable";
    private static final String ENABLE_SINGLE_REMOTE =
            "com.amazon.tv.devicecontrol.ENABLE_SINGLE_REMOTE";
    private static final String DISABLE_SINGLE_REMOTE =
            "com.amazon.tv.devicecontrol.DISABLE_SINGLE_REMOTE";

    private static final String CEC_DISCOVERY_WITH_METADATA =
            "com.amazon.tv.devicecontrol.CEC_DISCOVERY_WITH_METADATA";
    private static final String TEST_PLAYBACK_CONTROLLER_CAPABILITY =
            "com.amazon.tv.devicecontrol.TEST_PLAYBACK_CONTROLLER_CAPABILITY";
    private static final String TEST_RECORD_CONTROLLER_CAPABILITY =
            "com.amazon.tv.devicecontrol.TEST_RECORD_CONTROLLER_CAPABILITY";

    private static final String TEST_SIMULATE_VIDEO_STARTS =
            "com.amazon.tv.devicecontrol.TEST_SIMULATE_VIDEO_STARTS";
    private static final String TEST_SIMULATE_VIDEO_STOPS =
            "com.amazon.tv.devicecontrol.TEST_SIMULATE_VIDEO_STOPS";
    private static final String TEST_PRIORITIZING_MODE_LISTENER_INVOCATION =
            "com.amazon.tv.devicecontrol.TEST_PRIORITIZING_MODE_LISTENER_INVOCATION";
    private static final String TEST_REGISTER_CAPABILITY_LISTENER =
            "com.amazon.tv.devicecontrol.TEST_REGISTER_CAPABILITY_LISTENER";
    private static final String TEST_UNREGISTER_CAPABILITY_LISTENER =
            "com.amazon.tv.devicecontrol.TEST_UNREGISTER_CAPABILITY_LISTENER";
    private static final String TEST_CUSTOM_POWER_SEPARATION =
            "com.amazon.tv.devicecontrol.TEST_CUSTOM_POWER_SEPARATION";
    private static final String TEST_CHANNEL_TUNING_AFTER_INPUT_DELAY =
            "com.amazon.tv.devicecontrol.TEST_CHANNEL_TUNING_AFTER_INPUT_DELAY";

    private static final String TEST_ACTIVATE_WITH_INPUTS_AND_OTP =
            "com.amazon.tv.devicecontrol.TEST_ACTIVATE_WITH_INPUTS_AND_OTP";

    private static final String TEST_CONSUMER_IR_BLAST = "com.amazon.tv.devicecontrol.TEST_CONSUMER_IR_BLAST";
    private static final String TEST_PDC_OFF = "com.amazon.tv.devicecontrol.TEST_PDC_OFF";
    private static final String SIMULATE_MIC_BUTTON_PRESS =
            "com.amazon.tv.devicecontrol.SIMULATE_MIC_BUTTON_PRESS";
    private static final String TEST_EARCON_API =
            "com.amazon.tv.devicecontrol.TEST_EARCON_API";
    private static final String TEST_EMULATE_EARCON_DETECTION =
            "com.amazon.tv.devicecontrol.TEST_EMULATE_EARCON_DETECTION";
    private static final String TEST_SET_EARCON_DETECTION_RECEIVER =
            "com.amazon.tv.devicecontrol.TEST_SET_EARCON_DETECTION_RECEIVER";
    private static final String RING_REMOTE =
            "com.amazon.tv.devicecontrol.RING_REMOTE";
    private static final String TRACK_REMOTE =
            "com.amazon.tv.devicecontrol.TRACK_REMOTE";
    private static final String REGISTER_XBOX_SHORTCUT_FOR_PF =
            "com.amazon.tv.devicecontrol.REGISTER_XBOX_SHORTCUT_FOR_PF";
    /**
     * Log tag used by almost every log call in this class. The prioritized mode listener test logs
     * under its own action name instead.
     */
    private static final String TAG = "DeviceControlTestService";
    /**
     * One binder, created with the service. Every onBind returns this same object. It exposes the
     * service instance directly, and a plain Binder subclass carries no interface across
     * processes, so only a client in the same process can use getServiceInstance.
     */
    private final IBinder binder = new DcBinder();
    /**
     * The injected fields are filled by the inject call in the constructor, so they are assigned
     * before onCreate, onBind or onStartCommand can run.
     */
    @Inject AuthenticationProvider authenticationProvider;
    @Inject ActivityManager activityManager;
    @Inject DeviceControlHandler deviceControlHandler;
    @Inject HdmiCecApi hdmiCecApi;
    @Inject FeedbackManager feedbackManager;
    @Inject IrBlaster irBlaster;
    @Inject DeviceManager deviceManager;
    @Inject IBus feedBus;
    @Inject DeviceStateProviderManager deviceStateProviderManager;
    @Inject ScreenStateProviderManager screenStateProviderManager;
    @Inject StateDetectionReliabilityRepository stateDetectionReliabilityRepository;
    @Inject PreferencesStorage preferencesStorage;
    @Inject DualModeManager dualModeManager;
    @Inject GlobalSettings globalSettings;
    @Inject ModeController modeController;
    @Inject IRemoteConfigurationManager remoteConfigurationManager;
    @Inject PowerManagerApi powerManagerApi;
    @Inject CapabilityListenerManager capabilityListenerManager;
    @Inject CleanupConfigurationHandler cleanupConfigurationHandler;
    @Inject TestingIrProtocolsCache testingIrProtocolsCache;
    @Inject ConsumerIrLearner irLearner;
    @Inject DiscoveryManager discoveryManager;
    @Inject MicButtonTracker micButtonTracker;
    @Inject SimClientManager simClientManager;
    @Inject CloudApiProxy cloudApiProxy;
    @Inject SmartCloudRequestService smartCloudRequestService;
    @Inject SharedPreferences sharedPreferences;
    @Inject AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;
    @Inject SmartCloudSynchronizer smartCloudSynchronizer;
    @Inject SelfAddressTracker selfAddressTracker;
    @Inject LedManager ledManager;
    @Inject CecDataStore cecDataStore;
    /**
     * Dagger Lazy wrapper. The FindMyApi instance is obtained only when a RING_REMOTE or
     * TRACK_REMOTE intent first calls get(), and later calls return that same instance.
     */
    @Inject Lazy<FindMyApi> lazyFindMy;
    @Inject AutomaticCecScanner automaticCecScanner;
    @Inject ZtsManager ztsManager;
    /**
     * A background thread sets this to true only after a successful onboarding simulation. Later
     * onboarding intents then only log. It lives as long as this service object and is not
     * persisted.
     */
    private boolean vizziniConfExists = false;
    /**
     * In-memory store behind saveDeviceConfigurationRequestFor and
     * getDeviceConfigurationRequestUsedFor. It holds one request per device type, and a later save
     * replaces an earlier one. Nothing persists it, so it starts empty whenever the service object
     * is recreated.
     */
    private Map<Definitions.DeviceType, Dtos.DeviceConfigurationRequest> requestMap =
            new HashMap<>();
    @Inject InputPreferenceManager inputPreferenceManager;
    @Inject ExecuteTestCommandRouter executeTestCommandRouter;
    @Inject AustinTester austinTester;
    @Inject
    RemoteBlasterSync remoteBlasterSync;
    @Inject
    KeyPressReceiver keyPressReceiver;

    /**
     * Injection happens in the constructor, not in onCreate. DependencyInitializer.current() must
     * therefore already hold a graph when the system creates the service, or construction fails
     * before any lifecycle callback runs.
     */
    public DeviceControlTestService() {
        DependencyInitializer.current().inject(this);
    }

    /**
     * Adds nothing to the base class, because injection already happened in the constructor.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Chooses the path by runtime subtype. A device configuration goes to the device manager and
     * an activity configuration to the activity manager, each through addOrUpdate. The returned
     * DTO is rebuilt from the stored object, so for devices it can carry default values the input
     * lacked. Any other subtype, or a null result from a manager, makes the method return null.
     */
    @Override
    public ConfigurationContract.Configuration applyConfiguration(
            ConfigurationContract.Configuration configuration)
            throws DeviceControlApi.ConfigurationParseError {
        ConfigurationContract.Configuration configurationToReturn = null;
        if (configuration instanceof ConfigurationContract.DeviceConfiguration) {
            Device device = applyDeviceConfig(
                    (ConfigurationContract.DeviceConfiguration) configuration);
            if (device != null) {
                configurationToReturn = device.convertToDtoWithDefaultValues();
            }
        } else if (configuration instanceof ConfigurationContract.ActivityConfiguration) {
            Activity activity = applyActivityConfiguration(
                    (ConfigurationContract.ActivityConfiguration) configuration);
            if (activity != null) {
                configurationToReturn = activity.convertToDto();
            }
        }
        // Runs on every call, whatever the subtype or result, so the testing IR protocol cache is
        // emptied after each configuration, including one that was rejected.
        testingIrProtocolsCache.clear();
        return configurationToReturn;

    }

    /**
     * Converts each activity the manager holds into its DTO through a ListUtils.Select, in the
     * order the manager returns them.
     */
    @Override
    public List<ConfigurationContract.ActivityConfiguration> getAllActivities()
            throws DeviceControlApi.UnboundServiceException {
        return ListUtils.toList(
                getActivityManager().getAllActivities(),
                new ListUtils.Select<Activity, ConfigurationContract.ActivityConfiguration>() {
                    @Override
                    public ConfigurationContract.ActivityConfiguration select(Activity item) {
                        return item.convertToDto();
                    }
                });
    }

    @Override
    public boolean isConfigured() {
        return deviceManager.isConfigured();
    }

    /**
     * Reads the enabled flag from the stored preferences on every call, so a save through
     * applyPreferences shows up on the next call.
     */
    @Override
    public boolean isEnabled() {
        return preferencesStorage.getPreferences().getIsEnabled();
    }

    /**
     * Returns the token that preferences storage issues for this listener. The same token must be
     * passed to unregisterDeviceControlEnabledListener to remove it.
     */
    @Override
    public String registerDeviceControlEnabledListener(DeviceControlApi.DeviceControlEnabledListener listener) {
        return preferencesStorage.registerDeviceControlEnabledListener(listener);
    }

    @Override
    public void unregisterDeviceControlEnabledListener(String token) {
        preferencesStorage.unregisterDeviceControlEnabledListener(token);
    }

    /**
     * Thin wrappers that applyConfiguration uses for the two subtypes. Both manager calls add the
     * item when it is new and update it when it already exists.
     */
    private Activity applyActivityConfiguration(ConfigurationContract.ActivityConfiguration configuration) {
        return getActivityManager().addOrUpdateActivity(configuration);
    }

    private Device applyDeviceConfig(ConfigurationContract.DeviceConfiguration configuration) {
        return getDeviceManager().addOrUpdateDevice(configuration);
    }

    /**
     * The volume, mute and duck calls act on the api of the current activity. When no activity is
     * current they do nothing and never call the callback. For the volume calls, times is passed
     * through unchanged as the repeat count.
     */
    @Override
    public void tryVolumeUp(DeviceControlApi.Callback callback, long times) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.volumeUp(toCallback(callback), times);
        }
    }

    @Override
    public void tryVolumeDown(DeviceControlApi.Callback callback, long times) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.volumeDown(toCallback(callback), times);
        }
    }

    /**
     * The burst calls bypass the current activity and go straight to the handler. None of them
     * reads the callback, so callers get no completion notice.
     */
    @Override
    public void startVolumeUpBurst(DeviceControlApi.Callback callback) {
        deviceControlHandler.startVolumeUpBurst();
    }

    @Override
    public void stopVolumeUpBurst(DeviceControlApi.Callback callback) {
        deviceControlHandler.stopVolumeUpBurst();
    }

    @Override
    public void startVolumeDownBurst(DeviceControlApi.Callback callback) {
        deviceControlHandler.startVolumeDownBurst();
    }

    @Override
    public void stopVolumeDownBurst(DeviceControlApi.Callback callback) {
        deviceControlHandler.stopVolumeDownBurst();
    }

    @Override
    public void tryMute(DeviceControlApi.Callback callback) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.mute(toCallback(callback));
        }
    }

    @Override
    public void tryDuck(DeviceControlApi.Callback callback) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.duck(toCallback(callback));
        }
    }

    @Override
    public void tryUnDuck(DeviceControlApi.Callback callback) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.unDuck(toCallback(callback));
        }
    }

    @Override
    public void tryUnMute(DeviceControlApi.Callback callback) {
        if (getActivityManager().getCurrentActivity() != null) {
            getActivityManager().getCurrentActivity().api.unMute(toCallback(callback));
        }
    }

    /**
     * Powers off through the handler with the callback adapted by toCallback. A null callback
     * stays null.
     */
    @Override
    public void tryPowerOff(DeviceControlApi.Callback callback) {
        deviceControlHandler.tryPowerOffFireTv(toCallback(callback));
    }

    /**
     * Chooses the activation-method table from the force flag: a forced request uses
     * ALL_SEMI_IMPL_TV_EXPLICIT and any other uses ALL_IMPLICIT. Either table goes into the
     * options of a power-off aimed at the STARK activity type.
     */
    @Override
    public void tryPowerOffFireTv(Dtos.PowerOffFireTvRequest request, DeviceControlApi.Callback callback) {
        Map<DeviceTableOption, ActivationMethod> options = request.isForce() ?
                ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT : ActivationMethod.ALL_IMPLICIT;
        getActivityManager().powerOff(
                Definitions.ActivityType.STARK,
                ActivityOption.builder().activationMethod(options).build(),
                toCallback(callback));
    }

    /**
     * Always targets the STARK activity. The force flag goes through activityOptionWithForce, and
     * the trailing false is forwarded to setCurrentActivity unchanged.
     */
    @Override
    public void tryActivate(DeviceControlApi.Callback callback, boolean force) {
        Activity stark = getActivityManager().getActivityByType(Definitions.ActivityType.STARK);
        getActivityManager().setCurrentActivity(stark,
                toCallback(callback),
                ActivityOption.activityOptionWithForce(force),
                false);
    }

    /**
     * Looks up the activity of the requested type. If there is none, the method returns without
     * ever calling the callback.
     */
    @Override
    public void tryActivate(Definitions.ActivityType activity,
                            DeviceControlApi.Callback callback,
                            boolean force) {
        Activity targetActivity = getActivityManager().getActivityByType(activity);

        if (targetActivity != null) {
            getActivityManager().setCurrentActivity(targetActivity, toCallback(callback));
        }
    }

    @Override
    public void tryActivate(Definitions.ActivityType activity,
                            DeviceControlApi.Callback callback,
                            String[] options) {
        Activity targetActivity = getActivityManager().getActivityByType(activity);

        if (targetActivity != null) {
            getActivityManager().setCurrentActivity(targetActivity, toCallback(callback));
        }
    }

    @Override
    public Definitions.ActivityType getCurrent() {
        return getActivityManager().getCurrentActivity().getActivityType();
    }

    /**
     * If no activity is current, makes the STARK activity current first, so the api returned
     * always belongs to whatever activity is current after this call.
     */
    private Activity.ApiInterface getActivityApi() {
        ActivityManager activityManager = getActivityManager();

        if (activityManager.getCurrentActivity() == null) {
            activityManager.setCurrentActivity(
                    activityManager.getActivityByType(Definitions.ActivityType.STARK));
        }

        return activityManager.getCurrentActivity().api;
    }

    private ActivityManager getActivityManager() {
        return activityManager;
    }

    /**
     * Posts a FIXUP_DIRECT_COMMAND feed event before looking up devices, so listeners on the feed
     * bus see the command even when no device of that type exists. The extras argument is not
     * read.
     */
    @Override
    public void sendCommand(Definitions.DeviceType type, Definitions.DeviceFunction function, JSONObject extras, DeviceControlApi.Callback callback) {
        sendFeed(type, function);

        List<Device> devices = getDeviceManager().getDeviceByType(type);
        if (devices.isEmpty()) {
            Logger.e(TAG, "No device with type " +type + " found");
        } else {
            // With several devices of one type, the first in the device manager's list is the only
            // one that runs the function. Other devices of that type are left untouched.
            devices.get(0).executeFunction(function, DtoCallbackMapper.wrapCommandCallbackIntoApiCallback(callback));
        }
    }

    /**
     * Maps each device to its type in the device manager's order. Two devices of one type
     * therefore give that type twice in the result.
     */
    @Override
    public List<Definitions.DeviceType> getAvailableDevices() {
        List<Device> devices = getDeviceManager().getAllDevices();

        return ListUtils.toList(devices, new ListUtils.Select<Device, Definitions.DeviceType>() {
            @Override
            public Definitions.DeviceType select(Device item) {
                return item.getDeviceType();
            }
        });
    }

    private DeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * From here the catalogue, profile and configuration lookups forward their arguments unchanged
     * to the cloud proxy. Each blocking overload has a callback twin, and this class adds no
     * caching or threading to either.
     */
    @Override
    public List<Definitions.DeviceType> getSupportedDeviceTypes() throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getSupportedDeviceTypes();
    }

    @Override
    public void getSupportedDeviceTypes(DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> callback) {
        cloudApiProxy.getSupportedDeviceTypes(callback);
    }

    @Override
    public List<Dtos.DeviceBrandDto> getIrSupportedBrands(Definitions.DeviceType deviceType) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getIrSupportedBrands(deviceType);
    }

    @Override
    public void getIrSupportedBrands(Definitions.DeviceType deviceType, DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> callback) {
        cloudApiProxy.getIrSupportedBrands(deviceType, callback);
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getIrDeviceProfiles(brandId, deviceType);
    }

    @Override
    public void getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) {
        cloudApiProxy.getIrDeviceProfiles(brandId, deviceType, callback);
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfilesForCodeSetIds(List<Long> ids) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getIrDeviceProfilesForCodeSetIds(ids);
    }

    @Override
    public void getIrDeviceProfilesForCodeSetIds(List<Long> ids, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) {
        cloudApiProxy.getIrDeviceProfilesForCodeSetIds(ids, callback);
    }

    @Override
    public boolean refreshIrDeviceProfiles(List<Long> ids) throws DeviceControlApi.UnboundServiceException, DeviceControlApi.ResourceCurrentlyUnavailableException {
        return cloudApiProxy.refreshIrDeviceProfiles(ids);
    }

    @Override
    public void refreshIrDeviceProfiles(List<Long> ids, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        cloudApiProxy.refreshIrDeviceProfiles(ids, callback);
    }

    @Override
    public boolean refreshDeviceConfiguration(Long lineupId) throws DeviceControlApi.UnboundServiceException, DeviceControlApi.ResourceCurrentlyUnavailableException {
        return cloudApiProxy.refreshDeviceConfiguration(lineupId);
    }

    @Override
    public void refreshDeviceConfiguration(Long lineupId, DeviceControlApi.NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        cloudApiProxy.refreshDeviceConfiguration(lineupId, callback);
    }

    @Override
    public boolean refreshDeviceConfiguration(String msoId, Long lineupId) throws DeviceControlApi.UnboundServiceException, DeviceControlApi.ResourceCurrentlyUnavailableException {
        return cloudApiProxy.refreshDeviceConfiguration(msoId, lineupId);
    }

    @Override
    public void refreshDeviceConfiguration(String msoId, Long lineupId, DeviceControlApi.NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) {
        cloudApiProxy.refreshDeviceConfiguration(msoId, lineupId, callback);
    }

    @Override
    public List<ConfigurationContract.DeviceConfiguration> getDeviceConfigurations(Dtos.DeviceConfigurationRequest request) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getDeviceConfigurations(request);
    }

    @Override
    public void getDeviceConfigurations(Dtos.DeviceConfigurationRequest request, DeviceControlApi.NetworkCallback<List<ConfigurationContract.DeviceConfiguration>> callback) {
        cloudApiProxy.getDeviceConfigurations(request, callback);
    }

    @Override
    public List<Dtos.CableMso> getCableMsosForZip(String zipCode) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getCableMsosForZip(zipCode);
    }

    @Override
    public void getCableMsosForZip(String zipCode, DeviceControlApi.NetworkCallback<List<Dtos.CableMso>> callback) throws DeviceControlApi.UnboundServiceException {
        cloudApiProxy.getCableMsosForZip(zipCode, callback);
    }

    @Override
    public List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getDeviceConfigurationsForOobe(request);
    }

    @Override
    public void getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request, DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> callback) {
        cloudApiProxy.getDeviceConfigurationsForOobe(request, callback);
    }

    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements() {
        return new Dtos.AlexaSkillEnablement();
    }

    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements(Collection<Dtos.AlexaSkill> skills) {
        return new Dtos.AlexaSkillEnablement();
    }

    /**
     * Replaces any earlier request for the same type. HashMap accepts null, so a null request is
     * stored and later read back as null, just like a type that was never saved.
     */
    @Override
    public void saveDeviceConfigurationRequestFor(Definitions.DeviceType deviceType, Dtos.DeviceConfigurationRequest request) {
        requestMap.put(deviceType, request);
    }

    @Override
    public List<Dtos.ApplianceGroup> getApplianceGroups() throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getApplianceGroups();
    }

    @Override
    public void getTextToSpeechBundle(String locale, String resourceType, DeviceControlApi.NetworkCallback<Dtos.TextToSpeechBundle> callback) throws DeviceControlApi.UnboundServiceException {
        cloudApiProxy.getTextToSpeechBundle(locale, resourceType, callback);
    }

    @Override
    public Dtos.TextToSpeechBundle getTextToSpeechBundle(String locale, String resourceType) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getTextToSpeechBundle(locale, resourceType);
    }

    @Override
    public List<Dtos.Emitter> getEmitters() throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getEmitters();
    }

    @Override
    public void getEmitters(DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback) throws DeviceControlApi.UnboundServiceException {
        cloudApiProxy.getEmitters(callback);
    }

    @Override
    public void pair(Dtos.Emitter emitter, DeviceControlApi.Callback callback) throws DeviceControlApi.UnboundServiceException {
        cloudApiProxy.pair(emitter, callback);
    }

    @Override
    public void saveCustomChannelOverride(Dtos.ChannelChangeRequest channelChangeRequest) throws DeviceControlApi.UnboundServiceException {
        cloudApiProxy.saveCustomChannelOverride(channelChangeRequest);
    }

    @Override
    public List<Dtos.Channel> getOtaChannelOverrides(String msoId) throws DeviceControlApi.UnboundServiceException {
        return cloudApiProxy.getOtaChannelOverrides(msoId);
    }

    /**
     * Returns the last request saved for the type in this service instance, or null if none was
     * saved since the service object was created.
     */
    @Override
    public Dtos.DeviceConfigurationRequest getDeviceConfigurationRequestUsedFor(Definitions.DeviceType deviceType) {
        return requestMap.get(deviceType);
    }

    /**
     * Hands the context and the command to the test command router, which picks how the command is
     * carried out.
     */
    @Override
    public void execute(
            Dtos.CommandContext context,
            Dtos.DirectCommand command,
            DeviceControlApi.Callback callback) {
        executeTestCommandRouter.execute(context, command, null);
    }

    /**
     * Asks the dual-mode manager with a null provider collection and logs the state name before
     * returning it.
     */
    @Override
    public Dtos.ScreenState getScreenState(Collection<String> providers) {
        Dtos.ScreenState state = dualModeManager.getScreenState(null);
        Logger.i(TAG, "Received Screen State: " + state.name());
        return state;
    }

    /**
     * Logs the payload, then hands its string form to the feedback manager under the given id. A
     * JSONException is logged and swallowed, so the caller never learns of the failure.
     */
    @Override
    public void sendFeedback(String id, JSONObject data) {
        try {
            Logger.i(TAG, "sendFeedback " + id);
            Logger.i(TAG, "AIDL feedback data :" + data.toString());
            feedbackManager.dispatchEvent(id, data.toString());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Only the userActivity key is supported. It is renamed to userActivityBlocking before
     * dispatch. Any other key is only logged as a warning together with its data, and nothing is
     * dispatched.
     */
    @Override
    public void sendFeedbackBlocking(String id, JSONObject extras) {
        try {
            Logger.i(TAG, "sendFeedbackBlocking " + id);
            Logger.i(TAG, "AIDL feedback data :" + extras.toString());
            if ("userActivity".equals(id))
                feedbackManager.dispatchEvent("userActivityBlocking", extras.toString());
            else
                Logger.w(TAG, "Error, not supported blocking send feedback for key: " + id + " and data: " + extras.toString());
        } catch (JSONException ex) {
            Logger.e(TAG, ex.getMessage(), ex);
        }
    }

    @Override
    public Dtos.Preferences getPreferences() {
        return preferencesStorage.getPreferences();
    }

    /**
     * Stores the whole preferences object. The TEST_APPLY_PREFERENCES branch reaches this after
     * merging intent extras into the current preferences.
     */
    @Override
    public void applyPreferences(Dtos.Preferences preferences) {
        preferencesStorage.save(preferences);
    }

    @Override
    public void pushToRemote(Dtos.IrCodeSet codeSet, List<Dtos.RemoteButtonFunction> timingForFunction)
            throws DeviceControlApi.UnboundServiceException {
        Logger.i(TAG, "pushToRemote: Not yet implemented");
    }

    @Override
    public void restoreRemoteConfiguration() {
        Logger.i(TAG, "restoreRemoteConfiguration: Not yet implemented");
    }

    @Override
    public void setAvlsPreferences(DeviceControlApi.Callback callback, boolean isAvlsAllowed) {
        Logger.i(TAG, "setAvlsPreferences: Not yet implemented");
    }

    @Override
    public List<Definitions.DiscoveryProtocol> getSupportedProtocols() {
        return TaskMapper.getSupportedProtocols();
    }

    /**
     * Starts the LED animation, then a discovery task that TaskMapper picks for the protocol. The
     * id of the returned task is the token that stopDiscovery later passes to interrupt.
     */
    @Override
    public String startDiscovery(Definitions.DiscoveryProtocol protocol,
                                 final DeviceControlApi.OperationCallback<List<ConfigurationContract.Configuration>> discoverCallback
    ) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        ledManager.startAnimation();
        return discoveryManager.discover(TaskMapper.getTask(protocol), new DiscoveryReporterCallback() {
            @Override
            public void onReport(ConfigurationContract.Configuration discoveryReport, boolean isPartial) {
                // The first report stops the animation whatever its outcome. Only a non-null,
                // non-partial report counts as success, and it is wrapped in a one-element list. A
                // null or partial report goes to onFail.
                ledManager.stopAnimation();
                if (discoveryReport != null && !isPartial) {
                    List<ConfigurationContract.Configuration> configurations = new LinkedList<>();
                    configurations.add(discoveryReport);
                    discoverCallback.onSuccess(configurations);
                } else {
                    discoverCallback.onFail();
                }
            }
        }).getId();
    }

    /**
     * Same flow as startDiscovery, but a complete report is turned into a DiscoveryResult with the
     * device metadata before it reaches the callback.
     */
    @Override
    public String startDiscoveryWithMetadata(Definitions.DiscoveryProtocol protocol,
                                 final DiscoveryContract.DiscoveryCallback discoveryCallback
    ) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        ledManager.startAnimation();
        return discoveryManager.discover(TaskMapper.getTask(protocol), new DiscoveryReporterCallback() {
            @Override
            public void onReport(ConfigurationContract.Configuration discoveryReport, boolean isPartial) {
                ledManager.stopAnimation();
                if (discoveryReport != null && !isPartial) {
                    DiscoveryContract.DiscoveryResult result = getDiscoveryResult(discoveryReport);
                    discoveryCallback.onSuccess(result);
                } else {
                    discoveryCallback.onFail();
                }
            }
        }).getId();
    }

    /**
     * Builds the metadata bundle for a discovery. PHYSICAL_ADDRESS is always set, EDID_STRING only
     * when the raw EDID can be read, and the configuration goes in as a single-element list.
     */
    private DiscoveryContract.DiscoveryResult getDiscoveryResult(ConfigurationContract.Configuration configuration) {
        DiscoveryContract.DiscoveryResult result = new DiscoveryContract.DiscoveryResult();
        HdmiDeviceInfo.PhysicalAddress physicalAddress = selfAddressTracker.getSelfAddress();
        // Copies the four segments A to D of the tracked self address into the contract's own
        // PhysicalAddress type, which is the form callers read back from the metadata.
        result.putToMetadata("PHYSICAL_ADDRESS", new DiscoveryContract.PhysicalAddress(physicalAddress.segmentA, physicalAddress.segmentB, physicalAddress.segmentC, physicalAddress.segmentD));
        // An InvalidEdidException is printed and swallowed. The result is still returned, just
        // without the EDID_STRING entry.
        try {
            result.putToMetadata("EDID_STRING", hdmiCecApi.getRawEdidString());
        } catch (InvalidEdidException e) {
            e.printStackTrace();
        }
        List<ConfigurationContract.Configuration> configurations = new LinkedList<>();
        configurations.add(configuration);
        result.setConfigurations(configurations);
        return result;
    }

    /**
     * Passes the token returned by startDiscovery or startDiscoveryWithMetadata to the discovery
     * manager's interrupt.
     */
    @Override
    public void stopDiscovery(String discoveryTaskToken) {
        discoveryManager.interrupt(discoveryTaskToken);
    }

    /**
     * Starts learning on the IR learner with an adapter that fills the given function object. Only
     * one session can run at a time: when learn reports a busy resource, the method returns an
     * empty string instead of a token.
     */
    @Override
    public String startIrLearning(final Dtos.LearnedIrFunction irCode,
                                final DeviceControlApi.LearningCallback learningCallback,
                                int timeoutMillis) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        // Every session uses this same token, so stopIrLearning with it targets whatever session
        // is running.
        final String token = "test_token";

        try {
            irLearner.learn(token, new IIrLearningCallback() {
                @Override
                public void onSuccess(AutoParcelable func) throws RemoteException {
                    // The learned payload is cast to String. The first code learned into a
                    // function object goes to code1 and any later one to code2. For example,
                    // learning twice into a fresh object fills code1 and then code2, and a third
                    // time overwrites code2.
                    String learned = (String) func.getSerializableField();

                    if (irCode.getCode1() == null) {
                        irCode.setCode1(learned);
                    } else {
                        irCode.setCode2(learned);
                    }

                    learningCallback.onSuccess();
                }

                @Override
                public void onError(String message) throws RemoteException {
                    // Errors are logged with the learner's message, but the caller's onFail gets
                    // no message.
                    Logger.i("DeviceControlTestService","Error: " + message);
                    learningCallback.onFail();
                }

                @Override
                public void onTimeout() throws RemoteException {
                    learningCallback.onTimeout();
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            }, timeoutMillis);
        } catch (DeviceControlApi.ResourceCurrentlyUnavailableException e) {
            Logger.e(TAG, "Learning already in progress!");
            return "";
        }

        return token;
    }

    /**
     * Any exception from stopping is printed and swallowed, so the caller gets no signal that the
     * stop failed.
     */
    @Override
    public void stopIrLearning(String token) {
        try {
            irLearner.stop(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean validateLearned(Dtos.LearnedIrFunction function) {
        return true;
    }

    /**
     * Every bind gets the same DcBinder, whatever the intent carries.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Local binder: a client in this process casts the IBinder it receives and calls
     * getServiceInstance to reach the service object and its API methods directly.
     */
    public class DcBinder extends Binder {
        public DeviceControlTestService getServiceInstance() {
            return DeviceControlTestService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent after the process is
        // killed. Such a restart does nothing here, because of this null check.
        if (intent != null) {
            Logger.i(TAG, "Starting DC Test Service w/ intent: " + intent.getAction());
            // Branches are tested from top to bottom, and the first match wins. An action that a
            // later canHandle or isHandled check would accept never reaches it if an earlier
            // branch matched first.
            if (SINGLE_REMOTE_SET_RELIABILITY.equals(intent.getAction())) {
                updateSingleRemoteSharedPreferences(intent);
            } else if (ENABLE_SINGLE_REMOTE.equals(intent.getAction())) {
                stateDetectionReliabilityRepository.setSingleRemoteEnabled(true);
            } else if (DISABLE_SINGLE_REMOTE.equals(intent.getAction())) {
                stateDetectionReliabilityRepository.setSingleRemoteEnabled(false);
            } else if (REGISTER_XBOX_SHORTCUT_FOR_PF.equals(intent.getAction())) {
                registerXboxShortcutForPathfinder(intent);
            } else if (InputsTestIntentHandler.canHandle(intent)) {
                // A new handler is created for each matching intent and given only the
                // collaborators it needs, so it keeps no state between intents.
                new InputsTestIntentHandler(inputPreferenceManager).handle(intent);
            } else if (ZtsTestIntentHandler.canHandle(intent)) {
                // The zero-touch setup handler likewise gets a fresh instance per intent, with the
                // store, scanner, device manager and preferences it works on.
                new ZtsTestIntentHandler(ztsManager, cecDataStore, automaticCecScanner, deviceManager, preferencesStorage).handle(intent);
            } else if (EMPTY.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Starting empty service");
            } else if (RUN.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Running in service");
                // Runs the IR mock onboarding synchronously on the thread that delivers
                // onStartCommand, which is the main thread for an Android service.
                run();
            } else if (EXECUTE.equals(intent.getAction())
                    || DEMO_POWER_OFF_ALL.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Executing in service");
                // Force is true unless the force extra is exactly "0". A missing extra is null,
                // which is not "0", so no extra means a forced power-off, while force=0 means a
                // non-forced one.
                boolean isForce = !"0".equals(intent.getStringExtra("force"));
                tryPowerOffFireTv(new Dtos.PowerOffFireTvRequest(isForce), null);
            } else if (GET_MEM_INFO.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Getting mem infor");
                getMemInfo();
            } else if (RUN_CEC_SIM.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP RunningCecSim in service");
                runCecSim();
            } else if (PREVENT_CHATTY.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP prevent chatty log");
                preventChattyLog();
            } else if (ACTIVATE.equals(intent.getAction())
                    || DEMO_ACTIVATE.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Activate in service");
                // Unlike the power-off branch, force here is true only when the extra is exactly
                // "1". A missing extra therefore means a non-forced activation.
                activateInternal("1".equals(intent.getStringExtra("force")));
            } else if (VOLUME_UP.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_MAP Voluming up");
                sendCommand(Definitions.DeviceType.AVR, Definitions.DeviceFunction.VOLUME_UP, null, null);
                Logger.i(TAG, "SERVICE_WRAP Voluming up");
                sendCommand(Definitions.DeviceType.AVR, Definitions.DeviceFunction.VOLUME_UP, null, null);
            } else if (CEC_DISCOVERY.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Cec Discovery");
                initiateCecDiscovery();
            } else if (CEC_DISCOVERY_WITH_METADATA.equals(intent.getAction())) {
                Logger.i(TAG, "SERVICE_WRAP Cec Discovery with metadata");
                initiateExtendedCecDiscovery();
            } else if (MAP_TEST.equals(intent.getAction())) {
                Logger.i(TAG, "Start!!");
                Logger.i(TAG, "Token: " + authenticationProvider.getToken());
            } else if (DEMO_VOLUME_UP.equals(intent.getAction())) {
                tryVolumeUp(null, 1);
            } else if (DEMO_VOLUME_DOWN.equals(intent.getAction())) {
                tryVolumeDown(null, 1);
            } else if (DEMO_MUTE.equals(intent.getAction())) {
                tryMute(null);
            } else if (DEMO_SEND_COMMAND.equals(intent.getAction())) {
                // The type extra is read as an int, and 0 or a missing value gives null. The
                // function extra is looked up by name. Only a missing function stops the branch,
                // and the command is then sent to the TV device type.
                Definitions.DeviceType type = extractType(intent.getExtras());
                Definitions.DeviceFunction function = extractFunction(intent.getExtras());
                if (function == null) {
                    Logger.w(TAG, "Bad parameters: type:" + type + " function : " + function);
                } else {
                    sendCommand(Definitions.DeviceType.TV, function, null, null);
                }
            } else if (VIZZINI_SIMULATE_ONBOARDING.equals(intent.getAction())
                    || SAMSUNG_TV_SIMULATE_ONBOARDING.equals(intent.getAction())) {
                // Once a simulation has succeeded, later intents for either onboarding action only
                // log and do not onboard again.
                if (!vizziniConfExists) {
                    // The simulation runs on a named background thread, so onStartCommand returns
                    // at once. A failed simulation leaves the flag false, so a later intent can
                    // try again.
                    DcsThreadFactory.create("VizziniSimulateOnboardingThread", new Runnable() {
                        @Override
                        public void run() {
                            try {
                                OnboardingSimulator simulator = new OnboardingSimulator(DeviceControlTestService.this);
                                boolean result = simulator.simulateVizziniOnboarding(VIZZINI_CODESET);
                                if (result) {
                                    vizziniConfExists = true;
                                }
                            } catch (DeviceControlApi.UnboundServiceException ex) {
                                Logger.e(TAG, ex.getMessage());
                            }
                        }
                    }).start();
                } else {
                    Logger.i(TAG, "Vizzini configuration already added");
                }
            } else if (DEMO_PRINTOUT_DCS.equals(intent.getAction())) {
                printoutDcs();
            } else if (CABLE_SIMULATE_ONBOARDING.equals(intent.getAction())) {
                Logger.i(TAG, "Starting CABLE onboarding simulation.");
                // Captures the service so the simulator inside the thread can use it as its API.
                // Any exception in the thread is logged by message only, and the thread ends.
                final DeviceControlTestService deviceControlTestService = this;
                DcsThreadFactory.create("cableSimulateOnboarding",
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    OnboardingSimulator simulator =
                                            new OnboardingSimulator(deviceControlTestService);
                                    simulator.simulateSetTobBoxOnboarding();
                                } catch (Exception e) {
                                    Logger.e(TAG, e.getMessage());
                                }

                            }
                        }).start();

            } else if (SIMULATE_DTH_ONBOARDING.equals(intent.getAction())) {
                Logger.i(TAG, "Starting DTH onboarding simulation.");
                final DeviceControlTestService deviceControlTestService = this;

                DcsThreadFactory.create("dthSimulateOnboarding",
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The extras are read inside the background thread from the
                                    // captured intent. The input and the lineupId provider may be
                                    // null and are passed on unchanged.
                                    String input = intent.getStringExtra(DTH_INPUT_KEY);
                                    String provider = intent.getStringExtra(DTH_PROVIDER_KEY);
                                    String brandId = intent.getStringExtra(DTH_BRAND_ID);
                                    // A missing brandId falls back to the constant brand id. An
                                    // empty string is not missing and is passed on as it is.
                                    brandId = brandId == null ? TATASKY_BRAND_ID : brandId;

                                    OnboardingSimulator simulator = new OnboardingSimulator(deviceControlTestService);
                                    simulator.simulateDthSetTobBoxOnboarding(input, provider, brandId);
                                    // Posts OOBE_CABLE_END only after the simulation returns
                                    // normally. An exception skips the event and is only logged.
                                    sendCableEndEvent();
                                } catch (Exception e) {
                                    Logger.e(TAG, e.getMessage());
                                }

                            }
                        }).start();

            } else if (CABLE_SIMULATE_CHANGE_CHANNEL.equals(intent.getAction())) {
                Logger.i(TAG, "Starting CABLE change channel simulation.");
                DcsThreadFactory.create("cableSimulateChangeChannel",
                        new Runnable() {
                            @Override
                            public void run() {
                                // Runs on its own thread and asks the CABLE activity to change to
                                // the fixed channel string with a null callback. A CABLE activity
                                // must already be configured.
                                activityManager.getActivityByType(Definitions.ActivityType.CABLE).api.changeChannel(null, "55");
                            }
                        }).start();
            } else if (DEMO_PRINTOUT_CONFIGURATION.equals(intent.getAction())) {
                // Prints the STARK configuration first, then the CABLE one. Each print catches its
                // own exception, so a missing activity of one type does not stop the other.
                printOutActivityConfiguration(Definitions.ActivityType.STARK);
                printOutActivityConfiguration(Definitions.ActivityType.CABLE);
            } else if (TEST_INIT_STATE_AGGREGATOR.equals(intent.getAction())) {
                Logger.i(TAG, "TEST_INIT_STATE_AGGREGATOR");
                // Lists the screen providers first, then the device providers, all under the same
                // log prefix.
                for (String provider : screenStateProviderManager.getAvailableProviders()) {
                    Logger.i(TAG, "provider: " + provider);
                }
                for (String provider : deviceStateProviderManager.getAvailableProviders()) {
                    Logger.i(TAG, "provider: " + provider);
                }
            } else if (TEST_GET_STATE.equals(intent.getAction())) {
                Logger.i(TAG, TEST_GET_STATE + " called");
                // Fetches the screen state only for the log line that getScreenState writes; the
                // return value is dropped.
                getScreenState(null);
            } else if (TEST_SET_ON_STATE.equals(intent.getAction())) {
                // Sets the screen state under the provider id OOBE. TEST_SET_OFF_STATE below uses
                // the same id with OFF, so the two branches switch one provider's value.
                dualModeManager.setScreenState("OOBE", Dtos.ScreenState.ON);
            } else if (TEST_SET_OFF_STATE.equals(intent.getAction())) {
                dualModeManager.setScreenState("OOBE", Dtos.ScreenState.OFF);
            } else if (TEST_CRASH_DCS.equals(intent.getAction())) {
                Logger.i(TAG, TEST_CRASH_DCS + " called");
                // The exception leaves onStartCommand on the main thread uncaught. The two intent
                // handlers after the chain are skipped, and the process goes down.
                throw new RuntimeException("Crashing DCS on demand . . .");
            } else if (USING_MOCK_DATA.equals(intent.getAction())) {
                Logger.i(TAG, "Using mock data");
                // Paired with USING_REAL_DATA below, which passes false to the same MockManager
                // setter.
                MockManager.setUsingMock(true);
            } else if (TEST_LED_CONTROL_START.equals(intent.getAction())) {
                Logger.i(TAG, "Starting led animation");
                // LED animation is driven here by a broadcast with the ACTIVE_STATE or
                // INACTIVE_STATE action, not through the injected ledManager that discovery uses.
                sendBroadcast(new Intent("com.amazon.tv.devicecontrol.ACTIVE_STATE"));
            } else if (TEST_LED_CONTROL_END.equals(intent.getAction())) {
                Logger.i(TAG, "Stoppign led animation");
                sendBroadcast(new Intent("com.amazon.tv.devicecontrol.INACTIVE_STATE"));
            } else if (USING_REAL_DATA.equals(intent.getAction())) {
                Logger.i(TAG, "Using real data");
                MockManager.setUsingMock(false);
            } else if (TEST_POLL_ACTIVESOURCE.equals(intent.getAction())) {
                // Sends an active-source poll and only logs the outcome. Reading the result is
                // left to TEST_GET_ACTIVESOURCE.
                hdmiCecApi.pollActiveSource(new IVoidCommandExecCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.i(TAG, "Success");
                    }

                    @Override
                    public void onError(Constants.CecMessageExecError error) {
                        Logger.i(TAG, "Error: " + error.toString());
                    }
                });

            } else if (TEST_GET_ACTIVESOURCE.equals(intent.getAction())) {
                HdmiDeviceInfo.PhysicalAddress address = hdmiCecApi.getActiveSource();
                // The active source may be null, and a null value is logged as the text null
                // rather than dereferenced.
                Logger.i(TAG, "AS: " + (address == null ? "null" : address.toString()));
            } else if (TEST_PRINT_DEVICE_PROVIDERS.equals(intent.getAction())) {
                // These printouts fetch the provider managers from the dependency graph, not from
                // the injected fields that the enable and disable branches use.
                for (String provider : DependencyInitializer
                        .current()
                        .getDeviceStateProviderManager()
                        .getAvailableProviders()) {
                    Logger.i(TAG, "device provider: " + provider);
                }
            } else if (TEST_PRINT_SCREEN_PROVIDERS.equals(intent.getAction())) {
                for (String provider : DependencyInitializer
                        .current()
                        .getScreenStateProviderManager()
                        .getAvailableProviders()) {
                    Logger.i(TAG, "screen provider: " + provider);
                }
            } else if (TEST_ENABLE_DEVICE_PROVIDER.equals(intent.getAction())) {
                // Device providers are only switched in the manager and are not saved. A missing
                // provider extra reaches the manager as an empty string through extractProvider.
                deviceStateProviderManager.enableProvider(extractProvider(intent.getExtras()));
            } else if (TEST_DISABLE_DEVICE_PROVIDER.equals(intent.getAction())) {
                deviceStateProviderManager.disableProvider(extractProvider(intent.getExtras()));
            } else if (TEST_ENABLE_SCREEN_PROVIDER.equals(intent.getAction())) {
                String id = extractProvider(intent.getExtras());
                screenStateProviderManager.enableProvider(id);
                // Screen provider changes are also written to preferences storage, unlike the
                // device provider branches above, which change only the manager.
                preferencesStorage.enableStateProvider(id);
            } else if (TEST_DISABLE_SCREEN_PROVIDER.equals(intent.getAction())) {
                String id = extractProvider(intent.getExtras());
                screenStateProviderManager.disableProvider(id);
                preferencesStorage.disableStateProvider(id);
            } else if (TEST_ADD_TV_TO_FIX.equals(intent.getAction())) {
                // Posts a REPORT_DEVICES_TOGGLE event for TV with false. The overload used goes to
                // the provider feed bus from the graph, not to the injected feedBus.
                sendFeed(Definitions.DeviceType.TV, false);
            } else if (TEST_SEND_STATE_CONFIRM.equals(intent.getAction())) {
                int state = extractState(intent.getExtras());
                // A missing state extra reads as 0 and posts nothing. Any other value is sent, and
                // only 1 maps to ON: for example state=1 posts ON, while state=2 or state=-1 posts
                // OFF.
                if (state != 0) {
                    sendFeed(state);
                }
            } else if (TEST_SEND_FEEDBACK.equals(intent.getAction())) {
                Logger.i(TAG, "SENDING FEEDBACK");
                String key;
                JSONObject data;
                try {
                    // If the feedbackData text is not valid JSON, the key falls back to OOBE_END
                    // and the data to an empty object, so a malformed intent still sends a
                    // feedback event.
                    key = intent.getStringExtra("feedbackKey");
                    data = new JSONObject(intent.getStringExtra("feedbackData"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    data = new JSONObject();
                    key = "OOBE_END";
                }
                sendFeedback(key, data);
            } else if (TEST_APPLY_PREFERENCES.equals(intent.getAction())) {
                Dtos.Preferences preferences = preferencesStorage.getPreferences();
                Logger.i(TAG, "Current preferences: " + preferences.toString());
                Bundle extras = intent.getExtras();

                // The default power separation is updated first, and the extra falls back to the
                // stored value.
                preferences.setDefaultPowerSeparation(
                        extras.getInt("defaultPowerSeparation",
                        preferences.getDefaultPowerSeparation()));

                // A missing powerSeparation extra falls back to the default power separation just
                // set above, not to the stored powerSeparation. For example,
                // defaultPowerSeparation=5 with no powerSeparation extra sets both values to 5.
                preferences.setPowerSeparation(extras.getInt("powerSeparation",
                        preferences.getDefaultPowerSeparation()));

                preferences.setIsEnabled(extras.getBoolean("isEnabled", preferences.getIsEnabled()));

                String blast = extras.getString("blastActivateCommands", "1");
                // Only the exact string "0" turns blasting of activate commands off. A missing
                // extra, "1" or any other text turns it on.
                if (blast.equals("0")) {
                    preferences.setBlastActivateCommands(false);
                } else {
                    preferences.setBlastActivateCommands(true);
                }

                Logger.i(TAG, "Applying preferences: " + preferences.toString());
                applyPreferences(preferences);
            } else if (TEST_PRINTOUT_ASSIGMENT.equals(intent.getAction())) {
                // Posts a feed event that carries only the PRINTOUT_ASSIGNMENT key and no other
                // fields.
                sendFeed("PRINTOUT_ASSIGNMENT");
            } else if (TEST_AGGREGATE_DEVICES.equals(intent.getAction())) {
                // Aggregates raw state for TV and AVR only, with a null argument. Entries with a
                // null key are skipped when logging, and each value is shown as its confidence.
                Map<Definitions.DeviceType, DeviceRawState> map =
                        DependencyInitializer.current().getDeviceStateAggregator()
                                .filter(Definitions.DeviceType.TV, Definitions.DeviceType.AVR)
                                .aggregate(null);
                for (Map.Entry<Definitions.DeviceType, DeviceRawState> entry : map.entrySet()) {
                    if (entry.getKey() != null) {
                        Logger.i(TAG, "ds agg: " +
                                entry.getKey().name() + " -> " +
                                entry.getValue().asConfidence().toString());
                    }
                }
            } else if (CLEAR_USER_DATA.equals(intent.getAction())) {
                Logger.i(TAG, "Deleting device user data from cloud");
                // Starts the cloud cleanup with a callback whose two methods are empty, so success
                // and failure look the same from this branch.
                cleanupConfigurationHandler.execute(new DeviceControlApi.OperationCallback<Boolean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(Boolean item) {

                    }
                });
            } else if (TEST_OTP_ADVANCED.equals(intent.getAction())) {
                Logger.d(TAG, "Running advanced OTP command");
                // Starts the advanced one-touch-play command with the argument 0 and does not wait
                // for or log a result.
                hdmiCecApi.oneTouchPlay(0);
            } else if (TEST_AGGREGATE_DEVICES.equals(intent.getAction())) {
                Map<Definitions.DeviceType, DeviceRawState> map =
                        DependencyInitializer.current().getDeviceStateAggregator()
                                .filter(Definitions.DeviceType.TV, Definitions.DeviceType.AVR)
                                .aggregate(null);
                for (Map.Entry<Definitions.DeviceType, DeviceRawState> entry : map.entrySet()) {
                    if (entry.getKey() != null) {
                        Logger.i(TAG, "ds agg: " +
                                entry.getKey().name() + " -> " +
                                entry.getValue().asConfidence().toString());
                    }
                }
            } else if (TEST_POLL_POWER_STATE.equals(intent.getAction())) {
                // Polls only the TV's power state and logs either the state name or the error
                // name.
                hdmiCecApi.pollDevicePowerState(
                        Definitions.DeviceType.TV,
                        new IGetPowerStateCallback() {
                            @Override
                            public void onSuccess(HdmiDeviceInfo.PowerState powerState) {
                                Logger.i(TAG, "TV power state: " + powerState.name());
                            }

                            @Override
                            public void onError(Constants.CecMessageExecError error) {
                                Logger.i(TAG, "TV poll power state Error: " + error.name());
                            }
                        });
            } else if (TEST_IR_LEARNING.equals(intent.getAction())) {
                Logger.i(TAG, "Running IR learning");
                // Learns into a fresh VOLUME_UP function object with a 10000 ms timeout. On
                // success the code is in code1, because code1 starts out empty.
                final Dtos.LearnedIrFunction irCode = new Dtos.LearnedIrFunction(Definitions.DeviceFunction.VOLUME_UP);

                startIrLearning(irCode, new DeviceControlApi.LearningCallback() {
                    @Override
                    public void onSuccess() {
                        // Logs code1 only, which on this fresh object is where the first learned
                        // code goes.
                        Logger.i(TAG, "Learned code: " + irCode.getCode1());
                    }

                    @Override
                    public void onFail() {
                        Logger.i(TAG, "Error learning IR");
                    }

                    @Override
                    public void onTimeout(){
                        Logger.i(TAG, "Timeout on learning IR");
                    }
                }, 10000);
            } else if (TEST_DUCK.equals(intent.getAction())) {
                // Duck and unduck use callbacks with empty bodies, so only logs elsewhere show
                // whether they worked. They do nothing when no activity is current.
                tryDuck(new DeviceControlApi.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            } else if (TEST_UN_DUCK.equals(intent.getAction())) {
                tryUnDuck(new DeviceControlApi.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            } else if (TEST_GET_DMC.equals(intent.getAction())) {
                // Asks for the dual mode with a null provider collection and logs the name of the
                // returned value.
                Logger.i(TAG, "OZ-DMC Dual Mode -> " + dualModeManager.getMode(null).name());
            } else if (TEST_REGISTER_DMC_UPDATE.equals(intent.getAction())) {
                // Registers a logging mode listener with null providers. The returned token is
                // dropped, so this listener cannot later be removed through
                // unregisterModeListener.
                dualModeManager.registerModeListener(new DeviceControlApi.ModeListener() {
                    @Override
                    public void onModeChanged(String newMode) {
                        Logger.i(TAG, "OZ-DMC On Dual Mode Changed -> new mode: " + newMode);
                    }

                    @Override
                    public void onEarconDetectionComplete() {
                        Logger.i(TAG, "OZ-DMC Earcon detection completed");
                    }
                }, null);
            } else if (TEST_DMC_LOG.equals(intent.getAction())) {
                try {
                    // Any exception while logging the controller status is caught and logged as a
                    // warning, so it never leaves onStartCommand.
                    modeController.logCurrentStatus(true);
                } catch (Exception e) {
                    Logger.w(TAG, "[DMC LOGS] Error while logging DMC", e);
                }
            } else if (TEST_EXTEND_TV_PROVIDER.equals(intent.getAction())) {
                // Posts an EXTEND_TV_RC_PROVIDER feed event through sendExtendTv.
                sendExtendTv();
            } else if (TEST_SET_ECHO_PROVIDER.equals(intent.getAction())) {
                sendFeedbackSetMode(true);
            } else if (TEST_SET_TV_PROVIDER.equals(intent.getAction())) {
                sendFeedbackSetMode(false);
            } else if (TEST_ACQUIRE_FULL_WAKELOCK.equals(intent.getAction())) {
                // Requests a wake lock for 5000 ms, using the action name as its tag, and releases
                // nothing here.
                powerManagerApi.acquireWakeLock(5000L, "TEST_ACQUIRE_FULL_WAKELOCK");
            } else if (TEST_GET_DUAL_MODE_BEHAVIOR.equals(intent.getAction())) {
                // Reads the global setting on each intent and logs Manual or Automatic.
                if (globalSettings.isDualModeBehaviorManual())
                    Logger.i(TAG, "DMC mode: Manual");
                else
                    Logger.i(TAG, "DMC mode: Automatic");
            } else if (TEST_SIMULATE_AUDIO_STARTS.equals(intent.getAction())) {
                FeedEvent event = new FeedEvent();
                event.setKey("TEST_SIMULATE_AUDIO_STARTS");

                // Audio start and stop are simulated only as keyed feed events on the injected
                // bus. No audio is played.
                postToFeedBus(event);
            } else if (TEST_SIMULATE_AUDIO_STOPS.equals(intent.getAction())) {
                FeedEvent event = new FeedEvent();
                event.setKey("TEST_SIMULATE_AUDIO_STOPS");

                postToFeedBus(event);
            } else if (PREVENT_VERBOSE_AND_DEBUG_LOG.equals(intent.getAction())) {
                // Raises the logger's level to INFO, which hides verbose and debug output from
                // Logger until something lowers it again.
                Logger.setLevel(Logger.Level.INFO);
            } else if (TEST_SAVE_CURRENT_PHYSICAL_ADDRESS.equals(intent.getAction())) {
                try {
                    // The address and the topology flag are saved before the EDID is read. If the
                    // EDID is invalid, they stay saved while the manufacturer, year, week and
                    // serial fields are not written.
                    HdmiDeviceInfo.PhysicalAddress physicalAddress = selfAddressTracker.getSelfAddress();
                    preferencesStorage.savePhysicalAddress(new DiscoveryContract.PhysicalAddress(physicalAddress.segmentA, physicalAddress.segmentB, physicalAddress.segmentC, physicalAddress.segmentD));
                    preferencesStorage.saveComplexTopology(selfAddressTracker.isComplexTopology());
                    // Each EDID field is saved separately, in order, so a failure between saves
                    // can leave some fields updated and others not.
                    EdidDeviceInfo edidDeviceInfo = hdmiCecApi.getEdidDeviceInfo();
                    preferencesStorage.saveDeviceManufacturerId(edidDeviceInfo.getManufacturerId());
                    preferencesStorage.saveYearOfManufacture(edidDeviceInfo.getYearOfManufacture());
                    preferencesStorage.saveWeekOfManufacture(edidDeviceInfo.getWeekOfManufacture());
                    preferencesStorage.saveDeviceSerialNumber(edidDeviceInfo.getSerial());
                    Logger.i(TAG, "Prefs: Saved device physical address: " + physicalAddress);
                } catch (InvalidEdidException e) {
                    e.printStackTrace();
                }
            } else if (TEST_PLAYBACK_CONTROLLER_CAPABILITY.equals(intent.getAction())) {
                // Sets the flag on the configuration object that the repository returns. No branch
                // here sets it back to false.
                remoteConfigurationManager.getRepository().getConfiguration().getFeatureFlags().setPlaybackControllerCapabilityEnabled(true);
            } else if (TEST_RECORD_CONTROLLER_CAPABILITY.equals(intent.getAction())) {
                remoteConfigurationManager.getRepository().getConfiguration().getFeatureFlags().setRecordControllerCapabilityEnabled(true);
            } else if (TEST_LUCKY_L_FULL_SYNC.equals(intent.getAction())) {
                // Full sync of every configured activity with false as the last argument.
                // TEST_LUCKY_L_CLEAR below sends an empty list with true.
                remoteBlasterSync.performFullSync(activityManager.getAllActivities(), RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
            } else if (TEST_LUCKY_L_INSTANT_BLAST.equals(intent.getAction())) {
                Logger.w(TAG, "Simulated INSTANT_BLAST is no longer supported!");
            } else if (TEST_LUCKY_L_STATUS_UPDATE.equals(intent.getAction())) {
                remoteBlasterSync.sendCurrentTableId(activityManager.getFtvActivityId(), RemoteBlasterUtils.getDefaultStateUpdateCallback());
            } else if (TEST_LUCKY_L_CLEAR.equals(intent.getAction())) {
                // Syncs an empty activity list with the flag set to true, using the same default
                // callback as the full sync.
                remoteBlasterSync.performFullSync(new ArrayList<>(0), RemoteBlasterUtils.getDefaultFullSyncCallback(), true);
            } else if (TEST_BULK_COMMAND.equals(intent.getAction())) {
                // Turns the array extra into device functions and runs them as one command on the
                // first TV device.
                testBulkCommand(extractBulkCommand(intent.getExtras()));
            } else if (TEST_ACTIVATE_ACTIVITY_TYPE.equals(intent.getAction())) {
                // The type extra is read as a string and parsed. The activation is not forced and
                // has no callback.
                deviceControlHandler.tryActivateActivity(extractActivityType(intent.getExtras()).getId(), null, ActivityOption.activityOptionWithForce(false));
            } else if (TEST_SIMULATE_VIDEO_STARTS.equals(intent.getAction())) {
                sendFeed("TEST_SIMULATE_VIDEO_STARTS");
            } else if (TEST_SIMULATE_VIDEO_STOPS.equals(intent.getAction())) {
                sendFeed("TEST_SIMULATE_VIDEO_STOPS");
            }  else if (POLL_ARCUS_SETTINGS.equals(intent.getAction())) {
                // Pulls the remote configuration, then logs the current configuration next to a
                // newly built default one, so the two can be compared.
                remoteConfigurationManager.pullConfiguration();
                Logger.i(TAG, "Current configuration: " + remoteConfigurationManager.getRepository().getConfiguration());
                Logger.i(TAG, "Default configuration: " + new ArcusConfiguration());
            } else if (TEST_PRIORITIZING_MODE_LISTENER_INVOCATION.equals(intent.getAction())) {
                registerPrioritizedModeListeners();
            } else if (TEST_REGISTER_CAPABILITY_LISTENER.equals(intent.getAction())) {
                // The logged token is what TEST_UNREGISTER_CAPABILITY_LISTENER expects in its
                // token extra to remove this listener.
                String token = capabilityListenerManager.addListener(new DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener() {
                    @Override
                    public void onCapabilitiesChanged(List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> deviceCapabilities) {
                        Logger.i(TAG, "CapabilityListener capabilities changed: " + deviceCapabilities.toString());
                    }
                });
                Logger.i(TAG, "registered capability listener with token: " + token);
            } else if (TEST_UNREGISTER_CAPABILITY_LISTENER.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                // Removes the listener whose token came in the token extra, as logged by the
                // register branch.
                capabilityListenerManager.removeListener(token);
            } else if (TEST_CUSTOM_POWER_SEPARATION.equals(intent.getAction())) {
                Dtos.Preferences preferences = new Dtos.Preferences();
                // Saves a new Preferences object with only the power separation set from the power
                // extra, which defaults to 0. The other fields keep whatever the no-argument
                // constructor gives them, not the stored values.
                preferences.setPowerSeparation(extractPowerSeparation(intent.getExtras()));
                preferencesStorage.save(preferences);
            } else if (TEST_ACTIVATE_WITH_INPUTS_AND_OTP.equals(intent.getAction())) {
                final int activityType = Definitions.ActivityType.STARK.getId();
                final String[] options = intent.getExtras().getStringArray("options");

                // Activates STARK with the options string array from the extras, turned into an
                // ActivityOption for that activity type.
                deviceControlHandler.tryActivateActivity(
                        activityType,
                        new TestApiCallback("TEST_ACTIVATE_WITH_INPUTS_AND_OTP"),
                        ActivityOption.activityOptionFromStringOptions(activityType, options));
            } else if (TEST_CONSUMER_IR_BLAST.equals(intent.getAction())) {
                final Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Builds the raw code from the raw and frequency extras and blasts it
                    // directly. Nothing happens when the intent carries no extras.
                    Dtos.RawIrCode ircode = getRawIrCode(bundle);
                    irBlaster.blast(ircode);
                }
            } else if (TEST_PDC_OFF.equals(intent.getAction())) {
                // A non-forced power-off through the handler, reported through a TestApiCallback
                // named PDC.off.
                deviceControlHandler.tryPowerOffFireTv(
                        new Dtos.PowerOffFireTvRequest(false),
                        new TestApiCallback("PDC.off"));
            } else if (AustinTester.isHandled(intent)) {
                // AustinTester is consulted only after all the fixed actions above have failed to
                // match.
                austinTester.process(intent);
            } else if (TEST_CHANNEL_TUNING_AFTER_INPUT_DELAY.equals(intent.getAction())) {
                // The long inputDelay extra is cut to an int. A missing extra gives 0, so the TV's
                // after-input delay is set to 0.
                updateAfterInputDelay(Long.valueOf(intent.getExtras().getLong("inputDelay")).intValue());
            } else if (SIMULATE_MIC_BUTTON_PRESS.equals(intent.getAction())) {
                final Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Mic button simulation needs extras. Without them the branch does nothing.
                    simulateMicButtonPress(bundle);
                }
            } else if (RING_REMOTE.equals(intent.getAction())) {
                // The mac extra may be missing, in which case null goes to ring or track. Each
                // uses its own callback adapter.
                FindMyApi findMy = lazyFindMy.get();
                Bundle extras = intent.getExtras();
                String mac = extras.getString("mac", null);
                findMy.ring(mac, new RingCallbackAdapter());
            } else if (TRACK_REMOTE.equals(intent.getAction())) {
                FindMyApi findMy = lazyFindMy.get();
                Bundle extras = intent.getExtras();
                String mac = extras.getString("mac", null);
                findMy.track(mac, new TrackCallbackAdapter());
            }

            // Runs for every non-null intent after the chain, including actions already handled
            // above, so this handler and the OTA handler see every intent.
            new DeviceControlTestServiceSmartCloudIntentHandler(
                    simClientManager,
                    activityManager,
                    smartCloudRequestService,
                    deviceManager,
                    alexaDiscoveryEndpointMapper
            ).handle(intent);

            // The OTA handler applies configurations through applyConfiguration, so the testing IR
            // protocol cache is cleared after each one it applies.
            new DeviceControlTestServiceOtaIntentHandler(deviceManager, activityManager, cloudApiProxy)
                    .handle(intent, new DeviceControlTestServiceApplyConfigurationCallback() {
                        @Override
                        public void apply(ConfigurationContract.Configuration configuration) {
                            applyConfiguration(configuration);
                        }
                    });
        }

        // Sticky restart means the system may recreate the service and call this again with a null
        // intent.
        return START_STICKY;
    }

    /**
     * Writes both reliability flags, and a missing extra counts as false. Each value is saved by
     * its own edit and apply, so the two writes are committed separately in the background.
     */
    private void updateSingleRemoteSharedPreferences(Intent intent) {
        boolean isAntennaReliable = intent.getBooleanExtra("isAntennaReliable", false);
        boolean isCableReliable = intent.getBooleanExtra("isCableReliable", false);

        sharedPreferences.edit().putBoolean(SINGLE_REMOTE_ANTENNA_RELIABILITY, isAntennaReliable).apply();
        sharedPreferences.edit().putBoolean(SINGLE_REMOTE_NON_ANTENNA_RELIABILITY, isCableReliable).apply();
    }

    private void registerXboxShortcutForPathfinder(Intent intent) {
        // Needs an onboarded TV, since the new activity maps the first TV's configuration. Without
        // one, the method only logs and returns.
        List<Device> tvs = deviceManager.getDeviceByType(Definitions.DeviceType.TV);
        if (tvs == null || tvs.isEmpty()) {
            Logger.i(TAG, "TV device is not available. Please on-board it first.");
            return;
        }

        // The endpoint id is needed both to update an existing activity and to create a new one.
        // It is stored as both the skill source appliance id and the entity id.
        String endpointId = intent.getStringExtra("endpointId");
        if (endpointId == null) {
            Logger.i(TAG, "Please specify CHR 'endpointId' of the XBOX skill endpoint.");
            return;
        }
        Activity xboxActivity = activityManager.getActivityByType(Definitions.ActivityType.XBOX);
        // An existing activity of this type is updated in place and the method returns, so
        // inputName is needed only when the activity is created.
        if (xboxActivity != null) {
            Logger.i(TAG, "Updating existing XBOX shortcut");
            ConfigurationContract.ActivityConfiguration configuration = xboxActivity.convertToDto();
            configuration.setSkillControlledSourceApplianceId(endpointId);
            configuration.setChrEntityId(endpointId);
            activityManager.addOrUpdateActivity(configuration);
            return;
        }

        // The input name is looked up by name as a DeviceFunction and becomes the input function
        // the first TV uses for this activity.
        String inputName = intent.getStringExtra("inputName");
        if (inputName == null) {
            Logger.i(TAG, "Please specify 'inputName' XBOX is connected to.");
            return;
        }

        ConfigurationContract.ActivityConfiguration configuration = new ConfigurationContract.ActivityConfiguration();
        configuration.setActivityType(Definitions.ActivityType.XBOX);
        configuration.setSkillControlledSourceApplianceId(endpointId);
        configuration.setChrEntityId(endpointId);
        // The activity map is keyed by the device configuration, and here only the first TV is
        // mapped, with an activity description that sets just its input function.
        configuration.getActivityMap().put(
                tvs.get(0).getConfiguration(),
                new ConfigurationContract.ActivityDsc.Builder()
                        .setInputFunction(Definitions.DeviceFunction.getValueForName(inputName))
                        .build());
        activityManager.addOrUpdateActivity(configuration);
        Logger.i(TAG, "Registered new Xbox shortcut for PF.");
    }

    private void updateAfterInputDelay(int inputDelay) {
        // Assumes at least one TV device. The first one's configuration is edited and saved back.
        ConfigurationContract.DeviceConfiguration tv = deviceManager.getDeviceByType(Definitions.DeviceType.TV).get(0).getConfiguration();
        ConfigurationContract.DeviceConfiguration.Timings timings = tv.getTimings();
        Logger.d(TAG, "Setting afterInputDelay to " + inputDelay);
        // Changes the timings object that the configuration returns, then saves the configuration
        // through addOrUpdateDevice, so the new delay takes effect only through that save.
        timings.setAfterInputChangeDelay(inputDelay);
        deviceManager.addOrUpdateDevice(tv);
    }

    private Dtos.RawIrCode getRawIrCode(Bundle bundle) {
        // A missing raw extra becomes an empty string. Splitting it gives one empty token, and
        // parseInt then throws NumberFormatException.
        String valueFromCommandLine = bundle.getString("raw","");

        // Commas are removed before splitting on spaces. For example "100, 200 300" becomes "100
        // 200 300" and then [100, 200, 300], while "100,200" with no space becomes the single
        // value 100200.
        valueFromCommandLine = valueFromCommandLine.replace(",", "");
        String[] tokens = valueFromCommandLine.split(" ");

        // Each token must be a base-10 int. Two spaces in a row leave an empty token that fails to
        // parse.
        int[] code = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            code[i] = Integer.parseInt(tokens[i]);
        }

        // A missing frequency extra falls back to the default string, which is parsed like any
        // supplied value, so a non-numeric frequency also throws.
        String frequency = bundle.getString("frequency","36044");

        Dtos.RawIrCode ircode = new Dtos.RawIrCode();
        ircode.setCode(code);
        ircode.setFrequency(Integer.parseInt(frequency));
        return ircode;
    }

    private void registerPrioritizedModeListeners() {
        // Local listener class that logs which priority's callback fired, so the log order shows
        // the order in which the dual-mode manager calls listeners.
        class ModeListener implements DeviceControlApi.ModeListener {
            private final int priority;

            public ModeListener(int priority) {
                this.priority = priority;
            }

            @Override
            public void onModeChanged(String s) {
                Logger.i("TEST_PRIORITIZING_MODE_LISTENER_INVOCATION", "onModeChanged(" + s + ") called for provider Priority: " + priority);
            }

            @Override
            public void onEarconDetectionComplete() {
                Logger.i("TEST_PRIORITIZING_MODE_LISTENER_INVOCATION", "onEarconDetectionComplete() called for provider Priority: " + priority);
            }
        }

        // Registers two listeners at priority 99 and two at priority 0, alternating, with null
        // providers. The order of registration differs from the grouping by priority, so the logs
        // show whether priority or registration order decides the calls.
        dualModeManager.registerModeListener(new ModeListener(99), null, 99);
        dualModeManager.registerModeListener(new ModeListener(0), null, 0);
        dualModeManager.registerModeListener(new ModeListener(99), null, 99);
        dualModeManager.registerModeListener(new ModeListener(0), null, 0);
    }

    private void testBulkCommand(List<Definitions.DeviceFunction> functions) {
        // Logging-only callback shared by the whole bulk command.
        CommandExecutionCallback callback = new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "command executed");
            }

            @Override
            public void onFail(CommandError commandError) {
                Logger.i(TAG, "command failed: " + commandError);
            }
        };

        // An empty list leaves the command null, and that null command is still put in the request
        // and sent to the TV.
        Command command = null;
        if (!functions.isEmpty()) {
            // The command type is chosen from the first function alone. All the functions,
            // including the first, are then wrapped and set as the functions the command runs.
            command = CommandFactory.detectAppropriateCommand(functions.get(0), callback);
            List<Function> functionList = new LinkedList<>();
            for (Definitions.DeviceFunction function : functions) {
                functionList.add(new Function(function));
            }
            command.functionsToExecute = functionList;
        }

        // The request overrides state detection and goes to the first TV device, so at least one
        // TV must be onboarded.
        ExecuteCommandRequest request = ExecuteCommandRequest.builder()
                .command(command)
                .overrideStateDetection(true)
                .build();
        deviceManager.getDeviceByType(Definitions.DeviceType.TV).get(0).executeCommand(request);
    }

    private List<Definitions.DeviceFunction> extractBulkCommand(Bundle extras) {
        List<Definitions.DeviceFunction> deviceFunctions = new LinkedList<>();

        // A missing array extra gives an empty list. Each name is mapped through getValueForName
        // in array order.
        String[] array = extras.getStringArray("array");
        if (array != null) {
            for (String name : array) {
                deviceFunctions.add(Definitions.DeviceFunction.getValueForName(name));
            }
        }
        return deviceFunctions;
    }

    private void printOutActivityConfiguration(Definitions.ActivityType activityType) {
        // Any exception, such as no activity of the type, is logged instead of thrown.
        try {
            Logger.i(TAG, "DCS Configuration: " +
                    getActivityManager().getActivityByType(activityType).convertToDto().toString());
        } catch (Exception e) {
            Logger.i(TAG, "DCS Configuration: ERROR when trying to print configuration: ", e);
        }
    }

    private void sendExtendTv() {
        // Sends a feed event that carries only the EXTEND_TV_RC_PROVIDER key.
        FeedEvent event = new FeedEvent();
        event.setKey("EXTEND_TV_RC_PROVIDER");
        postToFeedBus(event);
    }

    private void sendFeedbackSetMode(boolean isEcho) {
        FeedEvent event = new FeedEvent();
        if (isEcho) {
            event.setKey("UTTERANCE_SET_ECHO");
            event.setKey("UTTERANCE_SET_ECHO_IMPLICIT");
        } else {
            event.setKey("UTTERANCE_SET_TV");
            event.setKey("PDC_SET_TV");
        }
        postToFeedBus(event);
    }

    private int extractState(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, and the state-confirm branch treats 0 as send
        // nothing.
        return bundle.getInt("state");
    }

    private String extractProvider(Bundle bundle) {
        String provider = bundle.getString("provider");

        // A missing provider becomes an empty string rather than null before it reaches the
        // provider managers.
        return provider == null ? "" : provider;
    }

    private void printoutDcs() {
        Logger.i(TAG, "<---> Printing out activity manager <--->\n" + getActivityManager().toString());
    }

    private Definitions.DeviceFunction extractFunction(Bundle extras) {
        String functionString = extras.getString("function");
        // Returns null for a missing function name. A name that is present is resolved by
        // getValueForName.
        if (functionString == null) {
            return null;
        }

        return Definitions.DeviceFunction.getValueForName(functionString);
    }

    private Definitions.DeviceType extractType(Bundle extras) {
        // A missing type, or an explicit 0, gives null. Any other id is resolved through
        // getValueById.
        int typeId = extras.getInt("type", 0);
        if (typeId == 0) {
            return null;
        } else {
            return Definitions.DeviceType.getValueById(typeId);
        }
    }

    private int extractPowerSeparation(Bundle extras) {
        // A missing power extra gives 0.
        return extras.getInt("power", 0);
    }

    private Definitions.ActivityType extractActivityType(Bundle extras) {
        // Reads the type as a string, not an int, and parses it, so a non-numeric value throws
        // NumberFormatException. For example "3" is looked up by id and a missing extra gives "0",
        // which returns null.
        final int type = Integer.parseInt(extras.getString("type", "0"));

        return type == 0 ? null : Definitions.ActivityType.getValueById(type);
    }


    private void initiateCecDiscovery() {
        // Runs HDMI-CEC discovery and logs, for each discovered device, its type, CEC use, brand,
        // CEC and EDID brand ids, and the guessed activate functions.
        startDiscovery(Definitions.DiscoveryProtocol.HDMI_CEC, new DeviceControlApi.OperationCallback<List<ConfigurationContract.Configuration>>() {
            @Override
            public void onSuccess(List<ConfigurationContract.Configuration> item) {
                Logger.i(TAG, "OnSuccess");
                // Only an activity configuration is read. A report of any other configuration type
                // counts as success but logs nothing beyond OnSuccess.
                if (item.get(0) instanceof ConfigurationContract.ActivityConfiguration) {
                    ConfigurationContract.ActivityConfiguration discovered =
                            (ConfigurationContract.ActivityConfiguration) item.get(0);
                    for (ConfigurationContract.DeviceConfiguration configuration : discovered.getActivityMap().keySet()) {
                        Logger.i(TAG, "deviceType: " + configuration.getType());
                        Logger.i(TAG, "using cec: " + configuration.getIsUsingHdmiCec());
                        Logger.i(TAG, "brand: " + configuration.getBrand());
                        Logger.i(TAG, "CEC brand id: " + configuration.getCecBrandId());
                        Logger.i(TAG, "EDID brand id: " + configuration.getEdidBrandId());
                        for (Definitions.DeviceFunction function :
                                discovered.getActivityMap().get(configuration).getActivate()) {
                            Logger.i(TAG, "guessed activate: " + function);
                        }
                        Logger.i(TAG, "-------------------");
                    }
                }
            }

            @Override
            public void onFail() {
                Logger.i(TAG, "OnFail");
            }
        });
    }

    private void initiateExtendedCecDiscovery() {
        // Same logging as the plain CEC discovery, plus the device's physical address and the raw
        // EDID string from the metadata.
        startDiscoveryWithMetadata(Definitions.DiscoveryProtocol.HDMI_CEC, new DiscoveryContract.DiscoveryCallback() {
            @Override
            public void onSuccess(DiscoveryContract.DiscoveryResult item) {
                Logger.i(TAG, "OnSuccess");
                List<ConfigurationContract.Configuration> configurations = item.getConfigurations();
                if (configurations.get(0) instanceof ConfigurationContract.ActivityConfiguration) {
                    ConfigurationContract.ActivityConfiguration discovered =
                            (ConfigurationContract.ActivityConfiguration) configurations.get(0);

                    // The metadata always holds PHYSICAL_ADDRESS, but EDID_STRING is present only
                    // when the EDID was readable, so the second log line may show null.
                    Logger.i(TAG, "FireTV physical address: " + item.getMetaData().get("PHYSICAL_ADDRESS").toString());
                    Logger.i(TAG, "Raw EDID string: " + item.getMetaData().get("EDID_STRING"));
                    for (ConfigurationContract.DeviceConfiguration configuration : discovered.getActivityMap().keySet()) {
                        Logger.i(TAG, "deviceType: " + configuration.getType());
                        Logger.i(TAG, "using cec: " + configuration.getIsUsingHdmiCec());
                        Logger.i(TAG, "brand: " + configuration.getBrand());
                        for (Definitions.DeviceFunction function :
                                discovered.getActivityMap().get(configuration).getActivate()) {
                            Logger.i(TAG, "guessed activate: " + function);
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                Logger.i(TAG, "OnFail");
            }
        });
    }

    private void activateInternal(boolean force) {
        // Posts FIXUP_MULTIPLE_CALLS_ON before activating, so feed listeners see the event before
        // the activation starts.
        sendFeed("FIXUP_MULTIPLE_CALLS_ON");

        // Passes a null callback, which toCallback keeps as null, so the result is never reported.
        tryActivate(null, force);
    }

    private void getMemInfo() {
        android.app.ActivityManager actManager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Asks only for this process's pid, so the returned array has one entry, which is the one
        // printed.
        int pids[] = {android.os.Process.myPid()};
        android.os.Debug.MemoryInfo[] memoryInfoArray = actManager.getProcessMemoryInfo(pids);

        Logger.i(TAG, "SERVICE_WRAP mem-info: " + printString(memoryInfoArray[0]));
    }

    private String printString(android.os.Debug.MemoryInfo pidMemoryInfo) {
        // Formats the Dalvik, native and other PSS and dirty counters of one process, one per
        // line.
        return "dalvikPrivateDirty: " + pidMemoryInfo.dalvikPrivateDirty + "\n" +
                "dalvikPss; " + pidMemoryInfo.dalvikPss + "\n" +
                "dalvikSharedDirty; " + pidMemoryInfo.dalvikSharedDirty + "\n" +
                "nativePrivateDirty; " + pidMemoryInfo.nativePrivateDirty + "\n" +
                "nativePss; " + pidMemoryInfo.nativePss + "\n" +
                "nativeSharedDirty; " + pidMemoryInfo.nativeSharedDirty + "\n" +
                "otherPrivateDirty; " + pidMemoryInfo.otherPrivateDirty + "\n" +
                "otherPss; " + pidMemoryInfo.otherPss + "\n" +
                "otherSharedDirty; " + pidMemoryInfo.otherSharedDirty + "\n";
    }

    private void executeInt() {
        powerOffAll();
    }

    private boolean powerOffAll() {
        // Powers off every device that reports PowerCapable, with a null callback, and returns
        // true whatever each power-off does.
        List<Device> devices = getDeviceManager().getAllDevices();
        for (Device d : devices) {
            if (d.isCapableOf(PowerCapable.class)) {
                PowerCapable powerCapable = (PowerCapable) d;
                powerCapable.powerOff(null);
            }
        }
        return true;
    }

    private void run() {
        // Builds a simulator around this service, so the simulated onboarding goes through the
        // same API methods a bound client would use.
        try {
            OnboardingSimulator simulator = new OnboardingSimulator(DeviceControlTestService.this);
            simulator.simulateOnboardingIrMock();
        } catch (DeviceControlApi.UnboundServiceException ex) {
            Logger.e(TAG, ex.getMessage());
        }
    }

    private void runCecSim() {
        // Runs the HDMI-CEC onboarding simulation against the real setup, synchronously on the
        // calling thread.
        OnboardingSimulator simulator = new OnboardingSimulator(DeviceControlTestService.this);
        simulator.simulateHdmiCecOnboardingRealSetup();
    }

    private void preventChattyLog() {
        // Builds a logcat command with this process's pid after -P, then runs it.
        String pid = String.valueOf(android.os.Process.myPid());
        String command = "logcat -P '" + pid + "'";
        try {
            // Blocks the calling thread until the logcat process exits. Interruption and I/O
            // failures are only logged.
            Runtime.getRuntime().exec(command).waitFor();
        } catch (InterruptedException e) {
            Logger.e(TAG, e.getMessage(), e);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    private ApiCallback toCallback(final DeviceControlApi.Callback callback) {
        // A null callback stays null, so the caller's activity API receives null rather than an
        // adapter.
        if (callback == null) {
            return null;
        }

        // Adapts the public callback to the internal ApiCallback. Success passes straight through.
        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int messageId) {
                // The numeric message id is dropped, and every error reaches the caller as the
                // same fixed text.
                callback.onError("An error occurred");
            }
        };
    }

    /**
     * Posts an event that carries only the given key to the injected feed bus.
     */
    private void sendFeed(String key) {
        FeedEvent event = new FeedEvent();
        event.setKey(key);
        postToFeedBus(event);
    }

    private void sendFeed(Definitions.DeviceType deviceType, Definitions.DeviceFunction function) {
        // Posts the FIXUP_DIRECT_COMMAND event that sendCommand sends before it runs a function.
        postToFeedBus(prepareDirectCommandFeed(deviceType, function));
    }

    private void sendFeed(int state) {
        // Posts a REPORT_ASSIGNMENT event whose screen state comes from the int state.
        postToFeedBus(prepareStateFeed(state));
    }

    private void sendFeed(Definitions.DeviceType deviceType, Boolean value) {
        // A null toggle posts nothing. Unlike the other overloads, this one posts to the provider
        // feed bus from the graph, not to the injected feedBus.
        if (value == null) {
            return;
        }

        try {
            DependencyInitializer.current().getProviderFeedBus().post(prepareDeviceToggleFeed(deviceType, value));
        } catch (JSONException e) {
            Logger.i(TAG, "JSON Exception: ", e);
        }
    }

    private FeedEvent prepareDeviceToggleFeed(Definitions.DeviceType deviceType, boolean enabled) throws JSONException {
        FeedEvent event = new FeedEvent();
        event.setKey("REPORT_DEVICES_TOGGLE");
        // The event carries a single power toggle entry for the device type.
        event.getPowerToggleMap().put(deviceType, enabled);
        return event;
    }

    private FeedEvent prepareDirectCommandFeed(Definitions.DeviceType deviceType, Definitions.DeviceFunction function) {
        FeedEvent event = new FeedEvent();
        // Bundles the device type and function with the FIXUP_DIRECT_COMMAND key.
        event.setKey("FIXUP_DIRECT_COMMAND");
        event.setDeviceType(deviceType);
        event.setDeviceFunction(function);
        return event;
    }

    private FeedEvent prepareStateFeed(int state) {
        FeedEvent event = new FeedEvent();
        event.setKey("REPORT_ASSIGNMENT");
        // Only 1 maps to ON, and every other value, including negatives, maps to OFF.
        event.setScreenState(state == 1 ? Dtos.ScreenState.ON : Dtos.ScreenState.OFF);
        return event;
    }

    private void postToFeedBus(FeedEvent event) {
        // All the keyed feed events except the device toggle go through this one bus.
        feedBus.post(event);
    }

    private void sendCableEndEvent() {
        FeedEvent event = new FeedEvent();
        // Posted after a successful DTH onboarding simulation to mark the end of that flow.
        event.setKey("OOBE_CABLE_END");
        postToFeedBus(event);
    }

    private void simulateMicButtonPress(Bundle bundle) {
        // A missing remoteId extra reads as 0 and is passed to the tracker as that id.
        int remoteId = bundle.getInt("remoteId");
        micButtonTracker.trigger(remoteId);
        Logger.i(TAG, "Simulate key press on remoteId: " + remoteId);
    }

    @Override
    public int getApiVersion() {
        return 50;
    }

    @Override
    public void getDeviceConnectedTo(Dtos.GetDeviceConnectedToRequest request, DeviceControlApi.OperationCallback<Dtos.DeviceInfo> callback) throws DeviceControlApi.UnboundServiceException {

    }

    @Override
    public void getSkillEnablements(DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback) {

    }

    @Override
    public void getSkillEnablements(Collection<Dtos.AlexaSkill> skills, DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback) {

    }

    @Override
    public void pushToRemote(Dtos.IrCodeSet irCodeSet, List<Dtos.RemoteButtonFunction> usedButtons, DeviceControlApi.Callback callback) throws DeviceControlApi.UnboundServiceException {

    }

    @Override
    public void restoreRemoteConfiguration(DeviceControlApi.Callback callback) {

    }

    @Override
    public Map<Definitions.DeviceType, Dtos.DeviceState> getDeviceStates(Collection<Definitions.DeviceType> deviceTypes, Collection<String> providers) {
        return null;
    }

    @Override
    public void setDeviceState(String providerId, Definitions.DeviceType deviceType, Dtos.DeviceState state) {

    }

    @Override
    public void setScreenState(String providerId, Dtos.ScreenState state) {

    }

    @Override
    public Collection<String> getRegisteredScreenStateProviders() {
        return null;
    }

    @Override
    public Collection<String> getRegisteredDeviceStateProviders() {
        return null;
    }

    @Override
    public String getMode(Collection<String> providers) throws DeviceControlApi.UnboundServiceException {
        return null;
    }

    @Override
    public String registerModeListener(DeviceControlApi.ModeListener callback, Collection<String> providers) throws DeviceControlApi.UnboundServiceException {
        return null;
    }

    @Override
    public void unregisterModeListener(String token) throws IllegalArgumentException {

    }

    @Override
    public String registerDeviceCapabilityListener(DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener listener) {
        return null;
    }

    @Override
    public void unregisterDeviceCapabilityListener(String token) {

    }

    @Override
    public String registerEarconModeListener(DeviceControlApi.ModeListener callback, Collection<String> providers) throws DeviceControlApi.UnboundServiceException {
        return null;
    }

    @Override
    public List<Definitions.ActivityType> getSupportedActivities() {
        return null;
    }

    @Override
    public String registerScreenStateListener(DeviceControlApi.ScreenStateListener listener, Collection<String> providers) {
        return null;
    }

    @Override
    public void unregisterScreenStateListener(String token) throws IllegalArgumentException {

    }

    @Override
    public String registerDeviceStateListener(DeviceControlApi.DeviceStateListener listener, Collection<Definitions.DeviceType> deviceTypes, Collection<String> providers) {
        return null;
    }

    @Override
    public void unregisterDeviceStateListener(String token) throws IllegalArgumentException {

    }

    @Override
    public ConfigurationContract.Configuration getDefaultDeviceConfiguration(long configurationId) {
        return null;
    }

    @Override
    public ConfigurationContract.Configuration getConfiguration(Definitions.Type configuration) {
        return null;
    }

    @Override
    public boolean removeConfiguration(Definitions.Type configuration) {
        return false;
    }

    @Override
    public void cleanupConfiguration(DeviceControlApi.Callback callback) {

    }

    @Override
    public void tryInputScroll(DeviceControlApi.Callback callback) {

    }

    @Override
    public void trySetVolume(DeviceControlApi.Callback callback, long percentage) {

    }
}
