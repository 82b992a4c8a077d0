package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.media.AudioManager;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler_Factory;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataJobFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataSyncJobInfoFactory;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator_Factory;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator_Factory;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController_Factory;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor_Factory;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl_Factory;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrExecutor_Factory;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager_Factory;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl_Factory;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker_Factory;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl_Factory;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer_Factory;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo_Factory;
import com.amazon.tv.devicecontrol.util.Serializer_Factory;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix_Factory;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.android.server.power.AmazonPowerManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Object graph for device control. Each field holds a Provider for one binding, and the wrapper
 * chosen in initialize sets its lifetime. DoubleCheck means one instance per component.
 * SingleCheck means a cached instance with no locking. A bare factory means a fresh call on every
 * get().
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

    private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

    private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

    private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

    private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

    private DeviceControlModule deviceControlModule;

    private Provider<DeviceListenerManager> deviceListenerManagerProvider;

    private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

    private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

    private Provider<DualModeManager> dualModeManagerProvider;

    private Provider<FeatureFlagController> featureFlagControllerProvider;

    private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

    private Provider<FosApiExecutor> fosApiExecutorProvider;

    private FtveHdmiCecModule ftveHdmiCecModule;

    private FtveModule ftveModule;

    private Provider<GoHomeHandler> goHomeHandlerProvider;

    private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

    private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

    private Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider;

    private Provider<IrExecutor> irExecutorProvider;

    private Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider;

    private Provider<ModeListenerManager> modeListenerManagerProvider;

    private Provider<ModeProviderManager> modeProviderManagerProvider;

    private Provider<ActivityStorage> provideActivityStoreProvider;

    private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

    private Provider<AndroidFactory> provideAndroidFactoryProvider;

    private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<AustinDirector> provideAustinDirectorProvider;

    private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

    private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

    private Provider<CommandSpy> provideCommandSpyProvider;

    private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

    private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    private Provider<NotificationManager> provideDcsNotificationManagerProvider;

    private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<DeviceStorage> provideDeviceStoreProvider;

    private Provider<IBus> provideDualModeResolverBusProvider;

    private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

    private Provider<GlobalSettings> provideGlobalSettingsProvider;

    private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

    private Provider<HdmiCecApi> provideHdmiCecApiProvider;

    private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

    private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

    private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

    private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

    private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

    private Provider<EventBusWrapper> provideInternalEventBusProvider;

    private Provider<IrBlaster> provideIrBlasterProvider;

    private Provider<IrStorageContract> provideIrStorageProvider;

    private Provider<JobScheduler> provideJobSchedulerProvider;

    private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

    private Provider<IMetricsReporter> provideMetricsReporterProvider;

    private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

    private Provider<ModeController> provideModeControllerProvider;

    private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

    private Provider<NotificationFactory> provideNotificationFactoryProvider;

    private Provider<NotificationPresenter> provideNotificationPresenterProvider;

    /**
     * Every provider field is null until this runs, so it must finish before any field is read.
     * Each create call captures the Provider objects passed to it at that moment. A dependency
     * must therefore be assigned on an earlier line, or the new factory holds null and fails on
     * its first get(). Reordering lines is only safe if that rule still holds.
     */
    private void initialize(
            final Builder builder) {
        // Not cached. Every get() calls the module method again, and almost every binding below
        // takes this provider, so it is assigned first.
        this.provideContextProvider = DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
        // The thread pool is wrapped in DoubleCheck, so the storages that take it share one pool.
        // The thread factory passed in is a bare factory and is not shared with other executors
        // built below.
        this.userDataDbThreadPoolProvider = DoubleCheck.provider(ThreadingModule_UserDataDbThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.stateProviderSerializerProvider = DoubleCheck.provider(StateProviderSerializer_Factory.create());
        // Needs the serializer from the line above. Swapping these two lines would hand a null
        // provider to the repository factory.
        this.provideDataStoreRepositoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideDataStoreRepositoryFactory.create(builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
        // Left unwrapped, so every get() asks the module again. The cached user data job below
        // reads it once, when that job is first built.
        this.provideJobSchedulerProvider = SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
        this.provideUserDataSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
        this.provideUserDataReScheduleSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(provideContextProvider);
        this.provideDeviceControlResourcesProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlResourcesFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideLocalAppPreferencesProvider = DoubleCheck.provider(DeviceControlModule_ProvideLocalAppPreferencesFactory.create(builder.deviceControlModule, provideContextProvider, this.provideDeviceControlResourcesProvider));
        this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
        this.provideInternalEventBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
        this.provideProviderFeedBusInstanceProvider = DoubleCheck.provider(DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
        // The bus wrapper itself is not cached. It is built from the single cached bus instance
        // above, so all its consumers rest on that one instance.
        this.provideProviderFeedBusProvider = DeviceControlModule_ProvideProviderFeedBusFactory.create(builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
        // Remote configuration is cached and feeds metrics, feature flags, the
        // remote-configuration-based value at 285 and mode providers. It must be assigned before
        // any of those lines.
        this.providesRemoteConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(builder.deviceControlModule, provideContextProvider, serializerProvider, this.provideInternalEventBusProvider, provideProviderFeedBusProvider));
        this.provideMetricsReporterProvider = DoubleCheck.provider(MetricsModule_ProvideMetricsReporterFactory.create(builder.metricsModule, provideContextProvider, this.provideLocalAppPreferencesProvider, this.providesRemoteConfigurationManagerProvider));
        // Built once and passed to device, activity and preference storage, global settings and
        // the remote status tracker. All of them schedule sync work through the same job object.
        this.provideUserDataJobProvider = DoubleCheck.provider(UserDataSyncModule_ProvideUserDataJobFactory.create(this.provideJobSchedulerProvider, this.provideUserDataSyncJobInfoProvider, this.provideUserDataReScheduleSyncJobInfoProvider, this.provideMetricsReporterProvider));
        this.provideDeviceStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider));
        this.provideIrStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrStorageFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideDualModeResolverBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
        // SingleCheck caches the power manager after the first get() but takes no lock. Two
        // threads racing on the first call may each invoke the module, and either result may be
        // kept.
        this.providePowerManagerProvider = SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
        // Not cached. Each get() calls the module method again, so nothing here makes the device,
        // screen and mode provider managers share one result.
        this.provideProvideManagerProvider = FtveProvidersModule_ProvideProvideManagerFactory.create(this.provideDualModeResolverBusProvider, provideProviderFeedBusProvider, this.providePowerManagerProvider);
        this.provideProviderRepositoryProvider = DoubleCheck.provider(FtveProvidersModule_ProvideProviderRepositoryFactory.create(this.provideDataStoreRepositoryProvider));
        this.sharedPreferencesProvider = DoubleCheck.provider(DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
        this.providePreferencesStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvidePreferencesStorageFactory.create(builder.deviceControlModule, provideUserDataJobProvider, sharedPreferencesProvider));
        // Device, screen and mode provider managers take the same feed bus, provider repository
        // and preferences storage. A change to one of those bindings affects all three.
        this.deviceStateProviderManagerProvider = DoubleCheck.provider(DeviceStateProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider));
        // One cached weight provider is handed to both the device and the screen state
        // aggregators, so they weigh inputs with the same object.
        this.provideWeightProvider = DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
        this.deviceStateAggregatorProvider = DoubleCheck.provider(DeviceStateAggregator_Factory.create(this.deviceStateProviderManagerProvider, provideWeightProvider));
        // SingleCheck, so it is cached without locking, like the power manager above.
        this.provideCommandSpyProvider = SingleCheck.provider(DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
        // Unwrapped constructor factory, so every get() builds a new FeatureFlagController over
        // the shared remote configuration.
        this.featureFlagControllerProvider = FeatureFlagController_Factory.create(this.providesRemoteConfigurationManagerProvider);
        // Unwrapped. The device info, FOS executor, input notifier and button-press resolver each
        // get their own FireTvDeviceFeaturesInfo instance.
        this.fireTvDeviceFeaturesInfoProvider = FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
        this.provideDeviceInfoProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoFactory.create(builder.deviceControlModule, this.fireTvDeviceFeaturesInfoProvider));
        this.provideSimClientProvider = DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
        this.provideSimClientManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideSimClientManagerFactory.create(provideContextProvider, serializerProvider, this.provideSimClientProvider));
        this.provideAndroidMainThreadScheduledExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
        // The time source is an inline unscoped factory. The Austin director is cached, so it is
        // asked for a time source only once.
        this.provideAustinDirectorProvider = DoubleCheck.provider(AustinModule_ProvideAustinDirectorFactory.create(this.providePreferencesStorageProvider, provideContextProvider, this.provideSimClientManagerProvider, this.provideAndroidMainThreadScheduledExecutorProvider, serializerProvider, AndroidOsAbstractionsModule_ProvideTimeFactory.create(), this.provideMetricsReporterProvider));
        this.provideNotificationPresenterProvider = AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
        this.provideNotificationFactoryProvider = AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
        this.homeButtonPressCallbackManagerProvider = DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
        // Notification presenter and factory are unscoped. The notification manager is cached, so
        // it receives one of each for its whole life.
        this.provideDcsNotificationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDcsNotificationManagerFactory.create(builder.deviceControlModule, this.provideNotificationPresenterProvider, this.provideNotificationFactoryProvider, this.homeButtonPressCallbackManagerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider));
        this.provideAustinIrExecutorProvider = DoubleCheck.provider(AustinModule_ProvideAustinIrExecutorFactory.create(this.provideAustinDirectorProvider, this.provideDcsNotificationManagerProvider));
        this.provideToggleBitRegisterProvider = DoubleCheck.provider(DeviceControlModule_ProvideToggleBitRegisterFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideAmazonPowerManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
        this.providePowerManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvidePowerManagerWrapperFactory.create(this.providePowerManagerProvider, this.provideAmazonPowerManagerProvider));
        this.provideAudioManagerProvider = SingleCheck.provider(SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
        // Unscoped. Each get() may yield a separate scheduled executor. The volume executor that
        // takes it is cached, so that path calls get() only when the volume executor is first
        // built.
        this.provideScheduledExecutorProvider = ThreadingModule_ProvideScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.providesArcusConfigurationProvider = DeviceControlModule_ProvidesArcusConfigurationFactory.create(this.providesRemoteConfigurationManagerProvider);
        // Volume executor needs the audio manager, the scheduled executor and the remote
        // configuration value. All three must be assigned on earlier lines.
        this.provideFosApiVolumeExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(this.provideAudioManagerProvider, this.provideScheduledExecutorProvider, this.providesArcusConfigurationProvider));
        this.kaminoInputSwitchManagerProvider = KaminoInputSwitchManager_Factory.create(provideContextProvider);
        this.goHomeHandlerProvider = GoHomeHandler_Factory.create(provideContextProvider);
        this.homeInputSwitchManagerProvider = HomeInputSwitchManager_Factory.create(this.goHomeHandlerProvider);
        // The module receives both the Kamino and the home input switch managers and returns the
        // InputSwitchManagerApi. Neither candidate is cached, so each get() may build new ones.
        this.provideInputSwitchManagerProvider = FtveInputSwitchFosModule_ProvideInputSwitchManagerFactory.create(this.kaminoInputSwitchManagerProvider, this.homeInputSwitchManagerProvider);
        this.provideCurrentInputNotifierProvider = FtveInputSwitchFosModule_ProvideCurrentInputNotifierFactory.create(provideContextProvider, this.fireTvDeviceFeaturesInfoProvider);
        // FosApiExecutor is unscoped even though most of its inputs are cached. Each get() builds
        // a new executor around the shared power, volume and device-feature objects.
        this.fosApiExecutorProvider = FosApiExecutor_Factory.create(this.provideAmazonPowerManagerProvider, this.providePowerManagerWrapperProvider, this.provideFosApiVolumeExecutorProvider, this.provideInputSwitchManagerProvider, this.provideCurrentInputNotifierProvider, this.fireTvDeviceFeaturesInfoProvider);
        this.provideGlobalSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideGlobalSettingsFactory.create(builder.deviceControlModule, provideContextProvider, this.provideMetricsReporterProvider, provideUserDataJobProvider));
        this.provideHdmiCecAgentProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiCecAgentFactory.create(builder.ftveHdmiCecModule, provideContextProvider));
        this.provideHdmiDeviceToInfoMapperProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(builder.ftveHdmiCecModule, provideProviderFeedBusProvider));
        this.provideAndroidFactoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
        // The CEC API needs the agent, the device info mapper and the Android factory, so those
        // three lines come first. It is cached, so the CEC executor and the direct executor at 339
        // share one API object.
        this.provideHdmiCecApiProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiCecApiFactory.create(builder.ftveHdmiCecModule, this.provideHdmiCecAgentProvider, this.provideHdmiDeviceToInfoMapperProvider, provideContextProvider, this.provideAndroidFactoryProvider));
        this.hdmiCecExecutorProvider = DoubleCheck.provider(HdmiCecExecutor_Factory.create(this.provideHdmiCecApiProvider));
        this.remoteButtonPressTrackerProvider = DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
        this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
        this.consumerIrTransmitterImplProvider = ConsumerIrTransmitterImpl_Factory.create(this.consumerIrManagerProvider);
        this.bootCompleteTrackerProvider = DoubleCheck.provider(BootCompleteTracker_Factory.create());
        this.provideCurrentTimeProvider = DoubleCheck.provider(DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
        // Needs the shared preferences and the current time provider. The time provider is
        // assigned on the line above for that reason.
        this.resourceAvailabilityTrackerProvider = DoubleCheck.provider(ResourceAvailabilityTracker_Factory.create(sharedPreferencesProvider, this.provideCurrentTimeProvider));
        // TV tweak settings must exist before the consumer IR transmitter, which reads them when
        // it is built.
        this.provideTvTweakSettingsProvider = DoubleCheck.provider(FtveModule_ProvideTvTweakSettingsFactory.create(builder.ftveModule, provideContextProvider, this.providePreferencesStorageProvider, this.provideDeviceInfoProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideMetricsReporterProvider, this.bootCompleteTrackerProvider, this.resourceAvailabilityTrackerProvider));
        this.provideConsumerIrTransmitterProvider = DoubleCheck.provider(FtveModule_ProvideConsumerIrTransmitterFactory.create(builder.ftveModule, this.consumerIrTransmitterImplProvider, this.provideTvTweakSettingsProvider));
        // ConsumerIrBlaster is unscoped, but the IR blaster binding below is cached, so in that
        // path only one blaster is built.
        this.consumerIrBlasterProvider = ConsumerIrBlaster_Factory.create(this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideConsumerIrTransmitterProvider);
        this.provideIrBlasterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrBlasterFactory.create(builder.deviceControlModule, this.consumerIrBlasterProvider));
        this.irExecutorProvider = DoubleCheck.provider(IrExecutor_Factory.create(this.provideIrBlasterProvider));
        this.provideRemoteKeyInstantBlastRegistryProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(builder.remoteModule, provideContextProvider));
        this.provideInstantBlastContextProvider = DoubleCheck.provider(DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(this.provideInternalEventBusProvider));
        this.provideRemoteStatusTrackerProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteStatusTrackerFactory.create(builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
        this.provideRemoteBlasterExecutorServiceProvider = ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideOnboardingListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideOnboardingListenerFactory.create(this.provideInternalEventBusProvider));
        this.remoteButtonPressHandlerResolverFtveProvider = RemoteButtonPressHandlerResolverFtve_Factory.create(this.providePreferencesStorageProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideDeviceInfoProvider);
        this.provideRemoteButtonPressHandlerResolverProvider = FtveModule_ProvideRemoteButtonPressHandlerResolverFactory.create(builder.ftveModule, this.remoteButtonPressHandlerResolverFtveProvider);
        this.provideRemoteCommandsSyncFilterProvider = FtveModule_ProvideRemoteCommandsSyncFilterFactory.create(builder.ftveModule);
        this.remoteSyncPayloadProviderFactoryImplProvider = RemoteSyncPayloadProviderFactoryImpl_Factory.create(this.provideRemoteButtonPressHandlerResolverProvider, this.provideRemoteCommandsSyncFilterProvider);
        this.provideRemoteSyncPayloadProviderFactoryProvider = FtveModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(builder.ftveModule, this.remoteSyncPayloadProviderFactoryImplProvider);
        this.stateDetectionReliabilityRepositoryImplProvider = StateDetectionReliabilityRepositoryImpl_Factory.create(sharedPreferencesProvider, this.provideDeviceInfoProvider);
        this.provideStateDetectionReliabilityRepositoryProvider = DoubleCheck.provider(RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(builder.remoteModule, this.stateDetectionReliabilityRepositoryImplProvider));
        // Placeholder registered before the real device manager binding, so dependents can hold it
        // while the graph has a cycle. Calling get() on a DelegateFactory before its delegate is
        // set throws IllegalStateException.
        this.provideDeviceManagerProvider = new DelegateFactory<>();
        this.activityConfigurationFixProvider = ActivityConfigurationFix_Factory.create(this.provideMetricsReporterProvider);
        // Shares the DB thread pool, the data store repository and the user data job with device
        // storage at 256.
        this.provideActivityStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, this.activityConfigurationFixProvider, provideUserDataJobProvider));
        this.screenStateProviderManagerProvider = DoubleCheck.provider(ScreenStateProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider));
        // Screen aggregation reads the screen provider manager from the line above. It must be
        // assigned after that line and before the screen listener manager.
        this.screenStateAggregatorProvider = DoubleCheck.provider(ScreenStateAggregator_Factory.create(this.screenStateProviderManagerProvider, provideWeightProvider));
        this.screenListenerManagerProvider = DoubleCheck.provider(ScreenListenerManager_Factory.create(this.screenStateAggregatorProvider, this.provideDualModeResolverBusProvider));
        // The device listener debouncer comes from an inline unscoped factory. The listener
        // manager is cached, so it receives a single debouncer.
        this.deviceListenerManagerProvider = DoubleCheck.provider(DeviceListenerManager_Factory.create(this.provideDualModeResolverBusProvider, this.deviceStateAggregatorProvider, DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
        this.modeProviderManagerProvider = DoubleCheck.provider(ModeProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider, this.providesRemoteConfigurationManagerProvider));
        this.provideModeControllerProvider = DoubleCheck.provider(DeviceControlModule_ProvideModeControllerFactory.create(builder.deviceControlModule, this.modeProviderManagerProvider, this.providePreferencesStorageProvider, this.provideDeviceInfoProvider));
        this.provideAlarmManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
        // Not cached. The mode listener debouncer, also unscoped, asks for it on each of its own
        // get() calls.
        this.provideAlarmManagerApiProvider = DeviceControlModule_ProvideAlarmManagerApiFactory.create(builder.deviceControlModule, this.provideAlarmManagerProvider);
        this.provideModeListenerDebouncerProvider = DeviceControlModule_ProvideModeListenerDebouncerFactory.create(builder.deviceControlModule, provideContextProvider, this.provideAlarmManagerApiProvider, this.provideCurrentTimeProvider);
        this.provideHdmiServiceManagerProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
        this.provideHdmiServiceManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerWrapperFactory.create(this.provideHdmiServiceManagerProvider));
        // Unscoped. The mode listener manager below is cached and so holds a single approver. A
        // direct get() on this field would build another one.
        this.provideModeChangeApproverProvider = DualModeModule_ProvideModeChangeApproverFactory.create(provideProviderFeedBusProvider, this.provideHdmiServiceManagerWrapperProvider, this.provideCurrentTimeProvider);
        // Mode controller, debouncer, device info, approver and time provider must all be assigned
        // first. The same time provider also feeds the debouncer and the approver, so all three
        // read the same clock.
        this.modeListenerManagerProvider = DoubleCheck.provider(ModeListenerManager_Factory.create(this.provideModeControllerProvider, this.provideDualModeResolverBusProvider, this.provideModeListenerDebouncerProvider, this.provideDeviceInfoProvider, this.provideModeChangeApproverProvider, this.provideCurrentTimeProvider));
        // DualModeManager takes both aggregators, all three provider managers, all three listener
        // managers and the mode controller. It must stay after every one of them.
        this.dualModeManagerProvider = DoubleCheck.provider(DualModeManager_Factory.create(this.screenStateAggregatorProvider, this.deviceStateAggregatorProvider, this.screenStateProviderManagerProvider, this.deviceStateProviderManagerProvider, this.screenListenerManagerProvider, this.deviceListenerManagerProvider, this.modeProviderManagerProvider, this.provideModeControllerProvider, this.modeListenerManagerProvider, provideProviderFeedBusProvider));
        // Unscoped. Each get() builds a direct executor around the one cached CEC API and the
        // cached global settings.
        this.provideCecDirectExecutorProvider = FtveHdmiCecModule_ProvideCecDirectExecutorFactory.create(builder.ftveHdmiCecModule, this.provideHdmiCecApiProvider, this.provideGlobalSettingsProvider);
    }
}
