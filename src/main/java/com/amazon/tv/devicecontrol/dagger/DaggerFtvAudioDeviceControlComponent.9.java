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
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * Implements the component with one Provider field per binding. Accessors either ask a provider
 * for a value or call a module method or constructor directly. The direct ones build their value
 * anew on every call, so a caller that needs one shared instance must keep the result itself.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
    private Provider<ActivitySerializer> activitySerializerProvider;
    private Provider<BurstExecutorManager> burstExecutorManagerProvider;
    private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;
    /**
     * Module instance whose non-static provide methods are called by several accessors. It must be
     * set before any of those accessors run.
     */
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
    private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;
    private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;
    private Provider<DeviceInfo> provideDeviceInfoProvider;
    private Provider<DeviceManager> provideDeviceManagerProvider;
    private Provider<GlobalSettings> provideGlobalSettingsProvider;
    private Provider<HdmiCecApi> provideHdmiCecApiProvider;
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
    private Provider<StbDeviceListener> stbDeviceListenerProvider;
    private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

    /**
     * Each inject overload forwards to a private helper that fills the injectable members of an
     * object created elsewhere. The object is passed in and filled, not returned.
     */
    @Override
    public void inject(DeviceControlTestService service) {
        injectDeviceControlTestService(service);
    }

    @Override
    public void inject(DeviceControlContentProvider provider) {
        injectDeviceControlContentProvider(provider);
    }

    @Override
    public void inject(DeviceControlApiService service) {
        injectDeviceControlApiService(service);
    }

    @Override
    public void inject(HdmiStateIntentService service) {
        injectHdmiStateIntentService(service);
    }

    @Override
    public void inject(UserDataScheduledSync sync) {
        injectUserDataScheduledSync(sync);
    }

    @Override
    public void inject(DirectiveService service) {
        injectDirectiveService(service);
    }

    @Override
    public void inject(PatchService service) {
        injectPatchService(service);
    }

    @Override
    public void inject(ZtsMetricsManager.ForceSync sync) {
        injectForceSync(sync);
    }

    @Override
    public void inject(TyStateReceiver receiver) {
        injectTyStateReceiver(receiver);
    }

    @Override
    public void inject(ResetInputReceiver receiver) {
        injectResetInputReceiver(receiver);
    }

    @Override
    public void inject(ActiveSourceFeedbackReceiver receiver) {
        injectActiveSourceFeedbackReceiver(receiver);
    }

    @Override
    public void inject(RemoteBlasterRequestReceiver receiver) {
        injectRemoteBlasterRequestReceiver(receiver);
    }

    @Override
    public void inject(RemoteStatusCallback callback) {
        injectRemoteStatusCallback(callback);
    }

    @Override
    public void inject(FullSyncCallback callback) {
        injectFullSyncCallback(callback);
    }

    @Override
    public void inject(AustinService service) {
        injectAustinService(service);
    }

    @Override
    public void inject(BootCompleteIntentService service) {
        injectBootCompleteIntentService(service);
    }

    @Override
    public void inject(ScreenOnIntentService service) {
        injectScreenOnIntentService(service);
    }

    @Override
    public void inject(TifChannelsJobService service) {
        injectTifChannelsJobService(service);
    }

    @Override
    public void inject(StbTvInputService service) {
        injectStbTvInputService(service);
    }

    @Override
    public void inject(DeviceControlApplication application) {
        injectDeviceControlApplication(application);
    }

    @Override
    public void inject(ChannelGuideLongPressReceiver receiver) {
        injectChannelGuideLongPressReceiver(receiver);
    }

    @Override
    public void inject(ServiceToDeviceMessagingReceiver receiver) {
        injectServiceToDeviceMessagingReceiver(receiver);
    }

    @Override
    public void inject(LocaleLanguageReceiver receiver) {
        injectLocaleLanguageReceiver(receiver);
    }

    @Override
    public void inject(DeviceControlTestServiceProduction production) {
        injectDeviceControlTestServiceProduction(production);
    }

    @Override
    public void inject(LiveTvSyncJobService service) {
        injectLiveTvSyncJobService(service);
    }

    @Override
    public void inject(RecoveryJobService service) {
        injectRecoveryJobService(service);
    }

    @Override
    public void inject(LocationReportJobService service) {
        injectLocationReportJobService(service);
    }

    @Override
    public void inject(ScreenChangingStateIntentService service) {
        injectScreenChangingStateIntentService(service);
    }

    @Override
    public void inject(PeriodicBatteryLevelReportJobService service) {
        injectPeriodicBatteryLevelReportJobService(service);
    }

    @Override
    public void inject(AmazonInputsService service) {
        injectAmazonInputsService(service);
    }

    /**
     * The provider-backed accessors return whatever their provider yields. Whether repeated calls
     * share one instance depends on that provider's scope, not on these methods.
     */
    @Override
    public DeviceManager getDeviceManager() {
        return this.provideDeviceManagerProvider.get();
    }

    @Override
    public ActivityManager getActivityManager() {
        return this.provideActivityManagerProvider.get();
    }

    @Override
    public HdmiCecApi getHdmiCecApi() {
        return this.provideHdmiCecApiProvider.get();
    }

    @Override
    public HdmiCecExecutor getHdmiCecExecutor() {
        return this.hdmiCecExecutorProvider.get();
    }

    @Override
    public ScreenStateProviderManager getScreenStateProviderManager() {
        return this.screenStateProviderManagerProvider.get();
    }

    @Override
    public DeviceStateProviderManager getDeviceStateProviderManager() {
        return this.deviceStateProviderManagerProvider.get();
    }

    @Override
    public ModeProviderManager getModeProviderManager() {
        return this.modeProviderManagerProvider.get();
    }

    @Override
    public DeviceStateAggregator getDeviceStateAggregator() {
        return this.deviceStateAggregatorProvider.get();
    }

    @Override
    public ActivitySerializer getActivitySerializer() {
        return this.activitySerializerProvider.get();
    }

    @Override
    public DeviceSerializer getDeviceSerializer() {
        return this.deviceSerializerProvider.get();
    }

    @Override
    public DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer() {
        return this.deviceConfigurationRequestSerializerProvider.get();
    }

    /**
     * The ProviderFeedBus instance comes from its provider, but the module method that turns it
     * into an IBus runs again on every call, and its result is not stored here. A null from the
     * module throws NullPointerException with the message below instead of reaching the caller.
     */
    @Override
    public IBus getProviderFeedBus() {
        IBus instance = this.deviceControlModule.provideProviderFeedBus(this.provideProviderFeedBusInstanceProvider.get());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public ProviderRepository getProviderRepository() {
        return this.provideProviderRepositoryProvider.get();
    }

    @Override
    public UserDataSynchronizer getUserDataSynchronizer() {
        return this.userDataSynchronizerProvider.get();
    }

    @Override
    public GlobalSettings getGlobalSettings() {
        return this.provideGlobalSettingsProvider.get();
    }

    @Override
    public SecureSettings getSecureSettings() {
        return this.provideSecureSettingsProvider.get();
    }

    @Override
    public IMetricsReporter getMetricsReporter() {
        return this.provideMetricsReporterProvider.get();
    }

    @Override
    public LedManager getLedManager() {
        return this.providesLedManagerProvider.get();
    }

    @Override
    public IActiveSourceCheckIn getActiveSourceListener() {
        return this.providesActiveSourceCheckInProvider.get();
    }

    @Override
    public ISelfAddressTracker getSelfAddressTracker() {
        return this.provideSelfAddressTrackerProvider.get();
    }

    @Override
    public ICurrentTimeProvider getCurrentTimeProvider() {
        return this.provideCurrentTimeProvider.get();
    }

    @Override
    public Context getContext() {
        // The module supplies the Context on every call. A null one fails the same way as in
        // getProviderFeedBus.
        Context instance = this.deviceControlModule.provideContext();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public LocalAppPreferences getLocalAppPreferences() {
        return this.provideLocalAppPreferencesProvider.get();
    }

    @Override
    public HdmiServiceManagerApi getHdmiServiceManagerWrapper() {
        return this.provideHdmiServiceManagerWrapperProvider.get();
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
        return this.provideDeviceConfigurationProvider2.get();
    }

    @Override
    public RemoteBlasterExecutor getRemoteBlasterExecutor() {
        return this.remoteBlasterExecutorProvider.get();
    }

    @Override
    public IRemoteConfigurationManager getRemoteConfigurationManager() {
        return this.providesRemoteConfigurationManagerProvider.get();
    }

    @Override
    public ArcusSyncEventProcessor getArcusSyncEventProcessor() {
        return this.provideArcusSyncEventProcessorProvider.get();
    }

    @Override
    public CommandSpy getCommandSpy() {
        return this.provideCommandSpyProvider.get();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return this.provideDeviceInfoProvider.get();
    }

    @Override
    public BurstExecutorManager getBurstExecutorManager() {
        return this.burstExecutorManagerProvider.get();
    }

    @Override
    public DeviceControlResources getDeviceControlResources() {
        return this.provideDeviceControlResourcesProvider.get();
    }

    @Override
    public RemoteStatusTracker getRemoteStatusTracker() {
        return this.provideRemoteStatusTrackerProvider.get();
    }

    @Override
    public RemoteButtonPressTracker getRemoteButtonPressTracker() {
        return this.remoteButtonPressTrackerProvider.get();
    }

    @Override
    public LocaleProvider getLocaleProvider() {
        return this.localeProvider.get();
    }

    @Override
    public ProtocolFactory getProtocolFactory() {
        // getProtocolFactoryImpl() is evaluated first and its result passed to the module, which
        // decides what to return. Both steps repeat on each call.
        ProtocolFactory instance = this.deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public FireTvDeviceInfo getFireTvDeviceInfo() {
        // A new FireTvDeviceInfo is built from the features info and has its members injected
        // before it is returned. Code that holds an instance obtained any other way will not have
        // those members set.
        return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
    }

    @Override
    public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
        // Every call builds a new mapper. The activity and preference transformers are constructed
        // right here, and the other two come from helper methods, so no transformer is shared
        // between mappers.
        return new UserDataServiceDtoMapper(getMetadataTransformer(), new ActivityTransformer(), getDeviceTransformer(), new PreferenceTransformer());
    }

    @Override
    public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
        // Uses the same IrStorageContract provider as getIrStorage. The profile provider therefore
        // sits on top of whatever storage getIrStorage would return.
        IrDeviceProfileProviderContract instance = this.deviceControlModule.providesIrDeviceProfileProvider(this.provideIrStorageProvider.get());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public AtomicFileFactory getAtomicFileFactory() {
        // Static module method, so it needs no module instance.
        AtomicFileFactory provideAtomicFileFactory = AndroidOsAbstractionsModule.provideAtomicFileFactory();
        Preconditions.checkNotNull(provideAtomicFileFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideAtomicFileFactory;
    }

    @Override
    public Log getLog() {
        Log provideLog = AndroidOsAbstractionsModule.provideLog();
        Preconditions.checkNotNull(provideLog, "Cannot return null from a non-@Nullable @Provides method");
        return provideLog;
    }

    @Override
    public SignalDebouncer getSignalDebouncer() {
        return this.provideSignalDebouncerManagerProvider.get();
    }

    @Override
    public IrStorageContract getIrStorage() {
        return this.provideIrStorageProvider.get();
    }

    @Override
    public ToggleBitRegister getToggleBitRegister() {
        return this.provideToggleBitRegisterProvider.get();
    }

    @Override
    public ExecutorService getExecutorService() {
        // The thread factory is fetched first because the executor is built from it. Both are
        // null-checked separately, so the message shows which step returned null.
        ThreadFactory provideThreadFactory = ThreadingModule.provideThreadFactory();
        Preconditions.checkNotNull(provideThreadFactory, "Cannot return null from a non-@Nullable @Provides method");
        // Nothing here caches the executor. Whether each call yields a new pool depends on
        // ThreadingModule.provideExecutor.
        ExecutorService provideExecutor = ThreadingModule.provideExecutor(provideThreadFactory);
        Preconditions.checkNotNull(provideExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return provideExecutor;
    }

    @Override
    public StbDeviceListener getStbDeviceListener() {
        return this.stbDeviceListenerProvider.get();
    }

    @Override
    public PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener() {
        // DoubleCheck.lazy defers the ActivityManager and DeviceStateAggregator lookups until the
        // listener first calls get() on each Lazy. After that, each Lazy caches its value. The
        // listener manager and the bus are fetched right away. A new listener is made on every
        // call, each with its own Lazy wrappers.
        return new PhysicalInputsDeviceStateListener(this.deviceListenerManagerProvider.get(), DoubleCheck.lazy(this.provideActivityManagerProvider), DoubleCheck.lazy(this.deviceStateAggregatorProvider), this.provideProviderFeedBusInstanceProvider.get());
    }
}
