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
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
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
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.metrics.tracker.SuccessMetricAggregator;
import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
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
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;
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
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.test.AustinTester_Factory;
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

/**
 * This is the Dagger component that owns the device-control object graph. It holds one Provider
 * per binding and builds a few objects on demand through private getters.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  /**
   * Every Provider field is private and is read by the getters below, so each must be assigned
   * during construction before any of them is called.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ZtsCecCooldownTimeSupplier> ztsCecCooldownTimeSupplierProvider;

  private Provider<RobustCecScanner> robustCecScannerProvider;

  private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

  private Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;

  private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;

  /**
   * getEmittersManager reads this executor.
   */
  private Provider<Executor> providePairingEmitterExecutorProvider;

  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;

  private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  private Provider<RecoveryJobInfo> recoveryJobInfoProvider;

  private Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;

  /**
   * Several fields below have the same type, Provider<ExecutorService>: this one and the remote
   * blaster, ringable remote sync, shared, TyStateReceiver, user data DB, user location manager
   * and smart cloud pools. Swapping two of them still compiles, so wiring mistakes only show up at
   * run time as work landing on the wrong pool.
   */
  private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;

  private Provider<StbDeviceListener> stbDeviceListenerProvider;

  /**
   * This is a raw Provider, so get() returns Object and every use needs a cast, which the compiler
   * cannot check.
   */
  private Provider tifChannelManagerProvider;

  private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private Provider<LedManager> providesLedManagerProvider;

  private Provider<ProvidersFactory> provideProvidersFactoryProvider;

  private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private Provider<ScreenStateAggregator> screenStateAggregatorProvider;

  private Provider<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider;

  private Provider<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTrackerProvider;

  private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

  /**
   * The interface-typed provider is kept beside the Impl-typed one above, so consumers of either
   * type can be wired. Replacing one does not update the other.
   */
  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerProvider;

  private Provider<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerProvider;

  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  /**
   * This is the interface-typed counterpart of selfAddressTrackerProvider, kept in the same way.
   */
  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<IWeightProvider> provideWeightProvider;

  private Provider<TifChannelAdapter> provideTvInputAdapterProvider;

  private Provider<SmpHomeInputSwitchManager> smpHomeInputSwitchManagerProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<ArcusConfiguration> providesArcusConfigurationProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<RemoteButtonPressHandlerResolverImpl> remoteButtonPressHandlerResolverImplProvider;

  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;

  private Provider<RemoteCommandsSyncFilter> provideRemoteCommandsSyncFilterProvider;

  private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;

  private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;

  private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

  private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;

  private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;

  private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;

  private Provider<ExecutorService> provideSharedExecutorProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;

  private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<SimClient> provideSimClientProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<ProtocolFactory> provideProtocolFactoryProvider;

  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;

  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;

  private Provider<Serializer> serializerProvider;

  /**
   * This field and the next have the same type, JobInfoProvider. The sync job and the re-schedule
   * job are told apart only by which field is read.
   */
  private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;

  private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;

  private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

  private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

  private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

  private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

  private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<ProviderService> provideRetrofitProviderServiceProvider;

  private Provider<ProviderServiceContract> provideProviderServiceContractProvider;

  private Provider<ProviderRepository> provideProviderRepositoryProvider;

  private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;

  private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;

  private Provider<EmittersService> provideRetrofitEmittersServiceProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<UrlProvider> provideUrlProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<IrService> provideRetrofitIrServiceProvider;

  /**
   * This module and the two below are held as instances rather than providers, because their
   * methods are called on the object, as in getCloudApiProxy.
   */
  private NetworkModule networkModule;

  private TvInputProviderModule tvInputProviderModule;

  private ZtsModule ztsModule;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<SequenceMerger> provideSequenceMergerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  private Provider<SuccessMetricAggregator> successMetricAggregatorProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<TvInputManager> provideTvInputManagerProvider;

  private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;

  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;

  /**
   * The IBus and ProviderFeedBus providers are separate fields. Whether they yield the same bus
   * object is decided where they are assigned, not here.
   */
  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;

  /**
   * This is also a raw Provider, so its values must be cast by whoever reads them.
   */
  private Provider stbChannelProvider;

  /**
   * The four passes must run in this order and all finish before anything reads a provider field,
   * because every getter below dereferences those fields. The constructor is private, so an
   * instance can only be made through the Builder.
   */
  private DaggerDeviceControlComponentImpl(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * This is the only public way to obtain a component. The Builder carries the modules and other
   * inputs that the initialization passes read.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new mapper is built on every call. Its dependencies are read from the providers at call
   * time, so any scoped dependency is shared while the mapper itself is not.
   */
  private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
    // These arguments are positional and several share broad roles, so they must stay in the
    // constructor's parameter order.
    return new AlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), provideWeblabClientProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * This calls the module method on every use and keeps no reference to the result. Whether
   * callers share one manager depends only on the module.
   */
  private EmittersManager getEmittersManager() {
    // The argument order must match the module method's parameters. The executor passed here is
    // the pairing emitter executor, not one of the ExecutorService providers.
    EmittersManager manager = EmitterModule.provideEmittersManager(providerEmittersServiceContractProvider.get(), providePairingEmitterExecutorProvider.get(), provideAustinDirectorProvider.get(), provideAuthenticationProvider.get());
    // The module method is not marked @Nullable, so a null here throws NullPointerException at
    // once with this message, instead of failing later inside whatever received the manager.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * A new repository is constructed per call, bound to the context returned by getContext().
   */
  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(getContext());
  }

  /**
   * Each call builds a fresh EmittersManager and a new ChannelOverrideRepository and asks the
   * module for a proxy again. Nothing here caches the result, so two calls can produce two proxies
   * that do not share those two dependencies.
   */
  private CloudApiProxy getCloudApiProxy() {
    // networkModule is a module instance, not a provider, so it must be set before this runs or
    // the call throws NullPointerException.
    CloudApiProxy proxy = networkModule.provideCloudApiProxy(irManagerProvider.get(), getEmittersManager(), provideFtvEmbeddedDeviceManagerProvider.get(), getChannelOverrideRepository());
    // Same rule as for the emitters manager: a null proxy from networkModule fails here, at the
    // point of creation, not in a caller.
    Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }

  /**
   * The return type is Object, so a caller that needs the tester's own methods must cast the
   * result.
   */
  private Object getAustinTester() {
    // A new tester is made per call. It receives whatever instance provideAustinDirectorProvider
    // hands out at that moment.
    return AustinTester_Factory.newAustinTester(provideAustinDirectorProvider.get());
  }

  /**
   * This constructs the scanner directly on every call instead of going through
   * robustCecScannerProvider. Instances from the two paths are separate objects.
   */
  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(provideHdmiCecApiProvider.get());
  }
}
