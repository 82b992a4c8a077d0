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
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Object graph for the audio device control component: one Provider field per binding, plus one
 * method per injectable class that fills that class's members and returns the same instance it was
 * given. Every Provider field must be assigned before any inject method runs; an unassigned field
 * is null and the first call that touches it throws NullPointerException.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<EventsHandlerManager> provideFtveHandlerProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  /**
   * Fills the service's members and returns the object it was passed. Almost every dependency is
   * handed over as a DoubleCheck.lazy wrapper, so nothing is built at injection time. Each wrapper
   * calls its provider's get() at most once, on its first get(), under double-checked locking, and
   * then returns that cached value. Swapping a lazy wrapper for a direct get() moves that object's
   * construction, and everything it depends on, into service injection.
   */
  private DeviceControlApiService injectDeviceControlApiService(DeviceControlApiService instance) {
    DeviceControlApiService_MembersInjector.injectHomePressedListener(instance, DoubleCheck.lazy(homePressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDeviceManager(instance, DoubleCheck.lazy(provideDeviceManagerProvider));
    DeviceControlApiService_MembersInjector.injectActivityManager(instance, DoubleCheck.lazy(provideActivityManagerProvider));
    DeviceControlApiService_MembersInjector.injectPreferencesStorage(instance, DoubleCheck.lazy(providePreferencesStorageProvider));
    DeviceControlApiService_MembersInjector.injectDeviceStorage(instance, DoubleCheck.lazy(provideDeviceStoreProvider));
    DeviceControlApiService_MembersInjector.injectDiscoveryManager(instance, DoubleCheck.lazy(discoveryManagerProvider));
    DeviceControlApiService_MembersInjector.injectDualModeManager(instance, DoubleCheck.lazy(dualModeManagerProvider));
    // These three receivers come from factories created here with no arguments, so none of this
    // component's Provider fields reach them. Each call to this method makes fresh factories and
    // fresh Lazy wrappers, so two injected services never share these receivers through this code.
    DeviceControlApiService_MembersInjector.injectHdmiStateReceiver(instance, DoubleCheck.lazy(HdmiStateReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectScreenSaverReceiver(instance, DoubleCheck.lazy(ScreenSaverReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectWakeLockReceiver(instance, DoubleCheck.lazy(WakeLockReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectTyStateReceiver(instance, DoubleCheck.lazy(tyStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectRemoteBlasterRequestReceiver(instance, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFeedbackManager(instance, DoubleCheck.lazy(feedbackManagerProvider));
    // The feed bus is wrapped lazily here, while the HDMI state and directive services get it from
    // getProviderFeedBus() straight away at injection time.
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
    DeviceControlApiService_MembersInjector.injectEventsHandlerManager(instance, DoubleCheck.lazy(provideFtveHandlerProvider));
    DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(instance, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectCloudApiProxy(instance, DoubleCheck.lazy(provideCloudApiProxyProvider));
    DeviceControlApiService_MembersInjector.injectHdmiCecApi(instance, DoubleCheck.lazy(provideHdmiCecApiProvider));
    DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(instance, DoubleCheck.lazy(providePowerDirectiveSuccessTrackerProvider));
    DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(instance, DoubleCheck.lazy(featureFlagProcessorProvider));
    DeviceControlApiService_MembersInjector.injectNotificationManager(instance, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(instance, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(instance, DoubleCheck.lazy(bluetoothPairReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(instance, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
    DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(instance, DoubleCheck.lazy(accountRegistrationReceiverProvider));
    // Unlike its neighbours, the CEC scanner is fetched with get() right now. Injecting the
    // service therefore builds the scanner and its dependencies immediately, and any exception
    // from them aborts the injection.
    DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // Both ZTS objects come from this component's own getters, called during injection rather than
    // deferred, so they are built in this order, after the CEC scanner.
    DeviceControlApiService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlApiService_MembersInjector.injectZtsMetricsManager(instance, getZtsMetricsManager());
    DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(instance, DoubleCheck.lazy(provideHandlerProvider));
    DeviceControlApiService_MembersInjector.injectAndroidFactory(instance, DoubleCheck.lazy(provideAndroidFactoryProvider));
    DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(instance, DoubleCheck.lazy(provideDashReplenishmentsProvider));
    return instance;
  }

  /**
   * All three members are resolved eagerly, so the feed bus and both signal managers exist before
   * the intent service handles its first intent.
   */
  private HdmiStateIntentService injectHdmiStateIntentService(HdmiStateIntentService instance) {
    HdmiStateIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    HdmiStateIntentService_MembersInjector.injectHdcpStateManager(instance, hdcpSignalManagerProvider.get());
    HdmiStateIntentService_MembersInjector.injectHpdStateManager(instance, hpdSignalManagerProvider.get());
    return instance;
  }

  /**
   * Every member is fetched with get() at injection, so the thread pool, deduplicator,
   * synchronizers, job scheduler and metrics reporter are all built before the sync job runs. A
   * failure in any of them surfaces here, not when syncing starts.
   */
  private UserDataScheduledSync injectUserDataScheduledSync(UserDataScheduledSync instance) {
    // The pool is taken from userDataDbThreadPoolProvider. Whether two injected jobs share one
    // pool depends on how that provider was assigned, not on this method.
    UserDataScheduledSync_MembersInjector.injectThreadPool(instance, userDataDbThreadPoolProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataDeduplicator(instance, getUserDataDeduplicator());
    UserDataScheduledSync_MembersInjector.injectUserDataSynchronizer(instance, userDataSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    // The same metrics reporter provider also feeds the API service, where it is wrapped lazily,
    // and the directive service, where it is fetched eagerly.
    UserDataScheduledSync_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    return instance;
  }

  /**
   * All members are fetched eagerly. The device control handler and the activity manager come from
   * the same providers the API service wraps lazily, so injecting this service first builds them
   * sooner.
   */
  private DirectiveService injectDirectiveService(DirectiveService instance) {
    DirectiveService_MembersInjector.injectDeviceControlHandler(instance, provideDeviceControlHandlerProvider.get());
    DirectiveService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DirectiveService_MembersInjector.injectSerializer(instance, serializerProvider.get());
    DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(instance, directiveHandlerDelegateProvider.get());
    DirectiveService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    DirectiveService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DirectiveService_MembersInjector.injectSelfAddressTracker(instance, provideSelfAddressTrackerProvider.get());
    DirectiveService_MembersInjector.injectFireTvDeviceInfo(instance, provideDeviceInfoProvider.get());
    DirectiveService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    // A new UplRecorderFactory is constructed on every call, so each directive service gets its
    // own instance instead of one held by the component.
    DirectiveService_MembersInjector.injectUplRecorderFactory(instance, new UplRecorderFactory());
    // The handling-context factory and the response-handler factory come from component getters
    // that run on each injection.
    DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(instance, getDirectiveHandlingContextFactory());
    DirectiveService_MembersInjector.injectDirectiveUnpacker(instance, directiveUnpackerProvider.get());
    DirectiveService_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    DirectiveService_MembersInjector.injectResponseHandlerFactory(instance, getResponseHandlerFactory());
    return instance;
  }

  /**
   * The patches list comes from versionPatchesProvider.get() at injection, and the injected list
   * is whatever that call returns. An empty list is passed through as is; this method neither
   * checks nor filters it.
   */
  private PatchService injectPatchService(PatchService instance) {
    PatchService_MembersInjector.injectPatchManager(instance, getPatchManager());
    PatchService_MembersInjector.injectPatches(instance, versionPatchesProvider.get());
    PatchService_MembersInjector.injectThreadPool(instance, getNamedExecutorService());
    return instance;
  }
}
