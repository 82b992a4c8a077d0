package com.amazon.tv.devicecontrol.dagger;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler_Factory;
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
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dependency graph for the device control service. Each binding is held as a Provider. Providers
 * wrapped in DoubleCheck.provider build their object on the first get() and return that same
 * object on every later call, so there is one per component. Providers left unwrapped build a new
 * object on every get().
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Module instances are held directly rather than behind a Provider, because bindings are
   * produced by calling methods on them.
   */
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

  private FtveHdmiCecModule ftveHdmiCecModule;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private FtveLedModule ftveLedModule;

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
   * Unscoped, so every get() assembles a new PatchCollection. The scoped patches it holds are
   * still the shared single instances.
   */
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

  /**
   * Each Factory.create call stores the Provider references it is given at that moment, not the
   * fields themselves. Every provider passed in must therefore already be assigned. A field that
   * is still null here is captured as null, and it fails only when the object is first requested.
   * Fields read but not assigned in this method must be set before it runs. Examples are
   * provideSimClientManagerProvider, provideMetricsReporterProvider, sharedPreferencesProvider and
   * the power and input switch handler providers. Within the method, each assignment sits above
   * every use of the field it sets.
   */
  private void initialize4(final Builder builder) {
    // Scoped: DoubleCheck.provider locks around the first get(), so concurrent first requests
    // still receive the same handler.
    this.getEndpointsDirectiveHandlerProvider =
        DoubleCheck.provider(
            GetEndpointsDirectiveHandler_Factory.create(
                provideSimClientManagerProvider, provideMetricsReporterProvider));
    // Must be assigned before discoveryDirectiveHandlerProvider, which captures it. Wrapping it in
    // DoubleCheck means every discovery handler built from it shares one pool.
    this.provideSmartCloudThreadPoolProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Unscoped, so each get() builds a new discovery handler. All of those handlers share the
    // single smart cloud pool.
    this.discoveryDirectiveHandlerProvider =
        DiscoveryDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            smartCloudRequestServiceProvider,
            provideSmartCloudThreadPoolProvider,
            provideAlexaDiscoveryEndpointMapperProvider,
            provideCevicheEventTrackerProvider);
    // The content resolver and the TV input adapter both have to exist before
    // tifChannelManagerProvider, which captures them.
    this.provideContentResolverProvider =
        TvInputProviderModule_ProvideContentResolverFactory.create(
            builder.tvInputProviderModule, provideContextProvider);
    this.provideTvInputAdapterProvider =
        TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
    // Also captured by the change channel handler and by tifChannelSynchronizerProvider, so it has
    // to stay above both. Because it is unscoped, each consumer that calls get() receives its own
    // TifChannelManager.
    this.tifChannelManagerProvider =
        TifChannelManager_Factory.create(
            provideContentResolverProvider,
            provideTvInputAdapterProvider,
            provideMetricsReporterProvider);
    // This handler comes from a module method, not a constructor factory. It depends on
    // channelOverrideRepositoryProvider and fireTvDeviceInfoProvider, which are not assigned in
    // this method, as well as on tifChannelManagerProvider above.
    this.provideChangeChannelDirectiveHandlerProvider =
        FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideDeviceControlHandlerProvider,
            channelOverrideRepositoryProvider,
            provideProviderFeedBusProvider,
            provideUserLocationApiProvider,
            provideContextProvider,
            provideTvInputManagerProvider,
            tifChannelManagerProvider,
            fireTvDeviceInfoProvider,
            provideCevicheEventTrackerProvider);
    // These directive handlers are unscoped. Each get() on them builds a fresh handler from the
    // same shared dependencies.
    this.playbackDirectiveHandlerProvider =
        PlaybackDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider =
        SkipChannelDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider =
        DeleteDeviceDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider =
        StartRecordingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider =
        StopRecordingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider =
        LauncherDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider =
        KeypadControlDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.sceneActivationDirectiveHandlerProvider =
        SceneActivationDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideActivityManagerProvider,
            provideDeviceControlHandlerProvider,
            provideProviderFeedBusProvider,
            provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider =
        RingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    // Every handler provider listed here must be assigned above this call. That includes
    // directiveUnpackerProvider, errorDirectiveHandlerFactoryProvider,
    // activityDirectiveHandlerProvider and inputScrollDirectiveHandlerProvider, which this method
    // does not set. The delegate itself is scoped, so the component holds exactly one.
    this.directiveHandlerDelegateProvider =
        DoubleCheck.provider(
            DirectiveHandlerDelegate_Factory.create(
                provideActivityManagerProvider,
                provideDeviceManagerProvider,
                provideMetricsReporterProvider,
                directiveUnpackerProvider,
                errorDirectiveHandlerFactoryProvider,
                powerOnDirectiveHandlerProvider,
                powerOffDirectiveHandlerProvider,
                activityDirectiveHandlerProvider,
                provideInputSwitchDirectiveHandlerProvider,
                inputScrollDirectiveHandlerProvider,
                getEndpointsDirectiveHandlerProvider,
                discoveryDirectiveHandlerProvider,
                provideChangeChannelDirectiveHandlerProvider,
                playbackDirectiveHandlerProvider,
                skipChannelDirectiveHandlerProvider,
                deleteDeviceDirectiveHandlerProvider,
                startRecordingDirectiveHandlerProvider,
                stopRecordingDirectiveHandlerProvider,
                launcherDirectiveHandlerProvider,
                keypadControlDirectiveHandlerProvider,
                sceneActivationDirectiveHandlerProvider,
                ringDirectiveHandlerProvider));
    this.simClientResponseHandlerProvider =
        SimClientResponseHandler_Factory.create(
            provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Patches 2 to 6 and 14 to 16 are scoped and built at most once. The other patches are
    // unscoped, and each get() on them creates a new patch object. Every patch captures
    // sharedPreferencesProvider and provideMetricsReporterProvider.
    this.patchForVersion2Provider =
        DoubleCheck.provider(
            PatchForVersion2_Factory.create(
                smartCloudRequestServiceProvider,
                sharedPreferencesProvider,
                provideAlexaDiscoveryEndpointMapperProvider,
                provideMetricsReporterProvider));
    this.patchForVersion3Provider =
        DoubleCheck.provider(
            PatchForVersion3_Factory.create(
                sharedPreferencesProvider,
                provideDataStoreRepositoryProvider,
                provideDeviceManagerProvider,
                provideAlexaDiscoveryEndpointMapperProvider,
                provideMetricsReporterProvider));
    this.patchForVersion4Provider =
        DoubleCheck.provider(
            PatchForVersion4_Factory.create(
                sharedPreferencesProvider,
                provideDeviceInfoProvider,
                provideUserDataJobProvider,
                provideMetricsReporterProvider));
    this.patchForVersion5Provider =
        DoubleCheck.provider(
            PatchForVersion5_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider));
    this.patchForVersion6Provider =
        DoubleCheck.provider(
            PatchForVersion6_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider));
    this.patchForVersion7Provider =
        PatchForVersion7_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion8Provider =
        PatchForVersion8_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion9Provider =
        PatchForVersion9_Factory.create(
            sharedPreferencesProvider,
            provideContextProvider,
            provideMetricsReporterProvider,
            provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion10Provider =
        PatchForVersion10_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            localeProvider,
            provideDeviceInfoProvider,
            provideUserDataJobProvider);
    this.patchForVersion11Provider =
        PatchForVersion11_Factory.create(
            provideDeviceManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceInfoProvider,
            sharedPreferencesProvider);
    this.patchForVersion12Provider =
        PatchForVersion12_Factory.create(
            sharedPreferencesProvider,
            provideRemoteStatusTrackerProvider,
            fireTvDeviceFeaturesInfoProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider);
    this.patchForVersion13Provider =
        PatchForVersion13_Factory.create(
            sharedPreferencesProvider,
            provideRemoteStatusTrackerProvider,
            fireTvDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion14Provider =
        DoubleCheck.provider(
            PatchForVersion14_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider,
                fireTvDeviceInfoProvider,
                provideUserLocationApiProvider));
    this.patchForVersion15Provider =
        DoubleCheck.provider(
            PatchForVersion15_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                provideMetricsReporterProvider,
                userDataSynchronizerProvider));
    this.patchForVersion16Provider =
        DoubleCheck.provider(
            PatchForVersion16_Factory.create(
                sharedPreferencesProvider,
                provideActivityManagerProvider,
                provideUserLocationApiProvider,
                provideMetricsReporterProvider));
    this.patchForVersion17Provider =
        PatchForVersion17_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            provideDeviceInfoProvider,
            provideUserDataJobProvider);
    // Assigned immediately before patches 18, 23 and 32, which all capture it. Moving it below
    // them would hand them a null provider. It is scoped, so those patches share one
    // DcWorkManager.
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    this.patchForVersion18Provider =
        PatchForVersion18_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider =
        PatchForVersion19_Factory.create(
            sharedPreferencesProvider,
            fireTvDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion20Provider =
        PatchForVersion20_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserDataJobProvider);
    this.patchForVersion21Provider =
        PatchForVersion21_Factory.create(
            sharedPreferencesProvider,
            fireTvDeviceInfoProvider,
            provideActivityManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion22Provider =
        PatchForVersion22_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider =
        PatchForVersion23_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            dcWorkManagerProvider,
            fireTvDeviceInfoProvider);
    this.patchForVersion24Provider =
        PatchForVersion24_Factory.create(
            sharedPreferencesProvider,
            provideDeviceManagerProvider,
            irManagerProvider,
            provideMetricsReporterProvider);
    // Must stay above patches 25 and 28, which capture it. It in turn needs
    // ftveInputManagerProvider to be set before this method.
    this.ftveInputActivitiesCreatorProvider =
        FtveInputActivitiesCreator_Factory.create(
            provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    this.patchForVersion25Provider =
        PatchForVersion25_Factory.create(
            sharedPreferencesProvider,
            ftveInputActivitiesCreatorProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider);
    this.patchForVersion26Provider =
        PatchForVersion26_Factory.create(
            sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider =
        PatchForVersion27_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider =
        PatchForVersion28_Factory.create(
            sharedPreferencesProvider,
            ftveInputActivitiesCreatorProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider,
            provideUserDataInstantSyncSchedulerProvider);
    // The recovery job info has to exist before the scheduler that captures it.
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    // Captured by patches 29 and 41, so it must be assigned before either of them. Both of those
    // patches also take bootCompleteTrackerProvider.
    this.recoveryJobSchedulerProvider =
        RecoveryJobScheduler_Factory.create(
            provideJobSchedulerProvider, recoveryJobInfoProvider);
    this.patchForVersion29Provider =
        PatchForVersion29_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            recoveryJobSchedulerProvider,
            fireTvDeviceInfoProvider,
            bootCompleteTrackerProvider);
    // Unscoped binding built from the module and the context. It must come before patch 30. It is
    // a different binding from provideDeviceConfigurationProvider2, which has no context argument
    // and is scoped.
    this.provideDeviceConfigurationProvider =
        DeviceControlModule_ProvideDeviceConfigurationFactory.create(
            builder.deviceControlModule, provideContextProvider);
    this.patchForVersion30Provider =
        PatchForVersion30_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideDeviceConfigurationProvider,
            provideUserDataJobProvider);
    this.patchForVersion31Provider =
        PatchForVersion31_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider);
    // Must be assigned before patch 32, which captures it alongside dcWorkManagerProvider.
    this.createAndSyncActivitiesWorkProvider =
        CreateAndSyncActivitiesWork_Factory.create(
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion32Provider =
        PatchForVersion32_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            dcWorkManagerProvider,
            fireTvDeviceInfoProvider,
            createAndSyncActivitiesWorkProvider);
    this.patchForVersion33Provider =
        PatchForVersion33_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion34Provider =
        PatchForVersion34_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceManagerProvider,
            provideDataStoreRepositoryProvider);
    this.patchForVersion35Provider =
        PatchForVersion35_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider,
            fireTvDeviceFeaturesInfoProvider);
    this.patchForVersion36Provider =
        PatchForVersion36_Factory.create(
            sharedPreferencesProvider,
            provideContextProvider,
            provideMetricsReporterProvider,
            provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion37Provider =
        PatchForVersion37_Factory.create(
            sharedPreferencesProvider,
            provideDeviceManagerProvider,
            irManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion38Provider =
        PatchForVersion38_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceInfoProvider,
            provideUserLocationManagerProvider);
    this.patchForVersion39Provider =
        PatchForVersion39_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            fireTvDeviceFeaturesInfoProvider,
            provideUserLocationApiProvider,
            provideUserDataJobProvider);
    this.patchForVersion40Provider =
        PatchForVersion40_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceManagerProvider);
    this.patchForVersion41Provider =
        PatchForVersion41_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            recoveryJobSchedulerProvider,
            fireTvDeviceInfoProvider,
            bootCompleteTrackerProvider);
    this.patchForVersion42Provider =
        PatchForVersion42_Factory.create(
            sharedPreferencesProvider,
            provideDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    // The factory takes one provider per patch type, from version 2 through 42, so the parameter
    // types fix the argument order. Adding a patch means assigning its provider above this call
    // and passing it here.
    this.patchCollectionProvider =
        PatchCollection_Factory.create(
            patchForVersion2Provider,
            patchForVersion3Provider,
            patchForVersion4Provider,
            patchForVersion5Provider,
            patchForVersion6Provider,
            patchForVersion7Provider,
            patchForVersion8Provider,
            patchForVersion9Provider,
            patchForVersion10Provider,
            patchForVersion11Provider,
            patchForVersion12Provider,
            patchForVersion13Provider,
            patchForVersion14Provider,
            patchForVersion15Provider,
            patchForVersion16Provider,
            patchForVersion17Provider,
            patchForVersion18Provider,
            patchForVersion19Provider,
            patchForVersion20Provider,
            patchForVersion21Provider,
            patchForVersion22Provider,
            patchForVersion23Provider,
            patchForVersion24Provider,
            patchForVersion25Provider,
            patchForVersion26Provider,
            patchForVersion27Provider,
            patchForVersion28Provider,
            patchForVersion29Provider,
            patchForVersion30Provider,
            patchForVersion31Provider,
            patchForVersion32Provider,
            patchForVersion33Provider,
            patchForVersion34Provider,
            patchForVersion35Provider,
            patchForVersion36Provider,
            patchForVersion37Provider,
            patchForVersion38Provider,
            patchForVersion39Provider,
            patchForVersion40Provider,
            patchForVersion41Provider,
            patchForVersion42Provider);
    // Scoped. The module's versionPatches method runs once with the collection provider, and its
    // result is reused for the life of the component.
    this.versionPatchesProvider =
        DoubleCheck.provider(
            DeviceControlModule_VersionPatchesFactory.create(
                builder.deviceControlModule, patchCollectionProvider));
    // Scoped, so there is a single check-in object. It needs provideHdmiCecApiProvider to be set
    // before this method.
    this.activeSourceCheckInProvider =
        DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    // Unscoped. It captures connectivityManagerApiProvider and provideScheduledExecutorProvider,
    // which are set outside this method, so those must exist by the time it runs.
    this.remoteBlasterAfterBootSyncProvider =
        RemoteBlasterAfterBootSync_Factory.create(
            provideRemoteBlasterSyncProvider,
            provideActivityManagerProvider,
            providePreferencesStorageProvider,
            provideRemoteStatusTrackerProvider,
            connectivityManagerApiProvider,
            provideScheduledExecutorProvider);
    // Unscoped, and it must come before tifChannelSynchronizerProvider, which captures it.
    this.stbChannelProvider =
        StbChannelProvider_Factory.create(
            provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    // Scoped, so one synchronizer holds its channel manager, channel provider and clock for the
    // life of the component. tifChannelManagerProvider and stbChannelProvider above must already
    // be set.
    this.tifChannelSynchronizerProvider =
        DoubleCheck.provider(
            TifChannelSynchronizer_Factory.create(
                provideContextProvider,
                tifChannelManagerProvider,
                stbChannelProvider,
                sharedPreferencesProvider,
                tvInputManagerWrapperProvider,
                provideCurrentTimeProvider));
    // Copies the module reference onto the component, so later reads go through this field rather
    // than the builder.
    this.tvInputProviderModule = builder.tvInputProviderModule;
    // A second scoped executor, separate from the smart cloud pool. Both are built through the
    // same thread factory binding but are distinct objects.
    this.provideDcosExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideDcosExecutorFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // The onboarding service must be assigned before its contract below, which captures it. Both
    // onboarding and the provider service use provideIrRetrofitProvider.
    this.provideOnboardingServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOnboardingServiceFactory.create(
                builder.networkModule, provideIrRetrofitProvider));
    // Scoped wrapper over the scoped onboarding service, so both are built at most once.
    this.provideOnboardingServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOnboardingServiceContractFactory.create(
                builder.networkModule, provideOnboardingServiceProvider));
    // Must come before provideProviderServiceContractProvider, which captures it.
    this.provideRetrofitProviderServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitProviderServiceFactory.create(
                builder.networkModule, provideIrRetrofitProvider));
    // Must come before liveTvSynchronizerProvider, which depends on this contract.
    this.provideProviderServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideProviderServiceContractFactory.create(
                builder.networkModule, provideRetrofitProviderServiceProvider));
    // Scoped, so one synchronizer holds the provider service contract and the instant sync
    // scheduler for the life of the component.
    this.liveTvSynchronizerProvider =
        DoubleCheck.provider(
            LiveTvSynchronizer_Factory.create(
                providePreferencesStorageProvider,
                provideAuthenticationProvider,
                provideActivityManagerProvider,
                provideDeviceManagerProvider,
                provideProviderServiceContractProvider,
                provideMetricsReporterProvider,
                provideDeviceControlResourcesProvider,
                provideUserDataInstantSyncSchedulerProvider));
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    // Scoped. It is built from the sim module on the builder together with the context provider.
    this.provideAlexaContextClientProvider =
        DoubleCheck.provider(
            SimModule_ProvideAlexaContextClientFactory.create(
                builder.simModule, provideContextProvider));
    // Scoped, so the same listener is handed to every consumer.
    this.stbDeviceListenerProvider =
        DoubleCheck.provider(
            StbDeviceListener_Factory.create(
                provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    this.activitySerializerProvider =
        DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    // The device serializer and the device configuration request serializer take no dependencies.
    // Being scoped, they are created once on first use.
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider =
        DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    this.ftveLedModule = builder.ftveLedModule;
    this.ftveHdmiCecModule = builder.ftveHdmiCecModule;
    // This is not the same binding as provideDeviceConfigurationProvider. The module method
    // differs, it takes no context, and this one is scoped.
    this.provideDeviceConfigurationProvider2 =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(
                builder.deviceControlModule));
    // Needs modeProviderManagerProvider to be assigned before this method, or the processor
    // captures null.
    this.provideArcusSyncEventProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(
                builder.deviceControlModule, modeProviderManagerProvider));
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    // Scoped. It reads the device manager and data store providers, which must already be set.
    this.remoteConfiguratorProvider =
        DoubleCheck.provider(
            RemoteModule_RemoteConfiguratorFactory.create(
                builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    this.connectivityModule = builder.connectivityModule;
  }
}
