package com.amazon.tv.devicecontrol.dagger;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.media.tv.TvInputManager;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.ResponseHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler;
import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.DuplicateOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonDiscreteInputDeviceHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonEnabledMarketHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonRecognizedOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.PfAutomaticShortcutOperationHandler;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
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
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelManager_Factory;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.tvinput.playback.DcsTvInputWrapperService;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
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
 * Wires the device control dependency graph: provider fields and the factory
 * helpers that build the ZTS, storage, handler and TV input objects.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  /**
   * Every Provider field and module field below must be assigned before any helper runs. The
   * helpers dereference them without a null check, so an early call throws NullPointerException.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  /**
   * The helpers call the provide methods on these modules again on every request, so nothing a
   * module returns is cached in this class.
   */
  private DeviceControlModule deviceControlModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private TvInputProviderModule tvInputProviderModule;

  private Provider<List<VersionPatch>> versionPatchesProvider;

  private ZtsModule ztsModule;

  /**
   * Each call builds three new trigger objects. The module always receives them in this order:
   * home button, power button with HDCP, power button state detection. A null list from the module
   * fails the check with NullPointerException.
   */
  private List<ZtsTrigger> getListOfZtsTrigger() {
    return Preconditions.checkNotNull(ztsModule.provideZtsTriggers(getHomeButtonPressedZtsTrigger(), getPowerButtonHdcpUpZtsTrigger(), getPowerButtonStateDetectionZtsTrigger()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new verifier is made on every call. It is typed as Object, so callers can only pass it on.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(getRobustCecScanner(), provideMetricsReporterProvider.get());
  }

  /**
   * Each launcher gets its own new intent verifier, while its other arguments come from the
   * Provider fields.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(getContext(), provideCecDataStoreProvider.get(), provideAndroidFactoryProvider.get(), provideMetricsReporterProvider.get(), provideCurrentTimeProvider.get(), getZtsIntentVerifier(), providePreferencesStorageProvider.get());
  }

  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Each call asks ThreadingModule again for a thread factory and an executor. Both power button
   * triggers call this, so this class shares no executor between them.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    return Preconditions.checkNotNull(ThreadingModule.provideScheduledExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The trigger config is requested from ztsModule once per trigger instance. Both nested provide
   * results are null-checked before the constructor runs.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(keyPressEventManagerProvider.get(), hdcpSignalManagerProvider.get(), provideDebouncerProvider.get(), Preconditions.checkNotNull(ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(), "Cannot return null from a non-@Nullable @Provides method"), provideMetricsReporterProvider.get(), provideDeviceManagerProvider.get(), getNamedScheduledExecutorService());
  }

  private PowerButtonStateDetectionZtsTrigger getPowerButtonStateDetectionZtsTrigger() {
    return new PowerButtonStateDetectionZtsTrigger(keyPressEventManagerProvider.get(), provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get(), screenListenerManagerProvider.get(), getNamedScheduledExecutorService());
  }

  /**
   * Two calls yield two managers, each with its own launcher and trigger list. Only the arguments
   * taken from Provider fields depend on what those providers return.
   */
  private ZtsManager getZtsManager() {
    return Preconditions.checkNotNull(ztsModule.provideZtsManager(provideDeviceManagerProvider.get(), provideCecDataStoreProvider.get(), provideHdmiCecApiProvider.get(), getZtsActivityLauncher(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get(), getListOfZtsTrigger()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return Preconditions.checkNotNull(deviceControlModule.provideSharedPreferencesFactory(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a fresh SharedPreferencesFactory for each ObjectStorage.
   */
  private ObjectStorage getObjectStorage() {
    return Preconditions.checkNotNull(deviceControlModule.provideObjectStorage(getSharedPreferencesFactory()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call rebuilds the whole chain: context, SharedPreferencesFactory, ObjectStorage, then the
   * store.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return Preconditions.checkNotNull(deviceControlModule.provideCecDeviceInfoStore(getObjectStorage(), provideUserDataJobProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private JobScheduler getJobScheduler() {
    return Preconditions.checkNotNull(SystemServicesModule.provideJobScheduler(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java evaluates arguments left to right, so the CecDeviceInfoStore and JobScheduler are built
   * before the remote configuration manager is fetched.
   */
  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(getCecDeviceInfoStore(), getJobScheduler(), providesRemoteConfigurationManagerProvider.get(), getContext());
  }

  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get());
  }

  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return Preconditions.checkNotNull(DirectiveHandlingModule.provideDirectiveHandlingContextFactory(provideDeviceInfoProvider.get(), provideMicButtonTrackerProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), providePreferencesStorageProvider.get(), provideGlobalSettingsProvider.get(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The SimClientResponseHandler is wrapped in a Lazy, so it is not built until the factory first
   * calls get on it; later get calls return that same instance. The serializer is resolved right
   * away.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(DoubleCheck.lazy(simClientResponseHandlerProvider), serializerProvider.get());
  }

  /**
   * Each PatchManager reads the version patch list from its provider when it is constructed.
   */
  private PatchManager getPatchManager() {
    return new PatchManager(sharedPreferencesProvider.get(), versionPatchesProvider.get());
  }

  /**
   * This executor comes from providePatchExecutorService, a different method from the TifChannel
   * sync executor below. Each call gets a new one.
   */
  private ExecutorService getNamedExecutorService() {
    return Preconditions.checkNotNull(ThreadingModule.providePatchExecutorService(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private CecDeviceMonitor getCecDeviceMonitor() {
    return new CecDeviceMonitor(provideHdmiCecApiProvider.get());
  }

  private DefaultActivityManagerConfigurator getDefaultActivityManagerConfigurator() {
    return new DefaultActivityManagerConfigurator(provideHdmiDeviceToInfoMapperProvider.get(), capabilityTrackerProvider.get(), getCecDeviceMonitor(), homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get(), provideGlobalSettingsProvider.get(), provideCurrentTimeProvider.get());
  }

  /**
   * The default configurator is always built first, even when the extension module returns
   * something else.
   */
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideActivityManagerConfigurator(getDefaultActivityManagerConfigurator()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ConsumerIrManagerProvider getConsumerIrManagerProvider() {
    return new ConsumerIrManagerProvider(getContext());
  }

  private ConsumerIrTransmitterImpl getConsumerIrTransmitterImpl() {
    return new ConsumerIrTransmitterImpl(getConsumerIrManagerProvider());
  }

  /**
   * The default IR transmitter chain (context, ConsumerIrManagerProvider,
   * ConsumerIrTransmitterImpl) is always built before the module decides what to return.
   */
  private ConsumerIrTransmitter getConsumerIrTransmitter() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideConsumerIrTransmitter(getConsumerIrTransmitterImpl()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private DefaultActivityChangeListener getDefaultActivityChangeListener() {
    return new DefaultActivityChangeListener(getActivityManagerConfigurator());
  }

  /**
   * Building the default listener builds a full configurator chain, including a new
   * CecDeviceMonitor, on every call.
   */
  private ActivityChangeListener getActivityChangeListener() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideActivitiesChangeListener(getDefaultActivityChangeListener()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ExecutorService getNamedExecutorService2() {
    return Preconditions.checkNotNull(ThreadingModule.provideTifChannelSynExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return Preconditions.checkNotNull(tvInputProviderModule.providerConfigurationAdapter(provideActivityManagerProvider.get(), providePreferencesStorageProvider.get(), ftveInputManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ContentResolver getContentResolver() {
    return Preconditions.checkNotNull(tvInputProviderModule.provideContentResolver(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Object. The adapter comes from the module with no arguments and must not be null.
   */
  private Object getTifChannelManager() {
    ContentResolver contentResolver = getContentResolver();
    TifChannelAdapter adapter = Preconditions.checkNotNull(tvInputProviderModule.provideTvInputAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    return TifChannelManager_Factory.newTifChannelManager(contentResolver, adapter, provideMetricsReporterProvider.get());
  }

  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(provideDeviceControlHandlerProvider.get(), provideActivityManagerProvider.get());
  }

  private TvInputManager getTvInputManager() {
    return Preconditions.checkNotNull(tvInputProviderModule.provideTvInputManager(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(getTvInputManager());
  }

  /**
   * The UserLocationManager is not created until the worker factory first calls get on its Lazy,
   * and that instance is reused afterwards.
   */
  private DcWorkerFactory getDcWorkerFactory() {
    return new DcWorkerFactory(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideUserDataJobProvider.get(), DoubleCheck.lazy(provideUserLocationManagerProvider));
  }

  private StbSetupActivityManager getStbSetupActivityManager() {
    return new StbSetupActivityManager(getContext(), provideDeviceInfoProvider.get());
  }

  private FireTvDeviceFeaturesInfo getFireTvDeviceFeaturesInfo() {
    return new FireTvDeviceFeaturesInfo(getContext());
  }

  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(getContext(), provideSecureSettingsProvider.get(), getFireTvDeviceFeaturesInfo());
  }

  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(provideMetricsReporterProvider.get());
  }

  /**
   * Uses the same sharedPreferencesProvider as PatchManager and DcWorkerFactory.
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
}
