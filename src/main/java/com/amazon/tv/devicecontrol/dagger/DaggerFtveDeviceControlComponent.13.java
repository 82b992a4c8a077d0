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
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService_MembersInjector;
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
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Implements FtveDeviceControlComponent by setting dependencies on objects created outside this
 * component, such as the application, receivers, job services and callbacks. Each inject method
 * hands its argument to that type's MembersInjector with the values read from the providers and
 * getters below.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  /**
   * These providers are asked for a value each time an inject method runs; nothing is captured
   * when the component is built. Whether two calls share one instance depends on how each provider
   * was set up, not on this class.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<OnboardingListener> provideOnboardingListenerProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  /**
   * Like every inject method here, this returns the object it was given, so a caller can inject
   * and use the instance in one expression.
   */
  private TyStateReceiver injectTyStateReceiver(TyStateReceiver receiver) {
    TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(receiver, provideIrExtenderStateUpdaterProvider.get());
    return receiver;
  }

  /**
   * Takes the same activity manager, remote status tracker and remote blaster sync providers as
   * the blaster request receiver. A change to one receiver's members usually needs the same change
   * in the other.
   */
  private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver receiver) {
    ResetInputReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
    return receiver;
  }

  private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(ActiveSourceFeedbackReceiver receiver) {
    ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(receiver, activeSourceCheckInProvider.get());
    return receiver;
  }

  private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(RemoteBlasterRequestReceiver receiver) {
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(receiver, provideActiveActivityChangeTrackerProvider.get());
    return receiver;
  }

  private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback callback) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback, provideRemoteStatusTrackerProvider.get());
    return callback;
  }

  /**
   * FullSyncCallback is passed to the RemoteStatusCallback injector, so it is a subtype of that
   * callback. The inherited tracker is set first, then its own members. A member added to
   * RemoteStatusCallback must be added here as well as in injectRemoteStatusCallback.
   */
  private FullSyncCallback injectFullSyncCallback(FullSyncCallback callback) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback, provideRemoteStatusTrackerProvider.get());
    FullSyncCallback_MembersInjector.injectRemoteBlasterSync(callback, provideRemoteBlasterSyncProvider.get());
    FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(callback, provideActiveActivityChangeTrackerProvider.get());
    return callback;
  }

  private AustinService injectAustinService(AustinService service) {
    AustinService_MembersInjector.injectAustinDirector(service, provideAustinDirectorProvider.get());
    AustinService_MembersInjector.injectDeviceManager(service, provideDeviceManagerProvider.get());
    return service;
  }

  /**
   * All values here except the after-boot sync are fetched at injection time, whether or not the
   * service later uses them.
   */
  private BootCompleteIntentService injectBootCompleteIntentService(BootCompleteIntentService service) {
    BootCompleteIntentService_MembersInjector.injectListener(service, getActivityManagerConfigurator());
    BootCompleteIntentService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
    BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(service, connectivityManagerApiProvider.get());
    // DoubleCheck.lazy defers the after-boot sync until the service first calls get() on the Lazy.
    // The result is then cached for that Lazy, so later get() calls return the same object.
    // Passing provider.get() here instead would build the sync as soon as the service is injected.
    BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(service, DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
    BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(service, provideConsumerIrTransmitterProvider.get());
    BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(service, getIrExtenderConnectionStateListener());
    BootCompleteIntentService_MembersInjector.injectActivityChangeListener(service, getActivityChangeListener());
    return service;
  }

  private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService service) {
    ScreenOnIntentService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
    return service;
  }

  /**
   * This job service runs on the second named executor. The live TV, location and recovery jobs
   * each get a different pool, so swapping the getters changes which threads the work shares.
   */
  private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService service) {
    TifChannelsJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService2());
    TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(service, tifChannelSynchronizerProvider.get());
    TifChannelsJobService_MembersInjector.injectContext(service, getContext());
    TifChannelsJobService_MembersInjector.injectProviderConfigProvider(service, getProviderConfigurationProvider());
    return service;
  }

  /**
   * The channel manager getter returns a wider type and is cast here. If it ever returns something
   * that is not a ChannelManager, injection fails with a ClassCastException before any member
   * after it is set.
   */
  private StbTvInputService injectStbTvInputService(StbTvInputService service) {
    StbTvInputService_MembersInjector.injectChannelManager(service, (ChannelManager) getTifChannelManager());
    StbTvInputService_MembersInjector.injectDcsTvInputApiService(service, getDcsTvInputWrapperService());
    StbTvInputService_MembersInjector.injectProviderConfigurationProvider(service, getProviderConfigurationProvider());
    StbTvInputService_MembersInjector.injectTvInputManagerWrapper(service, getTvInputManagerWrapper());
    StbTvInputService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
    StbTvInputService_MembersInjector.injectIrTransmitter(service, provideConsumerIrTransmitterProvider.get());
    StbTvInputService_MembersInjector.injectNotificationManager(service, provideDcsNotificationManagerProvider.get());
    StbTvInputService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    return service;
  }

  /**
   * The worker factory is set on the application along with the other members. Whatever builds
   * workers through it can only do so after this method has run.
   */
  private DeviceControlApplication injectDeviceControlApplication(DeviceControlApplication application) {
    DeviceControlApplication_MembersInjector.injectWorkerFactory(application, getDcWorkerFactory());
    DeviceControlApplication_MembersInjector.injectMetricsReporter(application, provideMetricsReporterProvider.get());
    DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(application, getStbSetupActivityManager());
    DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(application, getEquipmentControlVisibilityManager());
    return application;
  }

  private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(ChannelGuideLongPressReceiver receiver) {
    ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    return receiver;
  }

  private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
    ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(receiver, getDownChannelProcessor());
    return receiver;
  }

  private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver receiver) {
    LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(receiver, provideUserDataJobProvider.get());
    LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(receiver, localeChangedCallbackManagerProvider.get());
    return receiver;
  }

  private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(DeviceControlTestServiceProduction production) {
    DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(production, provideMicButtonTrackerProvider.get());
    DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(production, getProviderFeedBus());
    DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(production, getUserDataInstantSyncScheduler());
    return production;
  }

  private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService service) {
    LiveTvSyncJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService3());
    LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(service, liveTvSynchronizerProvider.get());
    return service;
  }

  /**
   * Runs on the user-data database thread pool rather than a named executor. It shares the
   * boot-complete tracker with the boot service and the shared preferences with the battery report
   * job, so all three see the same state through those objects.
   */
  private RecoveryJobService injectRecoveryJobService(RecoveryJobService service) {
    RecoveryJobService_MembersInjector.injectExecutorService(service, userDataDbThreadPoolProvider.get());
    RecoveryJobService_MembersInjector.injectFtveInputActivitiesCreator(service, getFtveInputActivitiesCreator());
    RecoveryJobService_MembersInjector.injectUserDataSyncJobScheduler(service, provideUserDataJobProvider.get());
    RecoveryJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    RecoveryJobService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
    RecoveryJobService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
    RecoveryJobService_MembersInjector.injectUserLocationApi(service, provideUserLocationApiProvider.get());
    RecoveryJobService_MembersInjector.injectLiveTvSyncJobScheduler(service, getLiveTvSyncJobScheduler());
    return service;
  }

  private LocationReportJobService injectLocationReportJobService(LocationReportJobService service) {
    LocationReportJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService4());
    LocationReportJobService_MembersInjector.injectSmartCloudRequestService(service, smartCloudRequestServiceProvider.get());
    LocationReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(service, getFireTvDeviceInfo());
    return service;
  }

  private ScreenChangingStateIntentService injectScreenChangingStateIntentService(ScreenChangingStateIntentService service) {
    ScreenChangingStateIntentService_MembersInjector.injectActivityManager(service, provideActivityManagerProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(service, activateExecutionRequestSyncProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(service, provideOnboardingListenerProvider.get());
    return service;
  }

  /**
   * Reads the same shared-preferences provider as the recovery job. Keys written by one of these
   * services are visible to the other.
   */
  private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(PeriodicBatteryLevelReportJobService service) {
    PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(service, getRemoteBatteryLevelTracker());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(service, provideAlexaContextClientProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(service, getPeriodicBatteryLevelReportJobScheduler());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(service, getDartFeatureSupportController());
    return service;
  }

  private AmazonInputsService injectAmazonInputsService(AmazonInputsService service) {
    AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(service, getAmazonInputsRegisteredEventHandler());
    return service;
  }

  /**
   * Only the context is set. The location report job receives its FireTvDeviceInfo from
   * getFireTvDeviceInfo, not from this method directly.
   */
  private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo info) {
    FireTvDeviceInfo_MembersInjector.injectContext(info, getContext());
    return info;
  }

  /**
   * This and the three inject methods below do nothing: no member of these types is set by this
   * component. Code calling them must not expect any field to change.
   */
  @Override
  public void inject(HdmiCecProtocol hdmiCecProtocol) {
  }

  @Override
  public void inject(IrExecutorProxy irExecutorProxy) {
  }

  @Override
  public void inject(RemoteBlasterExecutorProxy remoteBlasterExecutorProxy) {
  }

  @Override
  public void inject(RemoteBlasterExecutor remoteBlasterExecutor) {
  }

  /**
   * Holds the module instances the component is built from.
   */
  public static final class Builder {
    private ConnectivityModule connectivityModule;

    private DashReplenishmentModule dashReplenishmentModule;

    private DeviceControlModule deviceControlModule;

    private ExecuteTestCommandsModule executeTestCommandsModule;

    private FtveCapabilityModule ftveCapabilityModule;

    private FtveHdmiCecModule ftveHdmiCecModule;

    private FtveLedModule ftveLedModule;

    private FtveModule ftveModule;

    private FtveRemotePressModule ftveRemotePressModule;
  }
}
