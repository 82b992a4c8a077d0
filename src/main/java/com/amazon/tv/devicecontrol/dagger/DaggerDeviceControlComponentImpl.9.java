package com.amazon.tv.devicecontrol.dagger;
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
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider_Factory;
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
import com.amazon.tv.devicecontrol.managers.FtveInputManager_Factory;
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
import com.amazon.tv.devicecontrol.patch.PatchForVersion40_Factory;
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
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelManager_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer_Factory;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener_Factory;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dependency graph for device control. It holds one Provider per binding. Bindings wrapped in
 * DoubleCheck are created lazily, once per component, under a lock. Unwrapped factories create a
 * new instance on each get().
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  /**
   * This is scoped. Every consumer observes the same boot-complete state.
   */
  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * This is the same module instance the builder supplied. It is kept on the component and never
   * replaced here.
   */
  private ConnectivityModule connectivityModule;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  private DashReplenishmentModule dashReplenishmentModule;

  /**
   * This is scoped, and one instance is shared by every patch and worker that receives it.
   */
  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;

  private DeviceControlModule deviceControlModule;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  /**
   * This is scoped. It holds handler providers rather than handler instances.
   */
  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  /**
   * This is scoped, and it is shared by every FTVE activities creator.
   */
  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private NetworkModule networkModule;

  /**
   * This is unscoped. A stable, built-once set of patches is obtained through
   * versionPatchesProvider instead.
   */
  private Provider<PatchCollection> patchCollectionProvider;

  /**
   * Whether this patch is shared or rebuilt depends on whether its assignment is wrapped in
   * DoubleCheck. Version 10 is not.
   */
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

  /**
   * This method wires providers in dependency order. Every provider passed to a factory must
   * already hold its value, because the factories keep whatever reference they are given.
   * Reordering these lines can silently capture null, and the failure would only appear on a later
   * get(). Module-backed factories read their modules from the builder.
   */
  private void initialize4(final Builder builder) {
    // This handler comes from a module factory rather than a constructor factory. Unlike its
    // neighbours, it also takes the channel override repository, the provider feed bus and the
    // user location API.
    this.provideChangeChannelDirectiveHandlerProvider = DirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideDeviceControlHandlerProvider, channelOverrideRepositoryProvider, provideProviderFeedBusProvider, provideUserLocationApiProvider, provideCevicheEventTrackerProvider);
    this.playbackDirectiveHandlerProvider = PlaybackDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider = SkipChannelDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider = DeleteDeviceDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider = StartRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider = StopRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider = LauncherDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider = KeypadControlDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    // Arguments are positional and follow the handler's constructor. Here the feed bus and the
    // activity manager come before the metrics reporter, which is a different order from the
    // neighbouring handlers.
    this.sceneActivationDirectiveHandlerProvider = SceneActivationDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider = RingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    // The delegate is scoped, so there is one per component. It receives handler providers rather
    // than handler instances, and every handler provider passed here must already be assigned,
    // including the ones this method does not assign. The handlers built just above are unscoped,
    // so each get() on one of them yields a new handler.
    this.directiveHandlerDelegateProvider = DoubleCheck.provider(DirectiveHandlerDelegate_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, directiveUnpackerProvider, errorDirectiveHandlerFactoryProvider, powerOnDirectiveHandlerProvider, powerOffDirectiveHandlerProvider, activityDirectiveHandlerProvider, provideInputSwitchDirectiveHandlerProvider, inputScrollDirectiveHandlerProvider, getEndpointsDirectiveHandlerProvider, discoveryDirectiveHandlerProvider, provideChangeChannelDirectiveHandlerProvider, playbackDirectiveHandlerProvider, skipChannelDirectiveHandlerProvider, deleteDeviceDirectiveHandlerProvider, startRecordingDirectiveHandlerProvider, stopRecordingDirectiveHandlerProvider, launcherDirectiveHandlerProvider, keypadControlDirectiveHandlerProvider, sceneActivationDirectiveHandlerProvider, ringDirectiveHandlerProvider));
    // This is unscoped, so every get() creates a new response handler.
    this.simClientResponseHandlerProvider = SimClientResponseHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Patches 2 through 6 and 14 through 16 are wrapped in DoubleCheck, so each is a single shared
    // instance. The other patches are unscoped, and each get() on their providers creates a new
    // object.
    this.patchForVersion2Provider = DoubleCheck.provider(PatchForVersion2_Factory.create(smartCloudRequestServiceProvider, sharedPreferencesProvider, alexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion3Provider = DoubleCheck.provider(PatchForVersion3_Factory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, alexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion4Provider = DoubleCheck.provider(PatchForVersion4_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideUserDataJobProvider, provideMetricsReporterProvider));
    this.patchForVersion5Provider = DoubleCheck.provider(PatchForVersion5_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    this.patchForVersion6Provider = DoubleCheck.provider(PatchForVersion6_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    // Patches 7 through 13 are unscoped. They are built only when the PatchCollection that holds
    // them is built.
    this.patchForVersion7Provider = PatchForVersion7_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion8Provider = PatchForVersion8_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion9Provider = PatchForVersion9_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion10Provider = PatchForVersion10_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, localeProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    this.patchForVersion11Provider = PatchForVersion11_Factory.create(provideDeviceManagerProvider, provideMetricsReporterProvider, provideDeviceInfoProvider, sharedPreferencesProvider);
    this.patchForVersion12Provider = PatchForVersion12_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceFeaturesInfoProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion13Provider = PatchForVersion13_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion14Provider = DoubleCheck.provider(PatchForVersion14_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider, fireTvDeviceInfoProvider, provideUserLocationApiProvider));
    this.patchForVersion15Provider = DoubleCheck.provider(PatchForVersion15_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, userDataSynchronizerProvider));
    this.patchForVersion16Provider = DoubleCheck.provider(PatchForVersion16_Factory.create(sharedPreferencesProvider, provideActivityManagerProvider, provideUserLocationApiProvider, provideMetricsReporterProvider));
    this.patchForVersion17Provider = PatchForVersion17_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    // This must be assigned before patches 18, 23 and 32 capture it. Because it is scoped, all
    // three share the same DcWorkManager.
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    this.patchForVersion18Provider = PatchForVersion18_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider = PatchForVersion19_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion20Provider = PatchForVersion20_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserDataJobProvider);
    this.patchForVersion21Provider = PatchForVersion21_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideActivityManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion22Provider = PatchForVersion22_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider = PatchForVersion23_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider);
    this.patchForVersion24Provider = PatchForVersion24_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    // This is unscoped, but it is only read when the scoped FtveInputManager is first created, so
    // in practice it is resolved once through that path.
    this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(provideContextProvider);
    this.ftveInputManagerProvider = DoubleCheck.provider(FtveInputManager_Factory.create(ftveInputNamesProvider, provideSharedExecutorProvider));
    // The creator is unscoped while the FtveInputManager it uses is scoped. Patches 25 and 28
    // therefore get separate creators that share one manager.
    this.ftveInputActivitiesCreatorProvider = FtveInputActivitiesCreator_Factory.create(provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    this.patchForVersion25Provider = PatchForVersion25_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion26Provider = PatchForVersion26_Factory.create(sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider = PatchForVersion27_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider = PatchForVersion28_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider, provideUserDataInstantSyncSchedulerProvider);
    // The job info is assigned first because the scheduler factory on the next line captures it.
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    this.recoveryJobSchedulerProvider = RecoveryJobScheduler_Factory.create(provideJobSchedulerProvider, recoveryJobInfoProvider);
    // This is scoped, so patches 29 and 41 see the same tracker state. The recovery scheduler they
    // also receive is unscoped, and each of them gets its own scheduler.
    this.bootCompleteTrackerProvider = DoubleCheck.provider(BootCompleteTracker_Factory.create());
    this.patchForVersion29Provider = PatchForVersion29_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    // This is the device-configuration binding built from the module plus the context, and it is
    // unscoped. It is a different binding from provideDeviceConfigurationProvider2 further down,
    // which is scoped and built from the module alone. Patch 30 uses this one.
    this.provideDeviceConfigurationProvider = DeviceControlModule_ProvideDeviceConfigurationFactory.create(builder.deviceControlModule, provideContextProvider);
    this.patchForVersion30Provider = PatchForVersion30_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideDeviceConfigurationProvider, provideUserDataJobProvider);
    this.patchForVersion31Provider = PatchForVersion31_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider);
    this.createAndSyncActivitiesWorkProvider = CreateAndSyncActivitiesWork_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion32Provider = PatchForVersion32_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider, createAndSyncActivitiesWorkProvider);
    this.patchForVersion33Provider = PatchForVersion33_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion34Provider = PatchForVersion34_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider, provideDataStoreRepositoryProvider);
    this.patchForVersion35Provider = PatchForVersion35_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, fireTvDeviceFeaturesInfoProvider);
    this.patchForVersion36Provider = PatchForVersion36_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion37Provider = PatchForVersion37_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion38Provider = PatchForVersion38_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceInfoProvider, provideUserLocationManagerProvider);
    this.patchForVersion39Provider = PatchForVersion39_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider, provideUserLocationApiProvider, provideUserDataJobProvider);
    this.patchForVersion40Provider = PatchForVersion40_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider);
    this.patchForVersion41Provider = PatchForVersion41_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    this.patchForVersion42Provider = PatchForVersion42_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    // Arguments are positional and follow the PatchCollection constructor, from version 2 up to
    // version 42. This line must stay after every patch provider above it: each field is read once
    // here, and a field that is still null would be handed over as null and only fail when the
    // collection is first built.
    this.patchCollectionProvider = PatchCollection_Factory.create(patchForVersion2Provider, patchForVersion3Provider, patchForVersion4Provider, patchForVersion5Provider, patchForVersion6Provider, patchForVersion7Provider, patchForVersion8Provider, patchForVersion9Provider, patchForVersion10Provider, patchForVersion11Provider, patchForVersion12Provider, patchForVersion13Provider, patchForVersion14Provider, patchForVersion15Provider, patchForVersion16Provider, patchForVersion17Provider, patchForVersion18Provider, patchForVersion19Provider, patchForVersion20Provider, patchForVersion21Provider, patchForVersion22Provider, patchForVersion23Provider, patchForVersion24Provider, patchForVersion25Provider, patchForVersion26Provider, patchForVersion27Provider, patchForVersion28Provider, patchForVersion29Provider, patchForVersion30Provider, patchForVersion31Provider, patchForVersion32Provider, patchForVersion33Provider, patchForVersion34Provider, patchForVersion35Provider, patchForVersion36Provider, patchForVersion37Provider, patchForVersion38Provider, patchForVersion39Provider, patchForVersion40Provider, patchForVersion41Provider, patchForVersion42Provider);
    // DoubleCheck memoizes the module's result, so the PatchCollection behind it, and the unscoped
    // patches inside it, are created once per component on the first get(). Calling
    // patchCollectionProvider directly would build a fresh collection, with fresh unscoped
    // patches, on every call.
    this.versionPatchesProvider = DoubleCheck.provider(DeviceControlModule_VersionPatchesFactory.create(builder.deviceControlModule, patchCollectionProvider));
    // This is scoped, so a single check-in object holds the HDMI-CEC API for the component.
    this.activeSourceCheckInProvider = DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    // This keeps the builder's module instance on the component, so that later provisions use that
    // same instance.
    this.extensionsDefaultModule = builder.extensionsDefaultModule;
    // This is unscoped. The connectivity and scheduled-executor providers it captures must already
    // be assigned when this line runs.
    this.remoteBlasterAfterBootSyncProvider = RemoteBlasterAfterBootSync_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider);
    this.provideContentResolverProvider = TvInputProviderModule_ProvideContentResolverFactory.create(builder.tvInputProviderModule, provideContextProvider);
    this.provideTvInputAdapterProvider = TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
    // The content resolver and the TV input adapter must already be assigned, because this factory
    // captures their providers.
    this.tifChannelManagerProvider = TifChannelManager_Factory.create(provideContentResolverProvider, provideTvInputAdapterProvider, provideMetricsReporterProvider);
    this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, provideContextProvider);
    // The wrapper is assigned before both the STB channel provider and the channel synchronizer
    // capture it. Because it is unscoped, each of them may end up with its own wrapper.
    this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(provideTvInputManagerProvider);
    this.stbChannelProvider = StbChannelProvider_Factory.create(provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    // This is scoped, while its channel manager, STB channel provider and input-manager wrapper
    // are unscoped. Those dependencies are therefore built once, when the synchronizer itself is
    // first created. All three must be assigned above this line.
    this.tifChannelSynchronizerProvider = DoubleCheck.provider(TifChannelSynchronizer_Factory.create(provideContextProvider, tifChannelManagerProvider, stbChannelProvider, sharedPreferencesProvider, tvInputManagerWrapperProvider, provideCurrentTimeProvider));
    // This stores the same module instance that the factories above were given through the
    // builder.
    this.tvInputProviderModule = builder.tvInputProviderModule;
    this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(provideContextProvider, provideUserDataJobProvider));
    // The thread factory comes from an unscoped factory. Because the executor is scoped, the
    // thread factory is requested only once, when that single executor is built.
    this.provideDcosExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideDcosExecutorFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // The onboarding service and the provider service are both built from
    // provideIrRetrofitProvider, so they share whatever Retrofit instance that provider returns.
    this.provideOnboardingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    // The contract wraps the scoped service provider, so there is one contract and one service per
    // component. The service must be assigned on the line above before this line captures it.
    this.provideOnboardingServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceContractFactory.create(builder.networkModule, provideOnboardingServiceProvider));
    this.provideRetrofitProviderServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitProviderServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    // This must follow the retrofit service provider, and it must be assigned before
    // LiveTvSynchronizer below captures it.
    this.provideProviderServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideProviderServiceContractFactory.create(builder.networkModule, provideRetrofitProviderServiceProvider));
    // This is scoped, so one synchronizer serves the whole component. It depends on the
    // provider-service contract chain built just above.
    this.liveTvSynchronizerProvider = DoubleCheck.provider(LiveTvSynchronizer_Factory.create(providePreferencesStorageProvider, provideAuthenticationProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideProviderServiceContractProvider, provideMetricsReporterProvider, provideDeviceControlResourcesProvider, provideUserDataInstantSyncSchedulerProvider));
    // This keeps the builder's module instance on the component. No provider in this method uses
    // it.
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    this.provideAlexaContextClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaContextClientFactory.create(builder.simModule, provideContextProvider));
    this.stbDeviceListenerProvider = DoubleCheck.provider(StbDeviceListener_Factory.create(provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    this.activitySerializerProvider = DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider = DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    // This is a separate binding from provideDeviceConfigurationProvider. The suffix keeps the two
    // field names apart, and the two values are not interchangeable.
    this.provideDeviceConfigurationProvider2 = DoubleCheck.provider(DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(builder.deviceControlModule));
    // This is scoped. It captures modeProviderManagerProvider, which must be set before this line.
    this.provideArcusSyncEventProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(builder.deviceControlModule, modeProviderManagerProvider));
    // This keeps the builder's module instance on the component.
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    // This is scoped, so one remote configurator shares the device manager and data store
    // providers.
    this.remoteConfiguratorProvider = DoubleCheck.provider(RemoteModule_RemoteConfiguratorFactory.create(builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    // This keeps the builder's connectivity module instance on the component.
    this.connectivityModule = builder.connectivityModule;
  }

}
