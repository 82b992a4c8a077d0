package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.KeypadControlDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.LauncherDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.device.DeviceDependencies;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.findmy.FindMyConnection;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.patch.PatchCollection;
import com.amazon.tv.devicecontrol.patch.PatchForVersion10;
import com.amazon.tv.devicecontrol.patch.PatchForVersion11;
import com.amazon.tv.devicecontrol.patch.PatchForVersion12;
import com.amazon.tv.devicecontrol.patch.PatchForVersion13;
import com.amazon.tv.devicecontrol.patch.PatchForVersion14;
import com.amazon.tv.devicecontrol.patch.PatchForVersion15;
import com.amazon.tv.devicecontrol.patch.PatchForVersion16;
import com.amazon.tv.devicecontrol.patch.PatchForVersion17;
import com.amazon.tv.devicecontrol.patch.PatchForVersion18;
import com.amazon.tv.devicecontrol.patch.PatchForVersion19;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2;
import com.amazon.tv.devicecontrol.patch.PatchForVersion20;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dependency-injection component holding one javax.inject.Provider per binding, plus a few module
 * instances. A Provider field builds nothing by itself; an object is made or fetched only when
 * get() is called. Whether repeated get() calls return the same object depends on how each binding
 * is scoped, not on the field type. Fields are grouped by name and sorted alphabetically, so their
 * order has no bearing on the order in which objects are created.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<AccountChangeHandlerImpl> accountChangeHandlerImplProvider;

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  /**
   * Both the real and the no-op IR table calculator have their own providers here. Holding both
   * fields creates neither object, and which one is used is decided by whoever calls get().
   */
  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<CapabilityProviderFactory> capabilityProviderFactoryProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private Provider<CecMessageRecorder> cecMessageRecorderProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Unlike the neighbouring fields, this one holds the module object itself, and the same holds
   * for the other *Module fields. Each is therefore one fixed instance for the component's
   * lifetime rather than something fetched through get().
   */
  private ConnectivityModule connectivityModule;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  /**
   * This field is a provider of the ConsumerIrManagerProvider class, not of an IR manager. Calling
   * get() yields the ConsumerIrManagerProvider object, and the IR manager has to be obtained from
   * that object in a further step.
   */
  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  /**
   * Because the field name drops one "Provider" suffix, it reads like a plain time source. Calling
   * get() returns a CurrentTimeProvider object, not a timestamp.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  /**
   * This field is a raw Provider, so get() returns Object and every caller has to cast the result.
   * The compiler does not check that cast, so a mismatch shows up only at run time as a
   * ClassCastException.
   */
  private Provider dartFeatureSupportControllerProvider;

  private DashReplenishmentModule dashReplenishmentModule;

  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

  /**
   * The two database migration steps are held as separate providers, 6 to 7 and 7 to 8. Each
   * step's name states the single version hop it covers.
   */
  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  private Provider<DefaultActivityManagerConfigurator> defaultActivityManagerConfiguratorProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<DeviceFactory> deviceFactoryProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<DeviceTransformer> deviceTransformerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerImplProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  /**
   * Calling get() yields an FtveInputNamesProvider object, not the names themselves. The field
   * name drops one "Provider" suffix in the same way as currentTimeProvider.
   */
  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  /**
   * This supplies a map with one status accessor per FeatureFlag key. Looking up a flag that has
   * no entry returns null from Map.get rather than a default accessor, so callers must handle the
   * absent case.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>> getFeatureFlagStatusAccessorMapProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<GoHomeScreenOffNotifier> goHomeScreenOffNotifierProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<InputDirectiveSuccessAggregator> inputDirectiveSuccessAggregatorProvider;

  private Provider<InputDirectiveSuccessTrackerImpl> inputDirectiveSuccessTrackerImplProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  /**
   * Only the no-op variant of this tracker appears among these fields.
   */
  private Provider<InputStateDetectionReliabilityTrackerNoOp> inputStateDetectionReliabilityTrackerNoOpProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  /**
   * Calling get() yields a LocaleProvider object, not a Locale. A locale has to be read from that
   * object separately.
   */
  private Provider<LocaleProvider> localeProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private NetworkModule networkModule;

  private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;

  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  private Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider;

  /**
   * PatchCollection has its own provider alongside the per-version patch providers that follow.
   * The fields cover version 2 and versions 10 through 36.
   */
  private Provider<PatchCollection> patchCollectionProvider;

  /**
   * Each patch version has its own provider, so adding a new version means adding both an import
   * and a field of this form.
   */
  private Provider<PatchForVersion10> patchForVersion10Provider;

  private Provider<PatchForVersion11> patchForVersion11Provider;

  private Provider<PatchForVersion12> patchForVersion12Provider;

  private Provider<PatchForVersion13> patchForVersion13Provider;

  private Provider<PatchForVersion14> patchForVersion14Provider;

  private Provider<PatchForVersion15> patchForVersion15Provider;

  private Provider<PatchForVersion16> patchForVersion16Provider;

  private Provider<PatchForVersion17> patchForVersion17Provider;

  private Provider<PatchForVersion18> patchForVersion18Provider;

  private Provider<PatchForVersion19> patchForVersion19Provider;

  /**
   * Alphabetical sorting places version 2 between 19 and 20. For example, "PatchForVersion19"
   * sorts before "PatchForVersion2" because the character '1' comes before '2'. This field order
   * therefore says nothing about the order in which patches are applied.
   */
  private Provider<PatchForVersion2> patchForVersion2Provider;

  private Provider<PatchForVersion20> patchForVersion20Provider;

  private Provider<PatchForVersion21> patchForVersion21Provider;

  private Provider<PatchForVersion22> patchForVersion22Provider;

  private Provider<PatchForVersion23> patchForVersion23Provider;

  private Provider<PatchForVersion24> patchForVersion24Provider;

  private Provider<PatchForVersion25> patchForVersion25Provider;

  private Provider<PatchForVersion26> patchForVersion26Provider;

  private Provider<PatchForVersion27> patchForVersion27Provider;

  private Provider<PatchForVersion28> patchForVersion28Provider;

  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

}
