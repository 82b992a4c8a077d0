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
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.patch.PatchManager;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.receivers.FtveIrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.EquipmentControlVisibilityManager;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.test.AustinTester_Factory;
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;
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
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * Object graph for FtveDeviceControlComponent. Bindings held in Provider fields are resolved
 * through those providers on each get(). Bindings built by the private get methods below are not
 * cached here, so every call builds a fresh object for that type, along with fresh intermediates.
 * A module that returns null from a binding method fails fast: Preconditions.checkNotNull throws
 * NullPointerException with the given message instead of injecting null.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  /**
   * Module fields are dereferenced without null checks. Each must be assigned before any get
   * method that uses it runs, or that call throws NullPointerException.
   */
  private DeviceControlModule deviceControlModule;

  private FtveModule ftveModule;

  private NetworkModule networkModule;

  private TvInputProviderModule tvInputProviderModule;

  private ZtsModule ztsModule;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  private Provider<TvTweakSettings> provideTvTweakSettingsProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;

  private Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(getContext());
  }

  /**
   * Arguments are resolved in order: IR manager, emitters manager, embedded device manager, then a
   * channel override repository built new for this proxy. A null embedded device manager throws
   * before the network module's proxy binding is invoked.
   */
  private CloudApiProxy getCloudApiProxy() {
    IrManager irManager = irManagerProvider.get();
    EmittersManager emittersManager = getEmittersManager();
    FtvEmbeddedDeviceManager ftvEmbeddedDeviceManager =
        Preconditions.checkNotNull(
            ftveModule.provideFtvEmbeddedDeviceManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        networkModule.provideCloudApiProxy(
            irManager, emittersManager, ftvEmbeddedDeviceManager, getChannelOverrideRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private Object getAustinTester() {
    return AustinTester_Factory.newAustinTester(provideAustinDirectorProvider.get());
  }

  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(provideHdmiCecApiProvider.get());
  }

  /**
   * Each verifier gets its own RobustCecScanner around the HDMI-CEC API taken from its provider.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(
        getRobustCecScanner(), provideMetricsReporterProvider.get());
  }

  /**
   * Every call builds a new intent verifier, and with it a new CEC scanner. The other dependencies
   * come from provider fields.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(
        getContext(),
        provideCecDataStoreProvider.get(),
        provideAndroidFactoryProvider.get(),
        provideMetricsReporterProvider.get(),
        provideCurrentTimeProvider.get(),
        getZtsIntentVerifier(),
        providePreferencesStorageProvider.get());
  }

  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(
        homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Neither the thread factory nor the executor is kept. Every call asks ThreadingModule again, so
   * the two power-button triggers each receive the result of a separate call, not one shared
   * instance.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.provideScheduledExecutor(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A null trigger config from the ZTS module throws before the trigger is built. By then the
   * key-press, HDCP and debouncer providers have already been queried.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(
        keyPressEventManagerProvider.get(),
        hdcpSignalManagerProvider.get(),
        provideDebouncerProvider.get(),
        Preconditions.checkNotNull(
            ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(),
            "Cannot return null from a non-@Nullable @Provides method"),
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
   * Triggers are passed in a fixed order: home button, power button with HDCP up, then power
   * button state detection. Each call creates three new trigger objects.
   */
  private List<ZtsTrigger> getListOfZtsTrigger() {
    return Preconditions.checkNotNull(
        ztsModule.provideZtsTriggers(
            getHomeButtonPressedZtsTrigger(),
            getPowerButtonHdcpUpZtsTrigger(),
            getPowerButtonStateDetectionZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call builds a new launcher and a new trigger list, so ZtsManager instances obtained here
   * never share trigger objects.
   */
  private ZtsManager getZtsManager() {
    return Preconditions.checkNotNull(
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

  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideSharedPreferencesFactory(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ObjectStorage getObjectStorage() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideObjectStorage(getSharedPreferencesFactory()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built from scratch on each call. A new SharedPreferencesFactory feeds a new ObjectStorage,
   * which is combined with the user data job scheduler from its provider.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideCecDeviceInfoStore(
            getObjectStorage(), provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A null JobScheduler from the system services binding throws here rather than reaching
   * ZtsMetricsManager.
   */
  private JobScheduler getJobScheduler() {
    return Preconditions.checkNotNull(
        SystemServicesModule.provideJobScheduler(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(
        getCecDeviceInfoStore(),
        getJobScheduler(),
        providesRemoteConfigurationManagerProvider.get(),
        getContext());
  }

  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get());
  }

  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return Preconditions.checkNotNull(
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
   * DoubleCheck.lazy defers creating the SIM client response handler until the factory first calls
   * get(). Later calls on that same Lazy return the same instance. The serializer, by contrast, is
   * resolved immediately. Each factory built here gets its own Lazy.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(
      DoubleCheck.lazy(simClientResponseHandlerProvider),
      serializerProvider.get());
  }

  private PatchManager getPatchManager() {
    return new PatchManager(sharedPreferencesProvider.get(), versionPatchesProvider.get());
  }

  /**
   * Same pattern as the scheduled executor above, but through providePatchExecutorService. A new
   * thread factory is requested on each call.
   */
  private ExecutorService getNamedExecutorService() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.providePatchExecutorService(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The configurator from its provider is passed through the FTVE module, which decides the
   * ActivityManagerConfigurator actually returned.
   */
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return Preconditions.checkNotNull(
        ftveModule.provideActivityManagerConfigurator(ftveActivityManagerConfiguratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built new on each call from the IR extender state updater and TV tweak settings providers.
   */
  private FtveIrExtenderConnectionStateListener getFtveIrExtenderConnectionStateListener() {
    return new FtveIrExtenderConnectionStateListener(
        provideIrExtenderStateUpdaterProvider.get(), provideTvTweakSettingsProvider.get());
  }

  /**
   * The module receives a freshly built listener each time and chooses the
   * IrExtenderConnectionStateListener returned.
   */
  private IrExtenderConnectionStateListener getIrExtenderConnectionStateListener() {
    return Preconditions.checkNotNull(
        ftveModule.provideIrExtenderConnectionStateListener(
            getFtveIrExtenderConnectionStateListener()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ActivityChangeListener getActivityChangeListener() {
    return Preconditions.checkNotNull(
        ftveModule.provideActivitiesChangeListener(ftveActivityChangeListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Differs from getNamedExecutorService only in using provideTifChannelSynExecutor. As there,
   * nothing is kept between calls.
   */
  private ExecutorService getNamedExecutorService2() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.provideTifChannelSynExecutor(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.providerConfigurationAdapter(
            provideActivityManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            ftveInputManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ContentResolver getContentResolver() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.provideContentResolver(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The content resolver is fetched before the channel adapter. A null from either binding throws
   * before the manager is created.
   */
  private Object getTifChannelManager() {
    ContentResolver contentResolver = getContentResolver();
    TifChannelAdapter tifChannelAdapter =
        Preconditions.checkNotNull(
            tvInputProviderModule.provideTvInputAdapter(),
            "Cannot return null from a non-@Nullable @Provides method");
    return TifChannelManager_Factory.newTifChannelManager(
        contentResolver,
        tifChannelAdapter,
        provideMetricsReporterProvider.get());
  }

  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(
        provideDeviceControlHandlerProvider.get(),provideActivityManagerProvider.get());
  }

  private TvInputManager getTvInputManager() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.provideTvInputManager(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps a TvInputManager obtained afresh from the module. A null manager throws before
   * wrapping.
   */
  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(getTvInputManager());
  }

  /**
   * The user location manager is wrapped in DoubleCheck.lazy. It is resolved only if the worker
   * factory calls get(), and at most once per factory instance. All other arguments are resolved
   * immediately.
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
    return new FireTvDeviceFeaturesInfo(getContext());
  }

  /**
   * Each call also creates a new FireTvDeviceFeaturesInfo from the context.
   */
  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(
        getContext(),
        provideSecureSettingsProvider.get(),
        getFireTvDeviceFeaturesInfo());
  }

  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(provideMetricsReporterProvider.get());
  }
}
