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
import com.amazon.tv.devicecontrol.downchannel.operation.handler.OperationHandlerFactory;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.SyncUserDataOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.XboxNotifyOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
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
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.SuccessMetricAggregator;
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
 * Implements DeviceControlComponentImpl by wiring providers and module instances into concrete
 * objects. Every private get method builds a new object graph on each call and passes arguments by
 * position. Reordering two arguments of the same type compiles but swaps them silently.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Instance module, unlike the statically called modules. Any method that uses it throws
   * NullPointerException while this field is null.
   */
  private DashReplenishmentModule dashReplenishmentModule;

  /**
   * Instance module read by getPowerDirectiveSuccessTracker. It must be non-null before that
   * method runs.
   */
  private ExtensionsDefaultModule extensionsDefaultModule;

  /**
   * Instance module read by the three test-command delegate methods. It must be non-null before
   * any of them runs.
   */
  private ExecuteTestCommandsModule executeTestCommandsModule;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<ExecutorService> provideDcosExecutorProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SuccessMetricAggregator> successMetricAggregatorProvider;

  private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
    // Each Preconditions.checkNotNull turns a null from a @Provides method into a
    // NullPointerException with this message. Without it the null would reach the constructor and
    // fail later, far from its source.
    return new XboxNotifyOperationHandler(
        provideMetricsReporterProvider.get(),
        provideDcsNotificationManagerProvider.get(),
        sharedPreferencesProvider.get(),
        Preconditions.checkNotNull(
            DownChannelModule.getOperationSerializer(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
    return new ApplianceAlreadyOnboardedOperationHandler(
        provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Store, device and preference storage come from providers. The IR profile provider comes from
   * getIrDeviceProfileProvider and is fetched on each call.
   */
  private ZeppelinUserDataService getZeppelinUserDataService() {
    return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
  }

  /**
   * Builds a new ZeppelinUserDataService for each handler.
   */
  private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
    return new SyncUserDataOperationHandler(
        provideMetricsReporterProvider.get(),
        provideDcosExecutorProvider.get(),
        provideOnboardingServiceContractProvider.get(),
        getZeppelinUserDataService(),
        provideWeblabClientProvider.get());
  }

  /**
   * Builds a fresh set of handlers on every call. The factory receives them in constructor
   * parameter order, and that order is the only thing that matches each handler to its parameter.
   */
  private OperationHandlerFactory getOperationHandlerFactory() {
    return new OperationHandlerFactory(
        getNonRecognizedOperationHandler(),
        getDuplicateOperationHandler(),
        getNonEnabledMarketHandler(),
        getNonDiscreteInputDeviceHandler(),
        getPfAutomaticShortcutOperationHandler(),
        getXboxNotifyOperationHandler(),
        getApplianceAlreadyOnboardedOperationHandler(),
        getSyncUserDataOperationHandler(),
        provideMetricsReporterProvider.get());
  }

  /**
   * DownChannelModule.getOperationSerializer() is called again here, separately from the call
   * inside getXboxNotifyOperationHandler. Whether the processor and that handler share one
   * serializer depends only on what the module returns.
   */
  private DownChannelProcessor getDownChannelProcessor() {
    return new DownChannelProcessor(
        Preconditions.checkNotNull(
            DownChannelModule.getOperationSerializer(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getOperationHandlerFactory(),
        sharedPreferencesProvider.get());
  }

  /**
   * All three providers are resolved eagerly on every call, before the module method runs.
   */
  private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
    return Preconditions.checkNotNull(
        UserDataSyncModule.provideUserDataInstantSyncScheduler(
            sharedPreferencesProvider.get(),
            provideDataStoreRepositoryProvider.get(),
            provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls provideThreadFactory and provideLineupJobExecutor again on every call. Nothing in this
   * class caches the executor, so callers that need one shared instance must keep the result
   * themselves.
   */
  private ExecutorService getNamedExecutorService3() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideLineupJobExecutor(
            Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
    return new FtveInputActivitiesCreator(
        provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
  }

  private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
    return new LiveTvSyncJobInfo(getContext());
  }

  /**
   * A new LiveTvSyncJobInfo is made from the context on every call.
   */
  private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
    return Preconditions.checkNotNull(
        SmpLiveTvModule.provideLineupSyncJobScheduler(
            getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Like getNamedExecutorService3, this asks the module on every call. The shared executor is only
   * shared if provideSharedExecutor returns the same object each time.
   */
  private ExecutorService getNamedExecutorService4() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideSharedExecutor(
            Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
    return Preconditions.checkNotNull(
        dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new RemoteBatteryLevelStore through getRemoteBatteryLevelStore. Two
   * trackers obtained this way do not share a store unless getObjectStorage and the module make
   * them share one.
   */
  private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
    return Preconditions.checkNotNull(
        dashReplenishmentModule.provideRemoteBatteryLevelTracker(
            getRemoteBatteryLevelStore(),
            connectivityManagerApiProvider.get(),
            getNamedScheduledExecutorService(),
            provideMetricsReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
    return new PeriodicBatteryLevelReportJobScheduler(
        getContext(),
        getJobScheduler(),
        provideWeblabClientProvider.get(),
        sharedPreferencesProvider.get(),
        providePowerManagerWrapperProvider.get(),
        provideMetricsReporterProvider.get(),
        providePreferencesStorageProvider.get());
  }

  private ArcusConfiguration getArcusConfiguration() {
    return Preconditions.checkNotNull(
        DeviceControlModule.providesArcusConfiguration(
            providesRemoteConfigurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The controller is returned as Object, so callers need to cast it to use anything beyond
   * Object's methods.
   */
  private Object getDartFeatureSupportController() {
    return DartFeatureSupportController_Factory.newDartFeatureSupportController(
        getArcusConfiguration(),
        provideAuthenticationProvider.get(),
        provideMetricsReporterProvider.get());
  }

  /**
   * getFireTvDeviceInfo() is called here and again in getAmazonInputsRegisteredEventHandler. One
   * handler therefore makes two calls.
   */
  private DefaultTvGenerator getDefaultTvGenerator() {
    return new DefaultTvGenerator(
        provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
  }

  private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
    return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
  }

  /**
   * Each dependency is wrapped with DoubleCheck.lazy, so none of these providers is resolved while
   * the factory is built. The first get() on a wrapper calls its provider, and later calls return
   * that same cached value. Passing provider.get() here instead would resolve every executor and
   * store up front, including ones a protocol never uses.
   */
  private ProtocolFactoryImpl getProtocolFactoryImpl() {
    return new ProtocolFactoryImpl(
        DoubleCheck.lazy(provideIrStorageProvider),
        DoubleCheck.lazy(provideAustinIrExecutorProvider),
        DoubleCheck.lazy(provideToggleBitRegisterProvider),
        DoubleCheck.lazy(fosApiExecutorProvider),
        DoubleCheck.lazy(provideGlobalSettingsProvider),
        DoubleCheck.lazy(hdmiCecExecutorProvider),
        DoubleCheck.lazy(remoteButtonPressTrackerProvider),
        DoubleCheck.lazy(irExecutorProvider),
        DoubleCheck.lazy(remoteBlasterExecutorProvider),
        DoubleCheck.lazy(provideFindMyExecutorProvider),
        DoubleCheck.lazy(locationReportJobSchedulerProvider));
  }

  private EndpointTransformer getEndpointTransformer() {
    return new EndpointTransformer(provideAuthenticationProvider.get());
  }

  private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
    return new DeviceConfigurationToMetadataTransformer(
        provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
  }

  /**
   * OobeDetailsTransformer takes no dependencies and is constructed directly. A new one is made
   * per call.
   */
  private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
    return new DeviceConfigurationToOobeDetailsTransformer(
        new OobeDetailsTransformer());
  }

  private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
    return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
  }

  /**
   * Each call rebuilds all three transformer chains. The metadata, OOBE and CEC transformers are
   * never reused between calls.
   */
  private MetadataTransformer getMetadataTransformer() {
    return new MetadataTransformer(
        getDeviceConfigurationToMetadataTransformer(),
        getDeviceConfigurationToOobeDetailsTransformer(),
        getCecDeviceInfoTransformer(),
        provideRemoteStatusTrackerProvider.get());
  }

  private DeviceTransformer getDeviceTransformer() {
    return new DeviceTransformer(getChannelOverrideRepository());
  }

  /**
   * The delegate gets the sequence executor resolved at call time, not a lazy handle.
   */
  private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The testing IR protocol cache and the sequence executor are both resolved before the module
   * method runs.
   */
  private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private CecMessageRecorder getCecMessageRecorder() {
    return new CecMessageRecorder(provideHdmiCecApiProvider.get(), provideCurrentTimeProvider.get());
  }

  private PowerDirectiveSuccessAggregator getPowerDirectiveSuccessAggregator() {
    return new PowerDirectiveSuccessAggregator(successMetricAggregatorProvider.get());
  }

  /**
   * provideHdmiCecApiProvider.get() is called twice: once for the recorder and once directly. The
   * recorder and the tracker get the same API object only if that provider returns a single
   * instance. A new CecMessageRecorder and PowerDirectiveSuccessAggregator are made on each call.
   */
  private DirectiveSuccessTrackerImpl getDirectiveSuccessTrackerImpl() {
    return new DirectiveSuccessTrackerImpl(
        hdcpSignalManagerProvider.get(),
        hpdSignalManagerProvider.get(),
        provideCurrentTimeProvider.get(),
        provideMetricsReporterProvider.get(),
        provideDeviceManagerProvider.get(),
        provideSelfAddressTrackerProvider.get(),
        getCecMessageRecorder(),
        provideHdmiCecApiProvider.get(),
        getPowerDirectiveSuccessAggregator());
  }

  /**
   * The tracker built here goes through the module, so callers get whatever
   * provideDirectiveSuccessTracker returns for it, typed as PowerDirectiveSuccessTracker.
   */
  private PowerDirectiveSuccessTracker getPowerDirectiveSuccessTracker() {
    return Preconditions.checkNotNull(
        extensionsDefaultModule.provideDirectiveSuccessTracker(getDirectiveSuccessTrackerImpl()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The three dependencies are wrapped with DoubleCheck.lazy, so the configurator, time source and
   * metrics reporter are resolved on first use, not when the listener is created. Each wrapper
   * then keeps the value it got first.
   */
  private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
    return new RemoteDevicePairListenerImpl(
        DoubleCheck.lazy(remoteConfiguratorProvider),
        DoubleCheck.lazy(provideCurrentTimeProvider),
        DoubleCheck.lazy(provideMetricsReporterProvider));
  }
}
