package com.amazon.tv.devicecontrol.dagger;
import android.content.SharedPreferences;
import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule;
import com.amazon.tv.devicecontrol.dart.DartFeatureSupportController_Factory;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.downchannel.DownChannelProcessor;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.ApplianceAlreadyOnboardedOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.DuplicateOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonDiscreteInputDeviceHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonEnabledMarketHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.OperationHandlerFactory;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.PfAutomaticShortcutOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.SyncUserDataOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.XboxNotifyOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.fos.AmazonInputsRegisteredEventHandler;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DefaultTvGenerator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.transformers.CecDeviceInfoTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceConfigurationToMetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceConfigurationToOobeDetailsTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.EndpointTransformer;
import com.amazon.tv.devicecontrol.transformers.MetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.OobeDetailsTransformer;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * Wires the device-control object graph. Each private getter here calls "new" or a module method
 * on every call and keeps nothing, so two calls give two distinct objects; sharing, if any, comes
 * only from what the Provider fields return.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  /**
   * Instance module used by the battery-level getters. It must be non-null before they run, or
   * they throw NullPointerException.
   */
  private DashReplenishmentModule dashReplenishmentModule;

  /**
   * Instance module behind the three test-command delegates. The same non-null rule holds.
   */
  private ExecuteTestCommandsModule executeTestCommandsModule;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<ExecutorService> provideDcosExecutorProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Reads the shared SharedPreferences provider, the same one the XBox-notify handler and the
   * down-channel processor use.
   */
  private DuplicateOperationHandler getDuplicateOperationHandler() {
    return new DuplicateOperationHandler(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get());
  }

  private NonEnabledMarketHandler getNonEnabledMarketHandler() {
    return new NonEnabledMarketHandler(provideMetricsReporterProvider.get(), getFireTvDeviceInfo(), provideUserLocationApiProvider.get());
  }

  private NonDiscreteInputDeviceHandler getNonDiscreteInputDeviceHandler() {
    return new NonDiscreteInputDeviceHandler(provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  private PfAutomaticShortcutOperationHandler getPfAutomaticShortcutOperationHandler() {
    return new PfAutomaticShortcutOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get());
  }

  /**
   * Each argument is fetched into a local first. The serializer must pass its null check before
   * the handler is built.
   */
  private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
    IMetricsReporter iMetricsReporter = provideMetricsReporterProvider.get();
    NotificationManager notificationManager = provideDcsNotificationManagerProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    // Fetched again on every call, separately from getDownChannelProcessor. Nothing here makes the
    // two serializers the same instance.
    OperationSerializer operationSerializer = DownChannelModule.getOperationSerializer();
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so a null never reaches the handler constructor. The same holds for every
    // checkNotNull below.
    Preconditions.checkNotNull(operationSerializer, "Cannot return null from a non-@Nullable @Provides method");
    return new XboxNotifyOperationHandler(iMetricsReporter, notificationManager, sharedPreferences, (OperationSerializer) operationSerializer);
  }

  private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
    return new ApplianceAlreadyOnboardedOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Builds a fresh service on every call, so each SyncUserDataOperationHandler gets its own.
   */
  private ZeppelinUserDataService getZeppelinUserDataService() {
    return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
  }

  private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
    return new SyncUserDataOperationHandler(provideMetricsReporterProvider.get(), provideDcosExecutorProvider.get(), provideOnboardingServiceContractProvider.get(), getZeppelinUserDataService(), provideWeblabClientProvider.get());
  }

  /**
   * Arguments are matched to the constructor by position. Reordering them, or adding a handler
   * without moving the rest, hands the factory the wrong handler. Each call also builds a new set
   * of all eight handlers.
   */
  private OperationHandlerFactory getOperationHandlerFactory() {
    return new OperationHandlerFactory(getNonRecognizedOperationHandler(), getDuplicateOperationHandler(), getNonEnabledMarketHandler(), getNonDiscreteInputDeviceHandler(), getPfAutomaticShortcutOperationHandler(), getXboxNotifyOperationHandler(), getApplianceAlreadyOnboardedOperationHandler(), getSyncUserDataOperationHandler(), provideMetricsReporterProvider.get());
  }

  /**
   * The serializer is checked before the handler factory is built. A null serializer therefore
   * fails before any handler is constructed.
   */
  private DownChannelProcessor getDownChannelProcessor() {
    OperationSerializer operationSerializer = DownChannelModule.getOperationSerializer();
    Preconditions.checkNotNull(operationSerializer, "Cannot return null from a non-@Nullable @Provides method");
    return new DownChannelProcessor((OperationSerializer) operationSerializer, getOperationHandlerFactory(), sharedPreferencesProvider.get());
  }

  /**
   * All three providers are resolved left to right before the module method runs. A failure in any
   * of them stops the scheduler from being created.
   */
  private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
    UserDataInstantSyncScheduler userDataInstantSyncScheduler = UserDataSyncModule.provideUserDataInstantSyncScheduler(sharedPreferencesProvider.get(), provideDataStoreRepositoryProvider.get(), provideUserDataJobProvider.get());
    Preconditions.checkNotNull(userDataInstantSyncScheduler, "Cannot return null from a non-@Nullable @Provides method");
    return (UserDataInstantSyncScheduler) userDataInstantSyncScheduler;
  }

  /**
   * Nothing here caches the result, so every call goes back to ThreadingModule for both the thread
   * factory and the lineup-job executor.
   */
  private ExecutorService getNamedExecutorService3() {
    ThreadFactory threadFactory = ThreadingModule.provideThreadFactory();
    Preconditions.checkNotNull(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
    ExecutorService executorService = ThreadingModule.provideLineupJobExecutor((ThreadFactory) threadFactory);
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return (ExecutorService) executorService;
  }

  private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
    return new FtveInputActivitiesCreator(provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
  }

  private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
    return new LiveTvSyncJobInfo(getContext());
  }

  /**
   * The job info is rebuilt from the context on each call, along with the scheduler around it.
   */
  private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
    LiveTvSyncJobScheduler liveTvSyncJobScheduler = FtveLiveTvModule.provideLineupSyncJobScheduler(getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo());
    Preconditions.checkNotNull(liveTvSyncJobScheduler, "Cannot return null from a non-@Nullable @Provides method");
    return (LiveTvSyncJobScheduler) liveTvSyncJobScheduler;
  }

  /**
   * Same shape as getNamedExecutorService3, but it asks for the shared executor instead of the
   * lineup-job one. Each call goes back to the module.
   */
  private ExecutorService getNamedExecutorService4() {
    ThreadFactory threadFactory = ThreadingModule.provideThreadFactory();
    Preconditions.checkNotNull(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
    ExecutorService executorService = ThreadingModule.provideSharedExecutor((ThreadFactory) threadFactory);
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return (ExecutorService) executorService;
  }

  /**
   * getObjectStorage is resolved before the module is asked for the store.
   */
  private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
    RemoteBatteryLevelStore remoteBatteryLevelStore = dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage());
    Preconditions.checkNotNull(remoteBatteryLevelStore, "Cannot return null from a non-@Nullable @Provides method");
    return (RemoteBatteryLevelStore) remoteBatteryLevelStore;
  }

  /**
   * A new store is built for each tracker, so trackers from separate calls do not share a store
   * object made here.
   */
  private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
    RemoteBatteryLevelTracker remoteBatteryLevelTracker = dashReplenishmentModule.provideRemoteBatteryLevelTracker(getRemoteBatteryLevelStore(), connectivityManagerApiProvider.get(), getNamedScheduledExecutorService(), provideMetricsReporterProvider.get());
    Preconditions.checkNotNull(remoteBatteryLevelTracker, "Cannot return null from a non-@Nullable @Provides method");
    return (RemoteBatteryLevelTracker) remoteBatteryLevelTracker;
  }

  private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
    return new PeriodicBatteryLevelReportJobScheduler(getContext(), getJobScheduler(), provideWeblabClientProvider.get(), sharedPreferencesProvider.get(), providePowerManagerWrapperProvider.get(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get());
  }

  /**
   * The remote-configuration manager is resolved first. A null configuration from the module
   * throws before reaching the DART controller.
   */
  private ArcusConfiguration getArcusConfiguration() {
    ArcusConfiguration arcusConfiguration = DeviceControlModule.providesArcusConfiguration(providesRemoteConfigurationManagerProvider.get());
    Preconditions.checkNotNull(arcusConfiguration, "Cannot return null from a non-@Nullable @Provides method");
    return (ArcusConfiguration) arcusConfiguration;
  }

  /**
   * The controller is returned as Object, so callers see no type more specific than that.
   */
  private Object getDartFeatureSupportController() {
    return DartFeatureSupportController_Factory.newDartFeatureSupportController(getArcusConfiguration(), provideAuthenticationProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * getFireTvDeviceInfo is evaluated once per generator, and again for each event handler that
   * builds one.
   */
  private DefaultTvGenerator getDefaultTvGenerator() {
    return new DefaultTvGenerator(provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
  }

  private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
    return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
  }

  /**
   * Every dependency is wrapped in DoubleCheck.lazy, so no provider is asked for a value until the
   * factory first calls get() on that Lazy. After that, the same Lazy keeps returning its first
   * value. This keeps building the factory from forcing the executors and storage to exist. The
   * arguments are positional, so their order must match the constructor.
   */
  private ProtocolFactoryImpl getProtocolFactoryImpl() {
    return new ProtocolFactoryImpl(DoubleCheck.lazy(provideIrStorageProvider), DoubleCheck.lazy(provideAustinIrExecutorProvider), DoubleCheck.lazy(provideToggleBitRegisterProvider), DoubleCheck.lazy(fosApiExecutorProvider), DoubleCheck.lazy(provideGlobalSettingsProvider), DoubleCheck.lazy(hdmiCecExecutorProvider), DoubleCheck.lazy(remoteButtonPressTrackerProvider), DoubleCheck.lazy(irExecutorProvider), DoubleCheck.lazy(remoteBlasterExecutorProvider), DoubleCheck.lazy(provideFindMyExecutorProvider), DoubleCheck.lazy(locationReportJobSchedulerProvider));
  }

  /**
   * Only one input is passed, so a new transformer is built for each metadata transformer.
   */
  private EndpointTransformer getEndpointTransformer() {
    return new EndpointTransformer(provideAuthenticationProvider.get());
  }

  /**
   * The endpoint transformer is built fresh here rather than shared.
   */
  private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
    return new DeviceConfigurationToMetadataTransformer(provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
  }

  /**
   * Each call wraps a new OobeDetailsTransformer. No instance is reused between calls.
   */
  private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
    return new DeviceConfigurationToOobeDetailsTransformer(new OobeDetailsTransformer());
  }

  private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
    return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
  }

  /**
   * Each call rebuilds the three inner transformers and the endpoint transformer beneath them.
   * Only the remote-status tracker comes from a provider.
   */
  private MetadataTransformer getMetadataTransformer() {
    return new MetadataTransformer(getDeviceConfigurationToMetadataTransformer(), getDeviceConfigurationToOobeDetailsTransformer(), getCecDeviceInfoTransformer(), provideRemoteStatusTrackerProvider.get());
  }

  private DeviceTransformer getDeviceTransformer() {
    return new DeviceTransformer(getChannelOverrideRepository());
  }

  /**
   * The test-command getters below read executeTestCommandsModule directly. A null module throws
   * NullPointerException before the null check runs.
   */
  private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
    IrTestCommandsExecuteDelegate irTestCommandsExecuteDelegate = executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get());
    Preconditions.checkNotNull(irTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (IrTestCommandsExecuteDelegate) irTestCommandsExecuteDelegate;
  }

  private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
    HdmiCecTestCommandsExecuteDelegate hdmiCecTestCommandsExecuteDelegate = executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get());
    Preconditions.checkNotNull(hdmiCecTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (HdmiCecTestCommandsExecuteDelegate) hdmiCecTestCommandsExecuteDelegate;
  }

  /**
   * Both providers are resolved before the module call. The sequence executor is read here and
   * also in getIrTestCommandsExecuteDelegate.
   */
  private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
    AustinTestCommandsExecuteDelegate austinTestCommandsExecuteDelegate = executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get());
    Preconditions.checkNotNull(austinTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (AustinTestCommandsExecuteDelegate) austinTestCommandsExecuteDelegate;
  }

  /**
   * Lazy wrappers let the listener be built without first building the configurator, the time
   * source or the metrics reporter. Each is resolved on its first get() and then kept.
   */
  private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
    return new RemoteDevicePairListenerImpl(DoubleCheck.lazy(remoteConfiguratorProvider), DoubleCheck.lazy(provideCurrentTimeProvider), DoubleCheck.lazy(provideMetricsReporterProvider));
  }
}
