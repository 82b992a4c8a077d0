package com.amazon.tv.devicecontrol.dagger;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.media.tv.TvInputManager;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.ResponseHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler;
import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonRecognizedOperationHandler;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.patch.PatchManager;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.EquipmentControlVisibilityManager;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.test.AustinTester_Factory;
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelManager_Factory;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.tvinput.playback.DcsTvInputWrapperService;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataDeduplicator;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher_Factory;
import com.amazon.tv.devicecontrol.zts.ZtsIntentVerifier_Factory;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.devicecontrol.zts.trigger.HomeButtonPressedZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonHdcpUpZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonStateDetectionZtsTrigger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Generated Dagger component that wires up the FTV audio device control graph.
 * Its private factory methods build emitters, CEC and ZTS helpers, storage,
 * activity and TV input collaborators.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private DeviceControlModule deviceControlModule;

  private FtvAudioModule ftvAudioModule;

  private NetworkModule networkModule;

  private TvInputProviderModule tvInputProviderModule;

  private ZtsModule ztsModule;

  /**
   * Providers hold the bindings that are fetched through get(). Whether a provider returns the
   * same object each time depends on how it was built, not on these fields.
   */
  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<FtvAudioActivityManagerConfigurator> ftvAudioActivityManagerConfiguratorProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<Executor> providePairingEmitterExecutorProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  /**
   * Builds a new EmittersManager on every call, because this method does not cache. Callers that
   * need one shared instance must keep the result themselves.
   */
  @SuppressWarnings("unchecked")
  private EmittersManager getEmittersManager() {
    // Every @Provides result is passed through checkNotNull. A module method that returns null
    // fails here at once with a NullPointerException carrying this message, rather than later
    // inside a consumer.
    return checkNotNull(
        EmitterModule.provideEmittersManager(
            providerEmittersServiceContractProvider.get(),
            providePairingEmitterExecutorProvider.get(),
            provideAustinDirectorProvider.get(),
            provideAuthenticationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(
        getContext());
  }

  /**
   * Each call builds a fresh EmittersManager and ChannelOverrideRepository for the proxy. Only
   * irManagerProvider's object can be shared between calls.
   */
  @SuppressWarnings("unchecked")
  private CloudApiProxy getCloudApiProxy() {
    return checkNotNull(
        networkModule.provideCloudApiProxy(
            irManagerProvider.get(),
            getEmittersManager(),
            checkNotNull(ftvAudioModule.provideFtvEmbeddedDeviceManager(), "Cannot return null from a non-@Nullable @Provides method"),
            getChannelOverrideRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The result is returned as Object, so a caller gets no static type and must cast before use.
   */
  private Object getAustinTester() {
    return AustinTester_Factory.newAustinTester(
    provideAustinDirectorProvider.get() );
  }

  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(
        provideHdmiCecApiProvider.get());
  }

  /**
   * A new RobustCecScanner is built for each verifier, wrapping the shared HdmiCecApi from its
   * provider.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(
    getRobustCecScanner(),
    provideMetricsReporterProvider.get() );
  }

  /**
   * Building the launcher also builds a new ZtsIntentVerifier, and with it a new RobustCecScanner.
   * Several scanners can therefore exist over the one HdmiCecApi.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(
    getContext(),
    provideCecDataStoreProvider.get(),
    provideAndroidFactoryProvider.get(),
    provideMetricsReporterProvider.get(),
    provideCurrentTimeProvider.get(),
    getZtsIntentVerifier(),
    providePreferencesStorageProvider.get() );
  }

  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(
        homeButtonPressCallbackManagerProvider.get(),
        provideMetricsReporterProvider.get());
  }

  /**
   * Each call runs provideThreadFactory and provideScheduledExecutor again. The two power-button
   * triggers obtain their executors through separate calls and so do not share one by way of this
   * method.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    return checkNotNull(
        ThreadingModule.provideScheduledExecutor(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The trigger configuration comes from ztsModule and is null-checked before the trigger is
   * constructed.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(
        keyPressEventManagerProvider.get(),
        hdcpSignalManagerProvider.get(),
        provideDebouncerProvider.get(),
        checkNotNull(ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(), "Cannot return null from a non-@Nullable @Provides method"),
        provideMetricsReporterProvider.get(),
        provideDeviceManagerProvider.get(),
        getNamedScheduledExecutorService());
  }

  private PowerButtonStateDetectionZtsTrigger getPowerButtonStateDetectionZtsTrigger() {
    return new PowerButtonStateDetectionZtsTrigger(
        keyPressEventManagerProvider.get(),
        provideDeviceManagerProvider.get(),
        provideMetricsReporterProvider.get(),
        screenListenerManagerProvider.get(),
        getNamedScheduledExecutorService());
  }

  /**
   * All three triggers are built fresh on every call. Which of them ends up in the list, and in
   * what order, is decided by provideZtsTriggers.
   */
  @SuppressWarnings("unchecked")
  private List<ZtsTrigger> getListOfZtsTrigger() {
    return checkNotNull(
        ztsModule.provideZtsTriggers(
            getHomeButtonPressedZtsTrigger(),
            getPowerButtonHdcpUpZtsTrigger(),
            getPowerButtonStateDetectionZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One call builds the whole ZTS chain afresh: the launcher, the verifier, the scanner, the three
   * triggers and their executors. Only the objects taken from providers are shared.
   */
  @SuppressWarnings("unchecked")
  private ZtsManager getZtsManager() {
    return checkNotNull(
        ztsModule.provideZtsManager(
            provideDeviceManagerProvider.get(),
            provideCecDataStoreProvider.get(),
            provideHdmiCecApiProvider.get(),
            getZtsActivityLauncher(),
            provideMetricsReporterProvider.get(),
            providePreferencesStorageProvider.get(),
            getListOfZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * SharedPreferencesFactory, ObjectStorage and CecDeviceInfoStore are rebuilt from getContext()
   * on every call. Any state they hold in memory is not kept between calls; only what they write
   * to preferences persists.
   */
  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return checkNotNull(
        deviceControlModule.provideSharedPreferencesFactory(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ObjectStorage getObjectStorage() {
    return checkNotNull(
        deviceControlModule.provideObjectStorage(
            getSharedPreferencesFactory()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The store gets the user data sync job scheduler from its provider, next to a freshly built
   * ObjectStorage.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return checkNotNull(
        deviceControlModule.provideCecDeviceInfoStore(
            getObjectStorage(),
            provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private JobScheduler getJobScheduler() {
    return checkNotNull(
        SystemServicesModule.provideJobScheduler(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each ZtsMetricsManager gets its own new CecDeviceInfoStore and a JobScheduler looked up from
   * the context.
   */
  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(
        getCecDeviceInfoStore(),
        getJobScheduler(),
        providesRemoteConfigurationManagerProvider.get(),
        getContext());
  }

  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(
        provideActivityStoreProvider.get(),
        provideDeviceStoreProvider.get());
  }

  @SuppressWarnings("unchecked")
  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return checkNotNull(
        FtveDirectiveHandlingModule.provideDirectiveHandlingContextFactory(
            provideDeviceInfoProvider.get(),
            provideMicButtonTrackerProvider.get(),
            provideActivityManagerProvider.get(),
            provideDeviceManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            provideGlobalSettingsProvider.get(),
            provideMetricsReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DoubleCheck.lazy postpones the get() on the SIM client response handler provider until the
   * Lazy is first used. After that the Lazy returns the same instance on every use.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(
        DoubleCheck.lazy(simClientResponseHandlerProvider),
        serializerProvider.get());
  }

  private PatchManager getPatchManager() {
    return new PatchManager(
        sharedPreferencesProvider.get(),
        versionPatchesProvider.get());
  }

  /**
   * Both this method and getNamedExecutorService2 return an ExecutorService. They differ only in
   * the ThreadingModule method they call: the patch executor here, the TIF channel sync executor
   * there. Swapping them would run that work on the other executor.
   */
  private ExecutorService getNamedExecutorService() {
    return checkNotNull(
        ThreadingModule.providePatchExecutorService(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return checkNotNull(
        ftvAudioModule.provideActivityManagerConfigurator(
            ftvAudioActivityManagerConfiguratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The default listener wraps the configurator returned by ftvAudioModule, which in turn is built
   * from the FTV audio configurator provider. provideActivitiesChangeListener then decides what is
   * actually exposed as the ActivityChangeListener.
   */
  private DefaultActivityChangeListener getDefaultActivityChangeListener() {
    return new DefaultActivityChangeListener(
        getActivityManagerConfigurator());
  }

  @SuppressWarnings("unchecked")
  private ActivityChangeListener getActivityChangeListener() {
    return checkNotNull(
        ftvAudioModule.provideActivitiesChangeListener(
            getDefaultActivityChangeListener()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ExecutorService getNamedExecutorService2() {
    return checkNotNull(
        ThreadingModule.provideTifChannelSynExecutor(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return checkNotNull(
        tvInputProviderModule.providerConfigurationAdapter(
            provideActivityManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            ftveInputManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ContentResolver getContentResolver() {
    return checkNotNull(
        tvInputProviderModule.provideContentResolver(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The TV input adapter is null-checked on its own. The ContentResolver comes from getContext()
   * on each call.
   */
  @SuppressWarnings("unchecked")
  private Object getTifChannelManager() {
    return TifChannelManager_Factory.newTifChannelManager(
    getContentResolver(),
    checkNotNull(tvInputProviderModule.provideTvInputAdapter(), "Cannot return null from a non-@Nullable @Provides method"),
    provideMetricsReporterProvider.get() );
  }

  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(
        provideDeviceControlHandlerProvider.get(),
        provideActivityManagerProvider.get());
  }

  /**
   * TvInputManager is obtained from the context through tvInputProviderModule and null-checked.
   * TvInputManagerWrapper wraps whatever is returned here.
   */
  private TvInputManager getTvInputManager() {
    return checkNotNull(
        tvInputProviderModule.provideTvInputManager(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(
        getTvInputManager());
  }

  /**
   * The UserLocationManager is passed as a DoubleCheck.lazy, so it is not created while the
   * factory is built. It is first obtained when the worker factory calls get(), and then reused
   * for that Lazy.
   */
  private DcWorkerFactory getDcWorkerFactory() {
    return new DcWorkerFactory(
        sharedPreferencesProvider.get(),
        provideMetricsReporterProvider.get(),
        provideActivityManagerProvider.get(),
        provideDeviceManagerProvider.get(),
        provideUserDataJobProvider.get(),
        DoubleCheck.lazy(provideUserLocationManagerProvider));
  }

  private StbSetupActivityManager getStbSetupActivityManager() {
    return new StbSetupActivityManager(
        getContext(),
        provideDeviceInfoProvider.get());
  }

  private FireTvDeviceFeaturesInfo getFireTvDeviceFeaturesInfo() {
    return new FireTvDeviceFeaturesInfo(
        getContext());
  }

  /**
   * A new FireTvDeviceFeaturesInfo is built from the context for each visibility manager.
   */
  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(
        getContext(),
        provideSecureSettingsProvider.get(),
        getFireTvDeviceFeaturesInfo());
  }

  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(
        provideMetricsReporterProvider.get());
  }

}
