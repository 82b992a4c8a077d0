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
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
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
import com.android.server.power.AmazonPowerManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one javax.inject Provider per binding this component can supply. Holding a Provider rather
 * than the instance lets each object be created on the first get() call instead of when the
 * component is built. The fields are non-final and have no initializer, so each is null until
 * assigned, and calling get() on one before then throws NullPointerException. The class is final
 * and cannot be subclassed.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<Retrofit> provideIrRetrofitProvider;

  private Provider<IrBlaster> provideIrBlasterProvider;

  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<IBus> provideDualModeResolverBusProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  /**
   * The "2" suffix only keeps this name apart from provideDeviceConfigurationProvider above. The
   * two fields hold different types, DeviceConfigurationProvider here and DeviceConfiguration
   * there, so do not merge or swap them.
   */
  private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

  /**
   * provideBurstExecutorScheduledExecutorProvider has the same type, ScheduledExecutorService.
   * Choose between the two by field name, not by type.
   */
  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * The field name ends in "Provider" once because the bound type, ICurrentTimeProvider, already
   * ends in "Provider". The same pattern applies to provideAuthenticationProvider,
   * provideInstantBlastContextProvider and physicalInputProvider.
   */
  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  private Provider<EmittersManager> provideEmittersManagerProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<InputManagerApi> provideInputManagerWrapperProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

  /**
   * The patch list is typed as a List, so it keeps its element order. The individual
   * PatchForVersion providers below are separate bindings from this list.
   */
  private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

  /**
   * These patch fields are sorted by name as strings, so 29 comes before 2 and 39 before 3. Their
   * declaration order says nothing about version order, and nothing here should rely on it.
   */
  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<PatchForVersion2> patchForVersion2Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

  private Provider<PatchForVersion37> patchForVersion37Provider;

  private Provider<PatchForVersion38> patchForVersion38Provider;

  private Provider<PatchForVersion39> patchForVersion39Provider;

  private Provider<PatchForVersion3> patchForVersion3Provider;

  private Provider<PatchForVersion40> patchForVersion40Provider;

  private Provider<PatchForVersion41> patchForVersion41Provider;

  private Provider<PatchForVersion42> patchForVersion42Provider;

  private Provider<PatchForVersion4> patchForVersion4Provider;

  private Provider<PatchForVersion5> patchForVersion5Provider;

  private Provider<PatchForVersion6> patchForVersion6Provider;

  private Provider<PatchForVersion7> patchForVersion7Provider;

  private Provider<PatchForVersion8> patchForVersion8Provider;

  private Provider<PatchForVersion9> patchForVersion9Provider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<ActivityFactory> provideActivityFactoryProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  /**
   * This field and provideDcosExecutorProvider have the same type. The fully qualified
   * java.util.concurrent.ExecutorService there is the same type as the import used here. Only the
   * field name tells the two bindings apart, so pick the right one by name.
   */
  private Provider<ExecutorService> provideExecutorProvider;

  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

  private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  private Provider<CommandSpy> provideCommandSpyProvider;

  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

  private Provider<EventsHandlerManager> provideFtveHandlerProvider;

  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;

  private Provider<DeviceFactory> provideDeviceFactoryProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  private Provider<java.util.concurrent.ExecutorService> provideDcosExecutorProvider;

  private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

  /**
   * Several DashReplenishment instances come back as one List rather than as separate fields. The
   * list may be empty.
   */
  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  /**
   * provideBurstVolumeDownExecutorProvider also holds a Provider<BurstExecutor>. The type alone
   * cannot tell up from down, so swapping the two fields would swap the directions without any
   * compile error.
   */
  private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

  private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<InputSwitchManagerApi> provideDefaultInputSwitchManagerProvider;

  private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

  private Provider<LiveTvSyncJobScheduler> provideLineupSyncJobSchedulerProvider;

  private Provider<IrServiceContract> provideIrServiceProvider;

  private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

  /**
   * provideInputSwitchDirectiveHandlerProvider shares this DirectiveHandler type. Keep the
   * change-channel and input-switch handlers on their own named fields, because the compiler
   * cannot catch a swap between them.
   */
  private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

  private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

  private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

  private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<PhysicalInputProvider> physicalInputProvider;

  private Provider<PhysicalInputObserver> physicalInputObserverProvider;

  private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

  private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

  /**
   * The feedback processors are looked up by String key in a Map. A key that is absent gives null
   * from Map.get rather than an error. A duplicate key keeps only one processor.
   */
  private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

  /**
   * The element type is Object, so the set accepts any listener type and the compiler checks
   * nothing about the listeners. Being a Set, it also collapses entries that are equal.
   */
  private Provider<Set<Object>> provideFeedbackListenersProvider;

  private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

  private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

  private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

  private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;
}
