package com.amazon.tv.devicecontrol.dagger;

import android.content.SharedPreferences;
import com.amazon.tv.devicecontrol.DeviceControlApplication;
import com.amazon.tv.devicecontrol.DeviceControlApplication_MembersInjector;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinService;
import com.amazon.tv.devicecontrol.austin.AustinService_MembersInjector;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService_MembersInjector;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService_MembersInjector;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.receivers.LocaleLanguageReceiver;
import com.amazon.tv.devicecontrol.receivers.LocaleLanguageReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ScreenOnIntentService;
import com.amazon.tv.devicecontrol.receivers.ScreenOnIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.neo.ActiveSourceFeedbackReceiver;
import com.amazon.tv.devicecontrol.receivers.neo.ActiveSourceFeedbackReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction_MembersInjector;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService_MembersInjector;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService_MembersInjector;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_MembersInjector;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Component that injects members into Android entry points (receivers, services, job services, the
 * application) which the framework creates itself and so cannot receive constructor arguments.
 * Each inject helper fills the target's members and returns the same instance it was given, so a
 * caller can inject and use the result in one expression. Every dependency is pulled at injection
 * time: a provider's get() or a getter is called once per injected object. Whether two targets end
 * up sharing an instance depends on how each provider was bound, not on this class.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
    private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;
    private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;
    private Provider<BootCompleteTracker> bootCompleteTrackerProvider;
    private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;
    /**
     * Kept as the module itself rather than a provider because injectBootCompleteIntentService
     * calls its provides method directly. It must be assigned before any BootCompleteIntentService
     * is injected, or that call throws NullPointerException.
     */
    private ExtensionsDefaultModule extensionsDefaultModule;
    private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;
    private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;
    private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<AlexaContextClient> provideAlexaContextClientProvider;
    private Provider<AustinDirector> provideAustinDirectorProvider;
    private Provider<NotificationManager> provideDcsNotificationManagerProvider;
    private Provider<DeviceManager> provideDeviceManagerProvider;
    private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;
    private Provider<IMetricsReporter> provideMetricsReporterProvider;
    private Provider<MicButtonTracker> provideMicButtonTrackerProvider;
    private Provider<OnboardingListener> provideOnboardingListenerProvider;
    private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;
    private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;
    private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;
    private Provider<UserLocationApi> provideUserLocationApiProvider;
    private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;
    private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;
    private Provider<ExecutorService> userDataDbThreadPoolProvider;

    private TyStateReceiver injectTyStateReceiver(TyStateReceiver receiver) {
        TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(receiver,
                provideIrExtenderStateUpdaterProvider.get());
        return receiver;
    }

    private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver receiver) {
        ResetInputReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
        return receiver;
    }

    private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(ActiveSourceFeedbackReceiver receiver) {
        ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(receiver,
                activeSourceCheckInProvider.get());
        return receiver;
    }

    private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(RemoteBlasterRequestReceiver receiver) {
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(receiver,
                provideRemoteBlasterSyncProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(receiver,
                provideActivityManagerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(receiver,
                provideRemoteStatusTrackerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(receiver,
                provideActiveActivityChangeTrackerProvider.get());
        return receiver;
    }

    private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback callback) {
        RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback,
                provideRemoteStatusTrackerProvider.get());
        return callback;
    }

    /**
     * Members declared on RemoteStatusCallback are set before FullSyncCallback's own, following
     * the dependency-injection rule that supertype members are injected before subtype members.
     * Keep this order if members are added to either class.
     */
    private FullSyncCallback injectFullSyncCallback(FullSyncCallback callback) {
        // FullSyncCallback inherits the injected members of RemoteStatusCallback
        RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback,
                provideRemoteStatusTrackerProvider.get());
        FullSyncCallback_MembersInjector.injectRemoteBlasterSync(callback, provideRemoteBlasterSyncProvider.get());
        FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(callback,
                provideActiveActivityChangeTrackerProvider.get());
        return callback;
    }

    private AustinService injectAustinService(AustinService service) {
        AustinService_MembersInjector.injectAustinDirector(service, provideAustinDirectorProvider.get());
        AustinService_MembersInjector.injectDeviceManager(service, provideDeviceManagerProvider.get());
        return service;
    }

    private BootCompleteIntentService injectBootCompleteIntentService(BootCompleteIntentService service) {
        // A fresh result of getActivityManagerConfigurator() is taken per injection. It is not
        // cached in this class.
        BootCompleteIntentService_MembersInjector.injectListener(service, getActivityManagerConfigurator());
        BootCompleteIntentService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
        BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(service,
                connectivityManagerApiProvider.get());
        // DoubleCheck.lazy wraps the provider so RemoteBlasterAfterBootSync is not built while the
        // service is injected. It is built on the first Lazy.get() and that result is reused for
        // later get() calls on the same wrapper. A new wrapper is made per injection, so that
        // reuse holds per service instance unless the provider itself is scoped.
        BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(service,
                DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
        BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(service, getConsumerIrTransmitter());
        // The module method is called on every injection instead of going through a cached
        // provider. Each service gets whatever the method returns at that moment.
        IrExtenderConnectionStateListener listener = extensionsDefaultModule.provideIrExtenderConnectionStateListener();
        // Fails fast with NullPointerException and this message if the module returns null, so a
        // null listener is never handed to the service. This check must stay before the inject
        // call below.
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(service, listener);
        BootCompleteIntentService_MembersInjector.injectActivityChangeListener(service, getActivityChangeListener());
        return service;
    }

    private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService service) {
        ScreenOnIntentService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
        return service;
    }

    private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService service) {
        // Each job service takes its ExecutorService from a different binding:
        // getNamedExecutorService2 here, 3 and 4 below, and userDataDbThreadPoolProvider in
        // RecoveryJobService. Swapping them changes which executor runs that job's work.
        TifChannelsJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService2());
        TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(service,
                tifChannelSynchronizerProvider.get());
        TifChannelsJobService_MembersInjector.injectContext(service, getContext());
        TifChannelsJobService_MembersInjector.injectProviderConfigProvider(service, getProviderConfigurationProvider());
        return service;
    }

    private StbTvInputService injectStbTvInputService(StbTvInputService service) {
        // The getter's declared type is wider than ChannelManager. If the bound object is not a
        // ChannelManager, this cast throws ClassCastException when the service is injected rather
        // than later when it is used.
        StbTvInputService_MembersInjector.injectChannelManager(service, (ChannelManager) getTifChannelManager());
        StbTvInputService_MembersInjector.injectDcsTvInputApiService(service, getDcsTvInputWrapperService());
        StbTvInputService_MembersInjector.injectProviderConfigurationProvider(service,
                getProviderConfigurationProvider());
        StbTvInputService_MembersInjector.injectTvInputManagerWrapper(service, getTvInputManagerWrapper());
        StbTvInputService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
        StbTvInputService_MembersInjector.injectIrTransmitter(service, getConsumerIrTransmitter());
        StbTvInputService_MembersInjector.injectNotificationManager(service,
                provideDcsNotificationManagerProvider.get());
        StbTvInputService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        return service;
    }

    /**
     * Runs against the Application object. Members here are only set once this method is called;
     * code that runs in the application before that must not rely on them.
     */
    private DeviceControlApplication injectDeviceControlApplication(DeviceControlApplication application) {
        DeviceControlApplication_MembersInjector.injectWorkerFactory(application, getDcWorkerFactory());
        DeviceControlApplication_MembersInjector.injectMetricsReporter(application,
                provideMetricsReporterProvider.get());
        DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(application,
                getStbSetupActivityManager());
        DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(application,
                getEquipmentControlVisibilityManager());
        return application;
    }

    private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(ChannelGuideLongPressReceiver receiver) {
        ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(receiver,
                provideActivityManagerProvider.get());
        return receiver;
    }

    private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
        ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(receiver, getDownChannelProcessor());
        return receiver;
    }

    private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver receiver) {
        LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(receiver,
                provideUserDataJobProvider.get());
        LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(receiver,
                localeChangedCallbackManagerProvider.get());
        return receiver;
    }

    private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(DeviceControlTestServiceProduction production) {
        DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(production,
                provideMicButtonTrackerProvider.get());
        DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(production, getProviderFeedBus());
        DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(production,
                getUserDataInstantSyncScheduler());
        return production;
    }

    private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService service) {
        LiveTvSyncJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService3());
        LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(service, liveTvSynchronizerProvider.get());
        return service;
    }

    private RecoveryJobService injectRecoveryJobService(RecoveryJobService service) {
        // Uses the same executor binding named for the user-data database. The job's work
        // therefore runs on whatever executor that binding yields, not on one of the
        // getNamedExecutorService executors.
        RecoveryJobService_MembersInjector.injectExecutorService(service, userDataDbThreadPoolProvider.get());
        RecoveryJobService_MembersInjector.injectFtveInputActivitiesCreator(service, getFtveInputActivitiesCreator());
        RecoveryJobService_MembersInjector.injectUserDataSyncJobScheduler(service, provideUserDataJobProvider.get());
        RecoveryJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        // The same SharedPreferences binding is injected into
        // PeriodicBatteryLevelReportJobService. Both services see the same preferences only if
        // that provider returns a shared instance.
        RecoveryJobService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
        RecoveryJobService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
        RecoveryJobService_MembersInjector.injectUserLocationApi(service, provideUserLocationApiProvider.get());
        RecoveryJobService_MembersInjector.injectLiveTvSyncJobScheduler(service, getLiveTvSyncJobScheduler());
        return service;
    }

    private LocationReportJobService injectLocationReportJobService(LocationReportJobService service) {
        LocationReportJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService4());
        LocationReportJobService_MembersInjector.injectSmartCloudRequestService(service,
                smartCloudRequestServiceProvider.get());
        LocationReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(service, getFireTvDeviceInfo());
        return service;
    }

    private ScreenChangingStateIntentService injectScreenChangingStateIntentService(ScreenChangingStateIntentService service) {
        ScreenChangingStateIntentService_MembersInjector.injectActivityManager(service,
                provideActivityManagerProvider.get());
        ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(service,
                activateExecutionRequestSyncProvider.get());
        ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(service,
                provideOnboardingListenerProvider.get());
        return service;
    }

    private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(PeriodicBatteryLevelReportJobService service) {
        PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(service,
                getRemoteBatteryLevelTracker());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(service,
                provideAlexaContextClientProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(service,
                getPeriodicBatteryLevelReportJobScheduler());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(service,
                provideMetricsReporterProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(service,
                sharedPreferencesProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(service,
                getDartFeatureSupportController());
        return service;
    }

    private AmazonInputsService injectAmazonInputsService(AmazonInputsService service) {
        AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(service,
                getAmazonInputsRegisteredEventHandler());
        return service;
    }

    private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo info) {
        FireTvDeviceInfo_MembersInjector.injectContext(info, getContext());
        return info;
    }

    // The following targets have no members to inject.
    @Override
    public void inject(HdmiCecProtocol protocol) {}

    @Override
    public void inject(IrExecutorProxy proxy) {}

    @Override
    public void inject(RemoteBlasterExecutorProxy proxy) {}

    @Override
    public void inject(RemoteBlasterExecutor executor) {}

    /**
     * Holds one slot per module used to assemble the component. Only extensionsDefaultModule among
     * them is carried into a component field; the rest feed the providers.
     */
    public static final class Builder {
        private CapabilityModule capabilityModule;
        private ConnectivityModule connectivityModule;
        private DashReplenishmentModule dashReplenishmentModule;
        private DeviceControlModule deviceControlModule;
        private ExecuteTestCommandsModule executeTestCommandsModule;
        private ExtensionsDefaultModule extensionsDefaultModule;
        private HdmiCecModule hdmiCecModule;
        private LedModule ledModule;
        private MetricsModule metricsModule;
        private NetworkModule networkModule;
        private ProvidersModule providersModule;
        private RemoteModule remoteModule;
        private RemotePressModule remotePressModule;
        private SimModule simModule;
        private SingleRemoteModule singleRemoteModule;
        private ThreadingModule threadingModule;
        private TvInputProviderModule tvInputProviderModule;
        private ZtsModule ztsModule;
    }
}
