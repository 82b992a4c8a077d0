/*
 * Fills the dependency fields of a DeviceControlTestService through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, takes forty javax.inject Providers and
 * keeps them without calling any of them. A later call to injectMembers asks each provider for its
 * object in one fixed order and passes it to a matching static injectX method, which writes one
 * field on the service. FindMyApi is the single exception: its provider is wrapped in a
 * DoubleCheck Lazy, so the service receives a handle and the FindMyApi object is only built when
 * that handle is first read. The static injectX methods also work alone, so a caller can set one
 * field directly without going through any provider.
 */
package com.amazon.tv.devicecontrol.test;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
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
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider per injectable field of DeviceControlTestService and no other state, so a
 * single injector can be reused to fill any number of service instances. Each injectMembers call
 * reads every provider again. The injectX methods assign straight to fields of
 * DeviceControlTestService, so those fields cannot be private; because this class sits in the same
 * package, package-private or wider access is enough, and making any of them private breaks
 * compilation here.
 */
public final class DeviceControlTestService_MembersInjector implements MembersInjector<DeviceControlTestService> {
    /**
     * Every provider field is final and set once in the constructor. The injector never swaps or
     * clears a provider, so its behaviour is fixed by the providers it was built with.
     */
    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<DualModeManager> dualModeManagerProvider;

    /**
     * Supplies the IBus that injectMembers stores in the service field feedBus, not in a field
     * named after the IBus type. The field is set by injectFeedBus.
     */
    private final Provider<IBus> feedBusProvider;

    private final Provider<LedManager> ledManagerProvider;

    private final Provider<ConsumerIrLearner> irLearnerProvider;

    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    private final Provider<SimClientManager> simClientManagerProvider;

    private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

    private final Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

    private final Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

    private final Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

    private final Provider<KeyPressReceiver> keyPressReceiverProvider;

    private final Provider<GlobalSettings> globalSettingsProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

    private final Provider<CapabilityListenerManager> capabilityListenerManagerProvider;

    private final Provider<IrBlaster> irBlasterProvider;

    private final Provider<CloudApiProxy> cloudApiProxyProvider;

    private final Provider<DiscoveryManager> discoveryManagerProvider;

    private final Provider<HdmiCecApi> hdmiCecApiProvider;

    private final Provider<PowerManagerApi> powerManagerApiProvider;

    private final Provider<FeedbackManager> feedbackManagerProvider;

    private final Provider<SelfAddressTracker> selfAddressTrackerProvider;

    private final Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

    private final Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

    /**
     * Unlike its neighbours, this field's name has no extra Provider suffix. Despite the name, it
     * holds the Provider of an AuthenticationProvider, not the AuthenticationProvider itself.
     * injectMembers calls get() on it before storing the result in the service's
     * authenticationProvider field.
     */
    private final Provider<AuthenticationProvider> authenticationProvider;

    private final Provider<ModeController> modeControllerProvider;

    /**
     * Provides the Android SharedPreferences handed to the service as-is. This is separate from
     * the PreferencesStorage supplied by preferencesStorageProvider, and each one reaches its own
     * field.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider;

    private final Provider<TestingIrProtocolsCache> testingIrProtocolsCacheProvider;

    private final Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider;

    /**
     * Typed as Provider of AustinTester. Its value still reaches the service through
     * injectAustinTester, which accepts a plain Object and casts it back to AustinTester.
     */
    private final Provider<AustinTester> austinTesterProvider;

    private final Provider<MicButtonTracker> micButtonTrackerProvider;

    private final Provider<ZtsManager> ztsManagerProvider;

    private final Provider<CecDataStore> cecDataStoreProvider;

    private final Provider<AutomaticCecScanner> automaticCecScannerProvider;

    /**
     * This provider is never read directly by injectMembers. It is wrapped with DoubleCheck.lazy
     * and stored on the service as lazyFindMy, so FindMyApi is only requested when the service
     * first calls get on that Lazy.
     */
    private final Provider<FindMyApi> findMyProvider;

    private final Provider<InputPreferenceManager> inputPreferenceManagerProvider;

    /**
     * Only copies the forty providers into fields. No get() is called here, so building the
     * injector creates none of the service's dependencies; that work waits until injectMembers.
     * Arguments are not null-checked, so a null provider only surfaces later as a
     * NullPointerException inside injectMembers. Every parameter has a distinct type, so passing
     * them in the wrong order fails compilation rather than wiring the wrong object.
     */
    public DeviceControlTestService_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<DualModeManager> dualModeManagerProvider,
            Provider<IBus> feedBusProvider,
            Provider<LedManager> ledManagerProvider,
            Provider<ConsumerIrLearner> irLearnerProvider,
            Provider<DeviceControlHandler> deviceControlHandlerProvider,
            Provider<SimClientManager> simClientManagerProvider,
            Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
            Provider<SmartCloudRequestService> smartCloudRequestServiceProvider,
            Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
            Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider,
            Provider<KeyPressReceiver> keyPressReceiverProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
            Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
            Provider<CapabilityListenerManager> capabilityListenerManagerProvider,
            Provider<IrBlaster> irBlasterProvider,
            Provider<CloudApiProxy> cloudApiProxyProvider,
            Provider<DiscoveryManager> discoveryManagerProvider,
            Provider<HdmiCecApi> hdmiCecApiProvider,
            Provider<PowerManagerApi> powerManagerApiProvider,
            Provider<FeedbackManager> feedbackManagerProvider,
            Provider<SelfAddressTracker> selfAddressTrackerProvider,
            Provider<ScreenStateProviderManager> screenStateProviderManagerProvider,
            Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider,
            Provider<AuthenticationProvider> authenticationProvider,
            Provider<ModeController> modeControllerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
            Provider<TestingIrProtocolsCache> testingIrProtocolsCacheProvider,
            Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider,
            Provider<AustinTester> austinTesterProvider,
            Provider<MicButtonTracker> micButtonTrackerProvider,
            Provider<ZtsManager> ztsManagerProvider,
            Provider<CecDataStore> cecDataStoreProvider,
            Provider<AutomaticCecScanner> automaticCecScannerProvider,
            Provider<FindMyApi> findMyProvider,
            Provider<InputPreferenceManager> inputPreferenceManagerProvider) {
        // Each assignment stores a provider, not the dependency it yields. This keeps creation
        // deferred and lets each injectMembers call fetch the objects again.
        this.deviceManagerProvider = deviceManagerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.dualModeManagerProvider = dualModeManagerProvider;
        this.feedBusProvider = feedBusProvider;
        this.ledManagerProvider = ledManagerProvider;
        this.irLearnerProvider = irLearnerProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.simClientManagerProvider = simClientManagerProvider;
        this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
        this.smartCloudRequestServiceProvider = smartCloudRequestServiceProvider;
        this.smartCloudSynchronizerProvider = smartCloudSynchronizerProvider;
        this.cleanupConfigurationHandlerProvider = cleanupConfigurationHandlerProvider;
        this.keyPressReceiverProvider = keyPressReceiverProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
        this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
        this.capabilityListenerManagerProvider = capabilityListenerManagerProvider;
        this.irBlasterProvider = irBlasterProvider;
        this.cloudApiProxyProvider = cloudApiProxyProvider;
        this.discoveryManagerProvider = discoveryManagerProvider;
        this.hdmiCecApiProvider = hdmiCecApiProvider;
        this.powerManagerApiProvider = powerManagerApiProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.selfAddressTrackerProvider = selfAddressTrackerProvider;
        this.screenStateProviderManagerProvider = screenStateProviderManagerProvider;
        this.deviceStateProviderManagerProvider = deviceStateProviderManagerProvider;
        this.authenticationProvider = authenticationProvider;
        this.modeControllerProvider = modeControllerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.stateDetectionReliabilityRepositoryProvider = stateDetectionReliabilityRepositoryProvider;
        this.testingIrProtocolsCacheProvider = testingIrProtocolsCacheProvider;
        this.executeTestCommandRouterProvider = executeTestCommandRouterProvider;
        this.austinTesterProvider = austinTesterProvider;
        this.micButtonTrackerProvider = micButtonTrackerProvider;
        this.ztsManagerProvider = ztsManagerProvider;
        this.cecDataStoreProvider = cecDataStoreProvider;
        this.automaticCecScannerProvider = automaticCecScannerProvider;
        this.findMyProvider = findMyProvider;
        this.inputPreferenceManagerProvider = inputPreferenceManagerProvider;
    }

    /**
     * Static factory with the same forty parameters, in the same order, as the constructor. It
     * returns the injector typed as MembersInjector of DeviceControlTestService, so callers depend
     * only on that interface. Any field added to the service needs a new parameter both here and
     * in the constructor, plus a provider field and a line in injectMembers.
     */
    public static MembersInjector<DeviceControlTestService> create(
            Provider<DeviceManager> deviceManagerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<DualModeManager> dualModeManagerProvider,
            Provider<IBus> feedBusProvider,
            Provider<LedManager> ledManagerProvider,
            Provider<ConsumerIrLearner> irLearnerProvider,
            Provider<DeviceControlHandler> deviceControlHandlerProvider,
            Provider<SimClientManager> simClientManagerProvider,
            Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
            Provider<SmartCloudRequestService> smartCloudRequestServiceProvider,
            Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
            Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider,
            Provider<KeyPressReceiver> keyPressReceiverProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
            Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
            Provider<CapabilityListenerManager> capabilityListenerManagerProvider,
            Provider<IrBlaster> irBlasterProvider,
            Provider<CloudApiProxy> cloudApiProxyProvider,
            Provider<DiscoveryManager> discoveryManagerProvider,
            Provider<HdmiCecApi> hdmiCecApiProvider,
            Provider<PowerManagerApi> powerManagerApiProvider,
            Provider<FeedbackManager> feedbackManagerProvider,
            Provider<SelfAddressTracker> selfAddressTrackerProvider,
            Provider<ScreenStateProviderManager> screenStateProviderManagerProvider,
            Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider,
            Provider<AuthenticationProvider> authenticationProvider,
            Provider<ModeController> modeControllerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
            Provider<TestingIrProtocolsCache> testingIrProtocolsCacheProvider,
            Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider,
            Provider<AustinTester> austinTesterProvider,
            Provider<MicButtonTracker> micButtonTrackerProvider,
            Provider<ZtsManager> ztsManagerProvider,
            Provider<CecDataStore> cecDataStoreProvider,
            Provider<AutomaticCecScanner> automaticCecScannerProvider,
            Provider<FindMyApi> findMyProvider,
            Provider<InputPreferenceManager> inputPreferenceManagerProvider) {
        // Passes every argument through unchanged and in the same order. The factory adds no
        // caching, so each call returns a new injector over the given providers.
        return new DeviceControlTestService_MembersInjector(
            deviceManagerProvider,
            activityManagerProvider,
            preferencesStorageProvider,
            dualModeManagerProvider,
            feedBusProvider,
            ledManagerProvider,
            irLearnerProvider,
            deviceControlHandlerProvider,
            simClientManagerProvider,
            alexaDiscoveryEndpointMapperProvider,
            smartCloudRequestServiceProvider,
            smartCloudSynchronizerProvider,
            cleanupConfigurationHandlerProvider,
            keyPressReceiverProvider,
            globalSettingsProvider,
            remoteBlasterSyncProvider,
            remoteConfigurationManagerProvider,
            capabilityListenerManagerProvider,
            irBlasterProvider,
            cloudApiProxyProvider,
            discoveryManagerProvider,
            hdmiCecApiProvider,
            powerManagerApiProvider,
            feedbackManagerProvider,
            selfAddressTrackerProvider,
            screenStateProviderManagerProvider,
            deviceStateProviderManagerProvider,
            authenticationProvider,
            modeControllerProvider,
            sharedPreferencesProvider,
            stateDetectionReliabilityRepositoryProvider,
            testingIrProtocolsCacheProvider,
            executeTestCommandRouterProvider,
            austinTesterProvider,
            micButtonTrackerProvider,
            ztsManagerProvider,
            cecDataStoreProvider,
            automaticCecScannerProvider,
            findMyProvider,
            inputPreferenceManagerProvider);
    }

    /**
     * Reads the providers in the order of the field declarations and writes each result to the
     * service before moving to the next provider. If one provider's get() throws, the exception
     * leaves this method. Fields already written stay set, and the later ones keep whatever value
     * they had before. Whether a given get() returns a fresh object or a shared one depends on the
     * binding behind that provider, not on this class. Calling it twice on the same instance
     * overwrites every field with newly fetched values.
     */
    @Override
    public void injectMembers(DeviceControlTestService instance) {
        // Provider get() calls happen one after another on the calling thread. So any cost or side
        // effect of building a dependency happens in this order, DeviceManager first and
        // InputPreferenceManager last, at the moment the service is injected.
        injectDeviceManager(instance, deviceManagerProvider.get());
        injectActivityManager(instance, activityManagerProvider.get());
        injectPreferencesStorage(instance, preferencesStorageProvider.get());
        injectDualModeManager(instance, dualModeManagerProvider.get());
        injectFeedBus(instance, feedBusProvider.get());
        injectLedManager(instance, ledManagerProvider.get());
        injectIrLearner(instance, irLearnerProvider.get());
        injectDeviceControlHandler(instance, deviceControlHandlerProvider.get());
        injectSimClientManager(instance, simClientManagerProvider.get());
        injectAlexaDiscoveryEndpointMapper(instance, alexaDiscoveryEndpointMapperProvider.get());
        injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
        injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
        injectCleanupConfigurationHandler(instance, cleanupConfigurationHandlerProvider.get());
        injectKeyPressReceiver(instance, keyPressReceiverProvider.get());
        injectGlobalSettings(instance, globalSettingsProvider.get());
        injectRemoteBlasterSync(instance, remoteBlasterSyncProvider.get());
        injectRemoteConfigurationManager(instance, remoteConfigurationManagerProvider.get());
        injectCapabilityListenerManager(instance, capabilityListenerManagerProvider.get());
        injectIrBlaster(instance, irBlasterProvider.get());
        injectCloudApiProxy(instance, cloudApiProxyProvider.get());
        injectDiscoveryManager(instance, discoveryManagerProvider.get());
        injectHdmiCecApi(instance, hdmiCecApiProvider.get());
        injectPowerManagerApi(instance, powerManagerApiProvider.get());
        injectFeedbackManager(instance, feedbackManagerProvider.get());
        injectSelfAddressTracker(instance, selfAddressTrackerProvider.get());
        injectScreenStateProviderManager(instance, screenStateProviderManagerProvider.get());
        injectDeviceStateProviderManager(instance, deviceStateProviderManagerProvider.get());
        // The field named authenticationProvider is a Provider; get() yields the
        // AuthenticationProvider object that the service actually stores.
        injectAuthenticationProvider(instance, authenticationProvider.get());
        injectModeController(instance, modeControllerProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectStateDetectionReliabilityRepository(instance, stateDetectionReliabilityRepositoryProvider.get());
        injectTestingIrProtocolsCache(instance, testingIrProtocolsCacheProvider.get());
        injectExecuteTestCommandRouter(instance, executeTestCommandRouterProvider.get());
        // The value from austinTesterProvider is an AustinTester, so the cast inside
        // injectAustinTester always succeeds on this path.
        injectAustinTester(instance, austinTesterProvider.get());
        injectMicButtonTracker(instance, micButtonTrackerProvider.get());
        injectZtsManager(instance, ztsManagerProvider.get());
        injectCecDataStore(instance, cecDataStoreProvider.get());
        injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
        // Only this dependency skips an immediate get(). DoubleCheck.lazy wraps findMyProvider so
        // that the first call to get on the returned Lazy fetches FindMyApi once and caches it,
        // with later calls returning the same object. Each injectMembers call makes a new Lazy
        // here, so two injected services cache separately, and a service injected twice gets a
        // fresh, unread Lazy.
        injectLazyFindMy(instance, DoubleCheck.lazy(findMyProvider));
        // The last assignment. Once it returns, all forty service fields have been written by this
        // call.
        injectInputPreferenceManager(instance, inputPreferenceManagerProvider.get());
    }

    /**
     * Writes the field directly, with no null check and no check for a value already set. Passing
     * null stores null, and a second call replaces the first value. The other single-field injectX
     * methods below follow the same pattern; only their field and type differ.
     */
    public static void injectDeviceManager(DeviceControlTestService instance,
            DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void injectActivityManager(DeviceControlTestService instance,
            ActivityManager activityManager) {
        instance.activityManager = activityManager;
    }

    public static void injectPreferencesStorage(DeviceControlTestService instance,
            PreferencesStorage preferencesStorage) {
        instance.preferencesStorage = preferencesStorage;
    }

    public static void injectDualModeManager(DeviceControlTestService instance,
            DualModeManager dualModeManager) {
        instance.dualModeManager = dualModeManager;
    }

    /**
     * The method name follows the service field feedBus, which holds the IBus, rather than the
     * IBus type name.
     */
    public static void injectFeedBus(DeviceControlTestService instance, IBus feedBus) {
        instance.feedBus = feedBus;
    }

    public static void injectLedManager(DeviceControlTestService instance, LedManager ledManager) {
        instance.ledManager = ledManager;
    }

    /**
     * Stores a ConsumerIrLearner in the service field irLearner. The field's name is shorter than
     * its type's, so searches for the type name will not find the field.
     */
    public static void injectIrLearner(DeviceControlTestService instance,
            ConsumerIrLearner irLearner) {
        instance.irLearner = irLearner;
    }

    public static void injectDeviceControlHandler(DeviceControlTestService instance,
            DeviceControlHandler deviceControlHandler) {
        instance.deviceControlHandler = deviceControlHandler;
    }

    public static void injectSimClientManager(DeviceControlTestService instance,
            SimClientManager simClientManager) {
        instance.simClientManager = simClientManager;
    }

    public static void injectAlexaDiscoveryEndpointMapper(DeviceControlTestService instance,
            AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper) {
        instance.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    public static void injectSmartCloudRequestService(DeviceControlTestService instance,
            SmartCloudRequestService smartCloudRequestService) {
        instance.smartCloudRequestService = smartCloudRequestService;
    }

    public static void injectSmartCloudSynchronizer(DeviceControlTestService instance,
            SmartCloudSynchronizer smartCloudSynchronizer) {
        instance.smartCloudSynchronizer = smartCloudSynchronizer;
    }

    public static void injectCleanupConfigurationHandler(DeviceControlTestService instance,
            CleanupConfigurationHandler cleanupConfigurationHandler) {
        instance.cleanupConfigurationHandler = cleanupConfigurationHandler;
    }

    public static void injectKeyPressReceiver(DeviceControlTestService instance,
            KeyPressReceiver keyPressReceiver) {
        instance.keyPressReceiver = keyPressReceiver;
    }

    public static void injectGlobalSettings(DeviceControlTestService instance,
            GlobalSettings globalSettings) {
        instance.globalSettings = globalSettings;
    }

    public static void injectRemoteBlasterSync(DeviceControlTestService instance,
            RemoteBlasterSync remoteBlasterSync) {
        instance.remoteBlasterSync = remoteBlasterSync;
    }

    public static void injectRemoteConfigurationManager(DeviceControlTestService instance,
            IRemoteConfigurationManager remoteConfigurationManager) {
        instance.remoteConfigurationManager = remoteConfigurationManager;
    }

    public static void injectCapabilityListenerManager(DeviceControlTestService instance,
            CapabilityListenerManager capabilityListenerManager) {
        instance.capabilityListenerManager = capabilityListenerManager;
    }

    public static void injectIrBlaster(DeviceControlTestService instance, IrBlaster irBlaster) {
        instance.irBlaster = irBlaster;
    }

    public static void injectCloudApiProxy(DeviceControlTestService instance,
            CloudApiProxy cloudApiProxy) {
        instance.cloudApiProxy = cloudApiProxy;
    }

    public static void injectDiscoveryManager(DeviceControlTestService instance,
            DiscoveryManager discoveryManager) {
        instance.discoveryManager = discoveryManager;
    }

    public static void injectHdmiCecApi(DeviceControlTestService instance, HdmiCecApi hdmiCecApi) {
        instance.hdmiCecApi = hdmiCecApi;
    }

    public static void injectPowerManagerApi(DeviceControlTestService instance,
            PowerManagerApi powerManagerApi) {
        instance.powerManagerApi = powerManagerApi;
    }

    public static void injectFeedbackManager(DeviceControlTestService instance,
            FeedbackManager feedbackManager) {
        instance.feedbackManager = feedbackManager;
    }

    public static void injectSelfAddressTracker(DeviceControlTestService instance,
            SelfAddressTracker selfAddressTracker) {
        instance.selfAddressTracker = selfAddressTracker;
    }

    public static void injectScreenStateProviderManager(DeviceControlTestService instance,
            ScreenStateProviderManager screenStateProviderManager) {
        instance.screenStateProviderManager = screenStateProviderManager;
    }

    public static void injectDeviceStateProviderManager(DeviceControlTestService instance,
            DeviceStateProviderManager deviceStateProviderManager) {
        instance.deviceStateProviderManager = deviceStateProviderManager;
    }

    /**
     * The parameter here is the AuthenticationProvider object itself. It is not the Provider
     * wrapper held in this injector's field of the same name.
     */
    public static void injectAuthenticationProvider(DeviceControlTestService instance,
            AuthenticationProvider authenticationProvider) {
        instance.authenticationProvider = authenticationProvider;
    }

    public static void injectModeController(DeviceControlTestService instance,
            ModeController modeController) {
        instance.modeController = modeController;
    }

    public static void injectSharedPreferences(DeviceControlTestService instance,
            SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectStateDetectionReliabilityRepository(DeviceControlTestService instance,
            StateDetectionReliabilityRepository stateDetectionReliabilityRepository) {
        instance.stateDetectionReliabilityRepository = stateDetectionReliabilityRepository;
    }

    public static void injectTestingIrProtocolsCache(DeviceControlTestService instance,
            TestingIrProtocolsCache testingIrProtocolsCache) {
        instance.testingIrProtocolsCache = testingIrProtocolsCache;
    }

    public static void injectExecuteTestCommandRouter(DeviceControlTestService instance,
            ExecuteTestCommandRouter executeTestCommandRouter) {
        instance.executeTestCommandRouter = executeTestCommandRouter;
    }

    /**
     * The parameter is declared as Object rather than AustinTester. Any reference can therefore be
     * passed at compile time, and the type is only checked by the cast at run time.
     */
    public static void injectAustinTester(DeviceControlTestService instance,
            Object austinTester) {
        // A non-null argument that is not an AustinTester throws ClassCastException here, and the
        // field stays unchanged. Null passes the cast and is stored as null.
        instance.austinTester = (AustinTester) austinTester;
    }

    public static void injectMicButtonTracker(DeviceControlTestService instance,
            MicButtonTracker micButtonTracker) {
        instance.micButtonTracker = micButtonTracker;
    }

    public static void injectZtsManager(DeviceControlTestService instance, ZtsManager ztsManager) {
        instance.ztsManager = ztsManager;
    }

    public static void injectCecDataStore(DeviceControlTestService instance,
            CecDataStore cecDataStore) {
        instance.cecDataStore = cecDataStore;
    }

    public static void injectAutomaticCecScanner(DeviceControlTestService instance,
            AutomaticCecScanner automaticCecScanner) {
        instance.automaticCecScanner = automaticCecScanner;
    }

    /**
     * Takes the Lazy wrapper, not a FindMyApi. A caller setting this field directly decides when,
     * and how often, FindMyApi gets built through the Lazy it passes.
     */
    public static void injectLazyFindMy(DeviceControlTestService instance,
            Lazy<FindMyApi> lazyFindMy) {
        // The service keeps only the Lazy, so code in the service must call get on lazyFindMy to
        // reach FindMyApi. The first such call is when the provider behind it runs.
        instance.lazyFindMy = lazyFindMy;
    }

    /**
     * Called last by injectMembers. Code that uses the service after injection can therefore
     * expect this field to be written only once all the earlier fields have been written.
     */
    public static void injectInputPreferenceManager(DeviceControlTestService instance,
            InputPreferenceManager inputPreferenceManager) {
        instance.inputPreferenceManager = inputPreferenceManager;
    }
}
