package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;
import android.content.SharedPreferences;
import android.media.tv.TvInputManager;
import android.os.PowerManager;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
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
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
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
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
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
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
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
import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements FtveDeviceControlComponent by holding one Provider per binding and resolving each
 * through get() at the point of use. Several types appear both as a concrete class and as an
 * interface, or both as an interface and its Impl, each under its own field.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

  private Provider<ProvidersFactory> provideProvideManagerProvider;

  private Provider<IWeightProvider> provideWeightProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  /**
   * A separate binding from selfAddressTrackerProvider, which holds the concrete
   * SelfAddressTracker. Whether both yield the same object depends on how each field is wired, not
   * on the types.
   */
  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  /**
   * Kept as an instance because getAlexaDiscoveryEndpointMapper calls an instance method on it. It
   * must be set before that getter runs.
   */
  private FtveModule ftveModule;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<UrlProvider> provideUrlProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private TvInputProviderModule tvInputProviderModule;

  /**
   * Declared without a type argument, so get() returns Object. A consumer has to cast the result,
   * and a wrong type shows up as ClassCastException at that point rather than at compile time.
   */
  private Provider tifChannelManagerProvider;

  private ZtsModule ztsModule;

  /**
   * Same as tifChannelManagerProvider: untyped, so get() returns Object and the result must be
   * cast.
   */
  private Provider stbChannelProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  private Provider<NotificationPresenter> provideNotificationPresenterProvider;

  private Provider<ObjectStorage> provideObjectStorageProvider;

  private Provider<OnboardingListener> provideOnboardingListenerProvider;

  private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

  private Provider<OnboardingService> provideOnboardingServiceProvider;

  private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;

  private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;

  private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;

  /**
   * This is one of several Provider<ExecutorService> fields that differ only by name. Swapping two
   * of them still compiles but hands work to a different executor. The same applies to the two
   * JobInfoProvider fields.
   */
  private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;

  private Provider<Executor> providePairingEmitterExecutorProvider;

  private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<ProtocolFactory> provideProtocolFactoryProvider;

  private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;

  /**
   * A separate field from the ProviderFeedBus one above. Consumers of IBus resolve through this
   * field, not through the concrete bus provider.
   */
  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<ProviderRepository> provideProviderRepositoryProvider;

  private Provider<ProviderServiceContract> provideProviderServiceContractProvider;

  private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;

  private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;

  private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;

  private Provider<RemoteCommandsSyncFilter> provideRemoteCommandsSyncFilterProvider;

  private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  /**
   * Kept apart from remoteSyncPayloadProviderFactoryImplProvider. Consumers of the factory
   * interface resolve through this field.
   */
  private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;

  private Provider<EmittersService> provideRetrofitEmittersServiceProvider;

  private Provider<IrService> provideRetrofitIrServiceProvider;

  private Provider<ProviderService> provideRetrofitProviderServiceProvider;

  private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;

  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;

  private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<SequenceMerger> provideSequenceMergerProvider;

  private Provider<ExecutorService> provideSharedExecutorProvider;

  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<SimClient> provideSimClientProvider;

  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  /**
   * Kept apart from stateDetectionReliabilityRepositoryImplProvider. Code that needs the interface
   * should go through this field.
   */
  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<TifChannelAdapter> provideTvInputAdapterProvider;

  private Provider<TvInputManager> provideTvInputManagerProvider;

  private Provider<TvTweakSettings> provideTvTweakSettingsProvider;

  private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;

  private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;

  private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;

  private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;

  private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;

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

  private Provider<RemoteButtonPressHandlerResolverFtve> remoteButtonPressHandlerResolverFtveProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;

  private Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider;

  private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

  private Provider<RobustCecScanner> robustCecScannerProvider;

  private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<ScreenStateAggregator> screenStateAggregatorProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

  private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<StbDeviceListener> stbDeviceListenerProvider;

  private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  /**
   * The constructor is private, so an instance comes only through the nested Builder. Every
   * Provider field starts null and is assigned by these four steps, which run in this fixed order
   * before the constructor returns. When moving wiring between steps, a step that reads a field
   * assigned in a later step sees null.
   */
  private DaggerFtveDeviceControlComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * This is the only entry point for building the component, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new FtveInputNamesProvider on each call, bound to getContext(). Nothing caches it, so
   * each caller gets its own instance.
   */
  private FtveInputNamesProvider getFtveInputNamesProvider() {
    return new FtveInputNamesProvider(getContext());
  }

  private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
    // The module method runs again on every call and pulls a current value from each Provider, so
    // callers get a new mapper unless FtveModule caches one itself. The arguments must stay in the
    // module method's parameter order. The device info and input-names provider come from helper
    // calls rather than fields, so they are also obtained on each call.
    AlexaDiscoveryEndpointMapper instance = ftveModule.provideAlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), getFtveInputNamesProvider(), provideWeblabClientProvider.get(), bootCompleteTrackerProvider.get(), provideMetricsReporterProvider.get());
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null. A null from provideAlexaDiscoveryEndpointMapper therefore fails here at the call site
    // instead of later inside whoever receives the mapper.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  private EmittersManager getEmittersManager() {
    // EmitterModule is called statically, so unlike FtveModule this binding needs no module
    // instance passed through the Builder.
    EmittersManager instance = EmitterModule.provideEmittersManager(providerEmittersServiceContractProvider.get(), providePairingEmitterExecutorProvider.get(), provideAustinDirectorProvider.get(), provideAuthenticationProvider.get());
    // Same null rule as the mapper: a null EmittersManager from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
