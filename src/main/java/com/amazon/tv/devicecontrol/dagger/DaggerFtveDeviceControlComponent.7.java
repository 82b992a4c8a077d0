package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.DeviceControlState_Factory;
import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier_Factory;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager_Factory;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityProviderFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler_Factory;
import com.amazon.tv.devicecontrol.device.DeviceDependencies;
import com.amazon.tv.devicecontrol.device.DeviceDependencies_Factory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory_Factory;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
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
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider_Factory;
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
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager_Factory;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator_Factory;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager_Factory;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager_Factory;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener_Factory;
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
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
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

public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;
    private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;
    private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;
    private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;
    private Provider<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerProvider;
    private Provider<BootCompleteTracker> bootCompleteTrackerProvider;
    private Provider<BurstExecutorManager> burstExecutorManagerProvider;
    private Provider<CapabilityTracker> capabilityTrackerProvider;
    private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;
    private ConnectivityModule connectivityModule;
    private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;
    private Provider<CurrentTimeProvider> currentTimeProvider;
    private DeviceControlModule deviceControlModule;
    private Provider<DeviceControlState> deviceControlStateProvider;
    private Provider<DeviceDependencies> deviceDependenciesProvider;
    private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;
    private Provider<DiscoveryManager> discoveryManagerProvider;
    private Provider<DualModeManager> dualModeManagerProvider;
    private Provider<DuckModeManager> duckModeManagerProvider;
    private ExecuteTestCommandsModule executeTestCommandsModule;
    private Provider<FeatureFlagController> featureFlagControllerProvider;
    private Provider<FindMyConnection> findMyConnectionProvider;
    private Provider<FindMyWrapper> findMyWrapperProvider;
    private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;
    private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;
    private Provider<FosApiExecutor> fosApiExecutorProvider;
    private Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;
    private Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider;
    private Provider<FtveDeviceFactory> ftveDeviceFactoryProvider;
    private Provider<FtveInputManager> ftveInputManagerProvider;
    private Provider<FtveInputNamesProvider> ftveInputNamesProvider;
    private Provider<FtveInputStateDetectionReliabilityTracker> ftveInputStateDetectionReliabilityTrackerProvider;
    private FtveLedModule ftveLedModule;
    private FtveModule ftveModule;
    private Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerProvider;
    private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;
    private Provider<IrExecutor> irExecutorProvider;
    private Provider<IrManager> irManagerProvider;
    private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;
    private Provider<KeyPressEventManager> keyPressEventManagerProvider;
    private Provider<KeyPressReceiver> keyPressReceiverProvider;
    private Provider<LocaleProvider> localeProvider;
    private Provider<LocationReportJobInfo> locationReportJobInfoProvider;
    private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;
    private NetworkModule networkModule;
    private Provider<PhysicalInputProvider> physicalInputProvider;
    private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;
    private Provider<ActiveInputProvider> provideActiveInputProvider;
    private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;
    private Provider<ActivityFactory> provideActivityFactoryProvider;
    private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<ActivityStorage> provideActivityStoreProvider;
    private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;
    private Provider<AndroidFactory> provideAndroidFactoryProvider;
    private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;
    private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;
    private Provider<AuthenticationProvider> provideAuthenticationProvider;
    private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;
    private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;
    private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;
    private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;
    private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

    /**
     * Second part of the provider wiring, split across several initialize methods. Factory
     * create() calls store the Provider references they are given, so every field passed in must
     * already hold its final or placeholder provider when the line runs. A field still null at
     * that point stays null inside that factory. Nothing here calls get(), so no object is built
     * during this method, and that is what lets the cycles below close before first use.
     */
    private void initialize2(Builder builder) {
        // Placeholder that breaks a dependency cycle. RemoteBlasterSync needs the input state
        // tracker (192), which needs ActivityManager (191), which needs RemoteBlasterSync (189).
        // The configurator at 176 also needs it. The real provider is plugged in at 198; until
        // then any get() through this placeholder fails with IllegalStateException.
        this.provideRemoteBlasterSyncProvider = new DelegateFactory<>();
        this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(this.provideContextProvider, this.provideUserDataJobProvider));
        this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(this.provideContextProvider);
        // Not wrapped in DoubleCheck, so each get() goes back to the module method.
        // FtveInputManager and PhysicalInputProvider each pull from it separately.
        this.provideSharedExecutorProvider = ThreadingModule_ProvideSharedExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        // DoubleCheck keeps one FtveInputManager for the life of this component and builds it on
        // first get(). Unwrapped factories such as ftveInputNamesProvider build a new object on
        // every get().
        this.ftveInputManagerProvider = DoubleCheck.provider(FtveInputManager_Factory.create(this.ftveInputNamesProvider, this.provideSharedExecutorProvider));
        // Receives the RemoteBlasterSync placeholder from 171, so it must not call get() on it
        // before 198 has run.
        this.ftveActivityManagerConfiguratorProvider = DoubleCheck.provider(FtveActivityManagerConfigurator_Factory.create(this.ftveInputManagerProvider, this.provideDeviceInfoProvider, this.provideAndroidFactoryProvider, this.provideMetricsReporterProvider, this.provideRemoteBlasterSyncProvider));
        this.provideActivityManagerConfiguratorProvider = FtveModule_ProvideActivityManagerConfiguratorFactory.create(builder.ftveModule, this.ftveActivityManagerConfiguratorProvider);
        this.ftveActivityChangeListenerProvider = DoubleCheck.provider(FtveActivityChangeListener_Factory.create(this.provideSecureSettingsProvider, this.provideTvTweakSettingsProvider, this.provideActivityManagerConfiguratorProvider));
        this.provideActivitiesChangeListenerProvider = FtveModule_ProvideActivitiesChangeListenerFactory.create(builder.ftveModule, this.ftveActivityChangeListenerProvider);
        this.providePowerControlManagerProvider = DoubleCheck.provider(FtveModule_ProvidePowerControlManagerFactory.create(builder.ftveModule));
        this.provideInputScrollExecutionConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(builder.deviceControlModule, this.providePreferencesStorageProvider, this.provideActivityStoreProvider));
        this.provideIrDelayMultiplierProvider = FtveModule_ProvideIrDelayMultiplierProviderFactory.create(builder.ftveModule, FtveIrDelayMultiplierProvider_Factory.create());
        this.provideSequenceMergerProvider = DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
        this.providesLedManagerProvider = FtveLedModule_ProvidesLedManagerFactory.create(builder.ftveLedModule);
        this.provideSequenceExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideSequenceExecutorFactory.create(builder.deviceControlModule, this.providesLedManagerProvider, this.provideCurrentTimeProvider));
        this.fireTvDeviceInfoProvider = FireTvDeviceInfo_Factory.create(this.fireTvDeviceFeaturesInfoProvider, this.provideContextProvider);
        // Unscoped, so every get() builds a new ActivityFactory. The scoped providers it receives
        // still hand out their single shared instances.
        this.provideActivityFactoryProvider = DeviceControlModule_ProvideActivityFactoryFactory.create(this.providePowerControlManagerProvider, this.provideInputScrollExecutionConfigurationManagerProvider, this.provideIrDelayMultiplierProvider, this.provideSequenceMergerProvider, this.provideSequenceExecutorProvider, this.fireTvDeviceInfoProvider);
        this.provideInputPreferenceManagerProvider = DoubleCheck.provider(FosModule_ProvideInputPreferenceManagerFactory.create(this.fireTvDeviceFeaturesInfoProvider, this.provideContextProvider, this.provideMetricsReporterProvider));
        // At this point both provideDeviceManagerProvider and provideRemoteBlasterSyncProvider are
        // DelegateFactory placeholders. ActivityManager therefore reaches DeviceManager and
        // RemoteBlasterSync only after 198 and 213 have set their delegates.
        this.provideActivityManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityManagerFactory.create(this.provideDeviceManagerProvider, this.provideActivityStoreProvider, this.providePreferencesStorageProvider, this.dualModeManagerProvider, this.provideInternalEventBusProvider, this.provideProviderFeedBusInstanceProvider, this.provideGlobalSettingsProvider, this.provideCecDirectExecutorProvider, this.provideRemoteBlasterSyncProvider, this.provideActivitiesChangeListenerProvider, this.provideActivityFactoryProvider, this.provideInputPreferenceManagerProvider, this.provideMetricsReporterProvider, this.fireTvDeviceFeaturesInfoProvider));
        this.activeActivityChangeNotifierProvider = DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
        // This dependency on ActivityManager is what makes RemoteBlasterSync part of the cycle
        // begun at 171.
        this.ftveInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(FtveInputStateDetectionReliabilityTracker_Factory.create(this.provideHdmiCecApiProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.provideActivityManagerProvider, this.activeActivityChangeNotifierProvider, this.provideMetricsReporterProvider, this.fireTvDeviceFeaturesInfoProvider));
        this.provideInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(builder.ftveSingleRemoteModule, this.ftveInputStateDetectionReliabilityTrackerProvider));
        this.aggregatedMetricsStorageProvider = DoubleCheck.provider(DeviceControlModule_AggregatedMetricsStorageFactory.create(this.provideContextProvider));
        // Uses provideCurrentTimeProvider, a different binding from currentTimeProvider set on the
        // next line. The two are not interchangeable.
        this.irTableSwitchCountAggregatorProvider = DoubleCheck.provider(IrTableSwitchCountAggregator_Factory.create(this.aggregatedMetricsStorageProvider, this.provideCurrentTimeProvider, this.provideMetricsReporterProvider));
        // Scoped separately from provideCurrentTimeProvider. RemoteBlasterSync at 197 takes this
        // one.
        this.currentTimeProvider = DoubleCheck.provider(CurrentTimeProvider_Factory.create());
        // Keep a reference to the placeholder before the field is overwritten. The providers
        // captured at 176 and 189 still point at it and must be redirected to the real one. The
        // cast holds only while the field still holds the placeholder from 171.
        DelegateFactory<RemoteBlasterSync> delegateFactory = (DelegateFactory) this.provideRemoteBlasterSyncProvider;
        // From here on the field holds the real, scoped provider. Factories created after this
        // line, such as 199, get it directly instead of going through the placeholder. Both routes
        // end at the same single RemoteBlasterSync.
        this.provideRemoteBlasterSyncProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteBlasterSyncFactory.create(builder.remoteModule, this.provideContextProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.providePreferencesStorageProvider, this.provideToggleBitRegisterProvider, this.provideInstantBlastContextProvider, this.provideIrStorageProvider, this.provideScheduledExecutorProvider, this.provideRemoteStatusTrackerProvider, this.provideMetricsReporterProvider, this.provideGlobalSettingsProvider, this.provideRemoteBlasterExecutorServiceProvider, this.provideOnboardingListenerProvider, this.provideRemoteSyncPayloadProviderFactoryProvider, this.provideInputStateDetectionReliabilityTrackerProvider, this.irTableSwitchCountAggregatorProvider, this.currentTimeProvider, this.fireTvDeviceFeaturesInfoProvider));
        // Must run after the real provider exists and before any get() on the placeholder.
        // DelegateFactory accepts its delegate only once, so a second call here would throw.
        delegateFactory.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
        // Receives the real RemoteBlasterSync provider, not the placeholder, because 197 has
        // already reassigned the field.
        this.remoteBlasterExecutorProvider = DoubleCheck.provider(RemoteBlasterExecutor_Factory.create(this.remoteButtonPressTrackerProvider, this.provideRemoteBlasterSyncProvider));
        this.findMyConnectionProvider = FindMyConnection_Factory.create(this.provideMetricsReporterProvider);
        // ActiveRequests and FindMyConnection are unscoped. The single FindMyWrapper gets its own
        // instances when it is first built.
        this.findMyWrapperProvider = DoubleCheck.provider(FindMyWrapper_Factory.create(ActiveRequests_Factory.create(), this.findMyConnectionProvider, this.providesArcusConfigurationProvider, this.provideMetricsReporterProvider));
        this.provideFindMyApiProvider = ConnectivityModule_ProvideFindMyApiFactory.create(builder.connectivityModule, this.fireTvDeviceFeaturesInfoProvider, this.findMyWrapperProvider);
        this.provideFindMyExecutorProvider = DeviceControlModule_ProvideFindMyExecutorFactory.create(builder.deviceControlModule, this.provideFindMyApiProvider);
        this.locationReportJobInfoProvider = LocationReportJobInfo_Factory.create(this.provideContextProvider);
        this.locationReportJobSchedulerProvider = LocationReportJobScheduler_Factory.create(this.provideJobSchedulerProvider, this.locationReportJobInfoProvider);
        // Every executor provider listed here must already be assigned, because the factory keeps
        // the reference it receives at this moment. That includes those set by an earlier
        // initialize method.
        this.protocolFactoryImplProvider = ProtocolFactoryImpl_Factory.create(this.provideIrStorageProvider, this.provideAustinIrExecutorProvider, this.provideToggleBitRegisterProvider, this.fosApiExecutorProvider, this.provideGlobalSettingsProvider, this.hdmiCecExecutorProvider, this.remoteButtonPressTrackerProvider, this.irExecutorProvider, this.remoteBlasterExecutorProvider, this.provideFindMyExecutorProvider, this.locationReportJobSchedulerProvider);
        this.provideProtocolFactoryProvider = DeviceControlModule_ProvideProtocolFactoryFactory.create(builder.deviceControlModule, this.protocolFactoryImplProvider);
        // Unscoped, so each FtveDeviceFactory built from 209 gets a fresh DeviceDependencies. The
        // scoped providers inside still share their instances.
        this.deviceDependenciesProvider = DeviceDependencies_Factory.create(this.provideIrStorageProvider, this.provideDeviceStoreProvider, this.deviceStateAggregatorProvider, this.providePreferencesStorageProvider, this.provideCommandSpyProvider, this.featureFlagControllerProvider, this.provideDeviceInfoProvider, this.provideProtocolFactoryProvider, this.provideMetricsReporterProvider, this.provideSequenceExecutorProvider);
        this.ftveDeviceFactoryProvider = FtveDeviceFactory_Factory.create(this.deviceDependenciesProvider);
        this.provideDeviceFactoryProvider = FtveModule_ProvideDeviceFactoryFactory.create(builder.ftveModule, this.ftveDeviceFactoryProvider);
        // Same cycle-breaking pattern as 196 for DeviceManager. ActivityManager (189) was wired
        // against the placeholder still held in this field. The cast fails with ClassCastException
        // if the field was reassigned before this line.
        DelegateFactory<DeviceManager> delegateFactory2 = (DelegateFactory) this.provideDeviceManagerProvider;
        // DeviceManager depends on the device factory chain built at 206 to 210. That chain
        // therefore has to be wired before this line, and the field is only reassigned after it.
        this.provideDeviceManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceManagerFactory.create(this.provideDeviceStoreProvider, this.provideDeviceFactoryProvider, this.provideToggleBitRegisterProvider));
        // Redirects every earlier holder of the DeviceManager placeholder, including
        // ActivityManager, to this single scoped instance.
        delegateFactory2.setDelegatedProvider(this.provideDeviceManagerProvider);
        this.amazonConsumerIrManagerWrapperProvider = AmazonConsumerIrManagerWrapper_Factory.create(this.consumerIrManagerProvider);
        this.providesIrLearnerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesIrLearnerFactory.create(this.amazonConsumerIrManagerWrapperProvider));
        this.deviceControlStateProvider = DoubleCheck.provider(DeviceControlState_Factory.create(this.provideActivityManagerProvider, this.providePreferencesStorageProvider));
        // One operation-synchronizer executor per component, because it is scoped. The container
        // built from it at 218 is unscoped, so each get() builds a new container around that same
        // executor.
        this.provideOperationSynchronizerExecutorServiceProvider = DoubleCheck.provider(ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.provideOperationSynchronizerContainerProvider = DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(builder.deviceControlModule, this.provideOperationSynchronizerExecutorServiceProvider);
        this.provideWakeUpDisplayApiProvider = FtveModule_ProvideWakeUpDisplayApiFactory.create(builder.ftveModule);
        this.duckModeManagerProvider = DoubleCheck.provider(DuckModeManager_Factory.create(this.provideProviderFeedBusProvider));
        this.burstExecutorManagerProvider = DoubleCheck.provider(BurstExecutorManager_Factory.create());
        // Unscoped, and the two burst executors below each call get() on it when they are built.
        // Whether they end up sharing one scheduler depends on the module method.
        this.provideBurstExecutorScheduledExecutorProvider = ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        // Volume up and volume down are separate scoped executors. They share the single
        // BurstExecutorManager from 221.
        this.provideBurstVolumeUpExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(this.provideLocalAppPreferencesProvider, this.burstExecutorManagerProvider, this.provideBurstExecutorScheduledExecutorProvider));
        this.provideBurstVolumeDownExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(this.provideLocalAppPreferencesProvider, this.burstExecutorManagerProvider, this.provideBurstExecutorScheduledExecutorProvider));
        // Scoped, so the device control handler (232) and both key press handlers (257, 258) see
        // the same ActivateExecutionRequestSync.
        this.activateExecutionRequestSyncProvider = DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
        this.provideIrTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideSequenceExecutorProvider);
        this.provideHdmiCecTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideHdmiCecApiProvider);
        this.provideTestingIrProtocolsCacheProvider = DoubleCheck.provider(ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(builder.executeTestCommandsModule));
        this.provideAustinTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideTestingIrProtocolsCacheProvider, this.provideSequenceExecutorProvider);
        this.provideExecuteTestCommandRouterProvider = ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(builder.executeTestCommandsModule, this.provideIrTestCommandsExecuteDelegateProvider, this.provideHdmiCecTestCommandsExecuteDelegateProvider, this.provideAustinTestCommandsExecuteDelegateProvider);
        this.provideScreenOffNotifierProvider = FtveModule_ProvideScreenOffNotifierFactory.create(builder.ftveModule, NoScreenOffNotifier_Factory.create());
        // Created after 212, so it receives the real DeviceManager provider rather than the
        // placeholder.
        this.provideDeviceControlHandlerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlHandlerFactory.create(this.provideDeviceManagerProvider, this.deviceControlStateProvider, this.provideProviderFeedBusProvider, this.provideOperationSynchronizerContainerProvider, this.provideActivityManagerProvider, this.provideMetricsReporterProvider, this.provideWakeUpDisplayApiProvider, this.provideCecDirectExecutorProvider, this.dualModeManagerProvider, this.duckModeManagerProvider, this.provideDeviceInfoProvider, this.provideBurstVolumeUpExecutorProvider, this.provideBurstVolumeDownExecutorProvider, this.activateExecutionRequestSyncProvider, this.provideExecuteTestCommandRouterProvider, this.provideInputScrollExecutionConfigurationManagerProvider, this.provideScreenOffNotifierProvider));
        this.provideAuthenticationProvider = DoubleCheck.provider(DeviceControlModule_ProvideAuthenticationProviderFactory.create(builder.deviceControlModule, this.provideContextProvider));
        this.provideUserLocationManagerExecutorProvider = ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideUserLocationManagerProvider = DeviceControlModule_ProvideUserLocationManagerFactory.create(builder.deviceControlModule, this.provideContextProvider, this.provideAuthenticationProvider, this.provideUserLocationManagerExecutorProvider);
        // The scoped UserLocationApi wraps an unscoped manager provider. The manager is built only
        // when the API itself is first built.
        this.provideUserLocationApiProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserLocationApiFactory.create(this.provideUserLocationManagerProvider));
        this.provideMobileWeblabClientAttributesProvider = WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(WeblabModule_ProvideWeblabsFactory.create());
        this.provideMobileWeblabRuntimeConfigurationProvider = WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(this.provideContextProvider);
        this.provideExecutorProvider = ThreadingModule_ProvideExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        // WeblabModule_ProvideWeblabsFactory.create() is called here and at 237. Each call returns
        // a separate factory object for the same binding.
        this.provideWeblabClientProvider = DoubleCheck.provider(WeblabModule_ProvideWeblabClientFactory.create(this.provideAuthenticationProvider, this.provideUserLocationApiProvider, this.provideMobileWeblabClientAttributesProvider, this.provideMobileWeblabRuntimeConfigurationProvider, this.provideContextProvider, this.provideExecutorProvider, WeblabModule_ProvideWeblabsFactory.create()));
        // The module instance is also kept on the component itself. The providers above were given
        // builder.ftveModule directly, so this assignment does not affect them.
        this.ftveModule = builder.ftveModule;
        this.smartCloudRequestServiceProvider = DoubleCheck.provider(SmartCloudRequestService_Factory.create(this.provideSimClientManagerProvider, this.provideAuthenticationProvider, this.provideMetricsReporterProvider));
        this.provideSharedPreferencesFactoryProvider = DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(builder.deviceControlModule, this.provideContextProvider);
        this.provideObjectStorageProvider = DeviceControlModule_ProvideObjectStorageFactory.create(builder.deviceControlModule, this.provideSharedPreferencesFactoryProvider);
        this.provideCecDeviceInfoStoreProvider = DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider, this.provideUserDataJobProvider);
        // Unscoped, so each get() builds a new endpoint mapper. The scoped SmartCloudSynchronizer
        // at 247 pulls one when it is first built and keeps it.
        this.provideAlexaDiscoveryEndpointMapperProvider = FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory.create(builder.ftveModule, this.provideDeviceManagerProvider, this.provideActivityManagerProvider, this.provideAuthenticationProvider, this.providePreferencesStorageProvider, this.provideUserLocationApiProvider, this.fireTvDeviceInfoProvider, this.provideDeviceControlResourcesProvider, this.ftveInputNamesProvider, this.provideWeblabClientProvider, this.bootCompleteTrackerProvider, this.provideMetricsReporterProvider);
        this.smartCloudSynchronizerProvider = DoubleCheck.provider(SmartCloudSynchronizer_Factory.create(this.smartCloudRequestServiceProvider, this.provideAuthenticationProvider, this.provideActivityManagerProvider, this.provideDeviceManagerProvider, this.provideActivityStoreProvider, this.provideDeviceStoreProvider, this.providePreferencesStorageProvider, this.provideCecDeviceInfoStoreProvider, this.sharedPreferencesProvider, this.provideDataStoreRepositoryProvider, this.provideGlobalSettingsProvider, this.provideAlexaDiscoveryEndpointMapperProvider));
        this.localeProvider = DoubleCheck.provider(LocaleProvider_Factory.create(this.provideContextProvider));
        this.provideUrlProvider = NetworkModule_ProvideUrlProviderFactory.create(builder.networkModule, this.provideLocalAppPreferencesProvider, this.provideUserLocationApiProvider);
        // Order matters along the network chain: URL provider, then OkHttp client, then Retrofit
        // (251), then the services. Each step takes the provider from the line before it.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, this.provideAuthenticationProvider, this.localeProvider, this.provideUrlProvider));
        // Scoped, so the IR service (252) and the emitters service (268) share one Retrofit
        // instance and hence one OkHttp client.
        this.provideIrRetrofitProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrRetrofitFactory.create(builder.deviceControlModule, this.provideOkHttpClientProvider, this.provideUrlProvider));
        this.provideRetrofitIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitIrServiceFactory.create(builder.networkModule, this.provideIrRetrofitProvider));
        this.provideIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideIrServiceFactory.create(builder.networkModule, this.provideRetrofitIrServiceProvider, this.provideAuthenticationProvider, this.localeProvider, this.provideMetricsReporterProvider));
        this.cleanupConfigurationHandlerProvider = DoubleCheck.provider(CleanupConfigurationHandler_Factory.create(this.provideIrServiceProvider, this.provideDataStoreRepositoryProvider, this.providePreferencesStorageProvider));
        // Unscoped, so each key press handler built at 257 and 258 gets its own
        // ActiveInputProvider.
        this.provideActiveInputProvider = FtveModule_ProvideActiveInputProviderFactory.create(builder.ftveModule, this.providePreferencesStorageProvider);
        this.physicalInputProvider = PhysicalInputProvider_Factory.create(this.provideContextProvider, this.provideSharedExecutorProvider);
        this.ambientFtveRemoteKeyPressHandlerProvider = AmbientFtveRemoteKeyPressHandler_Factory.create(this.provideActivityManagerProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideInternalEventBusProvider, this.activateExecutionRequestSyncProvider, this.provideDeviceControlHandlerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideActiveInputProvider, this.provideDeviceInfoProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.physicalInputProvider);
        this.ftveRemoteKeyPressHandlerProvider = FtveRemoteKeyPressHandler_Factory.create(this.provideActivityManagerProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideInternalEventBusProvider, this.activateExecutionRequestSyncProvider, this.provideDeviceControlHandlerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideActiveInputProvider, this.provideDeviceInfoProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.physicalInputProvider);
        // Both handler variants are passed as providers, so only the one on which get() is called
        // is ever built. Neither handler factory is scoped, so that handler is built anew on each
        // get() of this binding.
        this.provideKeyPressHandlerProvider = FtveRemotePressModule_ProvideKeyPressHandlerFactory.create(builder.ftveRemotePressModule, this.ambientFtveRemoteKeyPressHandlerProvider, this.ftveRemoteKeyPressHandlerProvider, this.fireTvDeviceFeaturesInfoProvider);
        this.provideMicButtonTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideMicButtonTrackerFactory.create(builder.deviceControlModule));
        this.provideCevicheEventTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideCevicheEventTrackerFactory.create(builder.deviceControlModule, this.provideContextProvider, this.providesRemoteConfigurationManagerProvider));
        this.keyPressEventManagerProvider = DoubleCheck.provider(KeyPressEventManager_Factory.create());
        // Scoped, so there is one KeyPressReceiver per component. It calls get() on the key press
        // handler binding when it is first built.
        this.keyPressReceiverProvider = DoubleCheck.provider(KeyPressReceiver_Factory.create(this.provideKeyPressHandlerProvider, this.provideMicButtonTrackerProvider, this.remoteButtonPressTrackerProvider, this.provideMetricsReporterProvider, this.provideCevicheEventTrackerProvider, this.keyPressEventManagerProvider));
        this.provideCapabilityFactoryProvider = FtveCapabilityModule_ProvideCapabilityFactoryFactory.create(builder.ftveCapabilityModule, FtveCapabilityProviderFactory_Factory.create());
        // Built after 213, so it gets the real DeviceManager provider. CapabilityListenerManager
        // (266) wraps this same scoped tracker.
        this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(this.provideInternalEventBusProvider, this.provideGlobalSettingsProvider, this.provideCapabilityFactoryProvider, this.provideDeviceManagerProvider, this.providePreferencesStorageProvider));
        this.provideCapabilityListenerManagerProvider = DoubleCheck.provider(FtveCapabilityModule_ProvideCapabilityListenerManagerFactory.create(builder.ftveCapabilityModule, this.capabilityTrackerProvider));
        // Shares the scoped IR service from 253, and with it the OkHttp client and authentication
        // provider, with CleanupConfigurationHandler.
        this.irManagerProvider = DoubleCheck.provider(IrManager_Factory.create(this.provideIrServiceProvider, this.provideIrStorageProvider, this.provideDeviceManagerProvider, this.provideDeviceStoreProvider));
        this.provideRetrofitEmittersServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitEmittersServiceFactory.create(builder.networkModule, this.provideIrRetrofitProvider));
        this.providerEmittersServiceContractProvider = DoubleCheck.provider(NetworkModule_ProviderEmittersServiceContractFactory.create(builder.networkModule, this.provideRetrofitEmittersServiceProvider));
        this.providePairingEmitterExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvidePairingEmitterExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create()));
        // Kept on the component like ftveModule at 241. The network providers above were given
        // builder.networkModule directly.
        this.networkModule = builder.networkModule;
        this.discoveryManagerProvider = DoubleCheck.provider(DiscoveryManager_Factory.create());
        this.provideInternalBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(this.provideInternalEventBusProvider, this.provideProviderFeedBusProvider));
        this.provideFeedBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    }
}
