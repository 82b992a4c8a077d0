package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService_MembersInjector;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService_MembersInjector;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.metrics.UplRecorderFactory;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.patch.PatchService;
import com.amazon.tv.devicecontrol.patch.PatchService_MembersInjector;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.HdmiStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.WakeLockReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync_MembersInjector;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager_ForceSync_MembersInjector;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Wires the device control services by filling their fields from the providers held here. Each
 * inject method fills the instance it is handed and returns that same object, so a call can be
 * used inline. Every provider field read by a method must be set before that method runs, or the
 * read throws a NullPointerException.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {


  /**
   * Each field holds how to obtain one dependency, not the dependency itself. Whether repeated
   * get() calls return one shared object or a new one depends on the provider assigned, which this
   * class does not decide.
   */
  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<EventsHandlerManager> provideFireTvEventsHandlerManagerProvider;

  private Provider<PowerDirectiveSuccessTracker> provideDirectiveSuccessTrackerProvider;

  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  /**
   * Resolves every dependency eagerly, in the order listed, through get() or a helper. Any
   * provider that builds its object on first use does so here, while the service is being
   * injected.
   */
  private DirectiveService injectDirectiveService(DirectiveService instance) {
    DirectiveService_MembersInjector.injectDeviceControlHandler(instance, provideDeviceControlHandlerProvider.get());
    DirectiveService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DirectiveService_MembersInjector.injectSerializer(instance, serializerProvider.get());
    DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(instance, directiveHandlerDelegateProvider.get());
    DirectiveService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    // The feed bus comes through a helper rather than provideProviderFeedBusProvider. Whether this
    // yields the same bus that DeviceControlApiService receives depends on that helper.
    DirectiveService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DirectiveService_MembersInjector.injectSelfAddressTracker(instance, provideSelfAddressTrackerProvider.get());
    DirectiveService_MembersInjector.injectFireTvDeviceInfo(instance, provideDeviceInfoProvider.get());
    DirectiveService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    // A fresh recorder factory is built for every injected DirectiveService, so two services never
    // share one through this path.
    DirectiveService_MembersInjector.injectUplRecorderFactory(instance, new UplRecorderFactory());
    DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(instance, getDirectiveHandlingContextFactory());
    DirectiveService_MembersInjector.injectDirectiveUnpacker(instance, directiveUnpackerProvider.get());
    DirectiveService_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    DirectiveService_MembersInjector.injectResponseHandlerFactory(instance, getResponseHandlerFactory());
    return instance;
  }

  /**
   * Injects the patch manager, the list of version patches and a worker pool. The list comes from
   * a single get() call, so this service keeps whatever list that call returned. Later changes to
   * what the provider returns do not reach it.
   */
  private PatchService injectPatchService(PatchService instance) {
    PatchService_MembersInjector.injectPatchManager(instance, getPatchManager());
    // An empty patch list is passed through unchanged. This method adds no check for empty or null
    // lists.
    PatchService_MembersInjector.injectPatches(instance, versionPatchesProvider.get());
    PatchService_MembersInjector.injectThreadPool(instance, getNamedExecutorService());
    return instance;
  }

  /**
   * Fills the nested ForceSync type with the CEC device info store, a job scheduler, the remote
   * configuration manager and a context, all resolved at injection time.
   */
  private ZtsMetricsManager.ForceSync injectForceSync(ZtsMetricsManager.ForceSync instance) {
    ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(instance, getCecDeviceInfoStore());
    ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(instance, getJobScheduler());
    ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    ZtsMetricsManager_ForceSync_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

  /**
   * Gives the HDMI state service the feed bus and both signal managers. HDCP and HPD state are
   * handled by separate managers, each from its own provider.
   */
  private HdmiStateIntentService injectHdmiStateIntentService(
      HdmiStateIntentService instance) {
    HdmiStateIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    HdmiStateIntentService_MembersInjector.injectHdcpStateManager(instance, hdcpSignalManagerProvider.get());
    HdmiStateIntentService_MembersInjector.injectHpdStateManager(instance, hpdSignalManagerProvider.get());
    return instance;
  }

  /**
   * The user data sync receives its thread pool from the dedicated user data pool provider, not
   * from the named executor that PatchService uses.
   */
  private UserDataScheduledSync injectUserDataScheduledSync(UserDataScheduledSync instance) {
    UserDataScheduledSync_MembersInjector.injectThreadPool(instance, userDataDbThreadPoolProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataDeduplicator(instance, getUserDataDeduplicator());
    UserDataScheduledSync_MembersInjector.injectUserDataSynchronizer(instance, userDataSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    UserDataScheduledSync_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    return instance;
  }

  /**
   * Unlike the other inject methods, this one mostly hands over Lazy wrappers. A dependency is
   * then created only when the service first calls get() on it, so starting the service does not
   * build every receiver and manager up front.
   */
  private DeviceControlApiService injectDeviceControlApiService(
      DeviceControlApiService instance) {
    // DoubleCheck.lazy calls the wrapped provider's get() at most once, on the first Lazy.get(),
    // and returns that cached object on later calls, including from other threads. The cache
    // belongs to this one Lazy. A second injected service gets its own wrapper and its own first
    // call.
    DeviceControlApiService_MembersInjector.injectHomePressedListener(instance, DoubleCheck.lazy(homePressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDeviceManager(instance, DoubleCheck.lazy(provideDeviceManagerProvider));
    DeviceControlApiService_MembersInjector.injectActivityManager(instance, DoubleCheck.lazy(provideActivityManagerProvider));
    DeviceControlApiService_MembersInjector.injectPreferencesStorage(instance, DoubleCheck.lazy(providePreferencesStorageProvider));
    DeviceControlApiService_MembersInjector.injectDeviceStorage(instance, DoubleCheck.lazy(provideDeviceStoreProvider));
    DeviceControlApiService_MembersInjector.injectDiscoveryManager(instance, DoubleCheck.lazy(discoveryManagerProvider));
    DeviceControlApiService_MembersInjector.injectDualModeManager(instance, DoubleCheck.lazy(dualModeManagerProvider));
    // These three receivers are wrapped straight from their factories instead of a held provider
    // field. Each Lazy therefore caches the single object its factory produced for this service.
    DeviceControlApiService_MembersInjector.injectHdmiStateReceiver(instance, DoubleCheck.lazy(HdmiStateReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectScreenSaverReceiver(instance, DoubleCheck.lazy(ScreenSaverReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectWakeLockReceiver(instance, DoubleCheck.lazy(WakeLockReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectTyStateReceiver(instance, DoubleCheck.lazy(tyStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectRemoteBlasterRequestReceiver(instance, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFeedbackManager(instance, DoubleCheck.lazy(feedbackManagerProvider));
    // This lazily resolves the same provider that other services read eagerly through helpers, so
    // the bus here is built only on first use.
    DeviceControlApiService_MembersInjector.injectFeedBus(instance, DoubleCheck.lazy(provideProviderFeedBusProvider));
    DeviceControlApiService_MembersInjector.injectMetrics(instance, DoubleCheck.lazy(provideMetricsReporterProvider));
    DeviceControlApiService_MembersInjector.injectIrLearner(instance, DoubleCheck.lazy(providesIrLearnerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceControlHandler(instance, DoubleCheck.lazy(provideDeviceControlHandlerProvider));
    DeviceControlApiService_MembersInjector.injectHomePressHandler(instance, DoubleCheck.lazy(provideHomePressHandlerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceControlState(instance, DoubleCheck.lazy(deviceControlStateProvider));
    DeviceControlApiService_MembersInjector.injectDisplayStatusReceiver(instance, DoubleCheck.lazy(displayStatusReceiverProvider));
    DeviceControlApiService_MembersInjector.injectTvPowerStatusReceiver(instance, DoubleCheck.lazy(tvPowerStatusReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDualModeChangeReceiver(instance, DoubleCheck.lazy(dualModeChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectRemoteBlasterSync(instance, DoubleCheck.lazy(provideRemoteBlasterSyncProvider));
    DeviceControlApiService_MembersInjector.injectKeyPressReceiver(instance, DoubleCheck.lazy(keyPressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectSignalDebouncerManager(instance, DoubleCheck.lazy(provideSignalDebouncerManagerProvider));
    DeviceControlApiService_MembersInjector.injectCleanupConfigurationHandler(instance, DoubleCheck.lazy(cleanupConfigurationHandlerProvider));
    DeviceControlApiService_MembersInjector.injectArcusManager(instance, DoubleCheck.lazy(providesRemoteConfigurationManagerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceInfo(instance, DoubleCheck.lazy(provideDeviceInfoProvider));
    DeviceControlApiService_MembersInjector.injectCapabilityListenerManager(instance, DoubleCheck.lazy(provideCapabilityListenerManagerProvider));
    DeviceControlApiService_MembersInjector.injectRemoteStatusTracker(instance, DoubleCheck.lazy(provideRemoteStatusTrackerProvider));
    DeviceControlApiService_MembersInjector.injectGlobalSettings(instance, DoubleCheck.lazy(provideGlobalSettingsProvider));
    DeviceControlApiService_MembersInjector.injectReportHdmiStateOnModeChange(instance, DoubleCheck.lazy(reportHdmiStateOnModeChangeProvider));
    DeviceControlApiService_MembersInjector.injectEventsHandlerManager(instance, DoubleCheck.lazy(provideFireTvEventsHandlerManagerProvider));
    DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(instance, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectCloudApiProxy(instance, DoubleCheck.lazy(provideCloudApiProxyProvider));
    DeviceControlApiService_MembersInjector.injectHdmiCecApi(instance, DoubleCheck.lazy(provideHdmiCecApiProvider));
    DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(instance, DoubleCheck.lazy(provideDirectiveSuccessTrackerProvider));
    DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(instance, DoubleCheck.lazy(featureFlagProcessorProvider));
    DeviceControlApiService_MembersInjector.injectNotificationManager(instance, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(instance, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(instance, DoubleCheck.lazy(bluetoothPairReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(instance, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
    DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(instance, DoubleCheck.lazy(accountRegistrationReceiverProvider));
    // The CEC scanner is resolved eagerly with get(), unlike its Lazy neighbours. It is therefore
    // constructed during injection even if the service never uses it.
    DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // Both ZTS objects are also resolved eagerly through helpers, so their construction happens
    // during injection too.
    DeviceControlApiService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlApiService_MembersInjector.injectZtsMetricsManager(instance, getZtsMetricsManager());
    DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(instance, DoubleCheck.lazy(provideHandlerProvider));
    DeviceControlApiService_MembersInjector.injectAndroidFactory(instance, DoubleCheck.lazy(provideAndroidFactoryProvider));
    // The whole replenishment list is resolved on first use. An empty list is still a valid value,
    // and the Lazy caches it like any other.
    DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(instance, DoubleCheck.lazy(provideDashReplenishmentsProvider));
    return instance;
  }
}
