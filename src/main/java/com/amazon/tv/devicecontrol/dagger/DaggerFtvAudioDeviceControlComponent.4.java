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

import javax.inject.Provider;

/**
 * Dagger component that wires the device-control object graph. Fields of type Provider supply
 * dependencies that may be shared, depending on each provider's scope. Each private getter builds
 * a new object on every call, so two calls never return the same instance.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
    private Provider<FosApiExecutor> fosApiExecutorProvider;
    private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;
    private Provider<IrExecutor> irExecutorProvider;
    private Provider<AuthenticationProvider> provideAuthenticationProvider;
    private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;
    private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;
    private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;
    private Provider<WeblabClient> provideWeblabClientProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<ExecutorService> provideDcosExecutorProvider;
    private Provider<NotificationManager> provideDcsNotificationManagerProvider;
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<ActivityStorage> provideActivityStoreProvider;
    private Provider<DeviceStorage> provideDeviceStoreProvider;
    private Provider<PreferencesStorage> providePreferencesStorageProvider;
    private Provider<IMetricsReporter> provideMetricsReporterProvider;
    private Provider<DeviceManager> provideDeviceManagerProvider;
    private Provider<UserLocationApi> provideUserLocationApiProvider;
    private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;
    private Provider<GlobalSettings> provideGlobalSettingsProvider;
    private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;
    private Provider<HdmiCecApi> provideHdmiCecApiProvider;
    private Provider<SequenceExecutor> provideSequenceExecutorProvider;
    private Provider<PowerManagerApi> providePowerManagerWrapperProvider;
    private Provider<FindMyExecutor> provideFindMyExecutorProvider;
    private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;
    private Provider<IrStorageContract> provideIrStorageProvider;
    private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;
    private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;
    private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;
    private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;
    private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;
    private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;
    private Provider<FtveInputManager> ftveInputManagerProvider;
    private Provider<RemoteConfigurator> remoteConfiguratorProvider;
    private Provider<DeviceInfo> provideDeviceInfoProvider;
    /**
     * Module instances are kept because their provide methods are instance methods, unlike the
     * static module calls used elsewhere. Getters that use them throw NullPointerException if the
     * field is still null.
     */
    private ExecuteTestCommandsModule executeTestCommandsModule;
    private DashReplenishmentModule dashReplenishmentModule;

    /**
     * Constructs a new handler per call. Any duplicate tracking it does must live in the shared
     * preferences it receives, not in the handler itself.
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
     * The serializer is fetched separately from the one given to DownChannelProcessor. They are
     * the same object only if the module method returns a shared one.
     */
    private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
        return new XboxNotifyOperationHandler(provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get(), sharedPreferencesProvider.get(), Preconditions.checkNotNull(DownChannelModule.getOperationSerializer(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
        return new ApplianceAlreadyOnboardedOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
    }

    /**
     * The user data service reads activity, device and preference storage along with IR device
     * profiles. Each call creates a new service over whatever those providers return.
     */
    private ZeppelinUserDataService getZeppelinUserDataService() {
        return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
    }

    /**
     * Builds a new ZeppelinUserDataService for every handler.
     */
    private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
        return new SyncUserDataOperationHandler(provideMetricsReporterProvider.get(), provideDcosExecutorProvider.get(), provideOnboardingServiceContractProvider.get(), getZeppelinUserDataService(), provideWeblabClientProvider.get());
    }

    /**
     * Builds the whole handler set anew on every call, so handlers created here never share state.
     * They only share what their providers return. The argument order must match the
     * OperationHandlerFactory constructor, since several handlers would fit the wrong slot by type
     * alone.
     */
    private OperationHandlerFactory getOperationHandlerFactory() {
        return new OperationHandlerFactory(getNonRecognizedOperationHandler(), getDuplicateOperationHandler(), getNonEnabledMarketHandler(), getNonDiscreteInputDeviceHandler(), getPfAutomaticShortcutOperationHandler(), getXboxNotifyOperationHandler(), getApplianceAlreadyOnboardedOperationHandler(), getSyncUserDataOperationHandler(), provideMetricsReporterProvider.get());
    }

    /**
     * The serializer comes from a static module call made again for this processor. The handler
     * factory passed in is a fresh one as well.
     */
    private DownChannelProcessor getDownChannelProcessor() {
        return new DownChannelProcessor(Preconditions.checkNotNull(DownChannelModule.getOperationSerializer(), "Cannot return null from a non-@Nullable @Provides method"), getOperationHandlerFactory(), sharedPreferencesProvider.get());
    }

    private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
        return Preconditions.checkNotNull(UserDataSyncModule.provideUserDataInstantSyncScheduler(sharedPreferencesProvider.get(), provideDataStoreRepositoryProvider.get(), provideUserDataJobProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A new thread factory is requested, and the lineup executor is requested again, on every
     * call. Callers should not assume successive calls share one pool unless the module caches it.
     */
    private ExecutorService getNamedExecutorService3() {
        return Preconditions.checkNotNull(ThreadingModule.provideLineupJobExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
        return new FtveInputActivitiesCreator(provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
    }

    private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
        return new LiveTvSyncJobInfo(getContext());
    }

    private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
        return Preconditions.checkNotNull(FtveLiveTvModule.provideLineupSyncJobScheduler(getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same pattern as the lineup executor, but built through provideSharedExecutor. Each call goes
     * back to the module.
     */
    private ExecutorService getNamedExecutorService4() {
        return Preconditions.checkNotNull(ThreadingModule.provideSharedExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Depends on dashReplenishmentModule being assigned. The store is rebuilt for every tracker
     * created by getRemoteBatteryLevelTracker.
     */
    private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
        return Preconditions.checkNotNull(dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The store argument is always a fresh store from getRemoteBatteryLevelStore, not a cached
     * one.
     */
    private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
        return Preconditions.checkNotNull(dashReplenishmentModule.provideRemoteBatteryLevelTracker(getRemoteBatteryLevelStore(), connectivityManagerApiProvider.get(), getNamedScheduledExecutorService(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
        return new PeriodicBatteryLevelReportJobScheduler(getContext(), getJobScheduler(), provideWeblabClientProvider.get(), sharedPreferencesProvider.get(), providePowerManagerWrapperProvider.get(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get());
    }

    /**
     * Throws NullPointerException if the module returns null for the configuration.
     */
    private ArcusConfiguration getArcusConfiguration() {
        return Preconditions.checkNotNull(DeviceControlModule.providesArcusConfiguration(providesRemoteConfigurationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The result is typed Object, so callers can only use it by casting. The controller is created
     * through its static factory method with a fresh ArcusConfiguration.
     */
    private Object getDartFeatureSupportController() {
        return DartFeatureSupportController_Factory.newDartFeatureSupportController(getArcusConfiguration(), provideAuthenticationProvider.get(), provideMetricsReporterProvider.get());
    }

    private DefaultTvGenerator getDefaultTvGenerator() {
        return new DefaultTvGenerator(provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
    }

    /**
     * getFireTvDeviceInfo is called once for the DefaultTvGenerator and once directly here. Both
     * refer to one object only if that getter returns a shared instance.
     */
    private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
        return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
    }

    private ProtocolFactoryImpl getProtocolFactoryImpl() {
        // Each dependency is wrapped in DoubleCheck.lazy, so nothing is resolved until the factory
        // first calls get(). After that, each Lazy calls its provider at most once and returns the
        // cached value. The Lazy wrappers are new on each call here, so two factories share a
        // dependency only if the underlying provider is scoped.
        return new ProtocolFactoryImpl(DoubleCheck.lazy(provideIrStorageProvider), DoubleCheck.lazy(provideAustinIrExecutorProvider), DoubleCheck.lazy(provideToggleBitRegisterProvider), DoubleCheck.lazy(fosApiExecutorProvider), DoubleCheck.lazy(provideGlobalSettingsProvider), DoubleCheck.lazy(hdmiCecExecutorProvider), DoubleCheck.lazy(remoteButtonPressTrackerProvider), DoubleCheck.lazy(irExecutorProvider), DoubleCheck.lazy(remoteBlasterExecutorProvider), DoubleCheck.lazy(provideFindMyExecutorProvider), DoubleCheck.lazy(locationReportJobSchedulerProvider));
    }

    private EndpointTransformer getEndpointTransformer() {
        return new EndpointTransformer(provideAuthenticationProvider.get());
    }

    private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
        return new DeviceConfigurationToMetadataTransformer(provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
    }

    /**
     * OobeDetailsTransformer is constructed directly with no injected dependencies.
     */
    private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
        return new DeviceConfigurationToOobeDetailsTransformer(new OobeDetailsTransformer());
    }

    private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
        return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
    }

    /**
     * Every call builds a new transformer chain: metadata, then the endpoint transformer, plus
     * OOBE and CEC transformers. Only the remote status tracker comes from a provider.
     */
    private MetadataTransformer getMetadataTransformer() {
        return new MetadataTransformer(getDeviceConfigurationToMetadataTransformer(), getDeviceConfigurationToOobeDetailsTransformer(), getCecDeviceInfoTransformer(), provideRemoteStatusTrackerProvider.get());
    }

    private DeviceTransformer getDeviceTransformer() {
        return new DeviceTransformer(getChannelOverrideRepository());
    }

    /**
     * These delegates require executeTestCommandsModule to be non-null. A null return from the
     * module fails immediately with the message below.
     */
    private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The Austin delegate gets its own provider lookup for the sequence executor. It shares that
     * executor with the IR delegate only if the provider is scoped.
     */
    private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
        // All three dependencies are deferred through DoubleCheck.lazy. Each is resolved once, on
        // first use by this listener instance, rather than when the listener is built.
        return new RemoteDevicePairListenerImpl(DoubleCheck.lazy(remoteConfiguratorProvider), DoubleCheck.lazy(provideCurrentTimeProvider), DoubleCheck.lazy(provideMetricsReporterProvider));
    }
}
