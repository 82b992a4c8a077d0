package com.amazon.tv.devicecontrol.dagger;
import android.content.Context;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateReceiver_Factory;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOffDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOnDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory;
import com.amazon.tv.devicecontrol.dart.DartFeatureSupportController_Factory;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery_Factory;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler_Factory;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputChangeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputChangeHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesObserver;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesObserver_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtvePowerChangeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtvePowerChangeHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver_Factory;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier_Factory;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner_Factory;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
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
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository_Factory;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler_Factory;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.ScreenOnReceiver_Factory;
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
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer_Factory;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for the Fire TV device-control graph. Fields wrapped in DoubleCheck.provider
 * hold one lazily built instance per component, and only the first get() runs the factory. Plain
 * factory fields build a new object on every get().
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;
  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;
  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;
  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;
  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;
  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;
  private Provider<AutomaticCecScanner> automaticCecScannerProvider;
  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;
  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;
  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;
  private Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider;
  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;
  private ConnectivityModule connectivityModule;
  /**
   * Raw Provider. Nothing here checks its element type when it is passed on to
   * DartFeatureSupportController consumers.
   */
  private Provider dartFeatureSupportControllerProvider;
  private DashReplenishmentModule dashReplenishmentModule;
  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;
  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;
  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;
  private DeviceControlModule deviceControlModule;
  private Provider<DeviceListenerManager> deviceListenerManagerProvider;
  private Provider<DeviceTransformer> deviceTransformerProvider;
  private Provider<DirectiveUnpacker> directiveUnpackerProvider;
  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;
  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;
  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;
  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;
  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;
  private Provider<FeedbackManager> feedbackManagerProvider;
  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;
  private Provider<FtveAccountChangeHandler> ftveAccountChangeHandlerProvider;
  private Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;
  private Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;
  private Provider<FtveHandlerManager> ftveHandlerManagerProvider;
  private FtveHdmiCecModule ftveHdmiCecModule;
  private Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;
  private Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;
  private Provider<FtveInputManager> ftveInputManagerProvider;
  private Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;
  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;
  private Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;
  private FtveModule ftveModule;
  private Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;
  /**
   * Keyed by FeatureFlag. It is filled from the accessor factories passed to FeatureFlagModule
   * below.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
          getFeatureFlagStatusAccessorMapProvider;
  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;
  private Provider<HomeButtonPressCallbackManager>
          homeButtonPressCallbackManagerProvider;
  private Provider<HomePressReceiver> homePressReceiverProvider;
  private Provider<HpdSignalManager> hpdSignalManagerProvider;
  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;
  private Provider<IrManager> irManagerProvider;
  private Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;
  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;
  private Provider<ModeListenerManager> modeListenerManagerProvider;
  private NetworkModule networkModule;
  private Provider<OobeBeginningSmartCloudSyncListener>
          oobeBeginningSmartCloudSyncListenerProvider;
  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;
  private Provider<OobeCompletionEdidPersistListener>
          oobeCompletionEdidPersistListenerProvider;
  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;
  private Provider<OobeCompletionTimestampListener>
          oobeCompletionTimestampListenerProvider;
  private Provider<Context> provideContextProvider;

  /**
   * Assigns part of the provider graph. Each create() call reads the provider fields as they are
   * at that moment. A field must therefore be assigned on an earlier line, or in an earlier
   * initialize step, before any line that passes it along. Moving a line above the assignment it
   * reads would hand a null provider to the factory.
   */
  private void initialize3(final Builder builder) {
    // Must stay above provideFeedbackProcessorsProvider, which receives this field.
    this.feedBusVizziniModeProcessorProvider = FeedBusVizziniModeProcessor_Factory.create(provideProviderFeedBusProvider);
    // Unscoped: every get() builds the processor collection anew. Only the three processor
    // providers passed here take part.
    this.provideFeedbackProcessorsProvider =
        DeviceControlModule_ProvideFeedbackProcessorsFactory.create(
            provideInternalBusFeedbackProcessorProvider,
            provideFeedBusFeedbackProcessorProvider,
            feedBusVizziniModeProcessorProvider);
    // Each OOBE listener below is scoped. However often the listener collection is rebuilt, each
    // listener exists at most once per component.
    this.oobeCompletionTimestampListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionTimestampListenerFactory.create(provideInternalEventBusProvider, provideContextProvider));
    this.oobeCompletionStateListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionStateListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(provideInternalEventBusProvider, provideHdmiCecApiProvider, provideUserDataJobProvider, providePreferencesStorageProvider));
    this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(provideInternalEventBusProvider, providePreferencesStorageProvider, provideContextProvider, provideUserDataJobProvider));
    this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    // Unscoped. AutomaticCecScanner is scoped, so it normally asks for a RobustCecScanner only
    // when it is first built.
    this.robustCecScannerProvider = RobustCecScanner_Factory.create(provideHdmiCecApiProvider);
    this.ftveMetricsCecCooldownTimeSupplierProvider = FtveMetricsCecCooldownTimeSupplier_Factory.create(providesRemoteConfigurationManagerProvider);
    // The FtveModule method decides which cooldown supplier the scanner sees. The metrics-backed
    // supplier is only its input.
    this.provideCecCoolDownSupplierProvider = FtveModule_ProvideCecCoolDownSupplierFactory.create(builder.ftveModule, ftveMetricsCecCooldownTimeSupplierProvider);
    // Scoped, so the ZTS listener and the device-connected handler built later share one scanner.
    // Its four inputs are all assigned above.
    this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(provideHdmiCecApiProvider, robustCecScannerProvider, provideMetricsReporterProvider, provideCecCoolDownSupplierProvider));
    this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(provideInternalEventBusProvider, provideCecDataStoreProvider, automaticCecScannerProvider);
    this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, provideAlexaDiscoveryEndpointMapperProvider));
    this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(provideProviderFeedBusProvider, provideContextProvider, provideDeviceInfoProvider));
    // Reads ftveActivityChangeListenerProvider, which must already be set when this method runs.
    this.provideAudioSetupFlowListenerProvider = FtveModule_ProvideAudioSetupFlowListenerFactory.create(builder.ftveModule, ftveActivityChangeListenerProvider);
    this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(provideProviderFeedBusProvider, provideAudioSetupFlowListenerProvider, provideActivityManagerProvider, provideDeviceManagerProvider);
    this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(provideInternalEventBusProvider, provideRemoteKeyInstantBlastRegistryProvider, provideRemoteStatusTrackerProvider, provideActivityManagerProvider, provideRemoteBlasterSyncProvider));
    // The order of providers here is the order the module method receives them. Adding a listener
    // means adding its provider here and assigning it above this line.
    this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(oobeCompletionTimestampListenerProvider, oobeCompletionStateListenerProvider, oobeCompletionEdidPersistListenerProvider, oobeCompletionVersionsPersistListenerProvider, provideOnboardingZtsListenerProvider, oobeBeginningSmartCloudSyncListenerProvider, provideCapabilityListenerManagerProvider, oobeCableCompletionListenerProvider, provideOobeEventsFtveListenerProvider, provideOnboardingListenerProvider, provideIrButtonInterceptionSuppresionListenerProvider);
    // Scoped. At most one FeedbackManager is ever built from the processor and listener providers
    // above.
    this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(provideFeedbackProcessorsProvider, provideFeedbackListenersProvider));
    this.providesActiveSourceCheckInProvider = FtveHdmiCecModule_ProvidesActiveSourceCheckInFactory.create(builder.ftveHdmiCecModule);
    // This scoped tracker is a different provider from provideSelfAddressTrackerProvider assigned
    // further down. The two are not interchangeable.
    this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
    // Each ThreadingModule_ProvideThreadFactoryFactory.create() in this method is a separate
    // unscoped provider. The debouncer, the TY state executor and the remote sync executor do not
    // share one thread factory instance.
    this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Only the module reference is stored. No provider in this method reads this.ztsModule.
    this.ztsModule = builder.ztsModule;
    // The migration helper and the patch list are both unscoped. They are resolved when the IR
    // database helper is first built.
    this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
    this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(provideMetricsReporterProvider);
    this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(provideMetricsReporterProvider);
    // Patches are passed in schema order: 6 to 7, then 7 to 8. A new schema step needs its own
    // patch provider above and a place in this list.
    this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(dbMigrationPatch6To7Provider, dbMigrationPatch7To8Provider);
    // Scoped: one IR database helper per component, so every user shares the same helper.
    this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(provideContextProvider, provideDbMigrationHelperProvider, provideDbMigrationPatchesProvider));
    // Uses homeButtonPressCallbackManagerProvider, which is also given to
    // DashReplenishmentRemoteBattery. Both reach the callback manager through the same provider.
    this.homePressReceiverProvider = HomePressReceiver_Factory.create(homeButtonPressCallbackManagerProvider);
    this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped, so every TyStateReceiver built from the unscoped factory below updates the same IR
    // extender state.
    this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(provideMetricsReporterProvider, providePreferencesStorageProvider, provideTyStateReceiverExecutorProvider, provideUserDataJobProvider));
    this.tyStateReceiverProvider = TyStateReceiver_Factory.create(provideIrExtenderStateUpdaterProvider);
    // Unscoped no-op calculator. It is only one of the two candidates the remote module chooses
    // between.
    this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(provideActivityManagerProvider);
    // The real calculator is scoped, so at most one instance exists even if it is chosen more than
    // once.
    this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(provideInputStateDetectionReliabilityTrackerProvider, provideActivityManagerProvider));
    // Scoped. The module picks between the no-op and real calculator on the first get(), and that
    // result is kept for the component's life. A later change in the reliability repository does
    // not swap the calculator.
    this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, provideStateDetectionReliabilityRepositoryProvider, activeIrTableCalculatorNoOpProvider, activeIrTableCalculatorImplProvider));
    // Scoped, and needs the calculator above plus deviceListenerManagerProvider and
    // activeActivityChangeNotifierProvider, which are assigned before this method.
    this.ftveActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider, deviceListenerManagerProvider));
    // Wraps the scoped tracker in a second scope. What the FtveSingleRemoteModule returns on the
    // first call is what every caller gets.
    this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.ftveSingleRemoteModule, ftveActiveActivityChangeTrackerProvider));
    // Unscoped: each get() builds a new receiver, but all of them share the scoped tracker above.
    this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, provideRemoteStatusTrackerProvider, provideActiveActivityChangeTrackerProvider);
    this.ftveHomePressHandlerProvider = FtveHomePressHandler_Factory.create(provideCurrentInputNotifierProvider);
    // The FtveModule method decides which home-press handler callers see. FtveHomePressHandler is
    // only its input.
    this.provideHomePressHandlerProvider = FtveModule_ProvideHomePressHandlerFactory.create(builder.ftveModule, ftveHomePressHandlerProvider);
    // The display, TV power and dual mode receivers are scoped: one instance each, all publishing
    // through the same feed bus provider.
    this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(provideProviderFeedBusProvider));
    this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(deviceListenerManagerProvider, provideProviderFeedBusProvider));
    this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(modeListenerManagerProvider, provideProviderFeedBusProvider));
    // Scoped with no inputs beyond the module: one signal debouncer manager per component.
    this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(FtveModule_ProvideSignalDebouncerManagerFactory.create(builder.ftveModule));
    this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(FtveHdmiReporterModule_ProvideHdmiStateReporterFactory.create()));
    // Unscoped mapper over ftveInputManagerProvider. It must be assigned before the physical input
    // observer on the next line.
    this.providePhysicalInputMapperProvider = FtveModule_ProvidePhysicalInputMapperFactory.create(ftveInputManagerProvider);
    this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(provideContextProvider, physicalInputProvider, provideProviderFeedBusProvider, providePreferencesStorageProvider, providePhysicalInputMapperProvider, provideMetricsReporterProvider);
    // The power handler is scoped, but the input change handler below is not. Each get() of the
    // input handler builds a new one sharing the same execution sync and listener manager.
    this.ftvePowerChangeHandlerProvider = DoubleCheck.provider(FtvePowerChangeHandler_Factory.create(activateExecutionRequestSyncProvider, deviceListenerManagerProvider));
    this.ftveInputChangeHandlerProvider = FtveInputChangeHandler_Factory.create(activateExecutionRequestSyncProvider, deviceListenerManagerProvider);
    this.ftveInputNamesObserverProvider = FtveInputNamesObserver_Factory.create(provideContextProvider, smartCloudSynchronizerProvider, userDataDbThreadPoolProvider, provideUserDataJobProvider);
    // Assigned before the lineup scheduler, which receives it on the next line.
    this.liveTvSyncJobInfoProvider = LiveTvSyncJobInfo_Factory.create(provideContextProvider);
    // Unscoped. The channel scan receiver and the account change handler each get their own
    // scheduler instance from it.
    this.provideLineupSyncJobSchedulerProvider = FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory.create(provideJobSchedulerProvider, provideDeviceInfoProvider, liveTvSyncJobInfoProvider);
    this.channelScanCompleteReceiverProvider = ChannelScanCompleteReceiver_Factory.create(provideLineupSyncJobSchedulerProvider);
    // Scoped. It receives the screen-on and screen-changing-state receivers from dependency-free
    // factories created inline, plus the handler providers assigned above, so all of those must
    // precede it.
    this.ftveHandlerManagerProvider = DoubleCheck.provider(FtveHandlerManager_Factory.create(provideContextProvider, ScreenOnReceiver_Factory.create(), physicalInputObserverProvider, provideDeviceControlHandlerProvider, activateExecutionRequestSyncProvider, ftvePowerChangeHandlerProvider, ftveInputChangeHandlerProvider, ftveInputNamesObserverProvider, channelScanCompleteReceiverProvider, ScreenChangingStateReceiver_Factory.create()));
    // Callers of provideFtveHandlerProvider get whatever FtveModule returns for the scoped
    // manager. The module method itself is not cached.
    this.provideFtveHandlerProvider = FtveModule_ProvideFtveHandlerFactory.create(builder.ftveModule, ftveHandlerManagerProvider);
    this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(provideProviderFeedBusProvider));
    this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(providerEmittersServiceContractProvider, providePairingEmitterExecutorProvider, provideAustinDirectorProvider, provideAuthenticationProvider);
    this.provideFtvEmbeddedDeviceManagerProvider = FtveModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.ftveModule);
    this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(provideContextProvider);
    // Unscoped. Every get() builds a new cloud API proxy from the IR manager, emitters manager,
    // embedded device manager and channel override repository.
    this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, irManagerProvider, provideEmittersManagerProvider, provideFtvEmbeddedDeviceManagerProvider, channelOverrideRepositoryProvider);
    this.providePowerDirectiveSuccessTrackerProvider = FtveModule_ProvidePowerDirectiveSuccessTrackerFactory.create(builder.ftveModule);
    this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(provideWeblabClientProvider);
    // The map gets a not-recognized accessor alongside the skill-and-IR orchestrator accessor. The
    // map itself is unscoped.
    this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
    // Scoped: one feature flag processor per component, built from whatever map the provider
    // returns on its first get().
    this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(getFeatureFlagStatusAccessorMapProvider, provideMetricsReporterProvider));
    this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
    this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteBlasterSyncProvider, provideRemoteStatusTrackerProvider, provideBluetoothAdapterProvider, provideMetricsReporterProvider, provideContextProvider);
    this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, provideContextProvider);
    // Scoped, and must be set before the battery level tracker and the Bluetooth pair receiver
    // below. Both then share one ConnectivityManagerApi.
    this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, provideContextProvider, fireTvDeviceFeaturesInfoProvider, provideDeviceManagerProvider, provideRinagableRemoteSyncExecutorProvider, provideBluetoothManagerProvider, provideMetricsReporterProvider));
    this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, provideObjectStorageProvider);
    // Unscoped. Each Bluetooth pair receiver built below gets its own tracker, but all trackers
    // read the same storage-backed level store.
    this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, provideRemoteBatteryLevelStoreProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider, provideMetricsReporterProvider);
    this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideFindMyApiProvider, provideRemoteBatteryLevelTrackerProvider);
    this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider);
    this.ftveAccountChangeHandlerProvider = FtveAccountChangeHandler_Factory.create(provideUserDataInstantSyncSchedulerProvider, provideMetricsReporterProvider, provideLineupSyncJobSchedulerProvider);
    // Provider is invariant in its type argument, so the Ftve handler provider is passed through a
    // raw Provider to match AccountChangeHandler. The cast is unchecked: the compiler does not
    // confirm that the served object is an AccountChangeHandler.
    this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) ftveAccountChangeHandlerProvider);
    // Kept as a field as well as being read through builder.deviceControlModule by the factories
    // in this method.
    this.deviceControlModule = builder.deviceControlModule;
    // Scoped. The device-connected handler below reads device info from this single store.
    this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider));
    this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, provideContextProvider);
    this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(provideTvInputManagerProvider);
    // Unscoped. Every get() builds a new handler, but the shared pieces it uses are scoped: the
    // device info store, the CEC scanner and the others.
    this.provideHandlerProvider = FtveGetDeviceConnectedToModule_ProvideHandlerFactory.create(provideIrServiceProvider, provideDeviceInfoStoreProvider, provideExecutorProvider, tvInputManagerWrapperProvider, ftveInputManagerProvider, automaticCecScannerProvider, providesRemoteConfigurationManagerProvider, provideMetricsReporterProvider, provideCurrentTimeProvider);
    this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, provideContextProvider));
    // Unscoped scheduler. It is resolved when the scoped DashReplenishmentRemoteBattery is first
    // built.
    this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(provideContextProvider, provideJobSchedulerProvider, provideWeblabClientProvider, sharedPreferencesProvider, providePowerManagerWrapperProvider, provideMetricsReporterProvider, providePreferencesStorageProvider);
    this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
    this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(providesArcusConfigurationProvider, provideAuthenticationProvider, provideMetricsReporterProvider);
    // Scoped. The locale callback manager and feature support controller must be assigned above,
    // since this factory receives them.
    this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(provideAlexaCapabilityClientProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideWeblabClientProvider, provideMetricsReporterProvider, periodicBatteryLevelReportJobSchedulerProvider, provideDeviceControlResourcesProvider, localeChangedCallbackManagerProvider, dartFeatureSupportControllerProvider));
    // Combines the scoped remote battery with the device features info. The module method decides
    // what the resulting collection holds.
    this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, fireTvDeviceFeaturesInfoProvider, dashReplenishmentRemoteBatteryProvider);
    this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
    this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
    this.deviceTransformerProvider = DeviceTransformer_Factory.create(channelOverrideRepositoryProvider);
    // Scoped: one synchronizer per component. The device transformer it receives is unscoped and
    // reads the same channel override provider as the cloud API proxy.
    this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(provideIrServiceProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideUserDataSyncSerializerProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, deviceTransformerProvider));
    // The directive unpacker is scoped, but the directive handlers below are unscoped. Each get()
    // builds a new handler over the same shared clients and trackers.
    this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider));
    this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, provideDeviceManagerProvider);
    this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(provideDeviceControlHandlerProvider, provideGlobalSettingsProvider, provideSimClientManagerProvider, provideMetricsReporterProvider, provideProviderFeedBusProvider, providePowerDirectiveSuccessTrackerProvider, provideCevicheEventTrackerProvider);
    // Unscoped. The input switch handler receives this module-provided tracker, not the scoped
    // SelfAddressTracker from selfAddressTrackerProvider.
    this.provideSelfAddressTrackerProvider = FtveHdmiCecModule_ProvideSelfAddressTrackerFactory.create(builder.ftveHdmiCecModule, provideHdmiCecApiProvider);
    this.provideInputDirectiveSuccessTrackerProvider = FtveModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.ftveModule);
    // Needs the self address tracker and input success tracker from the two lines above, so those
    // must be assigned first.
    this.provideInputSwitchDirectiveHandlerProvider = FtveAlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideSelfAddressTrackerProvider, provideProviderFeedBusProvider, provideInputSwitchManagerProvider, ftveInputNamesProvider, provideCevicheEventTrackerProvider, provideInputDirectiveSuccessTrackerProvider);
    this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
  }

}
