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
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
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
 * Wires device control dependencies and injects them into test services and content providers.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  /**
   * Each provider field is read with get() at the point of use, so whether a call returns one
   * shared instance or a new one depends on how that provider was built, not on the getter that
   * reads it.
   */
  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private ConnectivityModule connectivityModule;

  private FtveModule ftveModule;

  /**
   * This getter and getHdmiDeviceInfoMapper read the same provider, so both names yield the same
   * binding; rewiring one without the other would make them diverge.
   */
  @Override
  public HdmiDeviceInfoMapper geHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public DataStoreRepository getDataStoreRepository() {
    return provideDataStoreRepositoryProvider.get();
  }

  /**
   * Same provider as geHdmiDeviceInfoMapper.
   */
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

  /**
   * Not cached: every call asks the module for a new router, built from the three delegates this
   * component resolves at that moment.
   */
  @Override
  public ExecuteTestCommandRouter getExecuteTestCommandRouter() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null router fails here rather than at first use.
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
    return duckModeManagerProvider.get();
  }

  /**
   * A new handler is built on every call; only the arguments taken from providers can be shared
   * with other callers.
   */
  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    // The cast throws a ClassCastException if getTifChannelManager ever returns something other
    // than a ChannelManager. The argument order must match the parameter list of
    // provideChangeChannelDirectiveHandler, since several arguments come from providers of
    // unrelated types.
    return Preconditions.checkNotNull(FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), getContext(), getTvInputManager(), (ChannelManager) getTifChannelManager(), getFireTvDeviceInfo(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructed directly on every call, so each caller gets its own handler. The power directive
   * success tracker comes from ftveModule on each call and fails fast with a NullPointerException
   * if the module returns null.
   */
  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), Preconditions.checkNotNull(ftveModule.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method"), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public DirectiveHandlerDelegate getDirectiveHandlerDelegate() {
    return directiveHandlerDelegateProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  /**
   * A new handler on each call; the thread pool it receives comes from its provider, so handlers
   * share a pool only if that provider hands back one instance.
   */
  @Override
  public DiscoveryDirectiveHandler getDiscoveryDirectiveHandler() {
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

  /**
   * The module builds this on each call from the current connectivity manager, pair listener,
   * feature info and metrics reporter; a null result throws here instead of reaching the caller.
   */
  @Override
  public ConnectivitySdkInit getConnectivitySdkInit() {
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to ftveModule every time, with the same null check as the other module-backed
   * getters.
   */
  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    return Preconditions.checkNotNull(ftveModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The test service is created by Android, not by this component, so its fields are filled in
   * after construction. Every dependency is resolved once per injected instance, in the order
   * listed; a dependency whose construction fails stops the injection part way, with earlier
   * fields already set.
   */
  private DeviceControlTestService injectDeviceControlTestService(DeviceControlTestService instance) {
    DeviceControlTestService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectPreferencesStorage(instance, providePreferencesStorageProvider.get());
    DeviceControlTestService_MembersInjector.injectDualModeManager(instance, dualModeManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DeviceControlTestService_MembersInjector.injectLedManager(instance, getLedManager());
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
    // The router injected here is the one getExecuteTestCommandRouter builds for this call, so
    // each injected service holds its own router rather than one shared with other callers.
    DeviceControlTestService_MembersInjector.injectExecuteTestCommandRouter(instance, getExecuteTestCommandRouter());
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // DoubleCheck.lazy wraps the provider so FindMyApi is not built while the service is injected;
    // the first get() on the Lazy builds it, and later calls on that same Lazy return that first
    // result.
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  /**
   * The content provider is also instantiated by Android, so only its database helper is set here,
   * after construction. Code in the content provider that runs before this injection finds the
   * helper still unset.
   */
  private DeviceControlContentProvider injectDeviceControlContentProvider(
      DeviceControlContentProvider instance) {
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }
}
