package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;
import android.content.SharedPreferences;
import android.media.tv.TvInputManager;
import android.os.PowerManager;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.handler.RingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.SceneActivationDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.SkipChannelDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.StartRecordingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.StopRecordingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler;
import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the FtvAudio build. Each binding is held in a Provider field and read
 * through get() when a dependency is built, so the wiring is fixed once the constructor returns.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
    /**
     * Held directly rather than behind a Provider, because its methods are called as needed, as in
     * getAlexaDiscoveryEndpointMapper. It must be non-null before that getter runs.
     */
    private FtvAudioModule ftvAudioModule;
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<AuthenticationProvider> provideAuthenticationProvider;
    private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;
    private Provider<DeviceManager> provideDeviceManagerProvider;
    private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;
    private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;
    private Provider<ModeChangeApprover> provideModeChangeApproverProvider;
    private Provider<ModeController> provideModeControllerProvider;
    /**
     * Bound as MockableModeDebouncer, even though the field name says mode listener debouncer.
     */
    private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;
    private Provider<NotificationFactory> provideNotificationFactoryProvider;
    private Provider<NotificationPresenter> provideNotificationPresenterProvider;
    private Provider<ObjectStorage> provideObjectStorageProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<OnboardingListener> provideOnboardingListenerProvider;
    private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;
    private Provider<OnboardingService> provideOnboardingServiceProvider;
    private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;
    private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;
    private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;
    /**
     * Several ExecutorService providers share this one type: operation synchronizer, remote
     * blaster, ringable remote sync, shared, smart cloud, TyState receiver, user location manager
     * and user data DB. Only the field tells them apart, so wiring the wrong field still compiles
     * but runs the work on a different pool.
     */
    private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;
    private Provider<Executor> providePairingEmitterExecutorProvider;
    private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;
    private Provider<PowerControlManager> providePowerControlManagerProvider;
    private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;
    private Provider<PowerManager> providePowerManagerProvider;
    private Provider<PowerManagerApi> providePowerManagerWrapperProvider;
    private Provider<PreferencesStorage> providePreferencesStorageProvider;
    private Provider<ProtocolFactory> provideProtocolFactoryProvider;
    private Provider<ProvidersFactory> provideProvideManagerProvider;
    /**
     * The concrete ProviderFeedBus and the IBus interface have separate provider fields. Code that
     * needs the concrete type must use this one.
     */
    private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;
    private Provider<IBus> provideProviderFeedBusProvider;
    private Provider<ProviderRepository> provideProviderRepositoryProvider;
    private Provider<ProviderServiceContract> provideProviderServiceContractProvider;
    private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;
    private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;
    private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;
    private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;
    private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;
    /**
     * Bound as RemoteKeyRelayedBlastRegistry, even though the field name says instant blast.
     */
    private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;
    private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;
    /**
     * Interface binding. remoteSyncPayloadProviderFactoryImplProvider holds the concrete type
     * separately.
     */
    private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;
    private Provider<EmittersService> provideRetrofitEmittersServiceProvider;
    private Provider<IrService> provideRetrofitIrServiceProvider;
    private Provider<ProviderService> provideRetrofitProviderServiceProvider;
    /**
     * Named as it stands; the bound type is a plain ExecutorService.
     */
    private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;
    /**
     * The only scheduled executor binding, separate from the plain ExecutorService pools.
     */
    private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;
    private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;
    private Provider<SecureSettings> provideSecureSettingsProvider;
    /**
     * Interface binding. selfAddressTrackerProvider holds the concrete SelfAddressTracker.
     */
    private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;
    private Provider<SequenceExecutor> provideSequenceExecutorProvider;
    private Provider<SequenceMerger> provideSequenceMergerProvider;
    private Provider<ExecutorService> provideSharedExecutorProvider;
    private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;
    /**
     * The field name says manager, but the bound type is SignalDebouncer. The
     * SignalDebouncerManager binding is signalDebouncerManagerProvider.
     */
    private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;
    private Provider<SimClientManager> provideSimClientManagerProvider;
    private Provider<SimClient> provideSimClientProvider;
    private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;
    /**
     * Interface binding. stateDetectionReliabilityRepositoryImplProvider holds the concrete type.
     */
    private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;
    private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;
    private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;
    private Provider<TifChannelAdapter> provideTvInputAdapterProvider;
    private Provider<TvInputManager> provideTvInputManagerProvider;
    private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;
    private Provider<UrlProvider> provideUrlProvider;
    private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;
    private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;
    /**
     * Same type as the next field. The re-schedule and the sync job info are told apart only by
     * name, and mixing them up compiles.
     */
    private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;
    private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;
    private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;
    private Provider<UserLocationApi> provideUserLocationApiProvider;
    private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;
    private Provider<UserLocationManager> provideUserLocationManagerProvider;
    private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;
    private Provider<WeblabClient> provideWeblabClientProvider;
    private Provider<IWeightProvider> provideWeightProvider;
    private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;
    private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;
    private Provider<ArcusConfiguration> providesArcusConfigurationProvider;
    private Provider<ConsumerIrLearner> providesIrLearnerProvider;
    private Provider<LedManager> providesLedManagerProvider;
    private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
    private Provider<RecoveryJobInfo> recoveryJobInfoProvider;
    private Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;
    private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;
    private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;
    private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;
    private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;
    private Provider<RemoteConfigurator> remoteConfiguratorProvider;
    private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;
    private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;
    private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;
    private Provider<RobustCecScanner> robustCecScannerProvider;
    private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;
    private Provider<ScreenListenerManager> screenListenerManagerProvider;
    private Provider<ScreenStateAggregator> screenStateAggregatorProvider;
    private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;
    private Provider<SelfAddressTracker> selfAddressTrackerProvider;
    private Provider<Serializer> serializerProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SignalDebouncerManager> signalDebouncerManagerProvider;
    private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;
    private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;
    private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;
    private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;
    private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;
    private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;
    private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;
    private Provider<StateProviderSerializer> stateProviderSerializerProvider;
    /**
     * Declared raw, so get() yields Object and every use needs a cast. No element type is checked
     * here.
     */
    private Provider stbChannelProvider;
    private Provider<StbDeviceListener> stbDeviceListenerProvider;
    private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;
    /**
     * Raw like stbChannelProvider. A wrong cast at a use site fails only at runtime with
     * ClassCastException.
     */
    private Provider tifChannelManagerProvider;
    private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;
    private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;
    /**
     * Module instance kept for the TV input bindings, like ftvAudioModule.
     */
    private TvInputProviderModule tvInputProviderModule;
    private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;
    private Provider<TyStateReceiver> tyStateReceiverProvider;
    private Provider<ExecutorService> userDataDbThreadPoolProvider;
    private Provider<UserDataSynchronizer> userDataSynchronizerProvider;
    /**
     * Yields the whole list of version patches at once, not one patch per get().
     */
    private Provider<List<VersionPatch>> versionPatchesProvider;
    private Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;
    /**
     * Module instance kept for the ZTS bindings.
     */
    private ZtsModule ztsModule;

    /**
     * Not cached, so each mapper built below gets its own FtveInputNamesProvider.
     */
    private FtveInputNamesProvider getFtveInputNamesProvider() {
        // Returns a new instance on every call, tied to the component's context.
        return new FtveInputNamesProvider(getContext());
    }

    /**
     * Builds a new mapper on each call and does not cache it. Its collaborators come from the
     * provider fields and the local getters.
     */
    private FtvAudioAlexaDiscoveryEndpointMapper getFtvAudioAlexaDiscoveryEndpointMapper() {
        // Arguments are passed by position and must follow the constructor's parameter order.
        // Several are interfaces or wrappers, so a swap between parameters of the same type would
        // still compile. Every provider read here must already be assigned, or get() is called on
        // null.
        return new FtvAudioAlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), getFtveInputNamesProvider(), provideWeblabClientProvider.get());
    }

    private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
        // Whatever the module returns is what callers receive. The argument is built fresh on
        // every call, so two calls never share the concrete mapper they start from.
        AlexaDiscoveryEndpointMapper mapper = ftvAudioModule.provideAlexaDiscoveryEndpointMapper(getFtvAudioAlexaDiscoveryEndpointMapper());
        // Throws NullPointerException with this message if the module method returns null. Callers
        // of this getter can rely on a non-null mapper.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

    /**
     * Private, so builder() is the only way to get an instance. The Provider fields stay null
     * until the initialize steps assign them, so no getter below may run before all four steps
     * have returned.
     */
    private DaggerFtvAudioDeviceControlComponent(Builder builder) {
        // The four steps run in this order. A step may wire its providers from fields an earlier
        // step already set, so reordering them can leave a field null when it is read.
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
    }

    /**
     * Each call returns a new Builder. Components built from separate builders do not share
     * provider fields.
     */
    public static Builder builder() {
        return new Builder();
    }
}
