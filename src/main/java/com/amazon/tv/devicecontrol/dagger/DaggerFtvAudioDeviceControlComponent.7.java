package com.amazon.tv.devicecontrol.dagger;
import android.content.Context;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateReceiver_Factory;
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
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager_Factory;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener_Factory;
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
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelManager_Factory;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the object graph for this component. Each field is either a module instance or a Provider;
 * a Provider wrapped by DoubleCheck.provider builds its object on the first get() and returns that
 * same object on every later call, while an unwrapped factory builds a new object on every get().
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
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
    private Provider dartFeatureSupportControllerProvider;
    private DashReplenishmentModule dashReplenishmentModule;
    private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;
    private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;
    private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;
    private DeviceControlModule deviceControlModule;
    private Provider<DeviceListenerManager> deviceListenerManagerProvider;
    private Provider<DeviceTransformer> deviceTransformerProvider;
    private Provider<DirectiveUnpacker> directiveUnpackerProvider;
    private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;
    private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;
    private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;
    private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;
    private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;
    private Provider<FeedbackManager> feedbackManagerProvider;
    private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;
    private FtvAudioModule ftvAudioModule;
    private Provider<FtveAccountChangeHandler> ftveAccountChangeHandlerProvider;
    private Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;
    private Provider<FtveHandlerManager> ftveHandlerManagerProvider;
    private Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;
    private Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;
    private Provider<FtveInputManager> ftveInputManagerProvider;
    private Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;
    private Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;
    private Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;
    private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;
    private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>> getFeatureFlagStatusAccessorMapProvider;
    private Provider<HdcpSignalManager> hdcpSignalManagerProvider;
    private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;
    private Provider<HomePressReceiver> homePressReceiverProvider;
    private Provider<HpdSignalManager> hpdSignalManagerProvider;
    private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;
    private Provider<IrManager> irManagerProvider;
    private Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;
    private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;
    private Provider<ModeListenerManager> modeListenerManagerProvider;
    private NetworkModule networkModule;
    private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;
    private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;
    private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;
    private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;
    private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;
    private Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider;
    private Provider<Context> provideContextProvider;

    /**
     * Assigns one block of providers in dependency order. Each argument is read from its field at
     * the moment of the call, so a provider must be assigned before any line that passes it on;
     * moving a line above the one that sets a field it uses would hand the factory the field's old
     * value (possibly null). Reassigning a field afterwards does not update factories that already
     * hold the earlier reference.
     */
    private void initialize3(Builder builder) {
        // Scoped, so one versions-persist listener serves the whole component however many times
        // the provider is asked.
        this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(this.provideInternalEventBusProvider, this.providePreferencesStorageProvider, this.provideContextProvider, this.provideUserDataJobProvider));
        // Scoped cec data store; it must be set here because the onboarding ZTS listener a few
        // lines below takes this provider.
        this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider, this.provideCurrentTimeProvider, this.provideMetricsReporterProvider));
        // Unscoped: every get() yields a fresh RobustCecScanner, so the scoped AutomaticCecScanner
        // below keeps whichever one it receives when it is first built.
        this.robustCecScannerProvider = RobustCecScanner_Factory.create(this.provideHdmiCecApiProvider);
        this.ftveMetricsCecCooldownTimeSupplierProvider = FtveMetricsCecCooldownTimeSupplier_Factory.create(this.providesRemoteConfigurationManagerProvider);
        // Unscoped wrapper over an unscoped supplier; each get() goes back through the module,
        // which is passed builder.ftvAudioModule.
        this.provideCecCoolDownSupplierProvider = FtvAudioModule_ProvideCecCoolDownSupplierFactory.create(builder.ftvAudioModule, this.ftveMetricsCecCooldownTimeSupplierProvider);
        // Scoped, and the same provider is also passed to provideHandlerProvider further down, so
        // the onboarding listener and that handler share one scanner and one cooldown state.
        this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(this.provideHdmiCecApiProvider, this.robustCecScannerProvider, this.provideMetricsReporterProvider, this.provideCecCoolDownSupplierProvider));
        // Unscoped: each get() builds a new ZTS listener, though all of them share the single cec
        // data store and scanner above.
        this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(this.provideInternalEventBusProvider, this.provideCecDataStoreProvider, this.automaticCecScannerProvider);
        this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(this.provideInternalEventBusProvider, this.provideProviderFeedBusProvider, this.provideDataStoreRepositoryProvider, this.provideDeviceManagerProvider, this.provideAlexaDiscoveryEndpointMapperProvider));
        this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(this.provideProviderFeedBusProvider, this.provideContextProvider, this.provideDeviceInfoProvider));
        this.provideAudioSetupFlowListenerProvider = FtvAudioModule_ProvideAudioSetupFlowListenerFactory.create(builder.ftvAudioModule, DefaultAudioSetupFlowListener_Factory.create());
        // The audio setup flow listener here is unscoped, so each new OOBE-events listener gets
        // its own instance of it.
        this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(this.provideProviderFeedBusProvider, this.provideAudioSetupFlowListenerProvider, this.provideActivityManagerProvider, this.provideDeviceManagerProvider);
        this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(this.provideInternalEventBusProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideRemoteStatusTrackerProvider, this.provideActivityManagerProvider, this.provideRemoteBlasterSyncProvider));
        // Unscoped list source: each get() rebuilds the listener collection. Scoped entries come
        // back as the same objects; unscoped ones (ZTS listener, OOBE-events listener) are new
        // each time.
        this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(this.oobeCompletionTimestampListenerProvider, this.oobeCompletionStateListenerProvider, this.oobeCompletionEdidPersistListenerProvider, this.oobeCompletionVersionsPersistListenerProvider, this.provideOnboardingZtsListenerProvider, this.oobeBeginningSmartCloudSyncListenerProvider, this.provideCapabilityListenerManagerProvider, this.oobeCableCompletionListenerProvider, this.provideOobeEventsFtveListenerProvider, this.provideOnboardingListenerProvider, this.provideIrButtonInterceptionSuppresionListenerProvider);
        // Scoped, so the listener collection above is normally fetched once, when the
        // FeedbackManager is first created.
        this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(this.provideFeedbackProcessorsProvider, this.provideFeedbackListenersProvider));
        this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(this.provideProviderFeedBusProvider, this.provideHdmiCecApiProvider, this.providesActiveSourceCheckInProvider));
        this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
        // The debouncer is scoped; the thread factory passed in is a new factory object created by
        // this line alone.
        this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        // Kept as a field because some providers read the module instance directly rather than
        // through a factory.
        this.ztsModule = builder.ztsModule;
        this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
        this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(this.provideMetricsReporterProvider);
        this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(this.provideMetricsReporterProvider);
        // Both patches are unscoped, so each get() of this list builds fresh patch objects; they
        // are passed as 6To7 then 7To8.
        this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(this.dbMigrationPatch6To7Provider, this.dbMigrationPatch7To8Provider);
        // Scoped: the migration helper and patch list are pulled only when this single db helper
        // is first created.
        this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(this.provideContextProvider, this.provideDbMigrationHelperProvider, this.provideDbMigrationPatchesProvider));
        this.homePressReceiverProvider = HomePressReceiver_Factory.create(this.homeButtonPressCallbackManagerProvider);
        // Each get() of this executor provider goes back to the module; the scoped updater below
        // fixes the one it receives on first use.
        this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(this.provideMetricsReporterProvider, this.providePreferencesStorageProvider, this.provideTyStateReceiverExecutorProvider, this.provideUserDataJobProvider));
        this.tyStateReceiverProvider = TyStateReceiver_Factory.create(this.provideIrExtenderStateUpdaterProvider);
        // NoOp is unscoped while Impl is scoped, so repeated gets of Impl return one instance and
        // NoOp does not.
        this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(this.provideActivityManagerProvider);
        this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(this.provideInputStateDetectionReliabilityTrackerProvider, this.provideActivityManagerProvider));
        // Scoped, so whichever calculator the module returns on the first get() is kept for the
        // component's life.
        this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, this.provideStateDetectionReliabilityRepositoryProvider, this.activeIrTableCalculatorNoOpProvider, this.activeIrTableCalculatorImplProvider));
        // Takes activeActivityChangeNotifierProvider and deviceListenerManagerProvider straight
        // from their fields; both must already be assigned or the tracker captures their old
        // values.
        this.ftveActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveActiveActivityChangeTracker_Factory.create(this.provideRemoteBlasterSyncProvider, this.provideActiveIrTableCalculatorProvider, this.activeActivityChangeNotifierProvider, this.provideActivityManagerProvider, this.provideHdmiCecApiProvider, this.provideGlobalSettingsProvider, this.provideMetricsReporterProvider, this.deviceListenerManagerProvider));
        // Wraps the scoped tracker in a second scoped provider; callers of either provider end up
        // with the same tracker.
        this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.ftveSingleRemoteModule, this.ftveActiveActivityChangeTrackerProvider));
        this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(this.provideRemoteBlasterSyncProvider, this.provideActivityManagerProvider, this.provideRemoteStatusTrackerProvider, this.provideActiveActivityChangeTrackerProvider);
        this.ftveHomePressHandlerProvider = FtveHomePressHandler_Factory.create(this.provideCurrentInputNotifierProvider);
        // Unscoped: a new FtveHomePressHandler is created for each get().
        this.provideHomePressHandlerProvider = FtvAudioModule_ProvideHomePressHandlerFactory.create(builder.ftvAudioModule, this.ftveHomePressHandlerProvider);
        this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(this.provideProviderFeedBusProvider));
        this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(this.deviceListenerManagerProvider, this.provideProviderFeedBusProvider));
        this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(this.modeListenerManagerProvider, this.provideProviderFeedBusProvider));
        // Unscoped on its own; only the scoped provider on the next line makes the debouncer
        // manager a single instance.
        this.signalDebouncerManagerProvider = SignalDebouncerManager_Factory.create(this.provideProviderFeedBusProvider, this.provideHdmiCecApiProvider, this.modeListenerManagerProvider);
        this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(FtvAudioModule_ProvideSignalDebouncerManagerFactory.create(builder.ftvAudioModule, this.signalDebouncerManagerProvider));
        // The hdmi state reporter factory is created inline, so nothing else in this block shares
        // that provider.
        this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(FtveHdmiReporterModule_ProvideHdmiStateReporterFactory.create()));
        // No module instance is passed here, unlike the other FtvAudioModule providers in this
        // method.
        this.providePhysicalInputMapperProvider = FtvAudioModule_ProvidePhysicalInputMapperFactory.create(this.ftveInputManagerProvider);
        this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(this.provideContextProvider, this.physicalInputProvider, this.provideProviderFeedBusProvider, this.providePreferencesStorageProvider, this.providePhysicalInputMapperProvider, this.provideMetricsReporterProvider);
        // The power handler is scoped but the input handler on the next line is not;
        // FtveHandlerManager is scoped, so in practice it fetches each of them once.
        this.ftvePowerChangeHandlerProvider = DoubleCheck.provider(FtvePowerChangeHandler_Factory.create(this.activateExecutionRequestSyncProvider, this.deviceListenerManagerProvider));
        this.ftveInputChangeHandlerProvider = FtveInputChangeHandler_Factory.create(this.activateExecutionRequestSyncProvider, this.deviceListenerManagerProvider);
        this.ftveInputNamesObserverProvider = FtveInputNamesObserver_Factory.create(this.provideContextProvider, this.smartCloudSynchronizerProvider, this.userDataDbThreadPoolProvider, this.provideUserDataJobProvider);
        this.liveTvSyncJobInfoProvider = LiveTvSyncJobInfo_Factory.create(this.provideContextProvider);
        this.provideLineupSyncJobSchedulerProvider = FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory.create(this.provideJobSchedulerProvider, this.provideDeviceInfoProvider, this.liveTvSyncJobInfoProvider);
        this.channelScanCompleteReceiverProvider = ChannelScanCompleteReceiver_Factory.create(this.provideLineupSyncJobSchedulerProvider);
        // ScreenOnReceiver and ScreenChangingStateReceiver factories are made inline with no
        // dependencies, so this manager holds the only provider for each.
        this.ftveHandlerManagerProvider = DoubleCheck.provider(FtveHandlerManager_Factory.create(this.provideContextProvider, ScreenOnReceiver_Factory.create(), this.physicalInputObserverProvider, this.provideDeviceControlHandlerProvider, this.activateExecutionRequestSyncProvider, this.ftvePowerChangeHandlerProvider, this.ftveInputChangeHandlerProvider, this.ftveInputNamesObserverProvider, this.channelScanCompleteReceiverProvider, ScreenChangingStateReceiver_Factory.create()));
        this.provideFtveHandlerProvider = FtvAudioModule_ProvideFtveHandlerFactory.create(builder.ftvAudioModule, this.ftveHandlerManagerProvider);
        this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(this.provideProviderFeedBusProvider));
        this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(this.providerEmittersServiceContractProvider, this.providePairingEmitterExecutorProvider, this.provideAustinDirectorProvider, this.provideAuthenticationProvider);
        this.provideFtvEmbeddedDeviceManagerProvider = FtvAudioModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.ftvAudioModule);
        this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(this.provideContextProvider);
        // Unscoped: every get() builds a new cloud api proxy around the given ir manager, emitters
        // manager, embedded device manager and channel override repository.
        this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, this.irManagerProvider, this.provideEmittersManagerProvider, this.provideFtvEmbeddedDeviceManagerProvider, this.channelOverrideRepositoryProvider);
        this.providePowerDirectiveSuccessTrackerProvider = FtvAudioModule_ProvidePowerDirectiveSuccessTrackerFactory.create(builder.ftvAudioModule);
        this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(this.provideWeblabClientProvider);
        // Map source for FeatureFlagProcessor; both accessors are unscoped, so a new map is
        // produced on each get().
        this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
        // Scoped, so the processor reads the accessor map once, when it is built.
        this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(this.getFeatureFlagStatusAccessorMapProvider, this.provideMetricsReporterProvider));
        this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
        this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(this.provideActivityManagerProvider, this.providePreferencesStorageProvider, this.provideRemoteBlasterSyncProvider, this.provideRemoteStatusTrackerProvider, this.provideBluetoothAdapterProvider, this.provideMetricsReporterProvider, this.provideContextProvider);
        // The name is used as it stands; its executor is passed into the scoped connectivity api
        // below, which then keeps that one executor.
        this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, this.provideContextProvider);
        // Scoped and shared: the battery level tracker and the Bluetooth pair receiver below both
        // receive this same provider and therefore the same connectivity api.
        this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, this.provideContextProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideDeviceManagerProvider, this.provideRinagableRemoteSyncExecutorProvider, this.provideBluetoothManagerProvider, this.provideMetricsReporterProvider));
        this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, this.provideObjectStorageProvider);
        // Unscoped: each get() makes a new battery level tracker, all backed by the single
        // connectivity api above.
        this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, this.provideRemoteBatteryLevelStoreProvider, this.connectivityManagerApiProvider, this.provideScheduledExecutorProvider, this.provideMetricsReporterProvider);
        this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(this.provideRemoteStatusTrackerProvider, this.connectivityManagerApiProvider, this.provideFindMyApiProvider, this.provideRemoteBatteryLevelTrackerProvider);
        this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(this.sharedPreferencesProvider, this.provideDataStoreRepositoryProvider, this.provideUserDataJobProvider);
        this.ftveAccountChangeHandlerProvider = FtveAccountChangeHandler_Factory.create(this.provideUserDataInstantSyncSchedulerProvider, this.provideMetricsReporterProvider, this.provideLineupSyncJobSchedulerProvider);
        // A Provider of the subtype is not a Provider of AccountChangeHandler under Java generics,
        // so the raw cast is needed for the call to compile. Generic types are erased at runtime,
        // so the cast checks nothing; a value of the wrong type would only surface as a
        // ClassCastException where the receiver uses it.
        this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) this.ftveAccountChangeHandlerProvider);
        // Kept as a field for code that calls the module instance directly.
        this.deviceControlModule = builder.deviceControlModule;
        this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider));
        this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, this.provideContextProvider);
        this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(this.provideTvInputManagerProvider);
        // Shares automaticCecScannerProvider with the onboarding ZTS listener, so both see the
        // same scanner.
        this.provideHandlerProvider = FtveGetDeviceConnectedToModule_ProvideHandlerFactory.create(this.provideIrServiceProvider, this.provideDeviceInfoStoreProvider, this.provideExecutorProvider, this.tvInputManagerWrapperProvider, this.ftveInputManagerProvider, this.automaticCecScannerProvider, this.providesRemoteConfigurationManagerProvider, this.provideMetricsReporterProvider, this.provideCurrentTimeProvider);
        this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, this.provideContextProvider));
        this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(this.provideContextProvider, this.provideJobSchedulerProvider, this.provideWeblabClientProvider, this.sharedPreferencesProvider, this.providePowerManagerWrapperProvider, this.provideMetricsReporterProvider, this.providePreferencesStorageProvider);
        this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
        // Stored in a raw-typed field, so the compiler does not check the type this provider
        // yields.
        this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(this.providesArcusConfigurationProvider, this.provideAuthenticationProvider, this.provideMetricsReporterProvider);
        // Scoped: one remote battery object, with the periodic report scheduler and the dart
        // controller captured when it is first created.
        this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(this.provideAlexaCapabilityClientProvider, this.homeButtonPressCallbackManagerProvider, this.providePreferencesStorageProvider, this.provideWeblabClientProvider, this.provideMetricsReporterProvider, this.periodicBatteryLevelReportJobSchedulerProvider, this.provideDeviceControlResourcesProvider, this.localeChangedCallbackManagerProvider, this.dartFeatureSupportControllerProvider));
        // Unscoped: each get() asks the module again, though the remote battery it receives is
        // always the same scoped instance.
        this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, this.fireTvDeviceFeaturesInfoProvider, this.dashReplenishmentRemoteBatteryProvider);
        this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
        // Scoped serializer, shared by the scoped synchronizer two lines down.
        this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
        this.deviceTransformerProvider = DeviceTransformer_Factory.create(this.channelOverrideRepositoryProvider);
        // Scoped: the ten providers are read only when the single synchronizer is first created.
        this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(this.provideIrServiceProvider, this.provideActivityStoreProvider, this.provideDeviceStoreProvider, this.providePreferencesStorageProvider, this.provideCecDeviceInfoStoreProvider, this.sharedPreferencesProvider, this.provideUserDataSyncSerializerProvider, this.provideDataStoreRepositoryProvider, this.provideGlobalSettingsProvider, this.deviceTransformerProvider));
        this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(this.provideActivityManagerProvider, this.provideDeviceManagerProvider));
        // The directive handlers below are unscoped except GetEndpoints; each get() of an unscoped
        // one builds a fresh handler.
        this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideCevicheEventTrackerProvider, this.provideDeviceManagerProvider);
        this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideCevicheEventTrackerProvider);
        this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider);
        this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(this.provideDeviceControlHandlerProvider, this.provideGlobalSettingsProvider, this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideProviderFeedBusProvider, this.providePowerDirectiveSuccessTrackerProvider, this.provideCevicheEventTrackerProvider);
        this.provideInputDirectiveSuccessTrackerProvider = FtvAudioModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.ftvAudioModule);
        this.provideInputSwitchDirectiveHandlerProvider = AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(this.provideSimClientManagerProvider, this.provideActivityManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideSelfAddressTrackerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider, this.provideInputDirectiveSuccessTrackerProvider);
        this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider);
        // Scoped, so all callers share one GetEndpoints handler.
        this.getEndpointsDirectiveHandlerProvider = DoubleCheck.provider(GetEndpointsDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider));
        // Scoped thread pool: every discovery handler built from the line below runs on this one
        // pool, even though the handlers themselves are new on each get().
        this.provideSmartCloudThreadPoolProvider = DoubleCheck.provider(ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.discoveryDirectiveHandlerProvider = DiscoveryDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.smartCloudRequestServiceProvider, this.provideSmartCloudThreadPoolProvider, this.provideAlexaDiscoveryEndpointMapperProvider, this.provideCevicheEventTrackerProvider);
        this.provideContentResolverProvider = TvInputProviderModule_ProvideContentResolverFactory.create(builder.tvInputProviderModule, this.provideContextProvider);
        this.provideTvInputAdapterProvider = TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
        // Unscoped: each get() builds a new channel manager with a new content resolver and tv
        // input adapter obtained through the module.
        this.tifChannelManagerProvider = TifChannelManager_Factory.create(this.provideContentResolverProvider, this.provideTvInputAdapterProvider, this.provideMetricsReporterProvider);
    }
}
