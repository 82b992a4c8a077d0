package com.amazon.tv.devicecontrol.dagger;
import android.content.Context;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.KeypadControlDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.KeypadControlDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.LauncherDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.LauncherDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PlaybackDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.RingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.SceneActivationDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.SkipChannelDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.StartRecordingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.StopRecordingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler_Factory;
import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork;
import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork_Factory;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager_Factory;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn_Factory;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo_Factory;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler_Factory;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer_Factory;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker_Factory;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.patch.PatchCollection;
import com.amazon.tv.devicecontrol.patch.PatchCollection_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion10;
import com.amazon.tv.devicecontrol.patch.PatchForVersion10_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion11;
import com.amazon.tv.devicecontrol.patch.PatchForVersion11_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion12;
import com.amazon.tv.devicecontrol.patch.PatchForVersion12_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion13;
import com.amazon.tv.devicecontrol.patch.PatchForVersion13_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion14;
import com.amazon.tv.devicecontrol.patch.PatchForVersion14_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion15;
import com.amazon.tv.devicecontrol.patch.PatchForVersion15_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion16;
import com.amazon.tv.devicecontrol.patch.PatchForVersion16_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion17;
import com.amazon.tv.devicecontrol.patch.PatchForVersion17_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion18;
import com.amazon.tv.devicecontrol.patch.PatchForVersion18_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion19;
import com.amazon.tv.devicecontrol.patch.PatchForVersion19_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2;
import com.amazon.tv.devicecontrol.patch.PatchForVersion20;
import com.amazon.tv.devicecontrol.patch.PatchForVersion20_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion37;
import com.amazon.tv.devicecontrol.patch.PatchForVersion37_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion38;
import com.amazon.tv.devicecontrol.patch.PatchForVersion38_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion39;
import com.amazon.tv.devicecontrol.patch.PatchForVersion39_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion40;
import com.amazon.tv.devicecontrol.patch.PatchForVersion40_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion41;
import com.amazon.tv.devicecontrol.patch.PatchForVersion41_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion42_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion4_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion5_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion6_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion7_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion8_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion9_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.StbChannelProvider_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer_Factory;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that wires the device control object graph. Each provider field is either
 * wrapped in DoubleCheck or not. A wrapped provider creates its instance on the first get, guards
 * that creation against concurrent callers, and returns the same instance after that. An unwrapped
 * factory provider builds a new instance on every get. Module fields hold the modules taken from
 * the builder.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private ConnectivityModule connectivityModule;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  private DashReplenishmentModule dashReplenishmentModule;

  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private NetworkModule networkModule;

  private Provider<PatchCollection> patchCollectionProvider;

  private Provider<PatchForVersion10> patchForVersion10Provider;

  private Provider<PatchForVersion11> patchForVersion11Provider;

  private Provider<PatchForVersion12> patchForVersion12Provider;

  private Provider<PatchForVersion13> patchForVersion13Provider;

  private Provider<PatchForVersion14> patchForVersion14Provider;

  private Provider<PatchForVersion15> patchForVersion15Provider;

  private Provider<PatchForVersion16> patchForVersion16Provider;

  private Provider<PatchForVersion17> patchForVersion17Provider;

  private Provider<PatchForVersion18> patchForVersion18Provider;

  private Provider<PatchForVersion19> patchForVersion19Provider;

  private Provider<PatchForVersion20> patchForVersion20Provider;

  private Provider<PatchForVersion21> patchForVersion21Provider;

  private Provider<PatchForVersion22> patchForVersion22Provider;

  private Provider<PatchForVersion23> patchForVersion23Provider;

  private Provider<PatchForVersion24> patchForVersion24Provider;

  private Provider<PatchForVersion25> patchForVersion25Provider;

  private Provider<PatchForVersion26> patchForVersion26Provider;

  private Provider<PatchForVersion27> patchForVersion27Provider;

  private Provider<PatchForVersion28> patchForVersion28Provider;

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

  private Provider<Context> provideContextProvider;

  /**
   * Assignment order matters in this method. Each create call keeps the Provider reference it is
   * handed at that moment, so a field must be assigned before any later line passes it on. A field
   * that is still null when passed is captured as null, and the failure shows up only when that
   * binding is first requested. Every provider field read here but not assigned here must already
   * hold its value when this method runs.
   */
  private void initialize4(final Builder builder) {
    this.provideChangeChannelDirectiveHandlerProvider = FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideDeviceControlHandlerProvider, channelOverrideRepositoryProvider, provideProviderFeedBusProvider, provideUserLocationApiProvider, provideContextProvider, provideTvInputManagerProvider, tifChannelManagerProvider, fireTvDeviceInfoProvider, provideCevicheEventTrackerProvider);
    this.playbackDirectiveHandlerProvider = PlaybackDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider = SkipChannelDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider = DeleteDeviceDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider = StartRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider = StopRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider = LauncherDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider = KeypadControlDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.sceneActivationDirectiveHandlerProvider = SceneActivationDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider = RingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    // One delegate is built and then held. The handler providers it receives are unwrapped
    // factories, so each get on them yields a fresh handler. The ten handler providers it uses are
    // assigned just above, so they are already set when this line captures them.
    this.directiveHandlerDelegateProvider = DoubleCheck.provider(DirectiveHandlerDelegate_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, directiveUnpackerProvider, errorDirectiveHandlerFactoryProvider, powerOnDirectiveHandlerProvider, powerOffDirectiveHandlerProvider, activityDirectiveHandlerProvider, provideInputSwitchDirectiveHandlerProvider, inputScrollDirectiveHandlerProvider, getEndpointsDirectiveHandlerProvider, discoveryDirectiveHandlerProvider, provideChangeChannelDirectiveHandlerProvider, playbackDirectiveHandlerProvider, skipChannelDirectiveHandlerProvider, deleteDeviceDirectiveHandlerProvider, startRecordingDirectiveHandlerProvider, stopRecordingDirectiveHandlerProvider, launcherDirectiveHandlerProvider, keypadControlDirectiveHandlerProvider, sceneActivationDirectiveHandlerProvider, ringDirectiveHandlerProvider));
    this.simClientResponseHandlerProvider = SimClientResponseHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Patches 2 to 6 and 14 to 16 are wrapped in DoubleCheck and reused after their first
    // creation. Every other patch is unwrapped and gets a new instance each time its provider is
    // read. Moving a patch into or out of DoubleCheck changes whether state held in that patch
    // survives between reads.
    this.patchForVersion2Provider = DoubleCheck.provider(PatchForVersion2_Factory.create(smartCloudRequestServiceProvider, sharedPreferencesProvider, provideAlexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion3Provider = DoubleCheck.provider(PatchForVersion3_Factory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, provideAlexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion4Provider = DoubleCheck.provider(PatchForVersion4_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideUserDataJobProvider, provideMetricsReporterProvider));
    this.patchForVersion5Provider = DoubleCheck.provider(PatchForVersion5_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    this.patchForVersion6Provider = DoubleCheck.provider(PatchForVersion6_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    this.patchForVersion7Provider = PatchForVersion7_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion8Provider = PatchForVersion8_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion9Provider = PatchForVersion9_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion10Provider = PatchForVersion10_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, localeProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    this.patchForVersion11Provider = PatchForVersion11_Factory.create(provideDeviceManagerProvider, provideMetricsReporterProvider, provideDeviceInfoProvider, sharedPreferencesProvider);
    this.patchForVersion12Provider = PatchForVersion12_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceFeaturesInfoProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    // Patches 12 and 13 both capture the same remote status tracker and FireTvDeviceInfo
    // providers. Neither patch is wrapped, so each read builds a new patch.
    this.patchForVersion13Provider = PatchForVersion13_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion14Provider = DoubleCheck.provider(PatchForVersion14_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider, fireTvDeviceInfoProvider, provideUserLocationApiProvider));
    this.patchForVersion15Provider = DoubleCheck.provider(PatchForVersion15_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, userDataSynchronizerProvider));
    this.patchForVersion16Provider = DoubleCheck.provider(PatchForVersion16_Factory.create(sharedPreferencesProvider, provideActivityManagerProvider, provideUserLocationApiProvider, provideMetricsReporterProvider));
    this.patchForVersion17Provider = PatchForVersion17_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    // Must be assigned before patches 18, 23 and 32 capture it. Because it is wrapped, those three
    // patches share one DcWorkManager.
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    // Reads dcWorkManagerProvider, assigned on the line above.
    this.patchForVersion18Provider = PatchForVersion18_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider = PatchForVersion19_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion20Provider = PatchForVersion20_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserDataJobProvider);
    this.patchForVersion21Provider = PatchForVersion21_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideActivityManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion22Provider = PatchForVersion22_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider = PatchForVersion23_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider);
    this.patchForVersion24Provider = PatchForVersion24_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    // Assigned ahead of patches 25 and 28, which capture it. It is unwrapped, so every get made on
    // their behalf builds a separate creator.
    this.ftveInputActivitiesCreatorProvider = FtveInputActivitiesCreator_Factory.create(provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    // Patches 25 and 28 take the same creator and device info providers. Patch 28 also takes the
    // instant sync scheduler.
    this.patchForVersion25Provider = PatchForVersion25_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion26Provider = PatchForVersion26_Factory.create(sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider = PatchForVersion27_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider = PatchForVersion28_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider, provideUserDataInstantSyncSchedulerProvider);
    // RecoveryJobInfo feeds RecoveryJobScheduler on the next line, and patches 29 and 41 capture
    // that scheduler. These lines must therefore stay above both patches. Neither binding is
    // wrapped, so each get on the scheduler builds a new scheduler with a new job info.
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    this.recoveryJobSchedulerProvider = RecoveryJobScheduler_Factory.create(provideJobSchedulerProvider, recoveryJobInfoProvider);
    // Patches 29 and 41 both receive this wrapped provider, so both see the same
    // BootCompleteTracker instance. It must be assigned before patch 29 captures it.
    this.bootCompleteTrackerProvider = DoubleCheck.provider(BootCompleteTracker_Factory.create());
    this.patchForVersion29Provider = PatchForVersion29_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    // Takes builder.deviceControlModule directly rather than a stored field. It is unwrapped, so
    // each get builds a new configuration. This binding is distinct from
    // provideDeviceConfigurationProvider2 further down, which takes only the module and is cached.
    this.provideDeviceConfigurationProvider = DeviceControlModule_ProvideDeviceConfigurationFactory.create(builder.deviceControlModule, provideContextProvider);
    // Captures the unwrapped configuration provider from the line above.
    this.patchForVersion30Provider = PatchForVersion30_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideDeviceConfigurationProvider, provideUserDataJobProvider);
    this.patchForVersion31Provider = PatchForVersion31_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider);
    // Must precede patch 32, the only binding in this method that captures it.
    this.createAndSyncActivitiesWorkProvider = CreateAndSyncActivitiesWork_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideMetricsReporterProvider);
    // Depends on both dcWorkManagerProvider and createAndSyncActivitiesWorkProvider, so it must
    // stay below both assignments.
    this.patchForVersion32Provider = PatchForVersion32_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider, createAndSyncActivitiesWorkProvider);
    this.patchForVersion33Provider = PatchForVersion33_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion34Provider = PatchForVersion34_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider, provideDataStoreRepositoryProvider);
    this.patchForVersion35Provider = PatchForVersion35_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, fireTvDeviceFeaturesInfoProvider);
    this.patchForVersion36Provider = PatchForVersion36_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion37Provider = PatchForVersion37_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion38Provider = PatchForVersion38_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceInfoProvider, provideUserLocationManagerProvider);
    this.patchForVersion39Provider = PatchForVersion39_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider, provideUserLocationApiProvider, provideUserDataJobProvider);
    this.patchForVersion40Provider = PatchForVersion40_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider);
    // Takes the same five dependencies, in the same order, as patch 29. Those are the shared boot
    // tracker and the unwrapped recovery scheduler.
    this.patchForVersion41Provider = PatchForVersion41_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    this.patchForVersion42Provider = PatchForVersion42_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    // PatchCollection receives one provider per patch version, from 2 through 42 in ascending
    // order. That is 41 arguments. Every one of these providers must be assigned above this line.
    // A new version needs its provider assigned first and then added here in its place in the
    // sequence.
    this.patchCollectionProvider = PatchCollection_Factory.create(patchForVersion2Provider, patchForVersion3Provider, patchForVersion4Provider, patchForVersion5Provider, patchForVersion6Provider, patchForVersion7Provider, patchForVersion8Provider, patchForVersion9Provider, patchForVersion10Provider, patchForVersion11Provider, patchForVersion12Provider, patchForVersion13Provider, patchForVersion14Provider, patchForVersion15Provider, patchForVersion16Provider, patchForVersion17Provider, patchForVersion18Provider, patchForVersion19Provider, patchForVersion20Provider, patchForVersion21Provider, patchForVersion22Provider, patchForVersion23Provider, patchForVersion24Provider, patchForVersion25Provider, patchForVersion26Provider, patchForVersion27Provider, patchForVersion28Provider, patchForVersion29Provider, patchForVersion30Provider, patchForVersion31Provider, patchForVersion32Provider, patchForVersion33Provider, patchForVersion34Provider, patchForVersion35Provider, patchForVersion36Provider, patchForVersion37Provider, patchForVersion38Provider, patchForVersion39Provider, patchForVersion40Provider, patchForVersion41Provider, patchForVersion42Provider);
    // Only this wrapped binding is cached. patchCollectionProvider itself is unwrapped, so a
    // direct get on it builds a new collection each time. Any unwrapped patch provider inside that
    // collection also yields a fresh patch on each read.
    this.versionPatchesProvider = DoubleCheck.provider(DeviceControlModule_VersionPatchesFactory.create(builder.deviceControlModule, patchCollectionProvider));
    this.activeSourceCheckInProvider = DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    this.remoteBlasterAfterBootSyncProvider = RemoteBlasterAfterBootSync_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider);
    // The cached TifChannelSynchronizer on the next line captures this provider, so this line must
    // come first.
    this.stbChannelProvider = StbChannelProvider_Factory.create(provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    this.tifChannelSynchronizerProvider = DoubleCheck.provider(TifChannelSynchronizer_Factory.create(provideContextProvider, tifChannelManagerProvider, stbChannelProvider, sharedPreferencesProvider, tvInputManagerWrapperProvider, provideCurrentTimeProvider));
    // Module fields copied from the builder here are read later by provision methods. Whatever the
    // builder held, including null, is what the field holds.
    this.tvInputProviderModule = builder.tvInputProviderModule;
    this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(provideContextProvider, provideUserDataJobProvider));
    // The thread factory is created inline and not stored in a field. It is reachable only through
    // this cached executor binding.
    this.provideDcosExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideDcosExecutorFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // The onboarding service feeds its contract on the next line. The retrofit provider service
    // feeds the provider service contract, and LiveTvSynchronizer captures that contract. Both
    // service bindings read provideIrRetrofitProvider, which must already be set here. All four
    // are wrapped, so each builds its result once.
    this.provideOnboardingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideOnboardingServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceContractFactory.create(builder.networkModule, provideOnboardingServiceProvider));
    this.provideRetrofitProviderServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitProviderServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideProviderServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideProviderServiceContractFactory.create(builder.networkModule, provideRetrofitProviderServiceProvider));
    // Captures the provider service contract assigned just above, so it must come after both
    // network lines it depends on.
    this.liveTvSynchronizerProvider = DoubleCheck.provider(LiveTvSynchronizer_Factory.create(providePreferencesStorageProvider, provideAuthenticationProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideProviderServiceContractProvider, provideMetricsReporterProvider, provideDeviceControlResourcesProvider, provideUserDataInstantSyncSchedulerProvider));
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    // Wrapped, so one Alexa context client is created from the context the first time it is
    // requested.
    this.provideAlexaContextClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaContextClientFactory.create(builder.simModule, provideContextProvider));
    this.stbDeviceListenerProvider = DoubleCheck.provider(StbDeviceListener_Factory.create(provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    // Wrapped, so one ActivitySerializer is built with the device manager obtained on its first
    // creation.
    this.activitySerializerProvider = DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider = DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    // Separate from provideDeviceConfigurationProvider. This one is wrapped, depends only on the
    // module, and returns one cached instance.
    this.provideDeviceConfigurationProvider2 = DoubleCheck.provider(DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(builder.deviceControlModule));
    // Captures modeProviderManagerProvider, which must already be assigned when this method runs.
    this.provideArcusSyncEventProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(builder.deviceControlModule, modeProviderManagerProvider));
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    this.remoteConfiguratorProvider = DoubleCheck.provider(RemoteModule_RemoteConfiguratorFactory.create(builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    this.connectivityModule = builder.connectivityModule;
  }
}
