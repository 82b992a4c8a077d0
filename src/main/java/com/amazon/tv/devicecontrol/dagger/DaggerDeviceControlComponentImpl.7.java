package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.DeviceControlState_Factory;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier_Factory;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager_Factory;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler_Factory;
import com.amazon.tv.devicecontrol.device.DeviceDependencies;
import com.amazon.tv.devicecontrol.device.DeviceDependencies_Factory;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.DeviceFactory_Factory;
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
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.IrManager_Factory;
import com.amazon.tv.devicecontrol.ir.util.DefaultIrDelayMultiplierProvider_Factory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager_Factory;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager_Factory;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator_Factory;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl_Factory;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier_Factory;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper_Factory;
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
 * Dagger component implementation. Each field holds a Provider, and the initialize method connects
 * them into the object graph. A provider wrapped in DoubleCheck builds its instance once, on the
 * first get(), under double-checked locking, and returns that instance for the life of this
 * component. A provider that is not wrapped builds a new instance on every get().
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<CapabilityProviderFactory> capabilityProviderFactoryProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private ConnectivityModule connectivityModule;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  private Provider<DefaultActivityManagerConfigurator> defaultActivityManagerConfiguratorProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<DeviceFactory> deviceFactoryProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<GoHomeScreenOffNotifier> goHomeScreenOffNotifierProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<InputStateDetectionReliabilityTrackerNoOp> inputStateDetectionReliabilityTrackerNoOpProvider;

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

  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  private Provider<ActivityFactory> provideActivityFactoryProvider;

  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  /**
   * Wires one part of the graph. Order matters throughout: each create() call stores the provider
   * references it is given at that moment. A field passed before it is assigned would be captured
   * as null, and nothing would fail until get() is called. Nothing here calls get(), so objects
   * are only built after initialization returns.
   */
  private void initialize2(final Builder builder) {
    // RemoteBlasterSync and the activity manager depend on each other: the activity manager (built
    // below) needs the sync, and the sync needs the input-state tracker, which needs the activity
    // manager. This DelegateFactory placeholder lets the activity manager's factory capture a
    // provider now, before the real sync provider exists. It is replaced at the end of the cycle,
    // once the real provider is wired in.
    this.provideRemoteBlasterSyncProvider = new DelegateFactory<RemoteBlasterSync>();
    // Unscoped, so every get() builds a new CapabilityProviderFactory. It reaches DeviceManager
    // only through the placeholder until the DeviceManager cycle is closed below.
    this.capabilityProviderFactoryProvider = CapabilityProviderFactory_Factory.create(provideDeviceInfoProvider, provideDeviceManagerProvider, provideGlobalSettingsProvider, providePreferencesStorageProvider);
    this.provideCapabilityFactoryProvider = CapabilityModule_ProvideCapabilityFactoryFactory.create(builder.capabilityModule, capabilityProviderFactoryProvider);
    // A single CapabilityTracker per component. The activity manager configurator below and the
    // capability listener manager share this same instance.
    this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(provideInternalEventBusProvider, provideGlobalSettingsProvider, provideCapabilityFactoryProvider, provideDeviceManagerProvider, providePreferencesStorageProvider));
    this.cecDeviceMonitorProvider = CecDeviceMonitor_Factory.create(provideHdmiCecApiProvider);
    this.defaultActivityManagerConfiguratorProvider = DefaultActivityManagerConfigurator_Factory.create(provideHdmiDeviceToInfoMapperProvider, capabilityTrackerProvider, cecDeviceMonitorProvider, homeButtonPressCallbackManagerProvider, provideMetricsReporterProvider, provideGlobalSettingsProvider, provideCurrentTimeProvider);
    this.provideActivityManagerConfiguratorProvider = ExtensionsDefaultModule_ProvideActivityManagerConfiguratorFactory.create(builder.extensionsDefaultModule, defaultActivityManagerConfiguratorProvider);
    this.defaultActivityChangeListenerProvider = DefaultActivityChangeListener_Factory.create(provideActivityManagerConfiguratorProvider);
    this.provideActivitiesChangeListenerProvider = ExtensionsDefaultModule_ProvideActivitiesChangeListenerFactory.create(builder.extensionsDefaultModule, defaultActivityChangeListenerProvider);
    this.providePowerControlManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvidePowerControlManagerFactory.create(builder.extensionsDefaultModule));
    this.provideInputScrollExecutionConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(builder.deviceControlModule, providePreferencesStorageProvider, provideActivityStoreProvider));
    this.provideIrDelayMultiplierProvider = ExtensionsDefaultModule_ProvideIrDelayMultiplierProviderFactory.create(builder.extensionsDefaultModule, DefaultIrDelayMultiplierProvider_Factory.create());
    this.provideSequenceMergerProvider = DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
    this.providesLedManagerProvider = DoubleCheck.provider(LedModule_ProvidesLedManagerFactory.create(builder.ledModule, provideContextProvider));
    this.provideSequenceExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideSequenceExecutorFactory.create(builder.deviceControlModule, providesLedManagerProvider, provideCurrentTimeProvider));
    this.fireTvDeviceInfoProvider = FireTvDeviceInfo_Factory.create(fireTvDeviceFeaturesInfoProvider, provideContextProvider);
    this.provideActivityFactoryProvider = DeviceControlModule_ProvideActivityFactoryFactory.create(providePowerControlManagerProvider, provideInputScrollExecutionConfigurationManagerProvider, provideIrDelayMultiplierProvider, provideSequenceMergerProvider, provideSequenceExecutorProvider, fireTvDeviceInfoProvider);
    this.provideInputPreferenceManagerProvider = DoubleCheck.provider(FosModule_ProvideInputPreferenceManagerFactory.create(fireTvDeviceFeaturesInfoProvider, provideContextProvider, provideMetricsReporterProvider));
    // Receives the RemoteBlasterSync placeholder rather than the real provider. Calling get() on
    // this provider before the sync delegate is set would therefore fail.
    this.provideActivityManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityManagerFactory.create(provideDeviceManagerProvider, provideActivityStoreProvider, providePreferencesStorageProvider, dualModeManagerProvider, provideInternalEventBusProvider, provideProviderFeedBusInstanceProvider, provideGlobalSettingsProvider, provideCecDirectExecutorProvider, provideRemoteBlasterSyncProvider, provideActivitiesChangeListenerProvider, provideActivityFactoryProvider, provideInputPreferenceManagerProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.activeActivityChangeNotifierProvider = DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
    this.smpInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SmpInputStateDetectionReliabilityTracker_Factory.create(provideHdmiCecApiProvider, provideStateDetectionReliabilityRepositoryProvider, provideActivityManagerProvider, activeActivityChangeNotifierProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SmpWithPhysicalInputsInputStateDetectionReliabilityTracker_Factory.create(provideHdmiCecApiProvider, provideStateDetectionReliabilityRepositoryProvider, provideActivityManagerProvider, activeActivityChangeNotifierProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.inputStateDetectionReliabilityTrackerNoOpProvider = DoubleCheck.provider(InputStateDetectionReliabilityTrackerNoOp_Factory.create(fireTvDeviceFeaturesInfoProvider));
    // All three tracker implementations are passed as providers, so the choice belongs to the
    // module. A scoped provider builds its instance only if get() is actually called on it.
    this.provideInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(builder.singleRemoteModule, smpInputStateDetectionReliabilityTrackerProvider, smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider, inputStateDetectionReliabilityTrackerNoOpProvider, fireTvDeviceInfoProvider, provideStateDetectionReliabilityRepositoryProvider));
    this.aggregatedMetricsStorageProvider = DoubleCheck.provider(DeviceControlModule_AggregatedMetricsStorageFactory.create(provideContextProvider));
    this.irTableSwitchCountAggregatorProvider = DoubleCheck.provider(IrTableSwitchCountAggregator_Factory.create(aggregatedMetricsStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    // Must be assigned before the RemoteBlasterSync factory below, which captures this field. It
    // is a separate field from provideCurrentTimeProvider, which the configurator, the sequence
    // executor and the metrics aggregator use.
    this.currentTimeProvider = DoubleCheck.provider(CurrentTimeProvider_Factory.create());
    // Take back the placeholder before the field is overwritten. Every factory created above still
    // holds this same DelegateFactory object, so it must be the one that receives the real
    // provider.
    DelegateFactory<RemoteBlasterSync> provideRemoteBlasterSyncProvider = (DelegateFactory<RemoteBlasterSync>) this.provideRemoteBlasterSyncProvider;
    // Replaces the placeholder in the field with the real scoped provider. Factories created from
    // here on capture this provider directly.
    this.provideRemoteBlasterSyncProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteBlasterSyncFactory.create(builder.remoteModule, provideContextProvider, provideRemoteKeyInstantBlastRegistryProvider, providePreferencesStorageProvider, provideToggleBitRegisterProvider, provideInstantBlastContextProvider, provideIrStorageProvider, provideScheduledExecutorProvider, provideRemoteStatusTrackerProvider, provideMetricsReporterProvider, provideGlobalSettingsProvider, provideRemoteBlasterExecutorServiceProvider, provideOnboardingListenerProvider, provideRemoteSyncPayloadProviderFactoryProvider, provideInputStateDetectionReliabilityTrackerProvider, irTableSwitchCountAggregatorProvider, currentTimeProvider, fireTvDeviceFeaturesInfoProvider));
    // Completes the RemoteBlasterSync cycle. Until this call, get() on the placeholder, or on
    // anything that reaches it such as the activity manager, throws IllegalStateException. A
    // second call on the same DelegateFactory also throws, so this must run exactly once per
    // component.
    provideRemoteBlasterSyncProvider.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
    // The explicit this. is needed because the local variable from the cast above shadows the
    // field. It passes the scoped provider directly rather than going through the placeholder.
    this.remoteBlasterExecutorProvider = DoubleCheck.provider(RemoteBlasterExecutor_Factory.create(remoteButtonPressTrackerProvider, this.provideRemoteBlasterSyncProvider));
    this.findMyConnectionProvider = FindMyConnection_Factory.create(provideMetricsReporterProvider);
    // Only the wrapper is scoped. The connection and active-request factories are unscoped, so
    // each get() on them makes a new object.
    this.findMyWrapperProvider = DoubleCheck.provider(FindMyWrapper_Factory.create(ActiveRequests_Factory.create(), findMyConnectionProvider, providesArcusConfigurationProvider, provideMetricsReporterProvider));
    // Unscoped. The FindMy API and executor providers build new objects on every get(), and they
    // share state only through the single FindMyWrapper.
    this.provideFindMyApiProvider = ConnectivityModule_ProvideFindMyApiFactory.create(builder.connectivityModule, fireTvDeviceFeaturesInfoProvider, findMyWrapperProvider);
    this.provideFindMyExecutorProvider = DeviceControlModule_ProvideFindMyExecutorFactory.create(builder.deviceControlModule, provideFindMyApiProvider);
    this.locationReportJobInfoProvider = LocationReportJobInfo_Factory.create(provideContextProvider);
    this.locationReportJobSchedulerProvider = LocationReportJobScheduler_Factory.create(provideJobSchedulerProvider, locationReportJobInfoProvider);
    // Needs remoteBlasterExecutorProvider, which is assigned above. This is why the
    // RemoteBlasterSync cycle has to be closed before this line.
    this.protocolFactoryImplProvider = ProtocolFactoryImpl_Factory.create(provideIrStorageProvider, provideAustinIrExecutorProvider, provideToggleBitRegisterProvider, fosApiExecutorProvider, provideGlobalSettingsProvider, hdmiCecExecutorProvider, remoteButtonPressTrackerProvider, irExecutorProvider, remoteBlasterExecutorProvider, provideFindMyExecutorProvider, locationReportJobSchedulerProvider);
    this.provideProtocolFactoryProvider = DeviceControlModule_ProvideProtocolFactoryFactory.create(builder.deviceControlModule, protocolFactoryImplProvider);
    // Takes the protocol factory provider from the previous line. Moving this line earlier would
    // capture null.
    this.deviceDependenciesProvider = DeviceDependencies_Factory.create(provideIrStorageProvider, provideDeviceStoreProvider, deviceStateAggregatorProvider, providePreferencesStorageProvider, provideCommandSpyProvider, featureFlagControllerProvider, provideDeviceInfoProvider, provideProtocolFactoryProvider, provideMetricsReporterProvider, provideSequenceExecutorProvider);
    this.deviceFactoryProvider = DeviceFactory_Factory.create(deviceDependenciesProvider);
    // This cast relies on the field still holding the DelegateFactory placeholder at this point.
    // Providers created earlier in this method, for example the capability factory, the capability
    // tracker and the activity manager, captured that placeholder. They reach the real
    // DeviceManager only through it.
    DelegateFactory<DeviceManager> provideDeviceManagerProvider = (DelegateFactory<DeviceManager>) this.provideDeviceManagerProvider;
    // DeviceManager closes a second cycle. It depends on the device factory, then device
    // dependencies, the protocol factory, the remote blaster executor, RemoteBlasterSync, the
    // input-state tracker, the activity manager, and finally back to DeviceManager. Every link in
    // that chain must be assigned before this line.
    this.provideDeviceManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceManagerFactory.create(provideDeviceStoreProvider, deviceFactoryProvider, provideToggleBitRegisterProvider));
    // Same rule as for RemoteBlasterSync. Before this call, get() on anything holding the
    // placeholder throws, and the delegate may be set only once.
    provideDeviceManagerProvider.setDelegatedProvider(this.provideDeviceManagerProvider);
    this.amazonConsumerIrManagerWrapperProvider = AmazonConsumerIrManagerWrapper_Factory.create(consumerIrManagerProvider);
    this.providesIrLearnerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesIrLearnerFactory.create(amazonConsumerIrManagerWrapperProvider));
    this.deviceControlStateProvider = DoubleCheck.provider(DeviceControlState_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider));
    // A single operation synchronizer executor per component. The container provider on the next
    // line is unscoped, but every container it builds is given this one executor through its
    // provider.
    this.provideOperationSynchronizerExecutorServiceProvider = DoubleCheck.provider(ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideOperationSynchronizerContainerProvider = DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(builder.deviceControlModule, provideOperationSynchronizerExecutorServiceProvider);
    this.providesActiveSourceCheckInProvider = DoubleCheck.provider(HdmiCecModule_ProvidesActiveSourceCheckInFactory.create(builder.hdmiCecModule, provideHdmiCecApiProvider, provideDeviceInfoProvider));
    this.provideSelfAddressTrackerProvider = DoubleCheck.provider(HdmiCecModule_ProvideSelfAddressTrackerFactory.create(builder.hdmiCecModule, provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    this.wakeUpDisplayHandlerProvider = DoubleCheck.provider(WakeUpDisplayHandler_Factory.create(provideHdmiCecApiProvider, providePowerManagerWrapperProvider, provideSelfAddressTrackerProvider));
    this.provideWakeUpDisplayApiProvider = ExtensionsDefaultModule_ProvideWakeUpDisplayApiFactory.create(builder.extensionsDefaultModule, wakeUpDisplayHandlerProvider);
    this.duckModeManagerProvider = DoubleCheck.provider(DuckModeManager_Factory.create(provideProviderFeedBusProvider));
    this.burstExecutorManagerProvider = DoubleCheck.provider(BurstExecutorManager_Factory.create());
    // Unscoped: no instance is cached here, so every get() calls the module method again. The two
    // burst executors below are scoped, so each of them is created only once.
    this.provideBurstExecutorScheduledExecutorProvider = ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideBurstVolumeUpExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(provideLocalAppPreferencesProvider, burstExecutorManagerProvider, provideBurstExecutorScheduledExecutorProvider));
    this.provideBurstVolumeDownExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(provideLocalAppPreferencesProvider, burstExecutorManagerProvider, provideBurstExecutorScheduledExecutorProvider));
    this.activateExecutionRequestSyncProvider = DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
    this.provideIrTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideSequenceExecutorProvider);
    this.provideHdmiCecTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideHdmiCecApiProvider);
    this.provideTestingIrProtocolsCacheProvider = DoubleCheck.provider(ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(builder.executeTestCommandsModule));
    this.provideAustinTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideTestingIrProtocolsCacheProvider, provideSequenceExecutorProvider);
    this.provideExecuteTestCommandRouterProvider = ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(builder.executeTestCommandsModule, provideIrTestCommandsExecuteDelegateProvider, provideHdmiCecTestCommandsExecuteDelegateProvider, provideAustinTestCommandsExecuteDelegateProvider);
    this.goHomeScreenOffNotifierProvider = GoHomeScreenOffNotifier_Factory.create(goHomeHandlerProvider);
    this.provideScreenOffNotifierProvider = ExtensionsDefaultModule_ProvideScreenOffNotifierFactory.create(builder.extensionsDefaultModule, goHomeScreenOffNotifierProvider);
    // Uses this. to bypass the local placeholder variable and hand over the scoped DeviceManager
    // provider itself. The same applies to the later uses of this field in this method.
    this.provideDeviceControlHandlerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlHandlerFactory.create(this.provideDeviceManagerProvider, deviceControlStateProvider, provideProviderFeedBusProvider, provideOperationSynchronizerContainerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideWakeUpDisplayApiProvider, provideCecDirectExecutorProvider, dualModeManagerProvider, duckModeManagerProvider, provideDeviceInfoProvider, provideBurstVolumeUpExecutorProvider, provideBurstVolumeDownExecutorProvider, activateExecutionRequestSyncProvider, provideExecuteTestCommandRouterProvider, provideInputScrollExecutionConfigurationManagerProvider, provideScreenOffNotifierProvider));
    this.provideAuthenticationProvider = DoubleCheck.provider(DeviceControlModule_ProvideAuthenticationProviderFactory.create(builder.deviceControlModule, provideContextProvider));
    // The thread factory providers are created fresh for each use in this method and are all
    // unscoped. No ThreadFactory instance is shared by the executors through these providers.
    this.provideUserLocationManagerExecutorProvider = ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // The user location manager is unscoped. Sharing happens only through the scoped user location
    // API on the next line.
    this.provideUserLocationManagerProvider = DeviceControlModule_ProvideUserLocationManagerFactory.create(builder.deviceControlModule, provideContextProvider, provideAuthenticationProvider, provideUserLocationManagerExecutorProvider);
    this.provideUserLocationApiProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserLocationApiFactory.create(provideUserLocationManagerProvider));
    this.provideMobileWeblabClientAttributesProvider = WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(WeblabModule_ProvideWeblabsFactory.create());
    this.provideMobileWeblabRuntimeConfigurationProvider = WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(provideContextProvider);
    this.provideExecutorProvider = ThreadingModule_ProvideExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // The Weblabs factory is created again here rather than reused. It is unscoped either way, so
    // get() behaves the same.
    this.provideWeblabClientProvider = DoubleCheck.provider(WeblabModule_ProvideWeblabClientFactory.create(provideAuthenticationProvider, provideUserLocationApiProvider, provideMobileWeblabClientAttributesProvider, provideMobileWeblabRuntimeConfigurationProvider, provideContextProvider, provideExecutorProvider, WeblabModule_ProvideWeblabsFactory.create()));
    this.smartCloudRequestServiceProvider = DoubleCheck.provider(SmartCloudRequestService_Factory.create(provideSimClientManagerProvider, provideAuthenticationProvider, provideMetricsReporterProvider));
    this.provideSharedPreferencesFactoryProvider = DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(builder.deviceControlModule, provideContextProvider);
    this.provideObjectStorageProvider = DeviceControlModule_ProvideObjectStorageFactory.create(builder.deviceControlModule, provideSharedPreferencesFactoryProvider);
    this.provideCecDeviceInfoStoreProvider = DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideUserDataJobProvider);
    this.alexaDiscoveryEndpointMapperProvider = AlexaDiscoveryEndpointMapper_Factory.create(this.provideDeviceManagerProvider, provideActivityManagerProvider, provideAuthenticationProvider, providePreferencesStorageProvider, provideUserLocationApiProvider, fireTvDeviceInfoProvider, provideDeviceControlResourcesProvider, provideWeblabClientProvider, provideMetricsReporterProvider);
    this.smartCloudSynchronizerProvider = DoubleCheck.provider(SmartCloudSynchronizer_Factory.create(smartCloudRequestServiceProvider, provideAuthenticationProvider, provideActivityManagerProvider, this.provideDeviceManagerProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, alexaDiscoveryEndpointMapperProvider));
    this.localeProvider = DoubleCheck.provider(LocaleProvider_Factory.create(provideContextProvider));
    // The URL provider is unscoped. The OkHttp client and the IR Retrofit instance are scoped, so
    // each is built once with whatever URL provider they hold.
    this.provideUrlProvider = NetworkModule_ProvideUrlProviderFactory.create(builder.networkModule, provideLocalAppPreferencesProvider, provideUserLocationApiProvider);
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideAuthenticationProvider, localeProvider, provideUrlProvider));
    this.provideIrRetrofitProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrRetrofitFactory.create(builder.deviceControlModule, provideOkHttpClientProvider, provideUrlProvider));
    // This service and the emitters service both come from the same scoped Retrofit instance, and
    // therefore share one OkHttp client.
    this.provideRetrofitIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitIrServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideIrServiceFactory.create(builder.networkModule, provideRetrofitIrServiceProvider, provideAuthenticationProvider, localeProvider, provideMetricsReporterProvider));
    this.cleanupConfigurationHandlerProvider = DoubleCheck.provider(CleanupConfigurationHandler_Factory.create(provideIrServiceProvider, provideDataStoreRepositoryProvider, providePreferencesStorageProvider));
    // Unscoped. Each get() builds a new key press handler, while the KeyPressReceiver built from
    // it below is scoped to the component.
    this.provideKeyPressHandlerProvider = RemotePressModule_ProvideKeyPressHandlerFactory.create(builder.remotePressModule, provideActivityManagerProvider, provideRemoteKeyInstantBlastRegistryProvider, provideInternalEventBusProvider, provideDeviceControlHandlerProvider, providePreferencesStorageProvider, provideMetricsReporterProvider, physicalInputProvider);
    this.provideMicButtonTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideMicButtonTrackerFactory.create(builder.deviceControlModule));
    this.provideCevicheEventTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideCevicheEventTrackerFactory.create(builder.deviceControlModule, provideContextProvider, providesRemoteConfigurationManagerProvider));
    this.keyPressEventManagerProvider = DoubleCheck.provider(KeyPressEventManager_Factory.create());
    this.keyPressReceiverProvider = DoubleCheck.provider(KeyPressReceiver_Factory.create(provideKeyPressHandlerProvider, provideMicButtonTrackerProvider, remoteButtonPressTrackerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, keyPressEventManagerProvider));
    this.provideCapabilityListenerManagerProvider = DoubleCheck.provider(CapabilityModule_ProvideCapabilityListenerManagerFactory.create(builder.capabilityModule, capabilityTrackerProvider));
    // Uses the real DeviceManager provider, not the placeholder. At this point both lead to the
    // same scoped instance.
    this.irManagerProvider = DoubleCheck.provider(IrManager_Factory.create(provideIrServiceProvider, provideIrStorageProvider, this.provideDeviceManagerProvider, provideDeviceStoreProvider));
    this.provideRetrofitEmittersServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitEmittersServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.providerEmittersServiceContractProvider = DoubleCheck.provider(NetworkModule_ProviderEmittersServiceContractFactory.create(builder.networkModule, provideRetrofitEmittersServiceProvider));
    this.providePairingEmitterExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvidePairingEmitterExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideDeviceProfileClientProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideDeviceProfileClientFactory.create(builder.extensionsDefaultModule, provideContextProvider));
    this.provideFtvEmbeddedDeviceProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceFactory.create(builder.extensionsDefaultModule, provideIrServiceProvider, provideDeviceProfileClientProvider));
    this.provideFtvEmbeddedDeviceManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.extensionsDefaultModule, provideFtvEmbeddedDeviceProvider));
    // Keeps the builder's module on the component. The network factories above received this same
    // module object from the builder.
    this.networkModule = builder.networkModule;
    this.discoveryManagerProvider = DoubleCheck.provider(DiscoveryManager_Factory.create());
    this.provideInternalBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider));
  }
}
