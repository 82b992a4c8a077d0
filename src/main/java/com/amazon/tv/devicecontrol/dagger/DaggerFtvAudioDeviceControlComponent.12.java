package com.amazon.tv.devicecontrol.dagger;
import android.content.SharedPreferences;
import com.amazon.tv.devicecontrol.DeviceControlApplication;
import com.amazon.tv.devicecontrol.DeviceControlApplication_MembersInjector;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinService;
import com.amazon.tv.devicecontrol.austin.AustinService_MembersInjector;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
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
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver_MembersInjector;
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
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager_ForceSync_MembersInjector;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Supplies dependencies to objects the Android framework creates itself (application, broadcast
 * receivers, services, job services), which cannot take them through constructors. Each injectX
 * method sets fields on an existing instance and returns that same instance.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  /**
   * Its provides methods are called directly where a binding has no provider field of its own, as
   * with the IR extender connection state listener below.
   */
  private FtvAudioModule ftvAudioModule;

  /**
   * Each Provider field backs one binding. Whether get() returns a shared instance or a new one
   * depends on how that binding is scoped, so two get() calls here are not assumed to yield the
   * same object.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<OnboardingListener> provideOnboardingListenerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  /**
   * ForceSync is a nested type of ZtsMetricsManager with its own members injector. The
   * configuration manager is read from the provider at injection time and is not re-read
   * afterwards.
   */
  private ZtsMetricsManager.ForceSync injectForceSync(
      ZtsMetricsManager.ForceSync instance) {
    ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(instance, getCecDeviceInfoStore());
    ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(instance, getJobScheduler());
    ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    ZtsMetricsManager_ForceSync_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

  private TyStateReceiver injectTyStateReceiver(TyStateReceiver instance) {
    TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(instance, provideIrExtenderStateUpdaterProvider.get());
    return instance;
  }

  private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver instance) {
    ResetInputReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    return instance;
  }

  private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(
      ActiveSourceFeedbackReceiver instance) {
    ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(instance, activeSourceCheckInProvider.get());
    return instance;
  }

  private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(
      RemoteBlasterRequestReceiver instance) {
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(instance, provideActiveActivityChangeTrackerProvider.get());
    return instance;
  }

  private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback instance) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    return instance;
  }

  /**
   * FullSyncCallback is assignable to RemoteStatusCallback, so the supertype's injector runs first
   * to set the inherited remote status tracker, and then the subtype's own fields are set. Without
   * that first call, this method would leave the inherited tracker unset.
   */
  private FullSyncCallback injectFullSyncCallback(FullSyncCallback instance) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    FullSyncCallback_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(instance, provideActiveActivityChangeTrackerProvider.get());
    return instance;
  }

  private AustinService injectAustinService(AustinService instance) {
    AustinService_MembersInjector.injectAustinDirector(instance, provideAustinDirectorProvider.get());
    AustinService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    return instance;
  }

  private BootCompleteIntentService injectBootCompleteIntentService(
      BootCompleteIntentService instance) {
    // The activity manager configurator is what this service receives as its boot-complete
    // listener.
    BootCompleteIntentService_MembersInjector.injectListener(instance, getActivityManagerConfigurator());
    BootCompleteIntentService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(instance, connectivityManagerApiProvider.get());
    // Wrapping the provider in DoubleCheck.lazy means the after-boot sync object is not obtained
    // when the service is injected. It is fetched on the first get() of the Lazy, and every later
    // get() returns that same instance, with initialization guarded for concurrent callers.
    BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(instance, DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
    BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(instance, provideConsumerIrTransmitterProvider.get());
    // The module method runs on every injection of this service rather than through a cached
    // provider. A null result throws NullPointerException with this message instead of injecting
    // null.
    BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(instance, Preconditions.checkNotNull(ftvAudioModule.provideIrExtenderConnectionStateListener(), "Cannot return null from a non-@Nullable @Provides method"));
    BootCompleteIntentService_MembersInjector.injectActivityChangeListener(instance, getActivityChangeListener());
    return instance;
  }

  private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService instance) {
    // The feed bus comes from a getter rather than a provider field, as it also does for the TV
    // input and test services below.
    ScreenOnIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    return instance;
  }

  private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService instance) {
    // The numbered executor getters are separate bindings, so changing which one is passed hands
    // this job service a different executor.
    TifChannelsJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService2());
    TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(instance, tifChannelSynchronizerProvider.get());
    TifChannelsJobService_MembersInjector.injectContext(instance, getContext());
    TifChannelsJobService_MembersInjector.injectProviderConfigProvider(instance, getProviderConfigurationProvider());
    return instance;
  }

  private StbTvInputService injectStbTvInputService(StbTvInputService instance) {
    // The getter's result is narrowed to ChannelManager. If the bound object is of another type, a
    // ClassCastException is thrown here and injection of this service stops.
    StbTvInputService_MembersInjector.injectChannelManager(instance, (ChannelManager) getTifChannelManager());
    StbTvInputService_MembersInjector.injectDcsTvInputApiService(instance, getDcsTvInputWrapperService());
    StbTvInputService_MembersInjector.injectProviderConfigurationProvider(instance, getProviderConfigurationProvider());
    StbTvInputService_MembersInjector.injectTvInputManagerWrapper(instance, getTvInputManagerWrapper());
    StbTvInputService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    StbTvInputService_MembersInjector.injectIrTransmitter(instance, provideConsumerIrTransmitterProvider.get());
    StbTvInputService_MembersInjector.injectNotificationManager(instance, provideDcsNotificationManagerProvider.get());
    StbTvInputService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    return instance;
  }

  private DeviceControlApplication injectDeviceControlApplication(
      DeviceControlApplication instance) {
    // The application receives its worker factory here, so the factory is only available once this
    // method has run on the application instance.
    DeviceControlApplication_MembersInjector.injectWorkerFactory(instance, getDcWorkerFactory());
    DeviceControlApplication_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(instance, getStbSetupActivityManager());
    DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(instance, getEquipmentControlVisibilityManager());
    return instance;
  }

  private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(
      ChannelGuideLongPressReceiver instance) {
    ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    return instance;
  }

  private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(
      ServiceToDeviceMessagingReceiver instance) {
    ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(instance, getDownChannelProcessor());
    return instance;
  }

  private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver instance) {
    LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(instance, localeChangedCallbackManagerProvider.get());
    return instance;
  }

  private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(
      DeviceControlTestServiceProduction instance) {
    // The production test service is built from the same graph as the rest of the app, so the mic
    // button tracker and feed bus it sees come from the same bindings the other components use.
    DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(instance, getProviderFeedBus());
    DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(instance, getUserDataInstantSyncScheduler());
    return instance;
  }

  private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService instance) {
    // LiveTv sync gets its own numbered executor, separate from the one given to TIF channel
    // syncing.
    LiveTvSyncJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService3());
    LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(instance, liveTvSynchronizerProvider.get());
    return instance;
  }

  private RecoveryJobService injectRecoveryJobService(RecoveryJobService instance) {
    // Recovery work is given the user data database pool binding instead of a numbered executor.
    // It therefore runs on whatever executor that binding supplies to its other users.
    RecoveryJobService_MembersInjector.injectExecutorService(instance, userDataDbThreadPoolProvider.get());
    RecoveryJobService_MembersInjector.injectFtveInputActivitiesCreator(instance, getFtveInputActivitiesCreator());
    RecoveryJobService_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    RecoveryJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    RecoveryJobService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RecoveryJobService_MembersInjector.injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    RecoveryJobService_MembersInjector.injectUserLocationApi(instance, provideUserLocationApiProvider.get());
    // The live TV sync scheduler comes from a getter, while the user data scheduler above comes
    // from a provider field. Swapping them changes how each is resolved.
    RecoveryJobService_MembersInjector.injectLiveTvSyncJobScheduler(instance, getLiveTvSyncJobScheduler());
    return instance;
  }

  private LocationReportJobService injectLocationReportJobService(
      LocationReportJobService instance) {
    LocationReportJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService4());
    LocationReportJobService_MembersInjector.injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
    LocationReportJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(instance, getFireTvDeviceInfo());
    return instance;
  }

  private ScreenChangingStateIntentService injectScreenChangingStateIntentService(
      ScreenChangingStateIntentService instance) {
    ScreenChangingStateIntentService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(instance, activateExecutionRequestSyncProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(instance, provideOnboardingListenerProvider.get());
    return instance;
  }

  private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(
      PeriodicBatteryLevelReportJobService instance) {
    // The battery level tracker and the report scheduler are resolved through getters at injection
    // time, while the Alexa context client and the metrics reporter come from provider fields.
    PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(instance, getRemoteBatteryLevelTracker());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(instance, provideAlexaContextClientProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(instance, getPeriodicBatteryLevelReportJobScheduler());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The feature support controller is injected last. Only the injector's own code decides
    // whether the order of these assignments matters.
    PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(instance, getDartFeatureSupportController());
    return instance;
  }

}
