package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.media.AudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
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
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider_Factory;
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
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl_Factory;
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
 * Component holding every binding for device control; all wiring happens once in initialize.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<Context> provideContextProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<InputManagerApi> provideInputManagerWrapperProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<CommandSpy> provideCommandSpyProvider;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<NotificationPresenter> provideNotificationPresenterProvider;

  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<PhysicalInputProvider> physicalInputProvider;

  private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  private Provider<OnboardingListener> provideOnboardingListenerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  private DeviceControlModule deviceControlModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  // Wires the provider graph from the builder's modules and the generated factories.
  private void initialize(Builder builder) {
    // Each provider field must be assigned before any later create() call that receives it. The
    // factory keeps the Provider object it was handed, not the field, so moving a step below its
    // first consumer would hand that consumer a null provider.
    this.provideContextProvider =
        DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
    // One pool for the component. The device store and the activity store both receive this same
    // provider, so their database work shares it.
    this.userDataDbThreadPoolProvider =
        DoubleCheck.provider(
            ThreadingModule_UserDataDbThreadPoolFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.stateProviderSerializerProvider =
        DoubleCheck.provider(StateProviderSerializer_Factory.create());
    // Memoized, so the device store, the activity store and the provider repository work against
    // one repository instance.
    this.provideDataStoreRepositoryProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDataStoreRepositoryFactory.create(
                builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
    // Not memoized; each get() asks the module for the system service again.
    this.provideJobSchedulerProvider =
        SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
    // These job info providers are unscoped, so each get() builds a new description. Only the job
    // that wraps them is memoized.
    this.provideUserDataSyncJobInfoProvider =
        UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
    this.provideUserDataReScheduleSyncJobInfoProvider =
        UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(
            provideContextProvider);
    this.provideDeviceControlResourcesProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceControlResourcesFactory.create(
                builder.deviceControlModule, provideContextProvider));
    // Depends on the resources provider, so that assignment has to stay above this one.
    this.provideLocalAppPreferencesProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideLocalAppPreferencesFactory.create(
                builder.deviceControlModule, provideContextProvider, provideDeviceControlResourcesProvider));
    this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
    // A single internal bus is shared by the remote configuration manager, the instant blast
    // context provider and the onboarding listener. Events posted through one reach subscribers
    // registered through the others only because it is the same instance.
    this.provideInternalEventBusProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
    // Wrapped in DoubleCheck, so the device, screen and mode provider managers, the HDMI info
    // mapper, the remote configuration manager and the mode change approver all receive the
    // instance memoized here.
    this.provideProviderFeedBusInstanceProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
    // Only the inner instance provider is memoized. This outer provider is not wrapped, so each
    // get() calls the module method again, always with that same shared instance provider.
    this.provideProviderFeedBusProvider =
        DeviceControlModule_ProvideProviderFeedBusFactory.create(
            builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
    this.providesRemoteConfigurationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                serializerProvider,
                provideInternalEventBusProvider,
                provideProviderFeedBusProvider));
    this.provideMetricsReporterProvider =
        DoubleCheck.provider(
            MetricsModule_ProvideMetricsReporterFactory.create(
                builder.metricsModule,
                provideContextProvider,
                provideLocalAppPreferencesProvider,
                providesRemoteConfigurationManagerProvider));
    // The same job object is handed to the device store, preferences storage, global settings,
    // activity store and remote status tracker.
    this.provideUserDataJobProvider =
        DoubleCheck.provider(
            UserDataSyncModule_ProvideUserDataJobFactory.create(
                provideJobSchedulerProvider,
                provideUserDataSyncJobInfoProvider,
                provideUserDataReScheduleSyncJobInfoProvider,
                provideMetricsReporterProvider));
    this.provideDeviceStoreProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceStoreFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                userDataDbThreadPoolProvider,
                provideDataStoreRepositoryProvider,
                provideUserDataJobProvider));
    this.provideIrStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrStorageFactory.create(
                builder.deviceControlModule, provideContextProvider));
    // Shared by the providers factory and the screen, device and mode listener managers, so they
    // all publish and listen on one bus.
    this.provideDualModeResolverBusProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
    this.provideHdmiCecAgentProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiCecAgentFactory.create(
                builder.hdmiCecModule, provideContextProvider));
    this.provideHdmiDeviceToInfoMapperProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(
                builder.hdmiCecModule, provideProviderFeedBusProvider));
    this.provideAndroidFactoryProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
    this.provideHdmiCecApiProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiCecApiFactory.create(
                builder.hdmiCecModule,
                provideHdmiCecAgentProvider,
                provideHdmiDeviceToInfoMapperProvider,
                provideContextProvider,
                provideAndroidFactoryProvider));
    // Not wrapped, so each consumer's get() builds a fresh FireTvDeviceFeaturesInfo. Device info,
    // the input switch manager, the FOS API executor and the button press resolver do not share
    // one object.
    this.fireTvDeviceFeaturesInfoProvider =
        FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceInfoFactory.create(
                builder.deviceControlModule, fireTvDeviceFeaturesInfoProvider));
    this.provideAmazonInputManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideAmazonInputManagerFactory.create(provideContextProvider));
    // One time source for the input manager wrapper, providers factory, debouncer, approver and
    // mode listener manager. Replacing it in the module changes time for all of them together.
    this.provideCurrentTimeProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
    this.provideInputManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvideInputManagerWrapperFactory.create(
                provideAmazonInputManagerProvider, provideCurrentTimeProvider));
    // SingleCheck memoizes without locking. Under concurrent first access the module method may
    // run more than once, but one result is kept afterwards.
    this.providePowerManagerProvider =
        SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
    this.provideAmazonPowerManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
    this.providePowerManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvidePowerManagerWrapperFactory.create(
                providePowerManagerProvider, provideAmazonPowerManagerProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
    // Preferences storage feeds most of the dual mode graph, IR blasting and notifications. It
    // must be assigned before the providers factory and every later step that takes it.
    this.providePreferencesStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidePreferencesStorageFactory.create(
                builder.deviceControlModule,
                provideUserDataJobProvider,
                sharedPreferencesProvider));
    // The device, screen and mode provider managers all receive this single factory and the single
    // repository below.
    this.provideProvidersFactoryProvider =
        DoubleCheck.provider(
            ProvidersModule_ProvideProvidersFactoryFactory.create(
                builder.providersModule,
                provideDualModeResolverBusProvider,
                provideProviderFeedBusProvider,
                provideHdmiCecApiProvider,
                provideDeviceInfoProvider,
                provideInputManagerWrapperProvider,
                providePowerManagerWrapperProvider,
                providePreferencesStorageProvider,
                provideCurrentTimeProvider,
                provideMetricsReporterProvider));
    this.provideProviderRepositoryProvider =
        DoubleCheck.provider(
            ProvidersModule_ProvideProviderRepositoryFactory.create(
                builder.providersModule, provideDataStoreRepositoryProvider));
    this.deviceStateProviderManagerProvider =
        DoubleCheck.provider(
            DeviceStateProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider));
    // The device and screen aggregators share this one weight provider.
    this.provideWeightProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
    this.deviceStateAggregatorProvider =
        DoubleCheck.provider(
            DeviceStateAggregator_Factory.create(deviceStateProviderManagerProvider, provideWeightProvider));
    // SingleCheck: cached after the first get(), though racing first calls may each invoke the
    // module.
    this.provideCommandSpyProvider =
        SingleCheck.provider(
            DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
    // Not wrapped, so each get() constructs a new controller around the shared remote
    // configuration manager.
    this.featureFlagControllerProvider =
        FeatureFlagController_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideSimClientProvider =
        DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
    this.provideSimClientManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideSimClientManagerFactory.create(
                provideContextProvider, serializerProvider, provideSimClientProvider));
    this.provideAndroidMainThreadScheduledExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
    this.provideAustinDirectorProvider =
        DoubleCheck.provider(
            AustinModule_ProvideAustinDirectorFactory.create(
                providePreferencesStorageProvider,
                provideContextProvider,
                provideSimClientManagerProvider,
                provideAndroidMainThreadScheduledExecutorProvider,
                serializerProvider,
                AndroidOsAbstractionsModule_ProvideTimeFactory.create(),
                provideMetricsReporterProvider));
    // The notification presenter and factory are unscoped. They are only consulted when the
    // memoized DCS notification manager is first built.
    this.provideNotificationPresenterProvider =
        AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
    this.provideNotificationFactoryProvider =
        AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
    this.homeButtonPressCallbackManagerProvider =
        DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
    this.provideDcsNotificationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDcsNotificationManagerFactory.create(
                builder.deviceControlModule,
                provideNotificationPresenterProvider,
                provideNotificationFactoryProvider,
                homeButtonPressCallbackManagerProvider,
                providePreferencesStorageProvider,
                provideMetricsReporterProvider));
    // The IR executor built here gets the one memoized director and notification manager.
    this.provideAustinIrExecutorProvider =
        DoubleCheck.provider(
            AustinModule_ProvideAustinIrExecutorFactory.create(
                provideAustinDirectorProvider, provideDcsNotificationManagerProvider));
    this.provideToggleBitRegisterProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideToggleBitRegisterFactory.create(
                builder.deviceControlModule, provideContextProvider));
    // SingleCheck here, unlike the DoubleCheck used for the alarm manager below, so racing first
    // calls may each fetch the service.
    this.provideAudioManagerProvider =
        SingleCheck.provider(
            SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
    // Not memoized here: each get() invokes the module method again with a fresh thread factory
    // provider.
    this.provideScheduledExecutorProvider =
        ThreadingModule_ProvideScheduledExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    this.providesArcusConfigurationProvider =
        DeviceControlModule_ProvidesArcusConfigurationFactory.create(
            providesRemoteConfigurationManagerProvider);
    // Memoized, so the unscoped audio manager, scheduled executor and configuration providers
    // below it are consulted only when this instance is first built.
    this.provideFosApiVolumeExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(
                provideAudioManagerProvider,
                provideScheduledExecutorProvider,
                providesArcusConfigurationProvider));
    this.goHomeHandlerProvider = GoHomeHandler_Factory.create(provideContextProvider);
    // Like the scheduled executor above, this is not memoized, so each PhysicalInputProvider built
    // asks the module method again.
    this.provideSharedExecutorProvider =
        ThreadingModule_ProvideSharedExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    this.physicalInputProvider =
        PhysicalInputProvider_Factory.create(
            provideContextProvider, provideSharedExecutorProvider);
    // Built from the two unscoped providers above, so each get() pairs a new handler with a new
    // physical input provider.
    this.smpHomeInputSwitchManagerProvider =
        SmpHomeInputSwitchManager_Factory.create(goHomeHandlerProvider, physicalInputProvider);
    // The input switch manager and the chain under it (go-home handler, physical input provider,
    // SMP home manager) are unscoped. Every get() rebuilds the whole chain.
    this.provideInputSwitchManagerProvider =
        DefaultFosModule_ProvideInputSwitchManagerFactory.create(
            fireTvDeviceFeaturesInfoProvider,
            provideContextProvider,
            smpHomeInputSwitchManagerProvider);
    this.provideCurrentInputNotifierProvider =
        ExtensionsDefaultModule_ProvideCurrentInputNotifierFactory.create(
            builder.extensionsDefaultModule);
    // Not wrapped: every get() builds a new FosApiExecutor. The power manager wrapper and volume
    // executor it is given are still the single memoized instances.
    this.fosApiExecutorProvider =
        FosApiExecutor_Factory.create(
            provideAmazonPowerManagerProvider,
            providePowerManagerWrapperProvider,
            provideFosApiVolumeExecutorProvider,
            provideInputSwitchManagerProvider,
            provideCurrentInputNotifierProvider,
            fireTvDeviceFeaturesInfoProvider);
    this.provideGlobalSettingsProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideGlobalSettingsFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                provideMetricsReporterProvider,
                provideUserDataJobProvider));
    this.hdmiCecExecutorProvider =
        DoubleCheck.provider(HdmiCecExecutor_Factory.create(provideHdmiCecApiProvider));
    this.remoteButtonPressTrackerProvider =
        DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
    // The IR manager, transmitter implementation and blaster are unscoped. They are only shared
    // because the IR blaster provider below memoizes the result.
    this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
    this.consumerIrTransmitterImplProvider =
        ConsumerIrTransmitterImpl_Factory.create(consumerIrManagerProvider);
    // The transmitter interface comes from the extensions module, which receives the
    // implementation provider and decides what to return.
    this.provideConsumerIrTransmitterProvider =
        ExtensionsDefaultModule_ProvideConsumerIrTransmitterFactory.create(
            builder.extensionsDefaultModule, consumerIrTransmitterImplProvider);
    this.consumerIrBlasterProvider =
        ConsumerIrBlaster_Factory.create(
            providePreferencesStorageProvider,
            provideMetricsReporterProvider,
            provideConsumerIrTransmitterProvider);
    // DoubleCheck over the unscoped ConsumerIrBlaster factory, so only one blaster, and hence one
    // transmitter and IR manager lookup, is built through this path.
    this.provideIrBlasterProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrBlasterFactory.create(
                builder.deviceControlModule, consumerIrBlasterProvider));
    this.irExecutorProvider =
        DoubleCheck.provider(IrExecutor_Factory.create(provideIrBlasterProvider));
    this.provideRemoteKeyInstantBlastRegistryProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(
                builder.remoteModule, provideContextProvider));
    this.provideInstantBlastContextProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(
                provideInternalEventBusProvider));
    this.provideRemoteStatusTrackerProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteStatusTrackerFactory.create(
                builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
    // Not memoized here; each consumer's get() invokes the module method again.
    this.provideRemoteBlasterExecutorServiceProvider =
        ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideOnboardingListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_ProvideOnboardingListenerFactory.create(
                provideInternalEventBusProvider));
    this.remoteButtonPressHandlerResolverImplProvider =
        RemoteButtonPressHandlerResolverImpl_Factory.create(
            providePreferencesStorageProvider, fireTvDeviceFeaturesInfoProvider);
    // The resolver, sync filter and payload provider factory are all routed through the extensions
    // module, each without memoization.
    this.provideRemoteButtonPressHandlerResolverProvider =
        ExtensionsDefaultModule_ProvideRemoteButtonPressHandlerResolverFactory.create(
            builder.extensionsDefaultModule, remoteButtonPressHandlerResolverImplProvider);
    this.provideRemoteCommandsSyncFilterProvider =
        ExtensionsDefaultModule_ProvideRemoteCommandsSyncFilterFactory.create(builder.extensionsDefaultModule);
    this.remoteSyncPayloadProviderFactoryImplProvider =
        RemoteSyncPayloadProviderFactoryImpl_Factory.create(
            provideRemoteButtonPressHandlerResolverProvider,
            provideRemoteCommandsSyncFilterProvider);
    this.provideRemoteSyncPayloadProviderFactoryProvider =
        ExtensionsDefaultModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(
            builder.extensionsDefaultModule, remoteSyncPayloadProviderFactoryImplProvider);
    this.stateDetectionReliabilityRepositoryImplProvider =
        StateDetectionReliabilityRepositoryImpl_Factory.create(
            sharedPreferencesProvider, provideDeviceInfoProvider);
    // Memoized around the unscoped implementation, so one repository reads the shared preferences
    // for the whole component.
    this.provideStateDetectionReliabilityRepositoryProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(
                builder.remoteModule, stateDetectionReliabilityRepositoryImplProvider));
    // This is only a placeholder so that other providers can hold it before the real binding
    // exists. Calling get() on it throws until a delegate has been set on it.
    this.provideDeviceManagerProvider = new DelegateFactory<>();
    this.activityConfigurationFixProvider =
        ActivityConfigurationFix_Factory.create(provideMetricsReporterProvider);
    // Receives the same thread pool, data store repository and user data job as the device store.
    this.provideActivityStoreProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideActivityStoreFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                userDataDbThreadPoolProvider,
                provideDataStoreRepositoryProvider,
                activityConfigurationFixProvider,
                provideUserDataJobProvider));
    // The screen chain mirrors the device chain: a provider manager, an aggregator over it with
    // the shared weight provider, then a listener manager on the resolver bus.
    this.screenStateProviderManagerProvider =
        DoubleCheck.provider(
            ScreenStateProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider));
    this.screenStateAggregatorProvider =
        DoubleCheck.provider(
            ScreenStateAggregator_Factory.create(screenStateProviderManagerProvider, provideWeightProvider));
    this.screenListenerManagerProvider =
        DoubleCheck.provider(
            ScreenListenerManager_Factory.create(
                screenStateAggregatorProvider, provideDualModeResolverBusProvider));
    // The debouncer factory is unscoped, but since this manager is memoized, only one debouncer is
    // created through it.
    this.deviceListenerManagerProvider =
        DoubleCheck.provider(
            DeviceListenerManager_Factory.create(
                provideDualModeResolverBusProvider,
                deviceStateAggregatorProvider,
                DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
    this.modeProviderManagerProvider =
        DoubleCheck.provider(
            ModeProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider,
                providesRemoteConfigurationManagerProvider));
    this.provideModeControllerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideModeControllerFactory.create(
                builder.deviceControlModule,
                modeProviderManagerProvider,
                providePreferencesStorageProvider,
                provideDeviceInfoProvider));
    this.provideAlarmManagerProvider =
        DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
    this.provideAlarmManagerApiProvider =
        DeviceControlModule_ProvideAlarmManagerApiFactory.create(
            builder.deviceControlModule, provideAlarmManagerProvider);
    // Not memoized. It is used once, when the memoized mode listener manager is first built.
    this.provideModeListenerDebouncerProvider =
        DeviceControlModule_ProvideModeListenerDebouncerFactory.create(
            builder.deviceControlModule,
            provideContextProvider,
            provideAlarmManagerApiProvider,
            provideCurrentTimeProvider);
    this.provideHdmiServiceManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
    this.provideHdmiServiceManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvideHdmiServiceManagerWrapperFactory.create(
                provideHdmiServiceManagerProvider));
    // Not memoized. Like the debouncer, it is consumed only by the memoized mode listener manager.
    this.provideModeChangeApproverProvider =
        DualModeModule_ProvideModeChangeApproverFactory.create(
            provideProviderFeedBusProvider,
            provideHdmiServiceManagerWrapperProvider,
            provideCurrentTimeProvider);
    this.modeListenerManagerProvider =
        DoubleCheck.provider(
            ModeListenerManager_Factory.create(
                provideModeControllerProvider,
                provideDualModeResolverBusProvider,
                provideModeListenerDebouncerProvider,
                provideDeviceInfoProvider,
                provideModeChangeApproverProvider,
                provideCurrentTimeProvider));
    // Receives the very aggregator, provider manager and listener manager instances already wired
    // above, so state it drives is the state the listeners observe.
    this.dualModeManagerProvider =
        DoubleCheck.provider(
            DualModeManager_Factory.create(
                screenStateAggregatorProvider,
                deviceStateAggregatorProvider,
                screenStateProviderManagerProvider,
                deviceStateProviderManagerProvider,
                screenListenerManagerProvider,
                deviceListenerManagerProvider,
                modeProviderManagerProvider,
                provideModeControllerProvider,
                modeListenerManagerProvider,
                provideProviderFeedBusProvider));
    // Shares the one HDMI CEC API instance with the CEC executor and the provider factory.
    this.provideCecDirectExecutorProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideCecDirectExecutorFactory.create(
                builder.hdmiCecModule, provideHdmiCecApiProvider, provideGlobalSettingsProvider));
  }

}
