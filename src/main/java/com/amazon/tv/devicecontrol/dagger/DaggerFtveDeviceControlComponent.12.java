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
 * Dagger component that performs members injection for classes the component does not construct
 * itself. Each inject method takes an already created instance, sets its dependencies through the
 * generated MembersInjector helpers and hands the same object back.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    /**
     * Every provider field must be assigned before any inject method runs. The inject methods read
     * these fields directly, so a field that is still null makes injection fail with a
     * NullPointerException instead of yielding a usable dependency.
     */
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<AndroidFactory> provideAndroidFactoryProvider;
    private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;
    private Provider<DeviceInfo> provideDeviceInfoProvider;
    private Provider<DeviceManager> provideDeviceManagerProvider;
    private Provider<EventsHandlerManager> provideFtveHandlerProvider;
    private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;
    private Provider<HdmiCecApi> provideHdmiCecApiProvider;
    private Provider<HomePressHandler> provideHomePressHandlerProvider;
    private Provider<List<VersionPatch>> versionPatchesProvider;
    private Provider<AutomaticCecScanner> automaticCecScannerProvider;
    private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;
    private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;
    private Provider<DeviceControlState> deviceControlStateProvider;
    private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;
    private Provider<DirectiveUnpacker> directiveUnpackerProvider;
    private Provider<DiscoveryManager> discoveryManagerProvider;
    private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;
    private Provider<DualModeManager> dualModeManagerProvider;
    private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;
    private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;
    private Provider<CloudApiProxy> provideCloudApiProxyProvider;
    private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;
    private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;
    private Provider<NotificationManager> provideDcsNotificationManagerProvider;
    private Provider<DeviceStorage> provideDeviceStoreProvider;
    private Provider<GlobalSettings> provideGlobalSettingsProvider;
    private Provider<MicButtonTracker> provideMicButtonTrackerProvider;
    private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;
    private Provider<PreferencesStorage> providePreferencesStorageProvider;
    private Provider<IBus> provideProviderFeedBusProvider;
    private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;
    private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;
    private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;
    private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;
    private Provider<HdcpSignalManager> hdcpSignalManagerProvider;
    private Provider<HpdSignalManager> hpdSignalManagerProvider;
    private Provider<ExecutorService> userDataDbThreadPoolProvider;
    private Provider<UserDataSynchronizer> userDataSynchronizerProvider;
    private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;
    private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;
    private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;
    private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
    private Provider<HomePressReceiver> homePressReceiverProvider;
    private Provider<ModeListenerManager> modeListenerManagerProvider;
    private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;
    private Provider<FeedbackManager> feedbackManagerProvider;
    private Provider<IMetricsReporter> provideMetricsReporterProvider;
    private Provider<ConsumerIrLearner> providesIrLearnerProvider;
    private Provider<KeyPressReceiver> keyPressReceiverProvider;
    private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;
    private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;
    private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;
    private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;
    private Provider<Serializer> serializerProvider;
    private Provider<TyStateReceiver> tyStateReceiverProvider;

    /**
     * Fills the fields of an existing DeviceControlApiService in place and returns the same
     * instance. Almost every dependency is wrapped in DoubleCheck.lazy, so nothing behind those
     * providers is built here. Each object is built on its first get(), and that Lazy then keeps
     * returning the same object. Any failure while building one therefore surfaces at first use,
     * not during injection. The Lazy objects belong to this one service instance. A second
     * injected instance gets fresh Lazy wrappers, so whether it shares objects depends on how each
     * provider is scoped.
     */
    private DeviceControlApiService injectDeviceControlApiService(DeviceControlApiService deviceControlApiService) {
        DeviceControlApiService_MembersInjector.injectHomePressedListener(deviceControlApiService, DoubleCheck.lazy(homePressReceiverProvider));
        DeviceControlApiService_MembersInjector.injectDeviceManager(deviceControlApiService, DoubleCheck.lazy(provideDeviceManagerProvider));
        DeviceControlApiService_MembersInjector.injectActivityManager(deviceControlApiService, DoubleCheck.lazy(provideActivityManagerProvider));
        DeviceControlApiService_MembersInjector.injectPreferencesStorage(deviceControlApiService, DoubleCheck.lazy(providePreferencesStorageProvider));
        DeviceControlApiService_MembersInjector.injectDeviceStorage(deviceControlApiService, DoubleCheck.lazy(provideDeviceStoreProvider));
        DeviceControlApiService_MembersInjector.injectDiscoveryManager(deviceControlApiService, DoubleCheck.lazy(discoveryManagerProvider));
        DeviceControlApiService_MembersInjector.injectDualModeManager(deviceControlApiService, DoubleCheck.lazy(dualModeManagerProvider));
        // These three receivers come from their generated factories' create(), not from a
        // component field. They need no other bindings from this component. Each injected service
        // still gets its own Lazy wrapper around the factory.
        DeviceControlApiService_MembersInjector.injectHdmiStateReceiver(deviceControlApiService, DoubleCheck.lazy(HdmiStateReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectScreenSaverReceiver(deviceControlApiService, DoubleCheck.lazy(ScreenSaverReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectWakeLockReceiver(deviceControlApiService, DoubleCheck.lazy(WakeLockReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectTyStateReceiver(deviceControlApiService, DoubleCheck.lazy(tyStateReceiverProvider));
        DeviceControlApiService_MembersInjector.injectRemoteBlasterRequestReceiver(deviceControlApiService, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
        DeviceControlApiService_MembersInjector.injectFeedbackManager(deviceControlApiService, DoubleCheck.lazy(feedbackManagerProvider));
        DeviceControlApiService_MembersInjector.injectFeedBus(deviceControlApiService, DoubleCheck.lazy(provideProviderFeedBusProvider));
        DeviceControlApiService_MembersInjector.injectMetrics(deviceControlApiService, DoubleCheck.lazy(provideMetricsReporterProvider));
        DeviceControlApiService_MembersInjector.injectIrLearner(deviceControlApiService, DoubleCheck.lazy(providesIrLearnerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceControlHandler(deviceControlApiService, DoubleCheck.lazy(provideDeviceControlHandlerProvider));
        DeviceControlApiService_MembersInjector.injectHomePressHandler(deviceControlApiService, DoubleCheck.lazy(provideHomePressHandlerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceControlState(deviceControlApiService, DoubleCheck.lazy(deviceControlStateProvider));
        DeviceControlApiService_MembersInjector.injectDisplayStatusReceiver(deviceControlApiService, DoubleCheck.lazy(displayStatusReceiverProvider));
        DeviceControlApiService_MembersInjector.injectTvPowerStatusReceiver(deviceControlApiService, DoubleCheck.lazy(tvPowerStatusReceiverProvider));
        DeviceControlApiService_MembersInjector.injectDualModeChangeReceiver(deviceControlApiService, DoubleCheck.lazy(dualModeChangeReceiverProvider));
        DeviceControlApiService_MembersInjector.injectRemoteBlasterSync(deviceControlApiService, DoubleCheck.lazy(provideRemoteBlasterSyncProvider));
        DeviceControlApiService_MembersInjector.injectKeyPressReceiver(deviceControlApiService, DoubleCheck.lazy(keyPressReceiverProvider));
        DeviceControlApiService_MembersInjector.injectSignalDebouncerManager(deviceControlApiService, DoubleCheck.lazy(provideSignalDebouncerManagerProvider));
        DeviceControlApiService_MembersInjector.injectCleanupConfigurationHandler(deviceControlApiService, DoubleCheck.lazy(cleanupConfigurationHandlerProvider));
        DeviceControlApiService_MembersInjector.injectArcusManager(deviceControlApiService, DoubleCheck.lazy(providesRemoteConfigurationManagerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceInfo(deviceControlApiService, DoubleCheck.lazy(provideDeviceInfoProvider));
        DeviceControlApiService_MembersInjector.injectCapabilityListenerManager(deviceControlApiService, DoubleCheck.lazy(provideCapabilityListenerManagerProvider));
        DeviceControlApiService_MembersInjector.injectRemoteStatusTracker(deviceControlApiService, DoubleCheck.lazy(provideRemoteStatusTrackerProvider));
        DeviceControlApiService_MembersInjector.injectGlobalSettings(deviceControlApiService, DoubleCheck.lazy(provideGlobalSettingsProvider));
        DeviceControlApiService_MembersInjector.injectReportHdmiStateOnModeChange(deviceControlApiService, DoubleCheck.lazy(reportHdmiStateOnModeChangeProvider));
        DeviceControlApiService_MembersInjector.injectEventsHandlerManager(deviceControlApiService, DoubleCheck.lazy(provideFtveHandlerProvider));
        DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(deviceControlApiService, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
        DeviceControlApiService_MembersInjector.injectCloudApiProxy(deviceControlApiService, DoubleCheck.lazy(provideCloudApiProxyProvider));
        DeviceControlApiService_MembersInjector.injectHdmiCecApi(deviceControlApiService, DoubleCheck.lazy(provideHdmiCecApiProvider));
        DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(deviceControlApiService, DoubleCheck.lazy(providePowerDirectiveSuccessTrackerProvider));
        DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(deviceControlApiService, DoubleCheck.lazy(featureFlagProcessorProvider));
        DeviceControlApiService_MembersInjector.injectNotificationManager(deviceControlApiService, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
        DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(deviceControlApiService, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
        DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(deviceControlApiService, DoubleCheck.lazy(bluetoothPairReceiverProvider));
        DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(deviceControlApiService, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
        DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(deviceControlApiService, DoubleCheck.lazy(accountRegistrationReceiverProvider));
        // One of the few dependencies resolved eagerly. The scanner is built by this get() call
        // during injection, before the later setters run. An exception here aborts injection and
        // leaves the remaining fields of the service unset. Changing it to DoubleCheck.lazy would
        // also change the type that the matching injector method accepts.
        DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(deviceControlApiService, automaticCecScannerProvider.get());
        // Also eager. getZtsManager() and getZtsMetricsManager() run now, in this order, so
        // anything they build exists before the service is returned.
        DeviceControlApiService_MembersInjector.injectZtsManager(deviceControlApiService, getZtsManager());
        DeviceControlApiService_MembersInjector.injectZtsMetricsManager(deviceControlApiService, getZtsMetricsManager());
        DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(deviceControlApiService, DoubleCheck.lazy(provideHandlerProvider));
        DeviceControlApiService_MembersInjector.injectAndroidFactory(deviceControlApiService, DoubleCheck.lazy(provideAndroidFactoryProvider));
        // The DashReplenishment list is wrapped lazily as a whole. The provider is asked for the
        // list only on the Lazy's first get(), and the Lazy keeps that same list afterwards.
        DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(deviceControlApiService, DoubleCheck.lazy(provideDashReplenishmentsProvider));
        return deviceControlApiService;
    }

    /**
     * Unlike DeviceControlApiService, every dependency here is resolved eagerly, so both signal
     * managers exist once this method returns. Any construction failure is thrown from here.
     */
    private HdmiStateIntentService injectHdmiStateIntentService(HdmiStateIntentService hdmiStateIntentService) {
        // The bus reaches this service through getProviderFeedBus(), whereas
        // DeviceControlApiService reads provideProviderFeedBusProvider. Rewiring one path leaves
        // the other unchanged.
        HdmiStateIntentService_MembersInjector.injectFeedBus(hdmiStateIntentService, getProviderFeedBus());
        HdmiStateIntentService_MembersInjector.injectHdcpStateManager(hdmiStateIntentService, hdcpSignalManagerProvider.get());
        HdmiStateIntentService_MembersInjector.injectHpdStateManager(hdmiStateIntentService, hpdSignalManagerProvider.get());
        return hdmiStateIntentService;
    }

    /**
     * All six dependencies are resolved eagerly, in the order listed. The metrics reporter comes
     * from the same provideMetricsReporterProvider that DeviceControlApiService wraps lazily and
     * DirectiveService resolves eagerly.
     */
    private UserDataScheduledSync injectUserDataScheduledSync(UserDataScheduledSync userDataScheduledSync) {
        // The executor comes from userDataDbThreadPoolProvider. PatchService gets its pool from
        // getNamedExecutorService() instead, so changing one source does not affect the other.
        UserDataScheduledSync_MembersInjector.injectThreadPool(userDataScheduledSync, userDataDbThreadPoolProvider.get());
        UserDataScheduledSync_MembersInjector.injectUserDataDeduplicator(userDataScheduledSync, getUserDataDeduplicator());
        UserDataScheduledSync_MembersInjector.injectUserDataSynchronizer(userDataScheduledSync, userDataSynchronizerProvider.get());
        UserDataScheduledSync_MembersInjector.injectSmartCloudSynchronizer(userDataScheduledSync, smartCloudSynchronizerProvider.get());
        UserDataScheduledSync_MembersInjector.injectUserDataSyncJobScheduler(userDataScheduledSync, provideUserDataJobProvider.get());
        UserDataScheduledSync_MembersInjector.injectMetricsReporter(userDataScheduledSync, provideMetricsReporterProvider.get());
        return userDataScheduledSync;
    }

    /**
     * Every dependency is resolved eagerly, so the handler, delegate, unpacker and the factories
     * all exist before the service is returned.
     */
    private DirectiveService injectDirectiveService(DirectiveService directiveService) {
        DirectiveService_MembersInjector.injectDeviceControlHandler(directiveService, provideDeviceControlHandlerProvider.get());
        DirectiveService_MembersInjector.injectActivityManager(directiveService, provideActivityManagerProvider.get());
        DirectiveService_MembersInjector.injectSerializer(directiveService, serializerProvider.get());
        DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(directiveService, directiveHandlerDelegateProvider.get());
        DirectiveService_MembersInjector.injectMetricsReporter(directiveService, provideMetricsReporterProvider.get());
        DirectiveService_MembersInjector.injectFeedBus(directiveService, getProviderFeedBus());
        // The self address tracker, handling context factory and response handler factory come
        // from component helper methods called during this injection. They do not come from
        // provider fields.
        DirectiveService_MembersInjector.injectSelfAddressTracker(directiveService, getSelfAddressTracker());
        DirectiveService_MembersInjector.injectFireTvDeviceInfo(directiveService, provideDeviceInfoProvider.get());
        DirectiveService_MembersInjector.injectMicButtonTracker(directiveService, provideMicButtonTrackerProvider.get());
        // A new UplRecorderFactory is created on every call. Each injected DirectiveService
        // therefore gets its own factory rather than one shared through a provider.
        DirectiveService_MembersInjector.injectUplRecorderFactory(directiveService, new UplRecorderFactory());
        DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(directiveService, getDirectiveHandlingContextFactory());
        DirectiveService_MembersInjector.injectDirectiveUnpacker(directiveService, directiveUnpackerProvider.get());
        DirectiveService_MembersInjector.injectModeListenerManager(directiveService, modeListenerManagerProvider.get());
        DirectiveService_MembersInjector.injectResponseHandlerFactory(directiveService, getResponseHandlerFactory());
        return directiveService;
    }

    /**
     * Resolves the patch manager, the patch list and the thread pool eagerly on each call.
     */
    private PatchService injectPatchService(PatchService patchService) {
        PatchService_MembersInjector.injectPatchManager(patchService, getPatchManager());
        // The list is taken from versionPatchesProvider at injection time. A later change to what
        // that provider returns does not reach an instance that has already been injected.
        PatchService_MembersInjector.injectPatches(patchService, versionPatchesProvider.get());
        // The pool is obtained through getNamedExecutorService(), not
        // userDataDbThreadPoolProvider.
        PatchService_MembersInjector.injectThreadPool(patchService, getNamedExecutorService());
        return patchService;
    }

    /**
     * Injects the nested ZtsMetricsManager.ForceSync class. The CEC store, job scheduler and
     * context come from component helper methods, and the remote configuration manager comes from
     * the same provider that DeviceControlApiService wraps lazily.
     */
    private ZtsMetricsManager.ForceSync injectForceSync(ZtsMetricsManager.ForceSync forceSync) {
        ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(forceSync, getCecDeviceInfoStore());
        ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(forceSync, getJobScheduler());
        ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(forceSync, providesRemoteConfigurationManagerProvider.get());
        ZtsMetricsManager_ForceSync_MembersInjector.injectContext(forceSync, getContext());
        return forceSync;
    }
}
