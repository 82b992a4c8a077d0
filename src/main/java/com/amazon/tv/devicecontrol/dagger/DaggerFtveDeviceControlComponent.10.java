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
 * Object graph behind FtveDeviceControlComponent. The inject methods fill in the members of
 * Android components the system creates itself, and the getters hand out bindings. Getters backed
 * by a Provider field share whatever scoping that Provider applies. Getters that build objects
 * inline create a new object on every call.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    private Provider<ActivitySerializer> activitySerializerProvider;
    private Provider<BurstExecutorManager> burstExecutorManagerProvider;
    private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;
    /**
     * Module instances are held so their non-static provides methods can be called directly.
     * AndroidOsAbstractionsModule and ThreadingModule are only used through static methods, so no
     * instance of them is kept.
     */
    private DeviceControlModule deviceControlModule;
    private Provider<DeviceListenerManager> deviceListenerManagerProvider;
    private Provider<DeviceSerializer> deviceSerializerProvider;
    private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;
    private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;
    private FtveHdmiCecModule ftveHdmiCecModule;
    private FtveLedModule ftveLedModule;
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
    private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;
    private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;
    private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;
    private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;
    private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;
    private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;
    private Provider<StbDeviceListener> stbDeviceListenerProvider;
    private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

    /**
     * Every inject overload just forwards to a member-injection method for that exact type.
     * Overload resolution uses the static type, so a subclass must be passed as the declared type
     * to get that type's members filled.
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
     * Plain Provider getters like this one return whatever the Provider yields. Whether two calls
     * give the same instance depends on how that binding is scoped, not on this method.
     */
    @Override
    public StbDeviceListener getStbDeviceListener() {
        return stbDeviceListenerProvider.get();
    }

    /**
     * A new listener is built on every call, so callers that must share one listener have to keep
     * the returned object.
     */
    @Override
    public PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener() {
        // The ActivityManager and DeviceStateAggregator are wrapped with DoubleCheck.lazy, so
        // neither is resolved while the listener is being built. Each is resolved on the first
        // Lazy.get() and then cached inside that Lazy. The DeviceListenerManager and the feed bus
        // are resolved right away.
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
     * Exposes the bus through IBus by passing the concrete ProviderFeedBus to the module. The
     * module method runs again on every call, so the result is only shared if the module returns
     * the instance it is given.
     */
    @Override
    public IBus getProviderFeedBus() {
        // A provides method not marked @Nullable must not return null. If it does, this throws
        // NullPointerException with the given message instead of passing null on. The same guard
        // wraps every direct module call below.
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

    /**
     * No Provider field backs this binding, so the module is asked again each time this getter is
     * called.
     */
    @Override
    public LedManager getLedManager() {
        return Preconditions.checkNotNull(
                ftveLedModule.providesLedManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Like getLedManager, this reaches the module on every call, and nothing is cached at this
     * level.
     */
    @Override
    public IActiveSourceCheckIn getActiveSourceListener() {
        return Preconditions.checkNotNull(
                ftveHdmiCecModule.providesActiveSourceCheckIn(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The tracker is built from the HdmiCecApi binding. It therefore sees the same HdmiCecApi that
     * getHdmiCecApi() returns, to the extent that binding is shared.
     */
    @Override
    public ISelfAddressTracker getSelfAddressTracker() {
        return Preconditions.checkNotNull(
                ftveHdmiCecModule.provideSelfAddressTracker(provideHdmiCecApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ICurrentTimeProvider getCurrentTimeProvider() {
        return provideCurrentTimeProvider.get();
    }

    /**
     * The Context comes straight from the module on each call. A null Context fails here rather
     * than later in the code that uses it.
     */
    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                deviceControlModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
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
     * getProtocolFactoryImpl() builds the concrete factory first. The module then decides what to
     * expose as ProtocolFactory, and both steps repeat on every call.
     */
    @Override
    public ProtocolFactory getProtocolFactory() {
        return Preconditions.checkNotNull(
                deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Construction and member injection are two separate steps. The factory passes only the
     * constructor argument, and injectFireTvDeviceInfo then sets the injected members. Using the
     * factory alone would leave those members unset.
     */
    @Override
    public FireTvDeviceInfo getFireTvDeviceInfo() {
        // Device features info is resolved first because it is the constructor argument. A new
        // FireTvDeviceInfo is produced on every call.
        return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
    }

    /**
     * A new mapper is built on every call. The metadata and device transformers come from their
     * own builders, while the activity and preference transformers are created fresh here with no
     * dependencies.
     */
    @Override
    public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
        return new UserDataServiceDtoMapper(
                getMetadataTransformer(), new ActivityTransformer(),
                getDeviceTransformer(), new PreferenceTransformer());
    }

    /**
     * The profile provider is built over the IrStorageContract binding, so it reads the same
     * storage that getIrStorage() returns, as far as that binding is shared.
     */
    @Override
    public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
        return Preconditions.checkNotNull(
                deviceControlModule.providesIrDeviceProfileProvider(provideIrStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static provides method, so no module instance is needed. It is called again on each use.
     */
    @Override
    public AtomicFileFactory getAtomicFileFactory() {
        return Preconditions.checkNotNull(
                AndroidOsAbstractionsModule.provideAtomicFileFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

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
     * Nothing here keeps the factory or the executor. Any sharing has to come from
     * ThreadingModule, or the caller has to hold on to the result.
     */
    @Override
    public ExecutorService getExecutorService() {
        // The thread factory must be obtained first because provideExecutor takes it as its
        // argument. A null factory is rejected here before it can reach the executor.
        ThreadFactory factory = Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
        // The executor is checked separately, so a null from either step fails with its own
        // NullPointerException.
        return Preconditions.checkNotNull(
                ThreadingModule.provideExecutor(factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
