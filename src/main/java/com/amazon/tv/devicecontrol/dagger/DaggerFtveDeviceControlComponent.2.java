package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;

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
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36;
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
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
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

import retrofit2.Retrofit;

/**
 * Holds one javax.inject.Provider per binding and implements FtveDeviceControlComponent. A field
 * that has not been assigned is null, so calling get() on it throws NullPointerException. The
 * order of the field declarations has no effect, because none of them has an initializer.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  /**
   * The patch providers are declared out of numeric order. Nothing here applies them, so their
   * version order cannot be inferred from where they sit in this list.
   */
  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion28> patchForVersion28Provider;

  private Provider<PatchForVersion40> patchForVersion40Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion39> patchForVersion39Provider;

  private Provider<PatchForVersion38> patchForVersion38Provider;

  private Provider<PatchForVersion37> patchForVersion37Provider;

  private Provider<PatchForVersion42> patchForVersion42Provider;

  private Provider<PatchForVersion41> patchForVersion41Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

  /**
   * Two fields have the same Provider<DirectiveHandler> type, and only the field name separates
   * input switching from channel changing. The compiler cannot catch it if the two are swapped
   * where they are assigned or read.
   */
  private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

  private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

  private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

  private Provider<PhysicalInputObserver> physicalInputObserverProvider;

  private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

  private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

  private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

  /**
   * This field has no "provide" prefix. Calling get() returns a PhysicalInputProvider object,
   * which is a separate step from getting a physical input.
   */
  private Provider<PhysicalInputProvider> physicalInputProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

  /**
   * The type is DeviceControlDatabaseHelper, but the field name says IrDb. Search by the type when
   * tracing where the database helper is used.
   */
  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  /**
   * List<DbMigrationPatch> is ordered, so whatever applies these patches sees them in list order.
   * Duplicates or an empty list are not ruled out by the type.
   */
  private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;

  private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<DeviceFactory> provideDeviceFactoryProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  /**
   * The burst executors and the main-thread executor share the ScheduledExecutorService type. Only
   * the field names tell them apart, so a mix-up compiles silently and runs work on the wrong
   * thread.
   */
  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  /**
   * The volume-up and volume-down executors are both Provider<BurstExecutor>. Swapping these
   * fields compiles and reverses the volume direction.
   */
  private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

  /**
   * The element type is Object, so any value fits in this set. A listener of the wrong kind is not
   * caught at compile time.
   */
  private Provider<Set<Object>> provideFeedbackListenersProvider;

  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

  private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

  private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;

  private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

  /**
   * Feedback processors are looked up by String key. A key that is absent gives null from Map.get
   * rather than a compile error.
   */
  private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

  private Provider<EventsHandlerManager> provideFtveHandlerProvider;

  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

  /**
   * As with the other fields whose held type ends in Provider (ActiveInputProvider,
   * ICurrentTimeProvider, InstantBlastContextProvider, AuthenticationProvider,
   * IrDelayMultiplierProvider), get() returns the provider object itself. The actual value needs a
   * further call on that object.
   */
  private Provider<ActiveInputProvider> provideActiveInputProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

  private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<CommandSpy> provideCommandSpyProvider;

  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;

  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  private Provider<LiveTvSyncJobScheduler> provideLineupSyncJobSchedulerProvider;

  private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

  private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  /**
   * The field is typed only as IBus, while provideInternalEventBusProvider holds an
   * EventBusWrapper. Both are needed, and the name is the only thing marking this one as the
   * dual-mode resolver bus.
   */
  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

  private Provider<PatchForVersion9> patchForVersion9Provider;

  private Provider<PatchForVersion7> patchForVersion7Provider;

  private Provider<PatchForVersion6> patchForVersion6Provider;

  private Provider<PatchForVersion5> patchForVersion5Provider;

  private Provider<PatchForVersion4> patchForVersion4Provider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;

  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  /**
   * This executor shares its type with provideBurstExecutorScheduledExecutorProvider. Code that
   * must run on the Android main thread has to take this field specifically.
   */
  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  /**
   * There are two Provider<ExecutorService> fields, this one and provideDcosExecutorProvider.
   * Nothing in the type separates them, so the field name decides which pool receives the work.
   */
  private Provider<ExecutorService> provideExecutorProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<ActivityFactory> provideActivityFactoryProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<PatchForVersion8> patchForVersion8Provider;

  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  /**
   * Several DashReplenishment entries can come back in one list. An empty list is allowed by the
   * type, so callers have to handle it.
   */
  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  private Provider<PatchForVersion3> patchForVersion3Provider;

  private Provider<ExecutorService> provideDcosExecutorProvider;

  private Provider<PatchForVersion2> patchForVersion2Provider;

  private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<EmittersManager> provideEmittersManagerProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  /**
   * DeviceConfiguration and DeviceConfigurationProvider are different types from different
   * packages. The suffix 2 only keeps the second field name from colliding with the first.
   */
  private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

  private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  /**
   * IrServiceContract and the Retrofit instance below it are held as separate providers. Getting
   * one does not imply that the other has been created.
   */
  private Provider<IrServiceContract> provideIrServiceProvider;

  private Provider<Retrofit> provideIrRetrofitProvider;

  private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;
}
