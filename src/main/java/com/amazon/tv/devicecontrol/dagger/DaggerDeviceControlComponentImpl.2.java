package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PlaybackDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOffDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOnDirectiveHandler;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvembedded.DeviceProfileClient;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3;
import com.amazon.tv.devicecontrol.patch.PatchForVersion37;
import com.amazon.tv.devicecontrol.patch.PatchForVersion38;
import com.amazon.tv.devicecontrol.patch.PatchForVersion39;
import com.amazon.tv.devicecontrol.patch.PatchForVersion4;
import com.amazon.tv.devicecontrol.patch.PatchForVersion40;
import com.amazon.tv.devicecontrol.patch.PatchForVersion41;
import com.amazon.tv.devicecontrol.patch.PatchForVersion42;
import com.amazon.tv.devicecontrol.patch.PatchForVersion5;
import com.amazon.tv.devicecontrol.patch.PatchForVersion6;
import com.amazon.tv.devicecontrol.patch.PatchForVersion7;
import com.amazon.tv.devicecontrol.patch.PatchForVersion8;
import com.amazon.tv.devicecontrol.patch.PatchForVersion9;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlDatabaseHelper;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculator;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import com.android.server.power.AmazonPowerManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component implementation. These provider fields hold the patches, handlers,
 * managers, storage and other dependencies that the component wires together.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {

    private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

    private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

    private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;

    private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

    private Provider<NotificationManager> provideDcsNotificationManagerProvider;

    private Provider<HdmiStateReporter> provideHdmiStateReporterProvider;

    private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

    private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

    /**
     * The change-channel and input-switch handlers share the DirectiveHandler type, so they are
     * kept apart only by field.
     */
    private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

    private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

    /**
     * One of two ExecutorService bindings in this class; the other is provideExecutorProvider.
     * Both have the same type, so the compiler cannot tell them apart, and reading the wrong field
     * quietly runs work on the other executor.
     */
    private Provider<ExecutorService> provideDcosExecutorProvider;

    private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

    private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<Debouncer> provideDebouncerProvider;

    private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

    private Provider<PowerDirectiveSuccessTracker> provideDirectiveSuccessTrackerProvider;

    private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

    /**
     * Bound separately from the per-directive PowerDirectiveSuccessTracker held in
     * provideDirectiveSuccessTrackerProvider.
     */
    private Provider<PowerDirectiveSuccessAggregator> powerDirectiveSuccessAggregatorProvider;

    private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

    private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

    private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

    private Provider<CloudApiProxy> provideCloudApiProxyProvider;

    private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

    private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

    private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

    private Provider<AuthenticationProvider> provideAuthenticationProvider;

    private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

    /**
     * Held as a List, so the order of patches is kept and duplicates are not dropped. Any
     * order-dependent step that reads it relies on that.
     */
    private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

    private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

    /**
     * Second ExecutorService binding, the same type as provideDcosExecutorProvider; only the field
     * chosen decides which executor a consumer gets.
     */
    private Provider<ExecutorService> provideExecutorProvider;

    private Provider<ActivityFactory> provideActivityFactoryProvider;

    /**
     * Typed patch providers exist for versions 3 to 9 and 37 to 42; this class has no field for
     * any version in between. A new patch type needs its own field here.
     */
    private Provider<PatchForVersion3> patchForVersion3Provider;

    private Provider<PatchForVersion4> patchForVersion4Provider;

    private Provider<PatchForVersion5> patchForVersion5Provider;

    private Provider<PatchForVersion6> patchForVersion6Provider;

    private Provider<PatchForVersion7> patchForVersion7Provider;

    private Provider<PatchForVersion8> patchForVersion8Provider;

    private Provider<PatchForVersion9> patchForVersion9Provider;

    private Provider<PatchForVersion37> patchForVersion37Provider;

    private Provider<PatchForVersion38> patchForVersion38Provider;

    private Provider<PatchForVersion39> patchForVersion39Provider;

    private Provider<PatchForVersion40> patchForVersion40Provider;

    private Provider<PatchForVersion41> patchForVersion41Provider;

    private Provider<PatchForVersion42> patchForVersion42Provider;

    private Provider<AndroidFactory> provideAndroidFactoryProvider;

    /**
     * Raw AmazonInputManager. The InputManagerApi type is bound separately in
     * provideInputManagerWrapperProvider.
     */
    private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OnboardingService> provideOnboardingServiceProvider;

    /**
     * The contract type is bound apart from OnboardingService in the field above, so the two can
     * be requested independently.
     */
    private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    private Provider<ActivityStorage> provideActivityStoreProvider;

    private Provider<DeviceStorage> provideDeviceStoreProvider;

    private Provider<ObjectStorage> provideObjectStorageProvider;

    /**
     * Each processor is stored under a String key, and a Map holds at most one processor per key.
     * The feed-bus and internal-bus processors also have their own typed fields below.
     */
    private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

    private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

    private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;

    private Provider<IrServiceContract> provideIrServiceProvider;

    private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

    private Provider<ActivityManager> provideActivityManagerProvider;

    /**
     * Elements are typed only as Object, so nothing at compile time limits what lands in this set.
     * Elements that are equal by equals are held once.
     */
    private Provider<Set<Object>> provideFeedbackListenersProvider;

    private Provider<EventsHandlerManager> provideFireTvEventsHandlerManagerProvider;

    /**
     * Yields the platform AmazonHdmiServiceManager directly.
     * provideHdmiServiceManagerWrapperProvider yields the HdmiServiceManagerApi type instead.
     */
    private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

    private Provider<GlobalSettings> provideGlobalSettingsProvider;

    private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

    private Provider<NotificationFactory> provideNotificationFactoryProvider;

    private Provider<NotificationPresenter> provideNotificationPresenterProvider;

    private Provider<IrBlaster> provideIrBlasterProvider;

    private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

    private Provider<IrStorageContract> provideIrStorageProvider;

    private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

    private Provider<HdmiCecApi> provideHdmiCecApiProvider;

    private Provider<PhysicalInputObserver> physicalInputObserverProvider;

    private Provider<AustinDirector> provideAustinDirectorProvider;

    private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

    private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

    private Provider<HomePressHandler> provideHomePressHandlerProvider;

    private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

    private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

    /**
     * Yields a PhysicalInputProvider object, not an input.
     */
    private Provider<PhysicalInputProvider> physicalInputProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

    private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

    private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

    /**
     * Yields a DeviceConfiguration. The similarly named provideDeviceConfigurationProvider2 yields
     * a different type.
     */
    private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

    private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

    /**
     * The router and the three delegates below (Austin, HDMI-CEC, IR) are each bound on their own,
     * so each one can be requested independently.
     */
    private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

    private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

    private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

    private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

    private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

    private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

    private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

    /**
     * One of two bus bindings. This one yields an EventBusWrapper, while
     * provideDualModeResolverBusProvider yields an IBus, so events posted on one are not implied
     * to reach the other.
     */
    private Provider<EventBusWrapper> provideInternalEventBusProvider;

    /**
     * A List, so several DashReplenishment entries can coexist and their order is kept.
     */
    private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

    private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

    private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

    private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

    private Provider<ModeController> provideModeControllerProvider;

    /**
     * Bus for the dual-mode resolver, typed as IBus and separate from
     * provideInternalEventBusProvider.
     */
    private Provider<IBus> provideDualModeResolverBusProvider;

    private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

    /**
     * Yields the InstantBlastContextProvider object itself; callers still have to ask it for a
     * context.
     */
    private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

    private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

    private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<OnboardingListener> provideOnboardingListenerProvider;

    private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

    private Provider<CommandSpy> provideCommandSpyProvider;

    /**
     * get() here returns an IrDelayMultiplierProvider object, not a multiplier value. The same
     * holds for the fields holding InstantBlastContextProvider, PhysicalInputProvider,
     * AuthenticationProvider and ICurrentTimeProvider.
     */
    private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

    private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

    private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

    private Provider<IMetricsReporter> provideMetricsReporterProvider;

    private Provider<EmittersManager> provideEmittersManagerProvider;

    private Provider<Retrofit> provideIrRetrofitProvider;

    private Provider<DeviceProfileClient> provideDeviceProfileClientProvider;

    /**
     * HdmiServiceManagerApi binding. It is a different type from the raw AmazonHdmiServiceManager
     * held in provideHdmiServiceManagerProvider.
     */
    private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

    /**
     * InputManagerApi binding, distinct from the AmazonInputManager in
     * provideAmazonInputManagerProvider.
     */
    private Provider<InputManagerApi> provideInputManagerWrapperProvider;

    private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;

    private Provider<FtvEmbeddedDevice> provideFtvEmbeddedDeviceProvider;

    /**
     * Shares the ScheduledExecutorService type with provideBurstExecutorScheduledExecutorProvider.
     * The two are told apart only by field, so a mix-up compiles but schedules tasks on the other
     * executor.
     */
    private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

    private Provider<FindMyApi> provideFindMyApiProvider;

    private Provider<FindMyExecutor> provideFindMyExecutorProvider;

    private Provider<CecDataStore> provideCecDataStoreProvider;

    private Provider<AlexaContextClient> provideAlexaContextClientProvider;

    private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

    private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

    private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

    private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    /**
     * Second ScheduledExecutorService binding; see
     * provideAndroidMainThreadScheduledExecutorProvider.
     */
    private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

    /**
     * The volume-down and volume-up fields both yield a BurstExecutor. Swapping them compiles
     * cleanly, so the field name is the only guard on which direction a consumer gets.
     */
    private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

    /**
     * Counterpart of provideBurstVolumeDownExecutorProvider, with the same type.
     */
    private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

    /**
     * The suffix 2 separates this field from provideDeviceConfigurationProvider, which yields a
     * DeviceConfiguration. This one yields a DeviceConfigurationProvider from the dualmode util
     * package.
     */
    private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

    private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

    private Provider<JobScheduler> provideJobSchedulerProvider;
}
