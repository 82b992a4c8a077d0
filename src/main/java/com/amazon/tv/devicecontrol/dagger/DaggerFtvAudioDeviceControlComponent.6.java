package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.DeviceControlState_Factory;
import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier_Factory;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager_Factory;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler_Factory;
import com.amazon.tv.devicecontrol.device.DeviceDependencies;
import com.amazon.tv.devicecontrol.device.DeviceDependencies_Factory;
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory;
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory_Factory;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.findmy.ActiveRequests_Factory;
import com.amazon.tv.devicecontrol.findmy.FindMyConnection;
import com.amazon.tv.devicecontrol.findmy.FindMyConnection_Factory;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper_Factory;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo_Factory;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler_Factory;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider_Factory;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.IrManager_Factory;
import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider_Factory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager_Factory;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator_Factory;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager_Factory;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager_Factory;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor_Factory;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator_Factory;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl_Factory;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper_Factory;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_Factory;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.LocaleProvider_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Holds one Provider per binding. Providers wrapped in DoubleCheck build their object once and
 * return the same instance for the component's lifetime. Unwrapped factories build a new object on
 * every get().
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private ConnectivityModule connectivityModule;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<FtvAudioActivityManagerConfigurator> ftvAudioActivityManagerConfiguratorProvider;

  private Provider<FtvAudioAlexaDiscoveryEndpointMapper> ftvAudioAlexaDiscoveryEndpointMapperProvider;

  private Provider<FtvAudioDeviceFactory> ftvAudioDeviceFactoryProvider;

  private FtvAudioModule ftvAudioModule;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<FtveInputStateDetectionReliabilityTracker>
      ftveInputStateDetectionReliabilityTrackerProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private NetworkModule networkModule;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  private Provider<PhysicalInputProvider> physicalInputProvider;

  private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  private Provider<ActivityFactory> provideActivityFactoryProvider;

  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  /**
   * Continues wiring the component's providers. Each create() call stores the Provider objects it
   * is given at that moment, so a field must be assigned before any factory that takes it. A field
   * read before its assignment would be stored as null. No object is built here; instances appear
   * only on the first get(). That lazy start is what lets the two dependency cycles below be
   * resolved through DelegateFactory.
   */
  private void initialize2(final Builder builder) {
    // Must come before 231, which passes this provider into the audio activity manager
    // configurator.
    this.ftveInputManagerProvider =
        DoubleCheck.provider(FtveInputManager_Factory.create(ftveInputNamesProvider, provideSharedExecutorProvider));
    this.ftvAudioActivityManagerConfiguratorProvider =
        DoubleCheck.provider(
            FtvAudioActivityManagerConfigurator_Factory.create(
                this
                    .provideHdmiDeviceToInfoMapperProvider,
                this
                    .capabilityTrackerProvider,
                this
                    .cecDeviceMonitorProvider,
                this
                    .homeButtonPressCallbackManagerProvider,
                provideMetricsReporterProvider,
                provideGlobalSettingsProvider,
                this
                    .provideCurrentTimeProvider, ftveInputManagerProvider));
    // Binds the concrete configurator, which is scoped, to the ActivityManagerConfigurator type
    // through the module. The listener at 251 depends on that type, not the concrete class.
    this.provideActivityManagerConfiguratorProvider =
        FtvAudioModule_ProvideActivityManagerConfiguratorFactory.create(
            builder.ftvAudioModule,
            this
                .ftvAudioActivityManagerConfiguratorProvider);
    this.defaultActivityChangeListenerProvider =
        DefaultActivityChangeListener_Factory.create(provideActivityManagerConfiguratorProvider);
    this.provideActivitiesChangeListenerProvider =
        FtvAudioModule_ProvideActivitiesChangeListenerFactory.create(
            builder.ftvAudioModule,
            this
                .defaultActivityChangeListenerProvider);
    this.providePowerControlManagerProvider =
        DoubleCheck.provider(
            FtvAudioModule_ProvidePowerControlManagerFactory.create(
                builder.ftvAudioModule));
    // Scoped and shared: the activity factory at 294 and the device control handler at 631 receive
    // this same instance.
    this.provideInputScrollExecutionConfigurationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(
                builder.deviceControlModule,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideActivityStoreProvider));
    this.provideIrDelayMultiplierProvider =
        FtvAudioModule_ProvideIrDelayMultiplierProviderFactory.create(
            builder.ftvAudioModule,
            FtveIrDelayMultiplierProvider_Factory.create());
    this.provideSequenceMergerProvider =
        DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
    this.providesLedManagerProvider =
        DoubleCheck.provider(
            LedModule_ProvidesLedManagerFactory.create(
                builder.ledModule,
                this
                    .provideContextProvider));
    this.provideSequenceExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideSequenceExecutorFactory.create(
                builder.deviceControlModule,
                providesLedManagerProvider,
                this
                    .provideCurrentTimeProvider));
    // Unscoped: the activity factory and the endpoint mapper at 737 each get their own
    // FireTvDeviceInfo.
    this.fireTvDeviceInfoProvider =
        FireTvDeviceInfo_Factory.create(
            this
                .fireTvDeviceFeaturesInfoProvider,
            provideContextProvider);
    // Unscoped, so each ActivityManager construction would request a fresh ActivityFactory. The
    // scoped activity manager at 309 does that only once.
    this.provideActivityFactoryProvider =
        DeviceControlModule_ProvideActivityFactoryFactory.create(
            this
                .providePowerControlManagerProvider,
            this
                .provideInputScrollExecutionConfigurationManagerProvider,
            provideIrDelayMultiplierProvider,
            this
                .provideSequenceMergerProvider,
            provideSequenceExecutorProvider,
            this.fireTvDeviceInfoProvider);
    this.provideInputPreferenceManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideInputPreferenceManagerFactory.create(
                fireTvDeviceFeaturesInfoProvider, provideContextProvider, provideMetricsReporterProvider));
    // This captures provideDeviceManagerProvider and provideRemoteBlasterSyncProvider while both
    // fields still hold their DelegateFactory placeholders. Their real providers are assigned
    // later at 376 and 506 and wired in at 410 and 515. Moving this block below those lines would
    // break the placeholder hookup. Scoped, so every consumer here and below shares one
    // ActivityManager.
    this.provideActivityManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideActivityManagerFactory.create(
                this
                    .provideDeviceManagerProvider,
                this
                    .provideActivityStoreProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .dualModeManagerProvider,
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusInstanceProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideCecDirectExecutorProvider,
                this
                    .provideRemoteBlasterSyncProvider,
                this
                    .provideActivitiesChangeListenerProvider,
                this
                    .provideActivityFactoryProvider,
                this
                    .provideInputPreferenceManagerProvider,
                this
                    .provideMetricsReporterProvider,
                this
                    .fireTvDeviceFeaturesInfoProvider));
    this.activeActivityChangeNotifierProvider =
        DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
    this.ftveInputStateDetectionReliabilityTrackerProvider =
        DoubleCheck.provider(
            FtveInputStateDetectionReliabilityTracker_Factory.create(
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideStateDetectionReliabilityRepositoryProvider,
                this
                    .provideActivityManagerProvider,
                this
                    .activeActivityChangeNotifierProvider,
                provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    // Exposes the scoped concrete tracker from 342 through the single-remote module.
    // RemoteBlasterSync at 376 consumes this wrapped provider.
    this.provideInputStateDetectionReliabilityTrackerProvider =
        DoubleCheck.provider(
            FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(
                builder.ftveSingleRemoteModule,
                this
                    .ftveInputStateDetectionReliabilityTrackerProvider));
    this.aggregatedMetricsStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_AggregatedMetricsStorageFactory.create(
                this
                    .provideContextProvider));
    // Uses provideCurrentTimeProvider, not the currentTimeProvider field assigned at 372.
    this.irTableSwitchCountAggregatorProvider =
        DoubleCheck.provider(
            IrTableSwitchCountAggregator_Factory.create(
                aggregatedMetricsStorageProvider,
                this
                    .provideCurrentTimeProvider,
                provideMetricsReporterProvider));
    // Assigned here because the RemoteBlasterSync factory below takes it. This is a separate field
    // from provideCurrentTimeProvider used at 365, so the two may supply different
    // CurrentTimeProvider objects.
    this.currentTimeProvider =
        DoubleCheck.provider(
            CurrentTimeProvider_Factory.create());
    // The field still holds the placeholder from before this point, so the cast only succeeds
    // while this line stays ahead of the reassignment below. If it moved after, the cast would see
    // a DoubleCheck and throw ClassCastException. Providers built earlier, such as the activity
    // manager at 309, captured this placeholder, not the real provider.
    DelegateFactory<RemoteBlasterSync> provideRemoteBlasterSyncProvider = (DelegateFactory) this.provideRemoteBlasterSyncProvider;
    // Needs irTableSwitchCountAggregatorProvider and currentTimeProvider from just above, and
    // provideInputStateDetectionReliabilityTrackerProvider from 354. All three must already be
    // assigned when this runs.
    this.provideRemoteBlasterSyncProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteBlasterSyncFactory.create(
                builder.remoteModule,
                this
                    .provideContextProvider,
                this
                    .provideRemoteKeyInstantBlastRegistryProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideToggleBitRegisterProvider,
                this
                    .provideInstantBlastContextProvider,
                this
                    .provideIrStorageProvider,
                this
                    .provideScheduledExecutorProvider,
                this
                    .provideRemoteStatusTrackerProvider,
                this
                    .provideMetricsReporterProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideRemoteBlasterExecutorServiceProvider,
                this
                    .provideOnboardingListenerProvider,
                this
                    .provideRemoteSyncPayloadProviderFactoryProvider,
                this
                    .provideInputStateDetectionReliabilityTrackerProvider,
                irTableSwitchCountAggregatorProvider,
                currentTimeProvider, fireTvDeviceFeaturesInfoProvider));
    // Points the placeholder at the scoped RemoteBlasterSync provider, closing the cycle activity
    // manager -> RemoteBlasterSync -> input state reliability tracker -> activity manager. A
    // DelegateFactory accepts a delegate only once and throws IllegalStateException on a second
    // call. Calling get() on it before this line also throws, so nothing in this method may
    // resolve an instance.
    provideRemoteBlasterSyncProvider.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
    // Placed after 376, so it receives the DoubleCheck itself and not the placeholder. Either path
    // yields the same RemoteBlasterSync instance once 410 has run.
    this.remoteBlasterExecutorProvider =
        DoubleCheck.provider(
            RemoteBlasterExecutor_Factory.create(
                this
                    .remoteButtonPressTrackerProvider,
                this
                    .provideRemoteBlasterSyncProvider));
    // Unscoped, but FindMyWrapper below is scoped, so in practice one connection is built for it.
    this.findMyConnectionProvider =
        FindMyConnection_Factory.create(provideMetricsReporterProvider);
    // ActiveRequests_Factory.create() is passed unwrapped, so the wrapper gets its own
    // ActiveRequests and not a shared one.
    this.findMyWrapperProvider =
        DoubleCheck.provider(
            FindMyWrapper_Factory.create(
                ActiveRequests_Factory.create(),
                this
                    .findMyConnectionProvider,
                this
                    .providesArcusConfigurationProvider,
                provideMetricsReporterProvider));
    this.provideFindMyApiProvider =
        ConnectivityModule_ProvideFindMyApiFactory.create(
            builder.connectivityModule,
            fireTvDeviceFeaturesInfoProvider,
            findMyWrapperProvider);
    this.provideFindMyExecutorProvider =
        DeviceControlModule_ProvideFindMyExecutorFactory.create(
            builder.deviceControlModule,
            this
                .provideFindMyApiProvider);
    this.locationReportJobInfoProvider =
        LocationReportJobInfo_Factory.create(
            this
                .provideContextProvider);
    this.locationReportJobSchedulerProvider =
        LocationReportJobScheduler_Factory.create(
            this
                .provideJobSchedulerProvider,
            locationReportJobInfoProvider);
    // Must follow 411, 434 and 443, because it stores remoteBlasterExecutorProvider,
    // provideFindMyExecutorProvider and locationReportJobSchedulerProvider. Unscoped, so each
    // get() makes a new ProtocolFactoryImpl over the same underlying providers.
    this.protocolFactoryImplProvider =
        ProtocolFactoryImpl_Factory.create(
            this
                .provideIrStorageProvider,
            this
                .provideAustinIrExecutorProvider,
            this
                .provideToggleBitRegisterProvider,
            this.fosApiExecutorProvider,
            this
                .provideGlobalSettingsProvider,
            this
                .hdmiCecExecutorProvider,
            this
                .remoteButtonPressTrackerProvider,
            this.irExecutorProvider,
            this
                .remoteBlasterExecutorProvider,
            this
                .provideFindMyExecutorProvider,
            this
                .locationReportJobSchedulerProvider);
    this.provideProtocolFactoryProvider =
        DeviceControlModule_ProvideProtocolFactoryFactory.create(
            builder.deviceControlModule,
            this
                .protocolFactoryImplProvider);
    this.deviceDependenciesProvider =
        DeviceDependencies_Factory.create(
            this
                .provideIrStorageProvider,
            this
                .provideDeviceStoreProvider,
            this
                .deviceStateAggregatorProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideCommandSpyProvider,
            this
                .featureFlagControllerProvider,
            this
                .provideDeviceInfoProvider,
            this
                .provideProtocolFactoryProvider,
            this
                .provideMetricsReporterProvider,
            this
                .provideSequenceExecutorProvider);
    this.ftvAudioDeviceFactoryProvider =
        FtvAudioDeviceFactory_Factory.create(
            this.deviceDependenciesProvider);
    // Routes the audio device factory through the module, so the device manager depends on the
    // factory abstraction. It must be assigned before 506.
    this.provideDeviceFactoryProvider =
        FtvAudioModule_ProvideDeviceFactoryFactory.create(
            builder.ftvAudioModule,
            this
                .ftvAudioDeviceFactoryProvider);
    // Same placeholder pattern as RemoteBlasterSync: the activity manager at 309 captured this
    // DelegateFactory. The cast must run before the field is overwritten on the next line.
    DelegateFactory<DeviceManager> provideDeviceManagerProvider = (DelegateFactory) this.provideDeviceManagerProvider;
    // Scoped, so all consumers after 515, such as the device control handler, the endpoint mapper,
    // the cloud synchronizer and the IR manager, share one DeviceManager.
    this.provideDeviceManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceManagerFactory.create(
                this
                    .provideDeviceStoreProvider,
                this
                    .provideDeviceFactoryProvider,
                this
                    .provideToggleBitRegisterProvider));
    // Closes the cycle activity manager -> device manager -> device factory -> device dependencies
    // -> protocol factory -> remote blaster executor -> RemoteBlasterSync -> tracker -> activity
    // manager. Until this call, any get() through the placeholder fails.
    provideDeviceManagerProvider.setDelegatedProvider(this.provideDeviceManagerProvider);
    this.amazonConsumerIrManagerWrapperProvider =
        AmazonConsumerIrManagerWrapper_Factory.create(
            this
                .consumerIrManagerProvider);
    this.providesIrLearnerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidesIrLearnerFactory.create(
                amazonConsumerIrManagerWrapperProvider));
    this.deviceControlStateProvider =
        DoubleCheck.provider(
            DeviceControlState_Factory.create(
                this
                    .provideActivityManagerProvider,
                this
                    .providePreferencesStorageProvider));
    // One scoped executor service feeds the unscoped container factory at 535. Every container
    // built there therefore runs on the same service.
    this.provideOperationSynchronizerExecutorServiceProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Unscoped: each get() calls the module again, always with the shared executor from 531.
    this.provideOperationSynchronizerContainerProvider =
        DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(
            builder.deviceControlModule,
            this
                .provideOperationSynchronizerExecutorServiceProvider);
    this.providesActiveSourceCheckInProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvidesActiveSourceCheckInFactory.create(
                builder.hdmiCecModule,
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideDeviceInfoProvider));
    this.provideSelfAddressTrackerProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideSelfAddressTrackerFactory.create(
                builder.hdmiCecModule,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideHdmiCecApiProvider,
                this
                    .providesActiveSourceCheckInProvider));
    this.wakeUpDisplayHandlerProvider =
        DoubleCheck.provider(
            WakeUpDisplayHandler_Factory.create(
                this
                    .provideHdmiCecApiProvider,
                this
                    .providePowerManagerWrapperProvider,
                this
                    .provideSelfAddressTrackerProvider));
    // Exposes the scoped wake-up handler from 558 through the audio module. The device control
    // handler consumes this module-typed provider.
    this.provideWakeUpDisplayApiProvider =
        FtvAudioModule_ProvideWakeUpDisplayApiFactory.create(
            builder.ftvAudioModule, wakeUpDisplayHandlerProvider);
    this.duckModeManagerProvider =
        DoubleCheck.provider(
            DuckModeManager_Factory.create(
                this
                    .provideProviderFeedBusProvider));
    this.burstExecutorManagerProvider =
        DoubleCheck.provider(
            BurstExecutorManager_Factory.create());
    // Unscoped, so each of the two burst executors below calls the module method separately when
    // it is first built. They do not share one result.
    this.provideBurstExecutorScheduledExecutorProvider =
        ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // The volume-up and volume-down executors share one scoped BurstExecutorManager but draw their
    // scheduled executors separately, as noted at 578.
    this.provideBurstVolumeUpExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(
                this
                    .provideLocalAppPreferencesProvider,
                burstExecutorManagerProvider,
                provideBurstExecutorScheduledExecutorProvider));
    this.provideBurstVolumeDownExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(
                this
                    .provideLocalAppPreferencesProvider,
                burstExecutorManagerProvider,
                provideBurstExecutorScheduledExecutorProvider));
    // Scoped, so the device control handler and any other holder see the same sync object.
    this.activateExecutionRequestSyncProvider =
        DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
    this.provideIrTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideSequenceExecutorProvider);
    this.provideHdmiCecTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideHdmiCecApiProvider);
    // Scoped cache, so repeated Austin delegate constructions at 611 reuse one protocols cache.
    this.provideTestingIrProtocolsCacheProvider =
        DoubleCheck.provider(
            ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(
                builder.executeTestCommandsModule));
    this.provideAustinTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideTestingIrProtocolsCacheProvider,
            this
                .provideSequenceExecutorProvider);
    // Unscoped router. Each get() builds new IR, HDMI-CEC and Austin delegates, because their
    // factories are unscoped too.
    this.provideExecuteTestCommandRouterProvider =
        ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideIrTestCommandsExecuteDelegateProvider,
            this
                .provideHdmiCecTestCommandsExecuteDelegateProvider,
            this
                .provideAustinTestCommandsExecuteDelegateProvider);
    // The audio module takes a NoScreenOffNotifier as the screen-off notifier binding. The device
    // control handler at 631 receives it.
    this.provideScreenOffNotifierProvider =
        FtvAudioModule_ProvideScreenOffNotifierFactory.create(
            builder.ftvAudioModule,
            NoScreenOffNotifier_Factory.create());
    // Must run after every provider it takes has been assigned above. Among them are the scoped
    // burst executors, the duck mode manager and the device manager provider, which by now is the
    // real DoubleCheck.
    this.provideDeviceControlHandlerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceControlHandlerFactory.create(
                this
                    .provideDeviceManagerProvider,
                deviceControlStateProvider,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideOperationSynchronizerContainerProvider, this
                    .provideActivityManagerProvider, provideMetricsReporterProvider,
                this
                    .provideWakeUpDisplayApiProvider,
                this
                    .provideCecDirectExecutorProvider,
                this
                    .dualModeManagerProvider,
                this
                    .duckModeManagerProvider,
                this
                    .provideDeviceInfoProvider,
                this
                    .provideBurstVolumeUpExecutorProvider,
                this
                    .provideBurstVolumeDownExecutorProvider,
                this
                    .activateExecutionRequestSyncProvider,
                this
                    .provideExecuteTestCommandRouterProvider,
                this
                    .provideInputScrollExecutionConfigurationManagerProvider, provideScreenOffNotifierProvider));
    // Scoped: the user location manager, the weblab client, both cloud services, the OkHttp client
    // and the IR service all share this AuthenticationProvider.
    this.provideAuthenticationProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideAuthenticationProviderFactory.create(
                builder.deviceControlModule,
                this
                    .provideContextProvider));
    // Unscoped; the user location manager at 671 is unscoped too, so each get() yields a new
    // manager with a new executor. The scoped user location API at 680 limits this to one
    // creation.
    this.provideUserLocationManagerExecutorProvider =
        ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideUserLocationManagerProvider =
        DeviceControlModule_ProvideUserLocationManagerFactory.create(
            builder.deviceControlModule,
            this
                .provideContextProvider,
            this
                .provideAuthenticationProvider,
            this
                .provideUserLocationManagerExecutorProvider);
    this.provideUserLocationApiProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideUserLocationApiFactory.create(
                this
                    .provideUserLocationManagerProvider));
    // WeblabModule_ProvideWeblabsFactory.create() is called here and again at 709. These are two
    // independent unscoped factories, so the attributes and the client each get their own result.
    this.provideMobileWeblabClientAttributesProvider =
        WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(
            WeblabModule_ProvideWeblabsFactory.create());
    this.provideMobileWeblabRuntimeConfigurationProvider =
        WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(
            this
                .provideContextProvider);
    // Unscoped executor provider; the weblab client is scoped, so it requests an executor only
    // once.
    this.provideExecutorProvider =
        ThreadingModule_ProvideExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideWeblabClientProvider =
        DoubleCheck.provider(
            WeblabModule_ProvideWeblabClientFactory.create(
                this
                    .provideAuthenticationProvider,
                this
                    .provideUserLocationApiProvider,
                this
                    .provideMobileWeblabClientAttributesProvider,
                this
                    .provideMobileWeblabRuntimeConfigurationProvider,
                this
                    .provideContextProvider,
                this
                    .provideExecutorProvider,
                WeblabModule_ProvideWeblabsFactory.create()));
    // Stores the builder's audio module on the component. From here on, the field and
    // builder.ftvAudioModule refer to the same module.
    this.ftvAudioModule = builder.ftvAudioModule;
    // provideSimClientManagerProvider is read without this., which is the same field. It must
    // already be assigned when this line runs.
    this.smartCloudRequestServiceProvider =
        DoubleCheck.provider(
            SmartCloudRequestService_Factory.create(
                provideSimClientManagerProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .provideMetricsReporterProvider));
    this.provideSharedPreferencesFactoryProvider =
        DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(
            builder.deviceControlModule,
            this
                .provideContextProvider);
    // Unscoped chain: each cloud synchronizer construction asks for a new CEC device info store,
    // object storage and preferences factory. The scoped synchronizer at 760 keeps that to one
    // pass.
    this.provideObjectStorageProvider =
        DeviceControlModule_ProvideObjectStorageFactory.create(
            builder.deviceControlModule,
            this
                .provideSharedPreferencesFactoryProvider);
    this.provideCecDeviceInfoStoreProvider =
        DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(
            builder.deviceControlModule,
            this
                .provideObjectStorageProvider,
            this
                .provideUserDataJobProvider);
    this.ftvAudioAlexaDiscoveryEndpointMapperProvider =
        FtvAudioAlexaDiscoveryEndpointMapper_Factory.create(
            this
                .provideDeviceManagerProvider,
            this
                .provideActivityManagerProvider,
            this
                .provideAuthenticationProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideUserLocationApiProvider,
            this
                .fireTvDeviceInfoProvider,
            this
                .provideDeviceControlResourcesProvider,
            this
                .ftveInputNamesProvider,
            this
                .provideWeblabClientProvider);
    this.provideAlexaDiscoveryEndpointMapperProvider =
        FtvAudioModule_ProvideAlexaDiscoveryEndpointMapperFactory.create(
            builder.ftvAudioModule, ftvAudioAlexaDiscoveryEndpointMapperProvider);
    // Must follow 712 and 757, since it stores both providers. Scoped, so there is one
    // synchronizer per component.
    this.smartCloudSynchronizerProvider =
        DoubleCheck.provider(
            SmartCloudSynchronizer_Factory.create(
                smartCloudRequestServiceProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .provideActivityManagerProvider,
                this
                    .provideDeviceManagerProvider,
                this
                    .provideActivityStoreProvider,
                this
                    .provideDeviceStoreProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideCecDeviceInfoStoreProvider,
                this
                    .sharedPreferencesProvider,
                this
                    .provideDataStoreRepositoryProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideAlexaDiscoveryEndpointMapperProvider));
    this.localeProvider =
        DoubleCheck.provider(
            LocaleProvider_Factory.create(
                this
                    .provideContextProvider));
    this.provideUrlProvider =
        NetworkModule_ProvideUrlProviderFactory.create(
            builder.networkModule,
            this
                .provideLocalAppPreferencesProvider,
            this
                .provideUserLocationApiProvider);
    // One scoped OkHttp client carries authentication, locale and URL providers for all Retrofit
    // services built below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                this
                    .provideAuthenticationProvider,
                this
                    .localeProvider,
                this
                    .provideUrlProvider));
    // Scoped Retrofit instance shared by the IR service at 816 and the emitters service at 909.
    // Both therefore use the same client and base URL provider.
    this.provideIrRetrofitProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrRetrofitFactory.create(
                builder.deviceControlModule,
                this
                    .provideOkHttpClientProvider,
                this
                    .provideUrlProvider));
    this.provideRetrofitIrServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitIrServiceFactory.create(
                builder.networkModule,
                this
                    .provideIrRetrofitProvider));
    // Scoped: the cleanup handler at 834 and the IR manager at 898 share one IR service.
    this.provideIrServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideIrServiceFactory.create(
                builder.networkModule,
                this
                    .provideRetrofitIrServiceProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .localeProvider,
                this
                    .provideMetricsReporterProvider));
    this.cleanupConfigurationHandlerProvider =
        DoubleCheck.provider(
            CleanupConfigurationHandler_Factory.create(
                this
                    .provideIrServiceProvider,
                this
                    .provideDataStoreRepositoryProvider,
                this
                    .providePreferencesStorageProvider));
    // Unscoped, so each key press handler built at 849 gets its own PhysicalInputProvider.
    this.physicalInputProvider =
        PhysicalInputProvider_Factory.create(
            this
                .provideContextProvider,
            this
                .provideSharedExecutorProvider);
    // Unscoped, but the scoped KeyPressReceiver below takes it once, so one handler lives per
    // receiver.
    this.provideKeyPressHandlerProvider =
        RemotePressModule_ProvideKeyPressHandlerFactory.create(
            builder.remotePressModule,
            this
                .provideActivityManagerProvider,
            this
                .provideRemoteKeyInstantBlastRegistryProvider,
            this
                .provideInternalEventBusProvider,
            this
                .provideDeviceControlHandlerProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideMetricsReporterProvider,
            physicalInputProvider);
    this.provideMicButtonTrackerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideMicButtonTrackerFactory.create(
                builder.deviceControlModule));
    this.provideCevicheEventTrackerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideCevicheEventTrackerFactory.create(
                builder.deviceControlModule,
                this
                    .provideContextProvider,
                this
                    .providesRemoteConfigurationManagerProvider));
    this.keyPressEventManagerProvider =
        DoubleCheck.provider(
            KeyPressEventManager_Factory.create());
    // Scoped receiver. The mic button tracker, event tracker and key press event manager it
    // receives are each scoped, so other holders see the same objects.
    this.keyPressReceiverProvider =
        DoubleCheck.provider(
            KeyPressReceiver_Factory.create(
                provideKeyPressHandlerProvider,
                provideMicButtonTrackerProvider,
                this
                    .remoteButtonPressTrackerProvider,
                this
                    .provideMetricsReporterProvider,
                provideCevicheEventTrackerProvider,
                this
                    .keyPressEventManagerProvider));
    this.provideCapabilityListenerManagerProvider =
        DoubleCheck.provider(
            FtveCapabilityModule_ProvideCapabilityListenerManagerFactory.create(
                builder.ftveCapabilityModule,
                this
                    .capabilityTrackerProvider));
    this.irManagerProvider =
        DoubleCheck.provider(
            IrManager_Factory.create(
                this
                    .provideIrServiceProvider,
                this
                    .provideIrStorageProvider,
                this
                    .provideDeviceManagerProvider,
                this
                    .provideDeviceStoreProvider));
    this.provideRetrofitEmittersServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitEmittersServiceFactory.create(
                builder.networkModule,
                this
                    .provideIrRetrofitProvider));
    this.providerEmittersServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProviderEmittersServiceContractFactory.create(
                builder.networkModule,
                this
                    .provideRetrofitEmittersServiceProvider));
    this.providePairingEmitterExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvidePairingEmitterExecutorFactory.create(
                ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Stores the builder's network module on the component, the same instance the network
    // factories above were given.
    this.networkModule = builder.networkModule;
    this.discoveryManagerProvider =
        DoubleCheck.provider(DiscoveryManager_Factory.create());
    this.provideInternalBusFeedbackProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusProvider));
    // Takes no arguments, so it never depends on other bindings and is built on first use.
    this.provideFeedBusFeedbackProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    this.feedBusVizziniModeProcessorProvider =
        FeedBusVizziniModeProcessor_Factory.create(
            this
                .provideProviderFeedBusProvider);
    // Unscoped list builder. The vizzini processor at 938 is unscoped too, so each get() makes a
    // new vizzini processor but reuses the two scoped processors.
    this.provideFeedbackProcessorsProvider =
        DeviceControlModule_ProvideFeedbackProcessorsFactory.create(
            this
                .provideInternalBusFeedbackProcessorProvider,
            this
                .provideFeedBusFeedbackProcessorProvider,
            this
                .feedBusVizziniModeProcessorProvider);
    // The three OOBE listeners are scoped and share the internal event bus provider, so each
    // listener is built once per component.
    this.oobeCompletionTimestampListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionTimestampListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideContextProvider));
    this.oobeCompletionStateListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionStateListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideUserDataJobProvider,
                this
                    .providePreferencesStorageProvider));
  }
}
