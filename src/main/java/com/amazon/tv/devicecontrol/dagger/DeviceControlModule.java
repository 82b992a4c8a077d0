/*
 * Builds the device-control dependency graph: most methods construct one collaborator from their
 * parameters, or return an instance they were given under an interface type. The only instance
 * state is the application Context captured by the constructor, which provideContext exposes;
 * every other method works only on its parameters. Several methods chain through their types.
 * SharedPreferencesFactory feeds ObjectStorage, which backs the device-info, CEC device-info and
 * CEC data stores. IRemoteConfigurationManager yields the ArcusConfiguration that
 * FosApiVolumeExecutor reads lazily. The feedback processor map and listener set gather event
 * handlers into read-only collections, and the static methods can be called without a module
 * instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.amazon.p11.spy.userdata.v2.DeviceMetadata;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerWrapper;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.ArcusManager;
import com.amazon.tv.devicecontrol.arcus.ArcusRepository;
import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstVolumeDownExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstVolumeUpExecutor;
import com.amazon.tv.devicecontrol.bus.DualModeResolverBus;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactoryImpl;
import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.android.DeviceConfigurationImpl;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProvider;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.ScreenSaverProvider;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.dualmode.weight.WeightProvider;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.IrCodeConverter;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.IListenerDebouncer;
import com.amazon.tv.devicecontrol.managers.InputPreferencesAdapter;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.ModeListenerDebouncer;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.StateListenerDebouncer;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.metrics.ceviche.CevicheClientWrapper;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.networking.ApiManager;
import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.authentication.MapAuthenticationProvider;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.patch.PatchCollection;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStoreImpl;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStoreImpl;
import com.amazon.tv.devicecontrol.repository.ir.IrRepository;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageImpl;
import com.amazon.tv.devicecontrol.repository.preferences.PreferencesRepository;
import com.amazon.tv.devicecontrol.repository.preferences.SharedPreferencesFactoryImpl;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferencesProduction;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.ActivityStorageAsync;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceStorageAsync;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.sequence.impl.SequenceExecutorImpl;
import com.amazon.tv.devicecontrol.sequence.impl.TimelineSequenceMerger;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.GlobalSettingsListener;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettingsImpl;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;
import com.amazon.tv.devicecontrol.util.serializer.ExcludedField;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStoreImpl;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheClient;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.Lazy;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class DeviceControlModule {
    /**
     * Log tag, used only when provideIrRetrofit logs the base URL it picked.
     */
    private static final String TAG = "DeviceControlModule";

    /**
     * Application context, or null if the constructor received null; only provideContext reads it,
     * and other methods use their own Context parameters.
     */
    private Context context;

    /**
     * Storing the application context rather than the passed one keeps the module from holding a
     * shorter-lived context such as an Activity after it is gone.
     */
    public DeviceControlModule(Context context) {
        // A null argument is tolerated: the field stays null and provideContext then returns null
        // rather than failing here.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context provideContext() {
        return this.context;
    }

    /**
     * Uses the Context parameter, not the module field, so it works with whatever context the
     * caller supplies.
     */
    public IrStorageContract provideIrStorage(Context context) {
        return new IrRepository(context);
    }

    public FindMyExecutor provideFindMyExecutor(FindMyApi findMyManager) {
        return new FindMyExecutor(findMyManager);
    }

    /**
     * The profile provider reads IR data through the storage contract, so it sees whatever
     * IrStorageContract implementation is passed, normally the IrRepository from provideIrStorage.
     */
    public IrDeviceProfileProviderContract providesIrDeviceProfileProvider(IrStorageContract irStorageContract) {
        return new IrDeviceProfileProvider(irStorageContract);
    }

    /**
     * DeviceStorageAsync is given the shared ExecutorService along with the data store repository
     * and sync scheduler; the same four kinds of collaborator feed the activity store below.
     */
    public DeviceStorage provideDeviceStore(Context context, ExecutorService executor, DataStoreRepository dataStoreRepository, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        return new DeviceStorageAsync(context, executor, dataStoreRepository, userDataSyncJobScheduler);
    }

    public ActivityStorage provideActivityStore(Context context, ExecutorService executor, DataStoreRepository dataStoreRepository, ActivityConfigurationFix activityConfigurationFix, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        // The constructor takes its arguments in a different order from this method's parameters;
        // every type is distinct, so a misordering would fail to compile rather than silently swap
        // values.
        return new ActivityStorageAsync(context, activityConfigurationFix, userDataSyncJobScheduler, dataStoreRepository, executor);
    }

    public PreferencesStorage providePreferencesStorage(UserDataSyncJobScheduler userDataSyncJobScheduler, SharedPreferences sharedPreferences) {
        // User preference storage wraps the SharedPreferences from sharedPreferences and the sync
        // scheduler shared with the other stores.
        return new PreferencesRepository(userDataSyncJobScheduler, sharedPreferences);
    }

    /**
     * DeviceManager combines stored devices, the factory that builds device objects and the
     * toggle-bit register from provideToggleBitRegister.
     */
    public static DeviceManager provideDeviceManager(DeviceStorage deviceStorage, DeviceFactory deviceFactory, ToggleBitRegister toggleBitRegister) {
        return new DeviceManager(deviceStorage, deviceFactory, toggleBitRegister);
    }

    public Retrofit provideIrRetrofit(OkHttpClient okHttpClient, UrlProvider irUrlProvider) {
        // The base URL is read once, when this method runs; a later change in UrlProvider does not
        // affect a Retrofit instance that has already been built.
        String url = irUrlProvider.getUrl();
        // Logged at info level before building so the chosen endpoint shows in logs even if
        // building fails.
        Logger.i(TAG, "Using ir service base url: " + url);
        // Retrofit is built on the injected OkHttpClient, so interceptors or timeouts configured
        // on that client apply to IR service calls.
        return ApiManager.provideRetrofit(url, okHttpClient);
    }

    public AuthenticationProvider provideAuthenticationProvider(Context context) {
        // Authentication for network calls is backed by MapAuthenticationProvider;
        // UserLocationManager receives this provider below.
        return new MapAuthenticationProvider(context);
    }

    public ProviderFeedBus provideProviderFeedBusInstance() {
        // Creates the concrete ProviderFeedBus; provideProviderFeedBus exposes that same object
        // under the IBus type.
        return new ProviderFeedBus();
    }

    public IBus provideProviderFeedBus(ProviderFeedBus providerFeedBus) {
        // Returns the object it receives without wrapping, so callers asking for ProviderFeedBus
        // and callers asking for this IBus share one bus when the same instance is passed in;
        // building a new bus here would split them.
        return providerFeedBus;
    }

    public IBus provideDualModeResolverBus() {
        // Unlike provideProviderFeedBus, this creates a fresh DualModeResolverBus on every call
        // and returns it under the same IBus type.
        return new DualModeResolverBus();
    }

    public DataStoreRepository provideDataStoreRepository(Context context, StateProviderSerializer serializer) {
        // The StateProviderSerializer passed in is the serializer the repository is built with.
        return new DataStoreRepositoryImpl<>(context, serializer);
    }

    public static EventBusWrapper provideInternalEventBus() {
        // Creates the internal EventBusWrapper that the feedback processor, remote configuration
        // manager, instant-blast provider and ActivityManager receive as a parameter.
        return new EventBusWrapper();
    }

    public ProtocolFactory provideProtocolFactory(ProtocolFactoryImpl protocolFactory) {
        // Exposes the concrete ProtocolFactoryImpl under its interface, returning the same
        // instance.
        return protocolFactory;
    }

    public static InternalBusFeedbackProcessor provideInternalBusFeedbackProcessor(EventBusWrapper eventBusWrapper, IBus feedBus) {
        // The internal-bus processor receives both the EventBusWrapper and an IBus; which bus
        // arrives as feedBus depends on the caller.
        return new InternalBusFeedbackProcessor(eventBusWrapper, feedBus);
    }

    public static FeedBusFeedbackProcessor provideFeedBusFeedbackProcessor() {
        return new FeedBusFeedbackProcessor();
    }

    public static IWeightProvider provideWeightProvider() {
        return new WeightProvider();
    }

    public GlobalSettings provideGlobalSettings(Context context, IMetricsReporter metricsReporter, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        // GlobalSettings is implemented by GlobalSettingsListener, which also receives the metrics
        // reporter and the user-data sync scheduler.
        return new GlobalSettingsListener(context, metricsReporter, userDataSyncJobScheduler);
    }

    public static SecureSettings provideSecureSettings(Context context, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        // Secure settings share the same sync scheduler as global settings and the stores.
        return new SecureSettingsImpl(context, userDataSyncJobScheduler);
    }

    public static IListenerDebouncer provideDeviceListenerDebouncer() {
        // Returns a new StateListenerDebouncer on every call, typed as the generic listener
        // debouncer interface.
        return new StateListenerDebouncer();
    }

    public MockableModeDebouncer provideModeListenerDebouncer(Context context, AlarmManagerApi alarmManager,
                                                              ICurrentTimeProvider currentTimeProvider) {
        // Returns ModeListenerDebouncer under the MockableModeDebouncer type; its timing depends
        // on the AlarmManagerApi and ICurrentTimeProvider passed in, so substitutes for those
        // change its scheduling.
        return new ModeListenerDebouncer(context, alarmManager, currentTimeProvider);
    }

    public CevicheEventTracker provideCevicheEventTracker(Context context, IRemoteConfigurationManager remoteConfigurationManager) {
        // A new CevicheClient is built on every call and wrapped together with the remote
        // configuration manager passed in.
        return new CevicheClientWrapper(new CevicheClient(context), remoteConfigurationManager);
    }

    public static ConsumerIrLearner providesIrLearner(AmazonConsumerIrManagerWrapper consumerIrManager) {
        // The IrCodeConverter is created here and belongs to this learner alone; it is not taken
        // from a parameter.
        return new ConsumerIrLearner(consumerIrManager, new IrCodeConverter());
    }

    public IrBlaster provideIrBlaster(ConsumerIrBlaster consumerIrBlaster) {
        // Exposes the ConsumerIrBlaster instance passed in as the IrBlaster interface, without
        // wrapping.
        return consumerIrBlaster;
    }

    public static SimClientManager provideSimClientManager(Context context, Serializer serializer,
                                                           SimClient simClient) {
        return new SimClientManager(context, serializer, simClient);
    }

    public ModeController provideModeController(ModeProviderManager modeProviderManager, PreferencesStorage preferencesStorage, DeviceInfo deviceInfo) {
        // ModeController combines the mode provider manager with stored preferences and
        // DeviceInfo.
        return new ModeController(modeProviderManager, preferencesStorage, deviceInfo);
    }

    public ICurrentTimeProvider provideCurrentTimeProvider() {
        // One injectable clock type; the debouncer, sequence executor and CEC data store all take
        // ICurrentTimeProvider as a parameter.
        return new CurrentTimeProvider();
    }

    public static ScreenSaverProvider provideScreenSaverProvider() {
        return new ScreenSaverProvider();
    }

    public AlarmManagerApi provideAlarmManagerApi(AlarmManager alarmManager) {
        // Wraps the platform AlarmManager behind AlarmManagerApi, the type the mode debouncer
        // receives.
        return new AlarmManagerWrapper(alarmManager);
    }

    public static SharedPreferences sharedPreferences(Context context) {
        // Fixed preference file name opened in MODE_PRIVATE; renaming it would leave values saved
        // under the old name unread.
        return context.getSharedPreferences("com.amazon.tv.devicecontrol.user_preferences", Context.MODE_PRIVATE);
    }

    public static AggregatedMetricsStorage aggregatedMetricsStorage(Context context) {
        // A separate preference file from user preferences, so aggregated-metric keys cannot
        // collide with user-preference keys in the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.amazon.tv.devicecontrol.metrics_aggregation", Context.MODE_PRIVATE);
        return new AggregatedMetricsStorage(sharedPreferences);
    }

    public LocalAppPreferences provideLocalAppPreferences(Context context, DeviceControlResources deviceControlResources) {
        return new LocalAppPreferencesProduction(deviceControlResources);
    }

    public List<VersionPatch> versionPatches(PatchCollection patchCollection) {
        // The list returned by the collection is sorted in place and returned, not a new list.
        List<VersionPatch> patches = patchCollection.getVersionPatches();
        // Sorts ascending by patch version; for patches with versions 3, 1 and 2 the result is 1,
        // 2, 3. Collections.sort is stable, so patches with equal versions keep their original
        // relative order.
        Collections.sort(patches, new Comparator<VersionPatch>() {
            @Override
            public int compare(VersionPatch o1, VersionPatch o2) {
                // Integer.compare avoids the overflow that subtracting two ints could cause for
                // versions far apart in sign.
                return Integer.compare(o1.getPatchVersion(), o2.getPatchVersion());
            }
        });
        return patches;
    }

    public DeviceConfigurationProvider provideDeviceConfigurationProvider() {
        return new DeviceConfigurationProvider();
    }

    public IRemoteConfigurationManager providesRemoteConfigurationManager(Context context,
                     Serializer serializer, EventBusWrapper eventBusWrapper, IBus providerFeedBus) {
        // The repository is created here and not shared; other code reaches it only through the
        // manager's getRepository, as providesArcusConfiguration does.
        ArcusRepository repository = new ArcusRepository(serializer);

        // The manager is given both the internal event bus and the provider feed bus passed in.
        return new ArcusManager(context, repository, eventBusWrapper, providerFeedBus);
    }

    public static ArcusConfiguration providesArcusConfiguration(IRemoteConfigurationManager remoteConfigurationManager) {
        // Returns whatever configuration the manager's repository holds when this method runs.
        return remoteConfigurationManager.getRepository().getConfiguration();
    }

    public ArcusSyncEventProcessor provideArcusSyncEventProcessor(ModeProviderManager modeProviderManager) {
        // The sync-event processor works on the ModeProviderManager passed in.
        return new ArcusSyncEventProcessor(modeProviderManager);
    }

    public ToggleBitRegister provideToggleBitRegister(Context context) {
        // The toggle-bit register is built from the Context parameter; DeviceManager receives it
        // through provideDeviceManager.
        return new ToggleBitRegister(context);
    }

    public DeviceInfo provideDeviceInfo(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        // DeviceInfo is implemented by FireTvDeviceInfo over the features info passed in.
        return new FireTvDeviceInfo(fireTvDeviceFeaturesInfo);
    }

    public static InstantBlastContextProvider provideInstantBlastContextProvider(EventBusWrapper eventBusWrapper) {
        // The instant-blast context provider is built on the internal EventBusWrapper.
        return new InstantBlastContextProvider(eventBusWrapper);
    }

    public CommandSpy provideCommandSpy() {
        return new CommandSpy();
    }

    public static BurstExecutor provideBurstVolumeUpExecutor(LocalAppPreferences localAppPreferences,
            BurstExecutorManager burstExecutorManager, ScheduledExecutorService scheduledExecutorService) {
        // Reads the long-press descriptor from local preferences when this method runs; the
        // volume-down executor takes the same descriptor, so the two differ only in executor
        // class.
        return new BurstVolumeUpExecutor(localAppPreferences.getLongPressDescriptor(),
                burstExecutorManager, scheduledExecutorService);
    }

    public static BurstExecutor provideBurstVolumeDownExecutor(LocalAppPreferences localAppPreferences,
            BurstExecutorManager burstExecutorManager, ScheduledExecutorService scheduledExecutorService) {
        // Built exactly like the volume-up executor except for its class; both share the burst
        // manager and scheduled executor passed in.
        return new BurstVolumeDownExecutor(localAppPreferences.getLongPressDescriptor(),
        burstExecutorManager, scheduledExecutorService);
    }

    public SequenceExecutor provideSequenceExecutor(LedManager ledManager, ICurrentTimeProvider currentTimeProvider) {
        // The sequence executor drives the LED manager using the injected clock.
        return new SequenceExecutorImpl(ledManager, currentTimeProvider);
    }

    public SequenceMerger provideSequenceMerger() {
        // Sequence merging is done by TimelineSequenceMerger; ActivityFactory receives the merger
        // as a parameter.
        return new TimelineSequenceMerger();
    }

    public UserLocationManager provideUserLocationManager(Context context, AuthenticationProvider authenticationProvider,
                  ExecutorService executorService) {
        // The location manager gets the authentication provider and the shared ExecutorService.
        return new UserLocationManager(context, authenticationProvider, executorService);
    }

    public static UserLocationApi provideUserLocationApi(UserLocationManager userLocationManager) {
        // Returns the manager itself, so UserLocationApi and UserLocationManager refer to the same
        // object when the same instance is passed in.
        return userLocationManager;
    }

    public DeviceControlResources provideDeviceControlResources(Context context) {
        // Resources are created by the nested factory from the Context parameter.
        return DeviceControlResources.Factory.create(context);
    }

    public static SerializerWithFieldExclusionStrategy provideUserDataSyncSerializer() {
        // Serialized output leaves out the updateTimestampInUtc field of DeviceMetadata, so two
        // metadata objects differing only in that field serialize identically.
        return new SerializerWithFieldExclusionStrategy(
                new ExcludedField(DeviceMetadata.class, "updateTimestampInUtc"));
    }

    public static ActivityFactory provideActivityFactory(PowerControlManager powerControlManager,
             InputScrollExecutionConfigurationManager inputScrollExecutionConfigurationManager, IrDelayMultiplierProvider irDelayMultiplierProvider, SequenceMerger sequenceMerger, SequenceExecutor sequenceExecutor, FireTvDeviceInfo fireTvDeviceInfo) {
        // Passes every argument straight to the ActivityFactory constructor in the same order.
        return new ActivityFactory(powerControlManager, inputScrollExecutionConfigurationManager,
                irDelayMultiplierProvider, sequenceMerger, sequenceExecutor, fireTvDeviceInfo);
    }

    public static ActivityManager provideActivityManager(DeviceManager deviceManager, ActivityStorage activityStorage,
              PreferencesStorage preferencesStorage, DualModeManager dualModeManager, EventBusWrapper eventBusWrapper,
              ProviderFeedBus providerFeedBus, GlobalSettings secureSettings, CecDirectExecutor cecDirectExecutor,
              RemoteBlasterSync remoteBlasterSync, ActivityChangeListener activityChangeListener,
              ActivityFactory activityFactory, InputPreferenceManager inputPreferenceManager,
              IMetricsReporter metricsReporter, FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        // The input preferences adapter is built here from the metrics reporter, input preference
        // manager and a new FireTvDeviceInfo created from the features info.
        ActivityManager activityManager = new ActivityManager(deviceManager, activityStorage, preferencesStorage,
                dualModeManager, eventBusWrapper, providerFeedBus, secureSettings, cecDirectExecutor,
                remoteBlasterSync, activityChangeListener, activityFactory,
                new InputPreferencesAdapter(metricsReporter, inputPreferenceManager, new FireTvDeviceInfo(fireTvDeviceFeaturesInfo)));

        // initialize runs before the manager is returned, so every caller receives an already
        // initialized ActivityManager, and any failure in initialize surfaces when this method is
        // called.
        activityManager.initialize();
        return activityManager;
    }

    public OperationSynchronizerContainer provideOperationSynchronizerContainer(ExecutorService executorService) {
        // Operation synchronizers run on the ExecutorService passed in.
        return new OperationSynchronizerContainer(executorService);
    }

    public static DeviceControlHandler provideDeviceControlHandler(Lazy<DeviceManager> deviceManager,
            Lazy<DeviceControlState> deviceControlState,
            Lazy<IBus> providerFeedBus,
            Lazy<OperationSynchronizerContainer> operationSynchronizerContainer,
            Lazy<ActivityManager> activityManager,
            Lazy<IMetricsReporter> metricsReporter, Lazy<WakeUpDisplayApi> wakeUpDisplayApi,
            Lazy<CecDirectExecutor> cecDirectExecutor, Lazy<DualModeManager> dualModeManager,
            DuckModeManager duckModeManager, Lazy<DeviceInfo> deviceInfo, Lazy<BurstExecutor> burstVolumeUpExecutor,
            Lazy<BurstExecutor> burstVolumeDownExecutor, Lazy<ActivateExecutionRequestSync> activateExecutionRequestSync,
            Lazy<ExecuteTestCommandRouter> testCommandRouter, Lazy<InputScrollExecutionConfigurationManager> inputScrollConfigurationManager,
            Lazy<ScreenOffNotifier> screenOffNotifier) {

        // Nearly every collaborator arrives as a Lazy, so none is built until the handler calls
        // get on it; only DuckModeManager is passed as a plain instance.
        return new DeviceControlHandler(deviceManager, deviceControlState, providerFeedBus,
                operationSynchronizerContainer, activityManager, metricsReporter, wakeUpDisplayApi,
                cecDirectExecutor, dualModeManager, duckModeManager, deviceInfo, burstVolumeUpExecutor,
                burstVolumeDownExecutor, activateExecutionRequestSync, testCommandRouter, inputScrollConfigurationManager, screenOffNotifier);
    }

    public InputScrollExecutionConfigurationManager provideInputScrollExecutionConfigurationManager(
            PreferencesStorage preferencesStorage, ActivityStorage activityStorage) {
        // Input scroll configuration reads from both preference storage and activity storage.
        return new InputScrollExecutionConfigurationManager(preferencesStorage, activityStorage);
    }

    public static Map<String, IFeedbackProcessor> provideFeedbackProcessors(
            InternalBusFeedbackProcessor internalBusFeedbackProcessor,
            FeedBusFeedbackProcessor feedBusFeedbackProcessor,
            FeedBusVizziniModeProcessor feedBusVizziniModeProcessor) {
        // Keys are event names and lookup is case-sensitive: "oobe_expectation" goes to the
        // feed-bus processor while "OOBE_STATE_EXPECTATION" goes to the internal-bus processor.
        Map<String, IFeedbackProcessor> map = new HashMap<>();

        // Nine of the twelve keys map to the internal-bus processor, one to the feed-bus processor
        // and two to the user-activity processor.
        map.put("OOBE_END", internalBusFeedbackProcessor);
        map.put("OOBE_STATE_ON", internalBusFeedbackProcessor);
        map.put("OOBE_STATE_EXPECTATION", internalBusFeedbackProcessor);
        map.put("oobe_beginning", internalBusFeedbackProcessor);
        map.put("oobe_expectation", feedBusFeedbackProcessor);
        // Both userActivity and userActivityBlocking route to the same processor instance.
        map.put("userActivity", feedBusVizziniModeProcessor);
        map.put("OOBE_TV_BEGINNING", internalBusFeedbackProcessor);
        map.put("OOBE_CABLE_BEGINNING", internalBusFeedbackProcessor);
        map.put("OOBE_AVR_SB_BEGINNING", internalBusFeedbackProcessor);
        map.put("OOBE_TV_AVR_SB_BEGINNING", internalBusFeedbackProcessor);
        map.put("OOBE_CABLE_END", internalBusFeedbackProcessor);
        map.put("userActivityBlocking", feedBusVizziniModeProcessor);

        // The returned map is read-only, so callers cannot add routes; a name with no entry yields
        // null from get.
        return Collections.unmodifiableMap(map);
    }

    public static Set<Object> provideFeedbackListeners(OobeCompletionTimestampListener oobeCompletionTimestampListener,
            OobeCompletionStateListener oobeCompletionStateListener,
            OobeCompletionEdidPersistListener oobeCompletionEdidPersistListener,
            OobeCompletionVersionsPersistListener oobeCompletionVersionsPersistListener,
            OobeCompletionZtsListener oobeCompletionZtsListener,
            OobeBeginningSmartCloudSyncListener oobeBeginningSmartCloudSyncListener,
            CapabilityListenerManager capabilityListenerManager,
            OobeCableCompletionListener oobeCableCompletionListener,
            OobeEventsFtveListener oobeEventsFtveListener,
            OnboardingListener onboardingListener,
            IrButtonInterceptionSuppresionListener irButtonInterceptionSuppresionListener) {

        // A HashSet has no defined order, so listeners cannot rely on being visited in the order
        // they are added; any two arguments that are equal collapse into one entry.
        Set<Object> feedbackListeners = new HashSet<>();
        feedbackListeners.add(oobeCompletionTimestampListener);
        feedbackListeners.add(oobeCompletionStateListener);
        feedbackListeners.add(oobeCompletionEdidPersistListener);
        feedbackListeners.add(oobeCompletionVersionsPersistListener);
        feedbackListeners.add(oobeCompletionZtsListener);
        feedbackListeners.add(oobeBeginningSmartCloudSyncListener);
        feedbackListeners.add(capabilityListenerManager);
        feedbackListeners.add(oobeCableCompletionListener);
        feedbackListeners.add(oobeEventsFtveListener);
        feedbackListeners.add(onboardingListener);
        feedbackListeners.add(irButtonInterceptionSuppresionListener);

        // Returned read-only, so the set of listeners is fixed once built.
        return Collections.unmodifiableSet(feedbackListeners);
    }

    public static FosApiVolumeExecutor provideFosApiVolumeExecutor(AudioManager audioManager,
                                                            ScheduledExecutorService scheduledExecutorService,
                                                            Lazy<ArcusConfiguration> arcusConfigurationLazy) {
        // The configuration arrives as a Lazy, so the volume executor does not resolve
        // ArcusConfiguration until it first calls get.
        return new FosApiVolumeExecutor(audioManager, scheduledExecutorService, arcusConfigurationLazy);
    }

    public static ConnectivityChangeReceiver provideConnectivityChangeReceiver(IBus internalBus) {
        // The connectivity receiver is built on the IBus passed in.
        return new ConnectivityChangeReceiver(internalBus);
    }

    public static IrExtenderStateUpdater provideIrExtenderStateUpdater(IMetricsReporter metricsReporter,
               PreferencesStorage preferencesStorage, ExecutorService executorService, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        // IR extender state updates receive metrics, preference storage, the shared executor and
        // the sync scheduler.
        return new IrExtenderStateUpdater(metricsReporter, preferencesStorage, executorService, userDataSyncJobScheduler);
    }

    public NotificationManager provideDcsNotificationManager(NotificationPresenter notificationPresenter, NotificationFactory notificationFactory,
                                                             HomeButtonPressCallbackManager homeButtonPressCallbackManager, PreferencesStorage preferencesStorage, IMetricsReporter metricsReporter) {
        // The notification manager combines presentation, notification building, home-button
        // callbacks, preference storage and metrics.
        return new NotificationManager(notificationPresenter, notificationFactory, homeButtonPressCallbackManager, preferencesStorage, metricsReporter);
    }

    public MicButtonTracker provideMicButtonTracker() {
        return new MicButtonTracker();
    }

    public BluetoothAdapter provideBluetoothAdapter() {
        // getDefaultAdapter returns null on hardware without Bluetooth, so this method can return
        // null.
        return BluetoothAdapter.getDefaultAdapter();
    }

    public CecDeviceInfoStore provideCecDeviceInfoStore(ObjectStorage objectStorage, UserDataSyncJobScheduler jobScheduler) {
        // Built through the static from factory over the shared ObjectStorage and sync scheduler.
        return CecDeviceInfoStoreImpl.from(objectStorage, jobScheduler);
    }

    public CecDataStore provideCecDataStore(ObjectStorage storage, ICurrentTimeProvider currentTimeProvider,
            IMetricsReporter metricsReporter) {
        // The CEC data store uses the same ObjectStorage plus the clock and metrics reporter.
        return CecDataStoreImpl.from(storage, currentTimeProvider, metricsReporter);
    }

    public Debouncer provideDebouncer(ThreadFactory threadFactory) {
        // Debouncer threads come from the ThreadFactory passed in.
        return new Debouncer(1, threadFactory);
    }

    public AndroidFactory provideAndroidFactory() {
        return new AndroidFactoryImpl();
    }

    public DeviceConfiguration provideDeviceConfiguration(Context context) {
        return new DeviceConfigurationImpl(context);
    }

    public DeviceInfoStore provideDeviceInfoStore(ObjectStorage objectStorage) {
        // The device-info store shares the ObjectStorage that also backs both CEC stores.
        return DeviceInfoStoreImpl.from(objectStorage);
    }

    public SharedPreferencesFactory provideSharedPreferencesFactory(Context context) {
        // The factory opens preferences through the Context parameter; ObjectStorageImpl sits on
        // top of it.
        return new SharedPreferencesFactoryImpl(context);
    }

    public ObjectStorage provideObjectStorage(SharedPreferencesFactory sharedPreferencesFactory) {
        // ObjectStorage is built on the SharedPreferencesFactory; the device-info and CEC stores
        // all read and write through it.
        return new ObjectStorageImpl(sharedPreferencesFactory);
    }
}
