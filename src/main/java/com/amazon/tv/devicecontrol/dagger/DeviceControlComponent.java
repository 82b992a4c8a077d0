/*
 * Declares the object-graph contract for the device-control app, in two groups. The inject
 * overloads take an object that was built elsewhere, such as services, receivers, job services, a
 * content provider, callbacks and proxies, and fill its dependency fields in place. The
 * no-argument getters hand objects from the graph to code that pulls its dependencies rather than
 * having them injected. An implementation of this interface must exist before either group is
 * used, and an injected object's fields stay unset until its inject call has run. The interface
 * does not set scope, so whether a getter returns a shared or a new object depends on the bindings
 * behind it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.DeviceControlApplication;
import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinService;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInit;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.listener.PhysicalInputsDeviceStateListener;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.patch.PatchService;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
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
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.userdata.UserDataServiceDtoMapper;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

/**
 * Implementations must supply every inject overload and every getter below; the factories in this
 * package are one way graph objects get built for them.
 */
public interface DeviceControlComponent {
    /**
     * Each overload fills only the members of its exact declared parameter type, as members
     * injection goes by static type. A subclass passed through a parent type's overload gets only
     * the parent's fields, so every injected class needs its own overload here.
     */
    void inject(final DeviceControlApplication deviceControlApplication);

    /**
     * Objects in this group are constructed outside the graph, so dependencies reach them through
     * fields or methods rather than constructors. Code that reads those fields before the matching
     * inject call runs sees them unset.
     */
    void inject(final ScreenChangingStateIntentService service);

    void inject(final DeviceControlApiService deviceControlApiService);

    void inject(final AustinService austinService);

    void inject(final DirectiveService directiveService);

    void inject(final PeriodicBatteryLevelReportJobService periodicBatteryLevelReportJobService);

    void inject(final LocationReportJobService locationReportJobService);

    void inject(final RecoveryJobService recoveryJobService);

    void inject(final LiveTvSyncJobService liveTvSyncJobService);

    void inject(final PatchService patchService);

    /**
     * This protocol and the two proxies in the next overloads are plain objects, not framework
     * entry points. Whoever constructs one must still call its overload before use, or its
     * injected members stay empty.
     */
    void inject(final HdmiCecProtocol hdmiCecProtocol);

    void inject(final IrExecutorProxy irExecutorProxy);

    void inject(final RemoteBlasterExecutorProxy remoteBlasterExecutorProxy);

    void inject(final AmazonInputsService amazonInputsService);

    void inject(final BootCompleteIntentService bootCompleteIntentService);

    void inject(final ChannelGuideLongPressReceiver channelGuideLongPressReceiver);

    void inject(final HdmiStateIntentService hdmiStateIntentService);

    void inject(final LocaleLanguageReceiver localeLanguageReceiver);

    void inject(final RemoteBlasterRequestReceiver remoteBlasterRequestReceiver);

    void inject(final ResetInputReceiver resetInputReceiver);

    void inject(final ScreenOnIntentService screenOnIntentService);

    void inject(final ServiceToDeviceMessagingReceiver serviceToDeviceMessagingReceiver);

    void inject(final TyStateReceiver tyStateReceiver);

    void inject(final ActiveSourceFeedbackReceiver activeSourceFeedbackReceiver);

    /**
     * RemoteBlasterExecutor can also be fetched through getRemoteBlasterExecutor. Filling an
     * instance made elsewhere through this overload does not make it the object the getter
     * returns.
     */
    void inject(final RemoteBlasterExecutor remoteBlasterExecutor);

    /**
     * The parameter names on this overload and the next differ from their types; overload
     * selection goes only by the declared types FullSyncCallback and RemoteStatusCallback.
     */
    void inject(final FullSyncCallback remoteSyncManager);

    void inject(final RemoteStatusCallback remoteStatusManager);

    void inject(final DeviceControlContentProvider deviceControlContentProvider);

    /**
     * The two test service types each have their own overload. Under the exact-type rule above,
     * neither can be injected through the other's overload and get all its own fields.
     */
    void inject(final DeviceControlTestService deviceControlTestService);

    void inject(final DeviceControlTestServiceProduction deviceControlTestService);

    void inject(final TifChannelsJobService tifChannelsJobService);

    void inject(final StbTvInputService stbTvInputService);

    void inject(final UserDataScheduledSync userDataScheduledSync);

    /**
     * The parameter is the nested ForceSync type, so only ForceSync's members are filled, not
     * those of its enclosing ZtsMetricsManager.
     */
    void inject(final ZtsMetricsManager.ForceSync forceSync);

    /**
     * Provision getters start here. Each returns an object resolved from the graph, and callers
     * should assume neither a fresh nor a shared instance unless the binding's scope says so.
     */
    ScreenStateProviderManager getScreenStateProviderManager();

    EventBusWrapper getInternalEventBus();

    DeviceConfigurationProvider getDeviceConfigurationProvider();

    IMetricsReporter getMetricsReporter();

    DeviceSerializer getDeviceSerializer();

    /**
     * Context is a graph binding, which lets graph-built objects receive it through a
     * Provider<Context>, as the AggregatedMetricsStorage factory in this package does.
     */
    Context getContext();

    StateProviderSerializer getStateProviderSerializer();

    ProviderRepository getProviderRepository();

    UserDataServiceDtoMapper getUserDataServiceDtoMapper();

    Serializer getSerializer();

    AtomicFileFactory getAtomicFileFactory();

    DeviceControlResources getDeviceControlResources();

    DeviceManager getDeviceManager();

    LocaleProvider getLocaleProvider();

    ToggleBitRegister getToggleBitRegister();

    /**
     * The declared return types here and at getHdmiServiceManagerWrapper and getUserDataJob are
     * the types callers compile against. The words in the method names add nothing to the returned
     * type.
     */
    IActiveSourceCheckIn getActiveSourceListener();

    FosApiVolumeExecutor getFosApiVolumeExecutor();

    /**
     * Returns a graph-resolved executor. An instance passed to the matching inject overload above
     * is a separate route, filled in place and not registered as this getter's result.
     */
    RemoteBlasterExecutor getRemoteBlasterExecutor();

    IrManager getIrManager();

    CommandSpy getCommandSpy();

    Log getLog();

    SmartCloudSynchronizer getSmartCloudSynchronizer();

    DataStoreRepository getDataStoreRepository();

    DuckModeManager getDuckModeManager();

    FeedbackManager getFeedbackManager();

    ICurrentTimeProvider getCurrentTimeProvider();

    HdmiCecApi getHdmiCecApi();

    HdmiServiceManagerApi getHdmiServiceManagerWrapper();

    FireTvDeviceInfo getFireTvDeviceInfo();

    DeviceInfo getDeviceInfo();

    ActivitySerializer getActivitySerializer();

    AuthenticationProvider getAuthenticationProvider();

    DeviceControlHandler getDeviceControlHandler();

    ConnectivitySdkInit getConnectivitySdkInit();

    /**
     * ExecutorService, SharedPreferences and Context are platform types exposed directly. Code
     * holding them works against the standard Java and Android interfaces only.
     */
    ExecutorService getExecutorService();

    SharedPreferences getSharedPreferences();

    PreferencesStorage getPreferencesStorage();

    ActivityManager getActivityManager();

    HdmiCecExecutor getHdmiCecExecutor();

    SecureSettings getSecureSettings();

    LedManager getLedManager();

    IrDeviceProfileProviderContract getIrDeviceProfileProvider();

    GlobalSettings getGlobalSettings();

    IrStorageContract getIrStorage();

    /**
     * This getter and getProviderFeedBus both return IBus, so the method name is the only choice a
     * caller makes between them. Which bus object each returns is set by the implementation, and
     * swapping the calls still compiles.
     */
    IBus getDualModeResolverBus();

    ISelfAddressTracker getSelfAddressTracker();

    BurstExecutorManager getBurstExecutorManager();

    ModeProviderManager getModeProviderManager();

    DeviceStateProviderManager getDeviceStateProviderManager();

    LocalAppPreferences getLocalAppPreferences();

    PowerControlManager getPowerControlManager();

    FireTvInputExecuteProvider getFireTvInputExecuteProvider();

    ProtocolFactory getProtocolFactory();

    IRemoteConfigurationManager getRemoteConfigurationManager();

    ActivityStorage getActivityStorage();

    DeviceStorage getDeviceStorage();

    ExecuteTestCommandRouter getExecuteTestCommandRouter();

    ModeController getModeController();

    DeviceStateAggregator getDeviceStateAggregator();

    DualModeManager getDualModeManager();

    /**
     * The name says job, but the declared type is UserDataSyncJobScheduler, and callers get only
     * that type's methods.
     */
    UserDataSyncJobScheduler getUserDataJob();

    UserDataSynchronizer getUserDataSynchronizer();

    SignalDebouncer getSignalDebouncer();

    IBus getProviderFeedBus();

    RemoteStatusTracker getRemoteStatusTracker();

    /**
     * The discovery and activity handlers are exposed under their own concrete types. The handler
     * on the next getter is exposed only as the general DirectiveHandler type.
     */
    DiscoveryDirectiveHandler getDiscoveryDirectiveHandler();

    /**
     * Callers see only DirectiveHandler's methods here; the channel-change part is in the method
     * name, not in the returned type.
     */
    DirectiveHandler getChannelChangeDirectiveHandler();

    DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer();

    DirectiveHandlerDelegate getDirectiveHandlerDelegate();

    ArcusSyncEventProcessor getArcusSyncEventProcessor();

    RemoteButtonPressTracker getRemoteButtonPressTracker();

    ActivityDirectiveHandler getActivityDirectiveHandler();

    PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener();

    StbDeviceListener getStbDeviceListener();

    /**
     * This getter and the next one return the same type, HdmiDeviceInfoMapper. Which object each
     * returns is decided by the implementation, so either serves a caller that needs only the
     * type.
     */
    HdmiDeviceInfoMapper getHdmiDeviceInfoMapper();

    HdmiDeviceInfoMapper geHdmiDeviceInfoMapper();

}
