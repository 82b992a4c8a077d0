package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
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
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory;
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
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputChangeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesObserver;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtvePowerChangeHandler;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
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
import com.amazon.tv.devicecontrol.patch.PatchForVersion20;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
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
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;
import java.util.Map;

import javax.inject.Provider;

/**
 * Generated Dagger component for the FTV device control module graph. Holds
 * the provider and module fields used for wiring its dependencies.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    /**
     * Every Provider field in this class is non-final, and none is assigned in the class body.
     * Each one is null until something sets it, and calling get() on an unset field throws
     * NullPointerException. A Provider defers creating its object until get() is called. Whether
     * repeated get() calls return the same instance depends on the scope of the binding, not on
     * the field.
     */
    private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  /**
   * The real and the no-op calculator each have their own provider in this graph. Declaring a
   * field creates no instance; construction happens only when get() is called on it. These two
   * fields do not decide which one a caller receives.
   */
  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  /**
   * The name carries only one "Provider". The field holds a Provider of CurrentTimeProvider, so
   * get() returns the CurrentTimeProvider object itself, not a time value.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

  /**
   * This field is a raw Provider with no type argument, so get() returns Object. Every use must
   * cast the result. The compiler cannot check that cast, so a type mismatch shows up only as a
   * ClassCastException at run time, not as a build error.
   */
  private Provider dartFeatureSupportControllerProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  /**
   * As with currentTimeProvider, the name has one "Provider" suffix, but get() returns a
   * LocaleProvider object rather than a Locale.
   */
  private Provider<LocaleProvider> localeProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  /**
   * This holds a Provider of ConsumerIrManagerProvider, so get() returns that provider class, not
   * an IR manager. It is separate from amazonConsumerIrManagerWrapperProvider and
   * consumerIrTransmitterImplProvider, which each have their own field.
   */
  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<DeviceTransformer> deviceTransformerProvider;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<FtveDeviceFactory> ftveDeviceFactoryProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  /**
   * Map keys are unique, so this binding holds at most one FeatureFlagStatusAccessor per
   * FeatureFlag. Looking up a flag that is not in the map returns null from Map.get, not an
   * accessor. The controller above and the processor below are separate bindings with their own
   * fields, so changing one does not change the type of the others.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
      getFeatureFlagStatusAccessorMapProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerProvider;

  private Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  /**
   * get() returns an FtveInputNamesProvider object, not a collection of names. The name looks like
   * the other Provider fields but has one suffix fewer.
   */
  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;

  private Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;

  private Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;

  private Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;

  private Provider<FtveHandlerManager> ftveHandlerManagerProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<FtveAccountChangeHandler> ftveAccountChangeHandlerProvider;

  private Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;

  private Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;

  private Provider<FtveInputStateDetectionReliabilityTracker>
      ftveInputStateDetectionReliabilityTrackerProvider;

  private Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionVersionsPersistListener>
      oobeCompletionVersionsPersistListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  /**
   * There is one provider per patch version, from 10 through 27, with no gaps. Each version is its
   * own class with its own typed field, so a patch cannot be selected by number through these
   * declarations. Each one is reached only through its named field.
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

  private Provider<PatchForVersion20> patchForVersion20Provider;

  private Provider<PatchForVersion21> patchForVersion21Provider;

  private Provider<PatchForVersion22> patchForVersion22Provider;

  private Provider<PatchForVersion23> patchForVersion23Provider;

  private Provider<PatchForVersion24> patchForVersion24Provider;

  private Provider<PatchForVersion25> patchForVersion25Provider;

  private Provider<PatchForVersion26> patchForVersion26Provider;

  private Provider<PatchForVersion27> patchForVersion27Provider;

  private Provider<PatchCollection> patchCollectionProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  /**
   * Each migration step is its own type, named by its source and target versions: 6 to 7, then 7
   * to 8. The names suggest an order, but declaring these fields in sequence imposes no order on
   * when they are created or run.
   */
  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<DeviceConfigurationRequestSerializer>
      deviceConfigurationRequestSerializerProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;

  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  /**
   * The module fields are also non-final and null until assigned. Unlike the fields above, they
   * hold module instances directly, not Providers, so reading one gives the module object itself
   * with no deferral through get().
   */
  private DeviceControlModule deviceControlModule;

  private FtveModule ftveModule;

  private DashReplenishmentModule dashReplenishmentModule;

  private NetworkModule networkModule;

  private ConnectivityModule connectivityModule;

  private FtveHdmiCecModule ftveHdmiCecModule;

  private FtveLedModule ftveLedModule;

  private ExecuteTestCommandsModule executeTestCommandsModule;
}
