package com.amazon.tv.devicecontrol.dagger;

import android.content.SharedPreferences;
import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInit;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlContentProvider;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlContentProvider_MembersInjector;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlDatabaseHelper;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService_MembersInjector;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Component that hands out the audio device-control object graph. Most getters go through a held
 * Provider; some build a fresh object on every call (see the directive handlers and the test
 * command router).
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private Provider<AutomaticCecScanner> automaticCecScannerProvider;
  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;
  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;
  /**
   * Module instances are kept only for modules whose provider methods are called on an instance.
   * FtveDirectiveHandlingModule and FtvAudioFosModule are called statically and need no field.
   */
  private ConnectivityModule connectivityModule;
  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;
  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;
  private Provider<DiscoveryManager> discoveryManagerProvider;
  private Provider<DualModeManager> dualModeManagerProvider;
  private Provider<DuckModeManager> duckModeManagerProvider;
  /**
   * Used on every getExecuteTestCommandRouter() call, so it must be set before that getter or
   * injectDeviceControlTestService runs, or the call throws NullPointerException.
   */
  private ExecuteTestCommandsModule executeTestCommandsModule;
  private Provider<FeedbackManager> feedbackManagerProvider;
  /**
   * Read on every getActivityDirectiveHandler() call for the power-directive tracker.
   */
  private FtvAudioModule ftvAudioModule;
  private Provider<IrManager> irManagerProvider;
  private Provider<KeyPressReceiver> keyPressReceiverProvider;
  private Provider<ActivityManager> provideActivityManagerProvider;
  private Provider<ActivityStorage> provideActivityStoreProvider;
  private Provider<AuthenticationProvider> provideAuthenticationProvider;
  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;
  private Provider<CecDataStore> provideCecDataStoreProvider;
  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;
  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;
  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;
  private Provider<DeviceManager> provideDeviceManagerProvider;
  private Provider<DeviceStorage> provideDeviceStoreProvider;
  /**
   * Typed as IBus, not EventBusWrapper, so the dual-mode resolver bus can be bound separately from
   * the internal event bus held in provideInternalEventBusProvider.
   */
  private Provider<IBus> provideDualModeResolverBusProvider;
  private Provider<FindMyApi> provideFindMyApiProvider;
  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;
  private Provider<GlobalSettings> provideGlobalSettingsProvider;
  private Provider<HdmiCecApi> provideHdmiCecApiProvider;
  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;
  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;
  private Provider<EventBusWrapper> provideInternalEventBusProvider;
  private Provider<IrBlaster> provideIrBlasterProvider;
  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;
  private Provider<IMetricsReporter> provideMetricsReporterProvider;
  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;
  private Provider<ModeController> provideModeControllerProvider;
  private Provider<PowerControlManager> providePowerControlManagerProvider;
  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;
  private Provider<PreferencesStorage> providePreferencesStorageProvider;
  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;
  private Provider<SimClientManager> provideSimClientManagerProvider;
  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;
  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;
  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;
  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;
  private Provider<UserLocationApi> provideUserLocationApiProvider;
  private Provider<ConsumerIrLearner> providesIrLearnerProvider;
  private Provider<LedManager> providesLedManagerProvider;
  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;
  private Provider<SelfAddressTracker> selfAddressTrackerProvider;
  private Provider<Serializer> serializerProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;
  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;
  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  @Override
  public HdmiDeviceInfoMapper geHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public DataStoreRepository getDataStoreRepository() {
    return provideDataStoreRepositoryProvider.get();
  }

  @Override
  public HdmiDeviceInfoMapper getHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public Serializer getSerializer() {
    return serializerProvider.get();
  }

  @Override
  public EventBusWrapper getInternalEventBus() {
    return provideInternalEventBusProvider.get();
  }

  @Override
  public IBus getDualModeResolverBus() {
    return provideDualModeResolverBusProvider.get();
  }

  @Override
  public PowerControlManager getPowerControlManager() {
    return providePowerControlManagerProvider.get();
  }

  @Override
  public DeviceControlHandler getDeviceControlHandler() {
    return provideDeviceControlHandlerProvider.get();
  }

  @Override
  public ExecuteTestCommandRouter getExecuteTestCommandRouter() {
    // The router and its three delegates are rebuilt on every call, so two calls never share a
    // router instance through this getter. A null return from the module method throws
    // NullPointerException with the given message instead of reaching the caller.
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
    return duckModeManagerProvider.get();
  }

  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    // A new handler is built on each call, and every dependency is resolved at call time in
    // argument order. The result of getTifChannelManager() is cast to ChannelManager, so any other
    // runtime type throws ClassCastException here before the module method runs.
    return Preconditions.checkNotNull(FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), getContext(), getTvInputManager(), (ChannelManager) getTifChannelManager(), getFireTvDeviceInfo(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    // A new ActivityDirectiveHandler is built per call. The power-directive success tracker comes
    // straight from the module each time, not from a held Provider, so it is not shared between
    // handlers through this path. A null tracker fails fast with NullPointerException.
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), Preconditions.checkNotNull(ftvAudioModule.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method"), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public DirectiveHandlerDelegate getDirectiveHandlerDelegate() {
    // Returns whatever the provider yields. If the binding is scoped, every caller shares one
    // delegate; otherwise each call gets a new one.
    return directiveHandlerDelegateProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public DiscoveryDirectiveHandler getDiscoveryDirectiveHandler() {
    // Like the activity handler, this builds a new DiscoveryDirectiveHandler per call. The
    // executor passed in comes from the same provideSmartCloudThreadPoolProvider used elsewhere,
    // so whether handlers share one pool depends on how that provider is bound.
    return new DiscoveryDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), smartCloudRequestServiceProvider.get(), provideSmartCloudThreadPoolProvider.get(), getAlexaDiscoveryEndpointMapper(), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public IrManager getIrManager() {
    return irManagerProvider.get();
  }

  @Override
  public SmartCloudSynchronizer getSmartCloudSynchronizer() {
    return smartCloudSynchronizerProvider.get();
  }

  @Override
  public StateProviderSerializer getStateProviderSerializer() {
    return stateProviderSerializerProvider.get();
  }

  @Override
  public PreferencesStorage getPreferencesStorage() {
    return providePreferencesStorageProvider.get();
  }

  @Override
  public DeviceStorage getDeviceStorage() {
    return provideDeviceStoreProvider.get();
  }

  @Override
  public ActivityStorage getActivityStorage() {
    return provideActivityStoreProvider.get();
  }

  @Override
  public AuthenticationProvider getAuthenticationProvider() {
    return provideAuthenticationProvider.get();
  }

  @Override
  public ModeController getModeController() {
    return provideModeControllerProvider.get();
  }

  @Override
  public DualModeManager getDualModeManager() {
    return dualModeManagerProvider.get();
  }

  @Override
  public FeedbackManager getFeedbackManager() {
    return feedbackManagerProvider.get();
  }

  @Override
  public FosApiVolumeExecutor getFosApiVolumeExecutor() {
    return provideFosApiVolumeExecutorProvider.get();
  }

  @Override
  public UserDataSyncJobScheduler getUserDataJob() {
    return provideUserDataJobProvider.get();
  }

  @Override
  public ConnectivitySdkInit getConnectivitySdkInit() {
    // Built on each call from the connectivity module instance. The manager API and metrics
    // reporter come from shared providers, while the pair listener and feature info are fetched
    // fresh from their own getters. A null result throws NullPointerException.
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    // Static module method, so no FtvAudioFosModule instance is held by this component. A null
    // result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(FtvAudioFosModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private DeviceControlTestService injectDeviceControlTestService(DeviceControlTestService instance) {
    // Fields are injected in this fixed order, and each argument is resolved just before its
    // injector call. If a provider throws partway through, the fields set before it stay set and
    // the rest stay unset. The instance is returned for chaining, the same object that was passed
    // in.
    DeviceControlTestService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectPreferencesStorage(instance, providePreferencesStorageProvider.get());
    DeviceControlTestService_MembersInjector.injectDualModeManager(instance, dualModeManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DeviceControlTestService_MembersInjector.injectLedManager(instance, providesLedManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectIrLearner(instance, providesIrLearnerProvider.get());
    DeviceControlTestService_MembersInjector.injectDeviceControlHandler(instance, provideDeviceControlHandlerProvider.get());
    DeviceControlTestService_MembersInjector.injectSimClientManager(instance, provideSimClientManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectAlexaDiscoveryEndpointMapper(instance, getAlexaDiscoveryEndpointMapper());
    DeviceControlTestService_MembersInjector.injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
    DeviceControlTestService_MembersInjector.injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    DeviceControlTestService_MembersInjector.injectCleanupConfigurationHandler(instance, cleanupConfigurationHandlerProvider.get());
    DeviceControlTestService_MembersInjector.injectKeyPressReceiver(instance, keyPressReceiverProvider.get());
    DeviceControlTestService_MembersInjector.injectGlobalSettings(instance, provideGlobalSettingsProvider.get());
    DeviceControlTestService_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    DeviceControlTestService_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectCapabilityListenerManager(instance, provideCapabilityListenerManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectIrBlaster(instance, provideIrBlasterProvider.get());
    DeviceControlTestService_MembersInjector.injectCloudApiProxy(instance, getCloudApiProxy());
    DeviceControlTestService_MembersInjector.injectDiscoveryManager(instance, discoveryManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectHdmiCecApi(instance, provideHdmiCecApiProvider.get());
    DeviceControlTestService_MembersInjector.injectPowerManagerApi(instance, providePowerManagerWrapperProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectSelfAddressTracker(instance, selfAddressTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectScreenStateProviderManager(instance, screenStateProviderManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectDeviceStateProviderManager(instance, deviceStateProviderManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectAuthenticationProvider(instance, provideAuthenticationProvider.get());
    DeviceControlTestService_MembersInjector.injectModeController(instance, provideModeControllerProvider.get());
    DeviceControlTestService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    DeviceControlTestService_MembersInjector.injectStateDetectionReliabilityRepository(instance, provideStateDetectionReliabilityRepositoryProvider.get());
    DeviceControlTestService_MembersInjector.injectTestingIrProtocolsCache(instance, provideTestingIrProtocolsCacheProvider.get());
    // This calls getExecuteTestCommandRouter(), so the test service gets its own router, separate
    // from any router a caller gets through the public getter.
    DeviceControlTestService_MembersInjector.injectExecuteTestCommandRouter(instance, getExecuteTestCommandRouter());
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // DoubleCheck.lazy wraps the provider so the FindMy API is not created during injection. It is
    // created on the first Lazy.get() and that value is returned on every later get() of the same
    // Lazy. A failure in creating it therefore shows up at first use, not here.
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  private DeviceControlContentProvider injectDeviceControlContentProvider(DeviceControlContentProvider instance) {
    // Only the database helper is set here. The content provider gets nothing else from this
    // component.
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }
}
