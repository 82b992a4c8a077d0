package com.amazon.tv.devicecontrol.dagger;
import android.content.Context;
import com.amazon.tv.devicecontrol.DeviceControlApplication;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinService;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.listener.PhysicalInputsDeviceStateListener;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.patch.PatchService;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService;
import com.amazon.tv.devicecontrol.receivers.LocaleLanguageReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenOnIntentService;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.neo.ActiveSourceFeedbackReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlContentProvider;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction;
import com.amazon.tv.devicecontrol.transformers.ActivityTransformer;
import com.amazon.tv.devicecontrol.transformers.PreferenceTransformer;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.userdata.UserDataServiceDtoMapper;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_Factory;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Component that fills framework-created objects (services, receivers, job services, the
 * application) through the inject overloads and hands out graph objects through the getters. Each
 * inject overload only forwards to the matching member-injection helper. The getters either read a
 * stored Provider, whose scoping decides whether callers share an instance, or build the value on
 * the spot, in which case every call yields a fresh result.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<ActivitySerializer> activitySerializerProvider;
  private Provider<BurstExecutorManager> burstExecutorManagerProvider;
  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;
  private DeviceControlModule deviceControlModule;
  private Provider<DeviceListenerManager> deviceListenerManagerProvider;
  private Provider<DeviceSerializer> deviceSerializerProvider;
  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;
  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;
  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;
  private Provider<LocaleProvider> localeProvider;
  private Provider<ModeProviderManager> modeProviderManagerProvider;
  private Provider<ActivityManager> provideActivityManagerProvider;
  private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;
  private Provider<CommandSpy> provideCommandSpyProvider;
  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;
  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;
  /**
   * The trailing 2 is part of the name as it stands; getDeviceConfigurationProvider reads this
   * field.
   */
  private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;
  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;
  private Provider<DeviceInfo> provideDeviceInfoProvider;
  private Provider<DeviceManager> provideDeviceManagerProvider;
  private Provider<GlobalSettings> provideGlobalSettingsProvider;
  private Provider<HdmiCecApi> provideHdmiCecApiProvider;
  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;
  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;
  private Provider<IrStorageContract> provideIrStorageProvider;
  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;
  private Provider<IMetricsReporter> provideMetricsReporterProvider;
  private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;
  private Provider<ProviderRepository> provideProviderRepositoryProvider;
  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;
  private Provider<SecureSettings> provideSecureSettingsProvider;
  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;
  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;
  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;
  private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;
  private Provider<LedManager> providesLedManagerProvider;
  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;
  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;
  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;
  private Provider<Serializer> serializerProvider;
  private Provider<StbDeviceListener> stbDeviceListenerProvider;
  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  /**
   * Objects created by the Android framework cannot take constructor arguments, so their
   * dependencies arrive through these member-injection calls after construction. Call inject
   * before the object first uses any injected field.
   */
  @Override
  public void inject(DeviceControlTestService deviceControlTestService) {
    injectDeviceControlTestService(deviceControlTestService);
  }

  @Override
  public void inject(DeviceControlContentProvider deviceControlContentProvider) {
    injectDeviceControlContentProvider(deviceControlContentProvider);
  }

  @Override
  public void inject(DeviceControlApiService deviceControlApiService) {
    injectDeviceControlApiService(deviceControlApiService);
  }

  @Override
  public void inject(HdmiStateIntentService hdmiStateIntentService) {
    injectHdmiStateIntentService(hdmiStateIntentService);
  }

  @Override
  public void inject(UserDataScheduledSync userDataScheduledSync) {
    injectUserDataScheduledSync(userDataScheduledSync);
  }

  @Override
  public void inject(DirectiveService directiveService) {
    injectDirectiveService(directiveService);
  }

  @Override
  public void inject(PatchService patchService) {
    injectPatchService(patchService);
  }

  @Override
  public void inject(ZtsMetricsManager.ForceSync forceSync) {
    injectForceSync(forceSync);
  }

  @Override
  public void inject(TyStateReceiver tyStateReceiver) {
    injectTyStateReceiver(tyStateReceiver);
  }

  @Override
  public void inject(ResetInputReceiver resetInputReceiver) {
    injectResetInputReceiver(resetInputReceiver);
  }

  @Override
  public void inject(ActiveSourceFeedbackReceiver activeSourceFeedbackReceiver) {
    injectActiveSourceFeedbackReceiver(activeSourceFeedbackReceiver);
  }

  @Override
  public void inject(RemoteBlasterRequestReceiver remoteBlasterRequestReceiver) {
    injectRemoteBlasterRequestReceiver(remoteBlasterRequestReceiver);
  }

  @Override
  public void inject(RemoteStatusCallback remoteStatusCallback) {
    injectRemoteStatusCallback(remoteStatusCallback);
  }

  @Override
  public void inject(FullSyncCallback fullSyncCallback) {
    injectFullSyncCallback(fullSyncCallback);
  }

  @Override
  public void inject(AustinService austinService) {
    injectAustinService(austinService);
  }

  @Override
  public void inject(BootCompleteIntentService bootCompleteIntentService) {
    injectBootCompleteIntentService(bootCompleteIntentService);
  }

  @Override
  public void inject(ScreenOnIntentService screenOnIntentService) {
    injectScreenOnIntentService(screenOnIntentService);
  }

  @Override
  public void inject(TifChannelsJobService tifChannelsJobService) {
    injectTifChannelsJobService(tifChannelsJobService);
  }

  @Override
  public void inject(StbTvInputService stbTvInputService) {
    injectStbTvInputService(stbTvInputService);
  }

  /**
   * Injecting the application populates its own fields only; other components still need their own
   * inject call.
   */
  @Override
  public void inject(DeviceControlApplication application) {
    injectDeviceControlApplication(application);
  }

  @Override
  public void inject(ChannelGuideLongPressReceiver channelGuideLongPressReceiver) {
    injectChannelGuideLongPressReceiver(channelGuideLongPressReceiver);
  }

  @Override
  public void inject(ServiceToDeviceMessagingReceiver serviceToDeviceMessagingReceiver) {
    injectServiceToDeviceMessagingReceiver(serviceToDeviceMessagingReceiver);
  }

  @Override
  public void inject(LocaleLanguageReceiver localeLanguageReceiver) {
    injectLocaleLanguageReceiver(localeLanguageReceiver);
  }

  @Override
  public void inject(DeviceControlTestServiceProduction deviceControlTestServiceProduction) {
    injectDeviceControlTestServiceProduction(deviceControlTestServiceProduction);
  }

  @Override
  public void inject(LiveTvSyncJobService liveTvSyncJobService) {
    injectLiveTvSyncJobService(liveTvSyncJobService);
  }

  @Override
  public void inject(RecoveryJobService recoveryJobService) {
    injectRecoveryJobService(recoveryJobService);
  }

  @Override
  public void inject(LocationReportJobService locationReportJobService) {
    injectLocationReportJobService(locationReportJobService);
  }

  @Override
  public void inject(ScreenChangingStateIntentService screenChangingStateIntentService) {
    injectScreenChangingStateIntentService(screenChangingStateIntentService);
  }

  @Override
  public void inject(PeriodicBatteryLevelReportJobService periodicBatteryLevelReportJobService) {
    injectPeriodicBatteryLevelReportJobService(periodicBatteryLevelReportJobService);
  }

  @Override
  public void inject(AmazonInputsService amazonInputsService) {
    injectAmazonInputsService(amazonInputsService);
  }

  @Override
  public StbDeviceListener getStbDeviceListener() {
    return stbDeviceListenerProvider.get();
  }

  /**
   * Builds a new listener on every call; nothing here keeps it. The activity manager and the state
   * aggregator are passed as DoubleCheck.lazy wrappers. Neither is resolved until the listener
   * first calls get() on the wrapper, and each wrapper then keeps that first value. The device
   * listener manager and the feed bus are resolved right away, so their providers must already be
   * ready when this is called.
   */
  @Override
  public PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener() {
    return new PhysicalInputsDeviceStateListener(
        deviceListenerManagerProvider.get(),
        DoubleCheck.lazy(provideActivityManagerProvider),
        DoubleCheck.lazy(deviceStateAggregatorProvider),
        provideProviderFeedBusInstanceProvider.get());
  }

  @Override
  public DeviceManager getDeviceManager() {
    return provideDeviceManagerProvider.get();
  }

  @Override
  public ActivityManager getActivityManager() {
    return provideActivityManagerProvider.get();
  }

  @Override
  public HdmiCecApi getHdmiCecApi() {
    return provideHdmiCecApiProvider.get();
  }

  @Override
  public HdmiCecExecutor getHdmiCecExecutor() {
    return hdmiCecExecutorProvider.get();
  }

  @Override
  public ScreenStateProviderManager getScreenStateProviderManager() {
    return screenStateProviderManagerProvider.get();
  }

  @Override
  public DeviceStateProviderManager getDeviceStateProviderManager() {
    return deviceStateProviderManagerProvider.get();
  }

  @Override
  public ModeProviderManager getModeProviderManager() {
    return modeProviderManagerProvider.get();
  }

  @Override
  public DeviceStateAggregator getDeviceStateAggregator() {
    return deviceStateAggregatorProvider.get();
  }

  @Override
  public ActivitySerializer getActivitySerializer() {
    return activitySerializerProvider.get();
  }

  @Override
  public DeviceSerializer getDeviceSerializer() {
    return deviceSerializerProvider.get();
  }

  @Override
  public DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer() {
    return deviceConfigurationRequestSerializerProvider.get();
  }

  /**
   * The bus instance from its provider is passed through the module on every call to be exposed as
   * IBus. The module result is not cached here. If the module returns null, checkNotNull throws a
   * NullPointerException carrying the message below rather than handing null to the caller.
   */
  @Override
  public IBus getProviderFeedBus() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideProviderFeedBus(provideProviderFeedBusInstanceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProviderRepository getProviderRepository() {
    return provideProviderRepositoryProvider.get();
  }

  @Override
  public UserDataSynchronizer getUserDataSynchronizer() {
    return userDataSynchronizerProvider.get();
  }

  @Override
  public GlobalSettings getGlobalSettings() {
    return provideGlobalSettingsProvider.get();
  }

  @Override
  public SecureSettings getSecureSettings() {
    return provideSecureSettingsProvider.get();
  }

  @Override
  public IMetricsReporter getMetricsReporter() {
    return provideMetricsReporterProvider.get();
  }

  @Override
  public LedManager getLedManager() {
    return providesLedManagerProvider.get();
  }

  @Override
  public IActiveSourceCheckIn getActiveSourceListener() {
    return providesActiveSourceCheckInProvider.get();
  }

  @Override
  public ISelfAddressTracker getSelfAddressTracker() {
    return provideSelfAddressTrackerProvider.get();
  }

  @Override
  public ICurrentTimeProvider getCurrentTimeProvider() {
    return provideCurrentTimeProvider.get();
  }

  /**
   * Asks the module for the Context on each call. A null result is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalAppPreferences getLocalAppPreferences() {
    return provideLocalAppPreferencesProvider.get();
  }

  @Override
  public HdmiServiceManagerApi getHdmiServiceManagerWrapper() {
    return provideHdmiServiceManagerWrapperProvider.get();
  }

  @Override
  public DeviceConfigurationProvider getDeviceConfigurationProvider() {
    return provideDeviceConfigurationProvider2.get();
  }

  @Override
  public RemoteBlasterExecutor getRemoteBlasterExecutor() {
    return remoteBlasterExecutorProvider.get();
  }

  @Override
  public IRemoteConfigurationManager getRemoteConfigurationManager() {
    return providesRemoteConfigurationManagerProvider.get();
  }

  @Override
  public ArcusSyncEventProcessor getArcusSyncEventProcessor() {
    return provideArcusSyncEventProcessorProvider.get();
  }

  @Override
  public CommandSpy getCommandSpy() {
    return provideCommandSpyProvider.get();
  }

  @Override
  public DeviceInfo getDeviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  @Override
  public BurstExecutorManager getBurstExecutorManager() {
    return burstExecutorManagerProvider.get();
  }

  @Override
  public DeviceControlResources getDeviceControlResources() {
    return provideDeviceControlResourcesProvider.get();
  }

  @Override
  public RemoteStatusTracker getRemoteStatusTracker() {
    return provideRemoteStatusTrackerProvider.get();
  }

  @Override
  public RemoteButtonPressTracker getRemoteButtonPressTracker() {
    return remoteButtonPressTrackerProvider.get();
  }

  @Override
  public LocaleProvider getLocaleProvider() {
    return localeProvider.get();
  }

  /**
   * Each call builds a new factory implementation and passes it through the module. Whatever the
   * module returns is not cached, so two calls may yield different objects.
   */
  @Override
  public ProtocolFactory getProtocolFactory() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Order matters: the object is first constructed with its features info, then its member fields
   * are injected. It is used only after both steps, and a new instance is produced on each call.
   */
  @Override
  public FireTvDeviceInfo getFireTvDeviceInfo() {
    return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
  }

  /**
   * A new mapper is built on every call. The activity and preference transformers are created
   * directly with new, not taken from the graph, so they are never shared between mappers.
   */
  @Override
  public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
    return new UserDataServiceDtoMapper(
        getMetadataTransformer(),
        new ActivityTransformer(),
        getDeviceTransformer(),
        new PreferenceTransformer());
  }

  /**
   * Wraps the IR storage from its provider in the module's profile provider on each call. Any
   * sharing comes only from the storage provider, not from this method.
   */
  @Override
  public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
    return Preconditions.checkNotNull(
        deviceControlModule.providesIrDeviceProfileProvider(provideIrStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static module method, so it works without the module field. It is called again on every
   * request, and a null result throws a NullPointerException.
   */
  @Override
  public AtomicFileFactory getAtomicFileFactory() {
    return Preconditions.checkNotNull(
        AndroidOsAbstractionsModule.provideAtomicFileFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same pattern as the file factory: a static module call on each request, with a null result
   * rejected by checkNotNull.
   */
  @Override
  public Log getLog() {
    return Preconditions.checkNotNull(
        AndroidOsAbstractionsModule.provideLog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignalDebouncer getSignalDebouncer() {
    return provideSignalDebouncerManagerProvider.get();
  }

  @Override
  public IrStorageContract getIrStorage() {
    return provideIrStorageProvider.get();
  }

  @Override
  public ToggleBitRegister getToggleBitRegister() {
    return provideToggleBitRegisterProvider.get();
  }

  /**
   * Builds the thread factory first and then passes it to provideExecutor, with each step checked
   * for null separately. A null thread factory fails before provideExecutor is reached. Nothing
   * here stores the executor, so a caller that needs one shared executor must keep the reference
   * itself.
   */
  @Override
  public ExecutorService getExecutorService() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideExecutor(Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the same provider as getHdmiDeviceInfoMapper, so both methods return whatever that
   * provider gives; they differ only in the interface method they implement.
   */
  @Override
  public HdmiDeviceInfoMapper geHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public DataStoreRepository getDataStoreRepository() {
    return provideDataStoreRepositoryProvider.get();
  }

  /**
   * Shares its provider with geHdmiDeviceInfoMapper above.
   */
  @Override
  public HdmiDeviceInfoMapper getHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public Serializer getSerializer() {
    return serializerProvider.get();
  }

}
