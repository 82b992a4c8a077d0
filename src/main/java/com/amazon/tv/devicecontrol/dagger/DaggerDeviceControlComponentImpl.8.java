package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOffDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOnDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory;
import com.amazon.tv.devicecontrol.dart.DartFeatureSupportController_Factory;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery_Factory;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler_Factory;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver_Factory;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier_Factory;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager_Factory;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager_Factory;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor_Factory;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.SuccessMetricAggregator_Factory;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository_Factory;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl_Factory;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver_Factory;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7_Factory;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpPhysicalInputMapper_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer_Factory;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the provider graph for the device-control component. Each field is filled once during the
 * initialize steps. A provider wrapped by DoubleCheck.provider yields one shared instance per
 * component, while a bare factory builds a new object on every get().
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private ConnectivityModule connectivityModule;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionVersionsPersistListener>
      oobeCompletionVersionsPersistListenerProvider;

  private NetworkModule networkModule;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<CecMessageRecorder> cecMessageRecorderProvider;

  private Provider<OobeBeginningSmartCloudSyncListener>
      oobeBeginningSmartCloudSyncListenerProvider;

  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerImplProvider;

  /**
   * Keyed by FeatureFlag and built from a not-recognized accessor plus the skill-and-IR
   * orchestrator accessor, both wired in this step.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>> getFeatureFlagStatusAccessorMapProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<AccountChangeHandlerImpl> accountChangeHandlerImplProvider;

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<PeriodicBatteryLevelReportJobScheduler>
      periodicBatteryLevelReportJobSchedulerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider dartFeatureSupportControllerProvider;

  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

  private DashReplenishmentModule dashReplenishmentModule;

  private Provider<DeviceTransformer> deviceTransformerProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<InputDirectiveSuccessAggregator> inputDirectiveSuccessAggregatorProvider;

  private Provider<InputDirectiveSuccessTrackerImpl> inputDirectiveSuccessTrackerImplProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  // Third step of provider wiring: CEC scanning, OOBE listeners, feedback, metrics, receivers and directive handlers.
  private void initialize3(final Builder builder) {
    // Assignment order in this method matters. A factory keeps the provider reference it is handed
    // at create() time, so every field read here must already be assigned, or the factory holds
    // null until its first get(). The Vizzini processor, for example, is assigned in the next
    // statement, before the processor list reads it.
    this.provideFeedBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    this.feedBusVizziniModeProcessorProvider = FeedBusVizziniModeProcessor_Factory.create(provideProviderFeedBusProvider);
    // The processor list is unscoped, so each get() builds a new list. Here its only reader is the
    // memoized FeedbackManager.
    this.provideFeedbackProcessorsProvider = DeviceControlModule_ProvideFeedbackProcessorsFactory.create(provideInternalBusFeedbackProcessorProvider, provideFeedBusFeedbackProcessorProvider, feedBusVizziniModeProcessorProvider);
    // The four OOBE completion listeners are memoized. The instance placed in the listener list is
    // the same one any other consumer gets, and each is constructed once.
    this.oobeCompletionTimestampListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionTimestampListenerFactory.create(provideInternalEventBusProvider, provideContextProvider));
    this.oobeCompletionStateListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionStateListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(provideInternalEventBusProvider, provideHdmiCecApiProvider, provideUserDataJobProvider, providePreferencesStorageProvider));
    this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(provideInternalEventBusProvider, providePreferencesStorageProvider, provideContextProvider, provideUserDataJobProvider));
    // Reads the module from the builder rather than this.deviceControlModule, which is only copied
    // further down in this method.
    this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.robustCecScannerProvider = RobustCecScanner_Factory.create(provideHdmiCecApiProvider);
    this.ztsCecCooldownTimeSupplierProvider = ZtsCecCooldownTimeSupplier_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideCecCoolDownSupplierProvider = ExtensionsDefaultModule_ProvideCecCoolDownSupplierFactory.create(builder.extensionsDefaultModule, ztsCecCooldownTimeSupplierProvider);
    // The scanner is built once. The robust scanner and cooldown supplier providers it receives
    // are unscoped, so repeated get() calls on them return fresh objects.
    this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(provideHdmiCecApiProvider, robustCecScannerProvider, provideMetricsReporterProvider, provideCecCoolDownSupplierProvider));
    // The ZTS onboarding listener is unscoped, but it takes the memoized CEC data store and
    // scanner. Every listener instance therefore shares that state.
    this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(provideInternalEventBusProvider, provideCecDataStoreProvider, automaticCecScannerProvider);
    this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, alexaDiscoveryEndpointMapperProvider));
    this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(provideProviderFeedBusProvider, provideContextProvider, provideDeviceInfoProvider));
    this.provideAudioSetupFlowListenerProvider = ExtensionsDefaultModule_ProvideAudioSetupFlowListenerFactory.create(builder.extensionsDefaultModule, DefaultAudioSetupFlowListener_Factory.create());
    this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(provideProviderFeedBusProvider, provideAudioSetupFlowListenerProvider, provideActivityManagerProvider, provideDeviceManagerProvider);
    this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(provideInternalEventBusProvider, provideRemoteKeyInstantBlastRegistryProvider, provideRemoteStatusTrackerProvider, provideActivityManagerProvider, provideRemoteBlasterSyncProvider));
    // Eleven listener providers go into the list in this order. The unscoped ones, the ZTS
    // onboarding and OOBE FTVE events listeners, are rebuilt per list. The list itself is consumed
    // by the memoized FeedbackManager below.
    this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(oobeCompletionTimestampListenerProvider, oobeCompletionStateListenerProvider, oobeCompletionEdidPersistListenerProvider, oobeCompletionVersionsPersistListenerProvider, provideOnboardingZtsListenerProvider, oobeBeginningSmartCloudSyncListenerProvider, provideCapabilityListenerManagerProvider, oobeCableCompletionListenerProvider, provideOobeEventsFtveListenerProvider, provideOnboardingListenerProvider, provideIrButtonInterceptionSuppresionListenerProvider);
    // Memoized, so the processor and listener lists above are resolved when the single manager is
    // first built and not again.
    this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(provideFeedbackProcessorsProvider, provideFeedbackListenersProvider));
    this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
    // The thread factory binding is unscoped. The debouncer and each executor built in this method
    // get their own thread factory rather than a shared one.
    this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Keeps the builder's module instance on the component after construction.
    this.ztsModule = builder.ztsModule;
    // The migration helper and its long-running task executor are unscoped. The IR DB helper that
    // consumes them is memoized, so they are built once for that helper.
    this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
    this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(provideMetricsReporterProvider);
    this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(provideMetricsReporterProvider);
    // Patch providers are passed in version order, 6To7 before 7To8.
    this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(dbMigrationPatch6To7Provider, dbMigrationPatch7To8Provider);
    // Memoized, so the component holds a single IR database helper and its migration inputs are
    // resolved once.
    this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(provideContextProvider, provideDbMigrationHelperProvider, provideDbMigrationPatchesProvider));
    // homeButtonPressCallbackManagerProvider must already be assigned, because the receiver
    // factory keeps the reference given here.
    this.homePressReceiverProvider = HomePressReceiver_Factory.create(homeButtonPressCallbackManagerProvider);
    // The TY state executor is unscoped, but its only reader here is the memoized IR extender
    // state updater, which therefore holds one executor.
    this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(provideMetricsReporterProvider, providePreferencesStorageProvider, provideTyStateReceiverExecutorProvider, provideUserDataJobProvider));
    this.tyStateReceiverProvider = TyStateReceiver_Factory.create(provideIrExtenderStateUpdaterProvider);
    // Both calculators are wired. The module's provide method chooses between them using the
    // reliability repository. That provider is memoized, so the choice is made once per component.
    // The no-op variant is unscoped and the full one is memoized.
    this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(provideActivityManagerProvider);
    this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(provideInputStateDetectionReliabilityTrackerProvider, provideActivityManagerProvider));
    this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, provideStateDetectionReliabilityRepositoryProvider, activeIrTableCalculatorNoOpProvider, activeIrTableCalculatorImplProvider));
    // The two trackers take the same inputs, except that the physical-inputs variant also gets
    // deviceListenerManagerProvider. Both share the memoized active IR table calculator.
    this.smpActiveActivityChangeTrackerProvider = DoubleCheck.provider(SmpActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider));
    this.smpWithPhysicalInputsActiveActivityChangeTrackerProvider = DoubleCheck.provider(SmpWithPhysicalInputsActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider, deviceListenerManagerProvider));
    // SingleRemoteModule picks one of the two trackers using fireTvDeviceInfoProvider. Memoizing
    // fixes that pick, and the same tracker reaches the remote blaster request receiver below.
    this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(SingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.singleRemoteModule, smpActiveActivityChangeTrackerProvider, smpWithPhysicalInputsActiveActivityChangeTrackerProvider, fireTvDeviceInfoProvider));
    this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, provideRemoteStatusTrackerProvider, provideActiveActivityChangeTrackerProvider);
    this.provideHomePressHandlerProvider = ExtensionsDefaultModule_ProvideHomePressHandlerFactory.create(builder.extensionsDefaultModule, provideDeviceControlHandlerProvider);
    this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(provideProviderFeedBusProvider));
    // deviceListenerManagerProvider and modeListenerManagerProvider must be assigned before this
    // step runs, because both receivers keep the references passed here.
    this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(deviceListenerManagerProvider, provideProviderFeedBusProvider));
    this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(modeListenerManagerProvider, provideProviderFeedBusProvider));
    this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideSignalDebouncerManagerFactory.create(builder.extensionsDefaultModule, provideProviderFeedBusProvider, provideHdmiCecApiProvider, modeListenerManagerProvider));
    // The HDMI state reporter is unscoped. The memoized mode-change reporter below holds the one
    // it is built with.
    this.provideHdmiStateReporterProvider = HdmiReporterModule_ProvideHdmiStateReporterFactory.create(fireTvDeviceInfoProvider, provideAudioManagerProvider);
    this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(provideHdmiStateReporterProvider));
    this.providePhysicalInputMapperProvider = ExtensionsDefaultModule_ProvidePhysicalInputMapperFactory.create(builder.extensionsDefaultModule, SmpPhysicalInputMapper_Factory.create());
    this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(provideContextProvider, physicalInputProvider, provideProviderFeedBusProvider, providePreferencesStorageProvider, providePhysicalInputMapperProvider, provideMetricsReporterProvider);
    this.fireTvEventsHandlerManagerProvider = FireTvEventsHandlerManager_Factory.create(provideWakeUpDisplayApiProvider, physicalInputObserverProvider);
    this.provideFireTvEventsHandlerManagerProvider = ExtensionsDefaultModule_ProvideFireTvEventsHandlerManagerFactory.create(builder.extensionsDefaultModule, fireTvEventsHandlerManagerProvider);
    this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(provideProviderFeedBusProvider));
    this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(providerEmittersServiceContractProvider, providePairingEmitterExecutorProvider, provideAustinDirectorProvider, provideAuthenticationProvider);
    // Unscoped. The cloud API proxy and the device transformer each get their own repository
    // instance from it.
    this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(provideContextProvider);
    // irManagerProvider must already be assigned. The proxy factory keeps the reference it is
    // given.
    this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, irManagerProvider, provideEmittersManagerProvider, provideFtvEmbeddedDeviceManagerProvider, channelOverrideRepositoryProvider);
    this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
    this.cecMessageRecorderProvider = CecMessageRecorder_Factory.create(provideHdmiCecApiProvider, provideCurrentTimeProvider);
    // Memoized and shared. The power aggregator here and the input aggregator further down are
    // both built on this one instance, and so on the same aggregated metrics storage.
    this.successMetricAggregatorProvider = DoubleCheck.provider(SuccessMetricAggregator_Factory.create(aggregatedMetricsStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.powerDirectiveSuccessAggregatorProvider = PowerDirectiveSuccessAggregator_Factory.create(successMetricAggregatorProvider);
    this.directiveSuccessTrackerImplProvider = DirectiveSuccessTrackerImpl_Factory.create(hdcpSignalManagerProvider, hpdSignalManagerProvider, provideCurrentTimeProvider, provideMetricsReporterProvider, provideDeviceManagerProvider, provideSelfAddressTrackerProvider, cecMessageRecorderProvider, provideHdmiCecApiProvider, powerDirectiveSuccessAggregatorProvider);
    // Directive handlers use the extension-module provider, not
    // directiveSuccessTrackerImplProvider directly.
    this.provideDirectiveSuccessTrackerProvider = ExtensionsDefaultModule_ProvideDirectiveSuccessTrackerFactory.create(builder.extensionsDefaultModule, directiveSuccessTrackerImplProvider);
    this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(provideWeblabClientProvider);
    // The resulting map is unscoped, and it is consumed by the memoized FeatureFlagProcessor on
    // the next line.
    this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
    this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(getFeatureFlagStatusAccessorMapProvider, provideMetricsReporterProvider));
    this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
    this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteBlasterSyncProvider, provideRemoteStatusTrackerProvider, provideBluetoothAdapterProvider, provideMetricsReporterProvider, provideContextProvider);
    this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, provideContextProvider);
    // Memoized, so the battery level tracker and the Bluetooth pair receiver below share one
    // connectivity manager.
    this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, provideContextProvider, fireTvDeviceFeaturesInfoProvider, provideDeviceManagerProvider, provideRinagableRemoteSyncExecutorProvider, provideBluetoothManagerProvider, provideMetricsReporterProvider));
    this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, provideObjectStorageProvider);
    this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, provideRemoteBatteryLevelStoreProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider, provideMetricsReporterProvider);
    this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideFindMyApiProvider, provideRemoteBatteryLevelTrackerProvider);
    this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider);
    this.accountChangeHandlerImplProvider = AccountChangeHandlerImpl_Factory.create(provideUserDataInstantSyncSchedulerProvider, provideMetricsReporterProvider);
    // Provider is invariant, so Provider<AccountChangeHandlerImpl> cannot be passed where
    // Provider<AccountChangeHandler> is expected. The cast through raw Provider compiles but is
    // unchecked. It only holds while AccountChangeHandlerImpl is an AccountChangeHandler.
    this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) accountChangeHandlerImplProvider);
    // Copied only here. Every use above reads builder.deviceControlModule directly.
    this.deviceControlModule = builder.deviceControlModule;
    this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider));
    this.provideHandlerProvider = GetDeviceConnectedToModule_ProvideHandlerFactory.create(provideIrServiceProvider, provideDeviceInfoStoreProvider, provideExecutorProvider, providesRemoteConfigurationManagerProvider, provideMetricsReporterProvider, provideCurrentTimeProvider);
    this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, provideContextProvider));
    this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(provideContextProvider, provideJobSchedulerProvider, provideWeblabClientProvider, sharedPreferencesProvider, providePowerManagerWrapperProvider, provideMetricsReporterProvider, providePreferencesStorageProvider);
    this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
    this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(providesArcusConfigurationProvider, provideAuthenticationProvider, provideMetricsReporterProvider);
    // Memoized. Its unscoped inputs, the periodic battery job scheduler and the DART feature
    // controller, are built for this single instance.
    this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(provideAlexaCapabilityClientProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideWeblabClientProvider, provideMetricsReporterProvider, periodicBatteryLevelReportJobSchedulerProvider, provideDeviceControlResourcesProvider, localeChangedCallbackManagerProvider, dartFeatureSupportControllerProvider));
    this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, fireTvDeviceFeaturesInfoProvider, dashReplenishmentRemoteBatteryProvider);
    this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
    this.deviceTransformerProvider = DeviceTransformer_Factory.create(channelOverrideRepositoryProvider);
    // Memoized. Its device transformer draws from the unscoped channel override repository, so it
    // holds a different repository instance than the cloud API proxy.
    this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(provideIrServiceProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideUserDataSyncSerializerProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, deviceTransformerProvider));
    this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider));
    // The directive handlers are unscoped, so each get() builds a new handler. Any shared state
    // comes only through memoized collaborators such as the SIM client manager provider they are
    // given.
    this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, provideDeviceManagerProvider);
    this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(provideDeviceControlHandlerProvider, provideGlobalSettingsProvider, provideSimClientManagerProvider, provideMetricsReporterProvider, provideProviderFeedBusProvider, provideDirectiveSuccessTrackerProvider, provideCevicheEventTrackerProvider);
    this.inputDirectiveSuccessAggregatorProvider = DoubleCheck.provider(InputDirectiveSuccessAggregator_Factory.create(successMetricAggregatorProvider));
    this.inputDirectiveSuccessTrackerImplProvider = InputDirectiveSuccessTrackerImpl_Factory.create(hdcpSignalManagerProvider, provideCurrentTimeProvider, provideMetricsReporterProvider, provideSelfAddressTrackerProvider, provideHdmiCecApiProvider, provideDeviceManagerProvider, inputDirectiveSuccessAggregatorProvider);
    this.provideInputDirectiveSuccessTrackerProvider = ExtensionsDefaultModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.extensionsDefaultModule, inputDirectiveSuccessTrackerImplProvider);
    // The input switch handler gets the extension-module input success tracker, built on the
    // memoized input aggregator above.
    this.provideInputSwitchDirectiveHandlerProvider = AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideSelfAddressTrackerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider, provideInputDirectiveSuccessTrackerProvider);
    this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    // Memoized, unlike the other directive handlers in this method.
    this.getEndpointsDirectiveHandlerProvider = DoubleCheck.provider(GetEndpointsDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider));
    // Memoized, so every discovery handler built from the next provider shares this one pool.
    this.provideSmartCloudThreadPoolProvider = DoubleCheck.provider(ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // alexaDiscoveryEndpointMapperProvider must already be assigned. It is the same provider
    // passed to the OOBE smart cloud sync listener.
    this.discoveryDirectiveHandlerProvider = DiscoveryDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, smartCloudRequestServiceProvider, provideSmartCloudThreadPoolProvider, alexaDiscoveryEndpointMapperProvider, provideCevicheEventTrackerProvider);
  }
}
