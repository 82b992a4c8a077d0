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
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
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
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Wiring class for the device-control graph. Most getters just call get() on a Provider field, so
 * whether callers share one object or get a new one depends on the provider assigned to that
 * field, not on the getter. Each such field must be assigned before its getter is used, or the
 * call throws NullPointerException.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private ConnectivityModule connectivityModule;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<LedManager> providesLedManagerProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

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
    // The module method runs on every call, and nothing in this class caches the router it
    // returns. That includes the call made during test service injection. A null result throws
    // NullPointerException with the given message instead of reaching callers.
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
      return duckModeManagerProvider.get();
  }

  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    // This static module method needs no module instance. Every call fetches all nine dependencies
    // from their sources again and asks the module for a handler, so repeated calls are not
    // guaranteed to share one handler. A null result throws NullPointerException.
    return Preconditions.checkNotNull(DirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    // Built with new, so each call returns a distinct ActivityDirectiveHandler. State held by one
    // handler is not visible through handlers returned by other calls.
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), getPowerDirectiveSuccessTracker(), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public DirectiveHandlerDelegate getDirectiveHandlerDelegate() {
      return directiveHandlerDelegateProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
      return sharedPreferencesProvider.get();
  }

  @Override
  public DiscoveryDirectiveHandler getDiscoveryDirectiveHandler() {
    // Also built with new, giving a distinct DiscoveryDirectiveHandler per call. It receives
    // whatever executor the thread-pool provider yields at that moment.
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
    // connectivityModule is an instance field, so it must be set before this getter runs or the
    // call throws NullPointerException. The same applies to executeTestCommandsModule in
    // getExecuteTestCommandRouter. The module method is invoked again on every call, with freshly
    // fetched arguments.
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    // Static module call with no arguments, repeated on each call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(DefaultFosModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fills an already constructed DeviceControlTestService field by field and returns that same
   * object. The steps run in the listed order. If any provider or getter throws part way, the
   * instance keeps only the members set before the failure. Every provider field used here must
   * already be assigned.
   */
  private DeviceControlTestService injectDeviceControlTestService(DeviceControlTestService instance) {
    DeviceControlTestService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectPreferencesStorage(instance, providePreferencesStorageProvider.get());
    DeviceControlTestService_MembersInjector.injectDualModeManager(instance, dualModeManagerProvider.get());
    // The feed bus, discovery endpoint mapper, cloud API proxy, getAustinTester result and ZTS
    // manager come from getter methods rather than provider fields. They are produced anew each
    // time this method runs.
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
    // The router is produced at injection time through the module method, not through a stored
    // provider. This instance therefore holds whatever the module returned at that moment.
    DeviceControlTestService_MembersInjector.injectExecuteTestCommandRouter(instance, getExecuteTestCommandRouter());
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // Unlike the other members, FindMy is handed over as a Lazy from DoubleCheck.lazy, so
    // FindMyApi is not obtained while the test service is injected. The provider is asked once, on
    // the first Lazy.get(), and that result is reused by later get() calls on the same Lazy.
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  /**
   * The content provider receives only its database helper. The helper is fetched from its
   * provider when this runs, so that provider must be assigned first.
   */
  private DeviceControlContentProvider injectDeviceControlContentProvider(DeviceControlContentProvider instance) {
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }
}
