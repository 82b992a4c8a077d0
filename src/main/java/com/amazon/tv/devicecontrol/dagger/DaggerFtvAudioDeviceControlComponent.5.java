package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.media.AudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityProviderFactory_Factory;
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
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider_Factory;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor_Factory;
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
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.FtvAudioRemoteButtonPressHandlerResolver_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl_Factory;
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
 * Wires the FTV audio object graph as Provider fields. Providers wrapped in DoubleCheck hand out
 * one instance for the life of this component. Providers wrapped in SingleCheck also cache their
 * first result. Bare factory providers build a new result on every get().
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private DeviceControlModule deviceControlModule;

  private FtvAudioModule ftvAudioModule;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  private Provider<CommandSpy> provideCommandSpyProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<InputSwitchManagerApi> provideDefaultInputSwitchManagerProvider;

  private Provider<InputManagerApi> provideInputManagerWrapperProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  /**
   * Assignment order matters. A factory keeps the Provider reference it is given at create() time,
   * so every provider must be assigned before it is passed to a later factory. Passing a field
   * that is still null would store null and fail only when get() is called. The DelegateFactory
   * placeholders are the one exception: they are created early and bound afterwards.
   */
  private void initialize(final Builder builder) {
    // Assigned first because nearly every later factory takes the Context. It is not cached, so
    // each get() goes back to the module method.
    this.provideContextProvider = DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
    // This one pool is shared by the device store and the activity store, so their database work
    // runs on the same threads.
    this.userDataDbThreadPoolProvider = DoubleCheck.provider(ThreadingModule_UserDataDbThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.stateProviderSerializerProvider = DoubleCheck.provider(StateProviderSerializer_Factory.create());
    // The serializer is scoped, so this repository and anything else that injects
    // StateProviderSerializer use the same instance.
    this.provideDataStoreRepositoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideDataStoreRepositoryFactory.create(builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
    // Not cached, so each get() calls the module method again instead of holding one JobScheduler.
    this.provideJobSchedulerProvider = SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
    this.provideUserDataSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
    this.provideUserDataReScheduleSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(provideContextProvider);
    this.provideDeviceControlResourcesProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlResourcesFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideLocalAppPreferencesProvider = DoubleCheck.provider(DeviceControlModule_ProvideLocalAppPreferencesFactory.create(builder.deviceControlModule, provideContextProvider, provideDeviceControlResourcesProvider));
    this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
    this.provideInternalEventBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
    this.provideProviderFeedBusInstanceProvider = DoubleCheck.provider(DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
    // Not cached, but it always wraps the single bus instance from the previous line. Every
    // consumer therefore feeds the same underlying bus.
    this.provideProviderFeedBusProvider = DeviceControlModule_ProvideProviderFeedBusFactory.create(builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
    this.providesRemoteConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(builder.deviceControlModule, provideContextProvider, serializerProvider, provideInternalEventBusProvider, provideProviderFeedBusProvider));
    this.provideMetricsReporterProvider = DoubleCheck.provider(MetricsModule_ProvideMetricsReporterFactory.create(builder.metricsModule, provideContextProvider, provideLocalAppPreferencesProvider, providesRemoteConfigurationManagerProvider));
    // Scoped, so the device store, activity store, preferences storage, global settings and remote
    // status tracker all schedule through one user data job object.
    this.provideUserDataJobProvider = DoubleCheck.provider(UserDataSyncModule_ProvideUserDataJobFactory.create(provideJobSchedulerProvider, provideUserDataSyncJobInfoProvider, provideUserDataReScheduleSyncJobInfoProvider, provideMetricsReporterProvider));
    this.provideDeviceStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider));
    this.provideIrStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrStorageFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideDualModeResolverBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
    this.provideHdmiCecAgentProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiCecAgentFactory.create(builder.hdmiCecModule, provideContextProvider));
    this.provideHdmiDeviceToInfoMapperProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(builder.hdmiCecModule, provideProviderFeedBusProvider));
    this.provideAndroidFactoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
    this.provideHdmiCecApiProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiCecApiFactory.create(builder.hdmiCecModule, provideHdmiCecAgentProvider, provideHdmiDeviceToInfoMapperProvider, provideContextProvider, provideAndroidFactoryProvider));
    // Not cached. DeviceInfo is scoped and so reads features through one instance. Each new
    // FosApiExecutor gets its own instance.
    this.fireTvDeviceFeaturesInfoProvider = FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
    this.provideDeviceInfoProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoFactory.create(builder.deviceControlModule, fireTvDeviceFeaturesInfoProvider));
    this.provideAmazonInputManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonInputManagerFactory.create(provideContextProvider));
    this.provideCurrentTimeProvider = DoubleCheck.provider(DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
    this.provideInputManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideInputManagerWrapperFactory.create(provideAmazonInputManagerProvider, provideCurrentTimeProvider));
    // SingleCheck caches without locking. If two threads make the first get() at the same moment,
    // the module method can run twice. Afterwards one instance is kept.
    this.providePowerManagerProvider = SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
    this.provideAmazonPowerManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
    // Scoped, so the provider manager and the FOS executors share one power manager wrapper.
    this.providePowerManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvidePowerManagerWrapperFactory.create(providePowerManagerProvider, provideAmazonPowerManagerProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
    this.providePreferencesStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvidePreferencesStorageFactory.create(builder.deviceControlModule, provideUserDataJobProvider, sharedPreferencesProvider));
    // Not cached. The device, screen and mode provider managers each call the module method
    // separately instead of sharing one result. All of them are still built from the same scoped
    // buses, CEC API and storage.
    this.provideProvideManagerProvider = FtvAudioProvidersModule_ProvideProvideManagerFactory.create(provideDualModeResolverBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider, provideDeviceInfoProvider, provideInputManagerWrapperProvider, providePowerManagerWrapperProvider, providePreferencesStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider);
    this.provideProviderRepositoryProvider = DoubleCheck.provider(FtvAudioProvidersModule_ProvideProviderRepositoryFactory.create(provideDataStoreRepositoryProvider));
    this.deviceStateProviderManagerProvider = DoubleCheck.provider(DeviceStateProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider));
    this.provideWeightProvider = DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
    // The weight provider is scoped and shared with the screen aggregator, so both aggregators
    // apply the same weights.
    this.deviceStateAggregatorProvider = DoubleCheck.provider(DeviceStateAggregator_Factory.create(deviceStateProviderManagerProvider, provideWeightProvider));
    // Cached without locking. Concurrent first calls may each build a CommandSpy.
    this.provideCommandSpyProvider = SingleCheck.provider(DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
    // Not cached. Each injection builds a controller over the same scoped remote configuration
    // manager.
    this.featureFlagControllerProvider = FeatureFlagController_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideSimClientProvider = DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
    this.provideSimClientManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideSimClientManagerFactory.create(provideContextProvider, serializerProvider, provideSimClientProvider));
    this.provideAndroidMainThreadScheduledExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
    // A new time source is created inline for the director. Because the director is scoped, that
    // happens once.
    this.provideAustinDirectorProvider = DoubleCheck.provider(AustinModule_ProvideAustinDirectorFactory.create(providePreferencesStorageProvider, provideContextProvider, provideSimClientManagerProvider, provideAndroidMainThreadScheduledExecutorProvider, serializerProvider, AndroidOsAbstractionsModule_ProvideTimeFactory.create(), provideMetricsReporterProvider));
    this.provideNotificationPresenterProvider = AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
    this.provideNotificationFactoryProvider = AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
    this.homeButtonPressCallbackManagerProvider = DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
    this.provideDcsNotificationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDcsNotificationManagerFactory.create(builder.deviceControlModule, provideNotificationPresenterProvider, provideNotificationFactoryProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideMetricsReporterProvider));
    this.provideAustinIrExecutorProvider = DoubleCheck.provider(AustinModule_ProvideAustinIrExecutorFactory.create(provideAustinDirectorProvider, provideDcsNotificationManagerProvider));
    this.provideToggleBitRegisterProvider = DoubleCheck.provider(DeviceControlModule_ProvideToggleBitRegisterFactory.create(builder.deviceControlModule, provideContextProvider));
    // Cached without locking, like the power manager above.
    this.provideAudioManagerProvider = SingleCheck.provider(SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
    // Not cached. Each get() asks the module for a scheduled executor. The volume executor is
    // scoped, so it takes one of these only once.
    this.provideScheduledExecutorProvider = ThreadingModule_ProvideScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.providesArcusConfigurationProvider = DeviceControlModule_ProvidesArcusConfigurationFactory.create(providesRemoteConfigurationManagerProvider);
    this.provideFosApiVolumeExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(provideAudioManagerProvider, provideScheduledExecutorProvider, providesArcusConfigurationProvider));
    // Not cached. Every FosApiExecutor built below receives its own result from this module
    // method.
    this.provideDefaultInputSwitchManagerProvider = FtvAudioFosModule_ProvideDefaultInputSwitchManagerFactory.create(provideContextProvider);
    this.provideCurrentInputNotifierProvider = FtvAudioModule_ProvideCurrentInputNotifierFactory.create(builder.ftvAudioModule);
    // Unscoped. Each injection creates a new FosApiExecutor. The power managers, volume executor
    // and feature info inside it follow their own caching: the power managers and volume executor
    // are shared, while the input switch manager, input notifier and feature info come fresh from
    // their factories.
    this.fosApiExecutorProvider = FosApiExecutor_Factory.create(provideAmazonPowerManagerProvider, providePowerManagerWrapperProvider, provideFosApiVolumeExecutorProvider, provideDefaultInputSwitchManagerProvider, provideCurrentInputNotifierProvider, fireTvDeviceFeaturesInfoProvider);
    this.provideGlobalSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideGlobalSettingsFactory.create(builder.deviceControlModule, provideContextProvider, provideMetricsReporterProvider, provideUserDataJobProvider));
    this.hdmiCecExecutorProvider = DoubleCheck.provider(HdmiCecExecutor_Factory.create(provideHdmiCecApiProvider));
    this.remoteButtonPressTrackerProvider = DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
    this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
    this.consumerIrTransmitterImplProvider = ConsumerIrTransmitterImpl_Factory.create(consumerIrManagerProvider);
    // Scoped on top of an unscoped implementation factory, so the transmitter and its
    // ConsumerIrManagerProvider are built once.
    this.provideConsumerIrTransmitterProvider = DoubleCheck.provider(FtvAudioModule_ProvideConsumerIrTransmitterFactory.create(builder.ftvAudioModule, consumerIrTransmitterImplProvider));
    this.consumerIrBlasterProvider = ConsumerIrBlaster_Factory.create(providePreferencesStorageProvider, provideMetricsReporterProvider, provideConsumerIrTransmitterProvider);
    // The blaster factory is unscoped, but this scoped wrapper means one IrBlaster exists per
    // component. IrExecutor and anything else injecting IrBlaster share it.
    this.provideIrBlasterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrBlasterFactory.create(builder.deviceControlModule, consumerIrBlasterProvider));
    this.irExecutorProvider = DoubleCheck.provider(IrExecutor_Factory.create(provideIrBlasterProvider));
    this.provideRemoteKeyInstantBlastRegistryProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(builder.remoteModule, provideContextProvider));
    this.provideInstantBlastContextProvider = DoubleCheck.provider(DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(provideInternalEventBusProvider));
    this.provideRemoteStatusTrackerProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteStatusTrackerFactory.create(builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
    // Not cached. Each get() asks the module for an executor service, so consumers do not share
    // one automatically.
    provideRemoteBlasterExecutorServiceProvider = ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    provideOnboardingListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideOnboardingListenerFactory.create(provideInternalEventBusProvider));
    // The FTV audio resolver is passed through FtvAudioModule. It is not cached, so each payload
    // provider factory gets its own result.
    provideRemoteButtonPressHandlerResolverProvider = FtvAudioModule_ProvideRemoteButtonPressHandlerResolverFactory.create(builder.ftvAudioModule, FtvAudioRemoteButtonPressHandlerResolver_Factory.create());
    remoteSyncPayloadProviderFactoryImplProvider = RemoteSyncPayloadProviderFactoryImpl_Factory.create(provideRemoteButtonPressHandlerResolverProvider, FtvAudioFosModule_ProvideRemoteCommandsSyncFilterFactory.create());
    this.provideRemoteSyncPayloadProviderFactoryProvider = FtvAudioModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(builder.ftvAudioModule, remoteSyncPayloadProviderFactoryImplProvider);
    stateDetectionReliabilityRepositoryImplProvider = StateDetectionReliabilityRepositoryImpl_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider);
    // The implementation factory is unscoped, but this scoped wrapper keeps one repository. The
    // wrapped factory is therefore invoked only once.
    this.provideStateDetectionReliabilityRepositoryProvider = DoubleCheck.provider(RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(builder.remoteModule, stateDetectionReliabilityRepositoryImplProvider));
    // Placeholder for DeviceManager, which sits in a dependency cycle. Later factories can capture
    // this reference now. Calling get() before setDelegate() binds the real provider throws
    // IllegalStateException, and binding it a second time also throws.
    this.provideDeviceManagerProvider = new DelegateFactory<>();
    this.activityConfigurationFixProvider = ActivityConfigurationFix_Factory.create(provideMetricsReporterProvider);
    // Takes the same database pool, data store repository and user data job as the device store,
    // so both stores share them.
    this.provideActivityStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, activityConfigurationFixProvider, provideUserDataJobProvider));
    this.screenStateProviderManagerProvider = DoubleCheck.provider(ScreenStateProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider));
    this.screenStateAggregatorProvider = DoubleCheck.provider(ScreenStateAggregator_Factory.create(screenStateProviderManagerProvider, provideWeightProvider));
    this.screenListenerManagerProvider = DoubleCheck.provider(ScreenListenerManager_Factory.create(screenStateAggregatorProvider, provideDualModeResolverBusProvider));
    // The debouncer factory is created inline and not cached. Because DeviceListenerManager is
    // scoped, it receives one debouncer.
    this.deviceListenerManagerProvider = DoubleCheck.provider(DeviceListenerManager_Factory.create(provideDualModeResolverBusProvider, deviceStateAggregatorProvider, DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
    this.modeProviderManagerProvider = DoubleCheck.provider(ModeProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider, providesRemoteConfigurationManagerProvider));
    // Scoped, so the mode listener manager and DualModeManager act on the same ModeController.
    this.provideModeControllerProvider = DoubleCheck.provider(DeviceControlModule_ProvideModeControllerFactory.create(builder.deviceControlModule, modeProviderManagerProvider, providePreferencesStorageProvider, provideDeviceInfoProvider));
    this.provideAlarmManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
    this.provideAlarmManagerApiProvider = DeviceControlModule_ProvideAlarmManagerApiFactory.create(builder.deviceControlModule, provideAlarmManagerProvider);
    // Not cached. The scoped ModeListenerManager takes one debouncer, but any other consumer would
    // get a separate one.
    this.provideModeListenerDebouncerProvider = DeviceControlModule_ProvideModeListenerDebouncerFactory.create(builder.deviceControlModule, provideContextProvider, provideAlarmManagerApiProvider, provideCurrentTimeProvider);
    this.provideHdmiServiceManagerProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
    this.provideHdmiServiceManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerWrapperFactory.create(provideHdmiServiceManagerProvider));
    // Not cached. Each injection creates a new approver over the shared feed bus, HDMI service
    // wrapper and time source.
    this.provideModeChangeApproverProvider = DualModeModule_ProvideModeChangeApproverFactory.create(provideProviderFeedBusProvider, provideHdmiServiceManagerWrapperProvider, provideCurrentTimeProvider);
    this.modeListenerManagerProvider = DoubleCheck.provider(ModeListenerManager_Factory.create(provideModeControllerProvider, provideDualModeResolverBusProvider, provideModeListenerDebouncerProvider, provideDeviceInfoProvider, provideModeChangeApproverProvider, provideCurrentTimeProvider));
    // Every argument here is scoped, so DualModeManager coordinates exactly the aggregators,
    // provider managers and listener managers that other consumers of this component see.
    this.dualModeManagerProvider = DoubleCheck.provider(DualModeManager_Factory.create(screenStateAggregatorProvider, deviceStateAggregatorProvider, screenStateProviderManagerProvider, deviceStateProviderManagerProvider, screenListenerManagerProvider, deviceListenerManagerProvider, modeProviderManagerProvider, provideModeControllerProvider, modeListenerManagerProvider, provideProviderFeedBusProvider));
    // Shares the scoped CEC API with the CEC executor and device monitor, so all of them drive the
    // same agent.
    this.provideCecDirectExecutorProvider = DoubleCheck.provider(HdmiCecModule_ProvideCecDirectExecutorFactory.create(builder.hdmiCecModule, provideHdmiCecApiProvider, provideGlobalSettingsProvider));
    // Second cycle placeholder. The same rule applies: it must be bound before its first get().
    this.provideRemoteBlasterSyncProvider = new DelegateFactory<>();
    this.provideCapabilityFactoryProvider = FtveCapabilityModule_ProvideCapabilityFactoryFactory.create(builder.ftveCapabilityModule, FtveCapabilityProviderFactory_Factory.create());
    // Takes the DeviceManager placeholder. Building the tracker resolves that dependency, so
    // CapabilityTracker must not be requested until the DeviceManager delegate is bound.
    this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(provideInternalEventBusProvider, provideGlobalSettingsProvider, provideCapabilityFactoryProvider, provideDeviceManagerProvider, providePreferencesStorageProvider));
    // Not cached. Each injection creates a new monitor, but all of them watch through the single
    // scoped CEC API.
    this.cecDeviceMonitorProvider = CecDeviceMonitor_Factory.create(provideHdmiCecApiProvider);
    // Not cached. A new names provider is built per injection.
    this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(provideContextProvider);
    // Not cached. Each get() asks the module for an executor, as with the other threading
    // providers here.
    this.provideSharedExecutorProvider = ThreadingModule_ProvideSharedExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
  }

}
