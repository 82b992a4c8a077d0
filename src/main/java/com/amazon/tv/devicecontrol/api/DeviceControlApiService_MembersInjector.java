/*
 * Fills in the dependencies of a DeviceControlApiService after the service object already exists,
 * following Dagger's MembersInjector contract. The constructor, or the create factory, stores one
 * javax.inject Provider for each dependency, 49 in all. injectMembers then passes each provider,
 * or the object it yields, to a public static setter that writes the matching field on the
 * service. Forty-six dependencies are stored as Dagger Lazy wrappers made by DoubleCheck.lazy, so
 * each object is built only when the service first calls get() on that field. The other three, the
 * CEC scanner and the two Zts managers, are fetched with Provider.get() during injection, so they
 * already exist when injectMembers returns.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.HdmiStateReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.WakeLockReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Its only state is the final providers set in the constructor, so one injector can be applied to
 * many service instances. Each call to injectMembers runs DoubleCheck.lazy again for the instance
 * it is given, so the cached values live in that instance's wrappers.
 */
public final class DeviceControlApiService_MembersInjector implements MembersInjector<DeviceControlApiService> {
    /**
     * Supplies the service field homePressedListener, whose type is HomePressReceiver. When
     * tracing this dependency in the service, search for the field name, because it differs from
     * the type name.
     */
    private final Provider<HomePressReceiver> homePressedListenerProvider;

    /**
     * Like every provider here except the three fetched eagerly, the injector never calls this one
     * itself. Its get() runs inside the service's Lazy the first time that Lazy is read.
     */
    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<DeviceStorage> deviceStorageProvider;

    private final Provider<DiscoveryManager> discoveryManagerProvider;

    private final Provider<DualModeManager> dualModeManagerProvider;

    private final Provider<HdmiStateReceiver> hdmiStateReceiverProvider;

    private final Provider<ScreenSaverReceiver> screenSaverReceiverProvider;

    private final Provider<WakeLockReceiver> wakeLockReceiverProvider;

    private final Provider<TyStateReceiver> tyStateReceiverProvider;

    private final Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

    private final Provider<FeedbackManager> feedbackManagerProvider;

    /**
     * Supplies the IBus held in the service field feedBus. The provider's name follows the field
     * name, not the type.
     */
    private final Provider<IBus> feedBusProvider;

    private final Provider<IMetricsReporter> metricsProvider;

    private final Provider<ConsumerIrLearner> irLearnerProvider;

    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    private final Provider<HomePressHandler> homePressHandlerProvider;

    private final Provider<DeviceControlState> deviceControlStateProvider;

    private final Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

    private final Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

    private final Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<KeyPressReceiver> keyPressReceiverProvider;

    private final Provider<SignalDebouncer> signalDebouncerManagerProvider;

    private final Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

    /**
     * Feeds the service field arcusManager, declared as the IRemoteConfigurationManager interface.
     * The concrete class is whatever the binding behind this provider returns.
     */
    private final Provider<IRemoteConfigurationManager> arcusManagerProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<CapabilityListenerManager> capabilityListenerManagerProvider;

    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    private final Provider<GlobalSettings> globalSettingsProvider;

    private final Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

    private final Provider<EventsHandlerManager> eventsHandlerManagerProvider;

    private final Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider;

    private final Provider<CloudApiProxy> cloudApiProxyProvider;

    private final Provider<HdmiCecApi> hdmiCecApiProvider;

    private final Provider<PowerDirectiveSuccessTracker> directiveSuccessTrackerProvider;

    private final Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<BluetoothProfileStateReceiver> bluetoothProfileReceiverProvider;

    private final Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

    private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

    private final Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

    /**
     * One of three providers whose get() is called directly in injectMembers instead of being
     * wrapped. Its object is therefore obtained on every injection, whether or not the service
     * ever uses it.
     */
    private final Provider<AutomaticCecScanner> automaticCecScannerProvider;

    /**
     * Also read eagerly. An unscoped binding yields a new ZtsManager per injection, while a scoped
     * one returns the same instance each time.
     */
    private final Provider<ZtsManager> ztsManagerProvider;

    /**
     * The third eager provider. Its get() runs right after the ZtsManager one, so these two
     * objects are obtained in that order.
     */
    private final Provider<ZtsMetricsManager> ztsMetricsManagerProvider;

    private final Provider<GetDeviceConnectedToHandler> getDeviceConnectedToHandlerProvider;

    private final Provider<AndroidFactory> androidFactoryProvider;

    /**
     * A single get() on this provider yields a whole List<DashReplenishment>. Because it is
     * wrapped lazily, the list is requested once, on first use, and later reads through the same
     * Lazy return that same list object.
     */
    private final Provider<List<DashReplenishment>> dashReplenishmentsLazyProvider;

    /**
     * Stores each provider exactly as given. It does no null checks and calls no get(), so
     * building the injector creates none of the service's dependencies. The parameter order must
     * match create. Every parameter has a distinct Provider type, so passing arguments in the
     * wrong order fails to compile instead of wiring the wrong dependency.
     */
    public DeviceControlApiService_MembersInjector(Provider<HomePressReceiver> homePressedListenerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<DeviceStorage> deviceStorageProvider, Provider<DiscoveryManager> discoveryManagerProvider, Provider<DualModeManager> dualModeManagerProvider, Provider<HdmiStateReceiver> hdmiStateReceiverProvider, Provider<ScreenSaverReceiver> screenSaverReceiverProvider, Provider<WakeLockReceiver> wakeLockReceiverProvider, Provider<TyStateReceiver> tyStateReceiverProvider, Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider, Provider<FeedbackManager> feedbackManagerProvider, Provider<IBus> feedBusProvider, Provider<IMetricsReporter> metricsProvider, Provider<ConsumerIrLearner> irLearnerProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<HomePressHandler> homePressHandlerProvider, Provider<DeviceControlState> deviceControlStateProvider, Provider<DisplayStatusReceiver> displayStatusReceiverProvider, Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider, Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<KeyPressReceiver> keyPressReceiverProvider, Provider<SignalDebouncer> signalDebouncerManagerProvider, Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider, Provider<IRemoteConfigurationManager> arcusManagerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<CapabilityListenerManager> capabilityListenerManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider, Provider<EventsHandlerManager> eventsHandlerManagerProvider, Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider, Provider<CloudApiProxy> cloudApiProxyProvider, Provider<HdmiCecApi> hdmiCecApiProvider, Provider<PowerDirectiveSuccessTracker> directiveSuccessTrackerProvider, Provider<FeatureFlagProcessor> featureFlagProcessorProvider, Provider<NotificationManager> notificationManagerProvider, Provider<BluetoothProfileStateReceiver> bluetoothProfileReceiverProvider, Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider, Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider, Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider, Provider<AutomaticCecScanner> automaticCecScannerProvider, Provider<ZtsManager> ztsManagerProvider, Provider<ZtsMetricsManager> ztsMetricsManagerProvider, Provider<GetDeviceConnectedToHandler> getDeviceConnectedToHandlerProvider, Provider<AndroidFactory> androidFactoryProvider, Provider<List<DashReplenishment>> dashReplenishmentsLazyProvider) {
        // A null provider is accepted here without complaint. The problem only shows up later,
        // when injectMembers wraps the provider or calls get() on it.
        this.homePressedListenerProvider = homePressedListenerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.deviceStorageProvider = deviceStorageProvider;
        this.discoveryManagerProvider = discoveryManagerProvider;
        this.dualModeManagerProvider = dualModeManagerProvider;
        this.hdmiStateReceiverProvider = hdmiStateReceiverProvider;
        this.screenSaverReceiverProvider = screenSaverReceiverProvider;
        this.wakeLockReceiverProvider = wakeLockReceiverProvider;
        this.tyStateReceiverProvider = tyStateReceiverProvider;
        this.remoteBlasterRequestReceiverProvider = remoteBlasterRequestReceiverProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.feedBusProvider = feedBusProvider;
        this.metricsProvider = metricsProvider;
        this.irLearnerProvider = irLearnerProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.homePressHandlerProvider = homePressHandlerProvider;
        this.deviceControlStateProvider = deviceControlStateProvider;
        this.displayStatusReceiverProvider = displayStatusReceiverProvider;
        this.tvPowerStatusReceiverProvider = tvPowerStatusReceiverProvider;
        this.dualModeChangeReceiverProvider = dualModeChangeReceiverProvider;
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
        this.keyPressReceiverProvider = keyPressReceiverProvider;
        this.signalDebouncerManagerProvider = signalDebouncerManagerProvider;
        this.cleanupConfigurationHandlerProvider = cleanupConfigurationHandlerProvider;
        this.arcusManagerProvider = arcusManagerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.capabilityListenerManagerProvider = capabilityListenerManagerProvider;
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.reportHdmiStateOnModeChangeProvider = reportHdmiStateOnModeChangeProvider;
        this.eventsHandlerManagerProvider = eventsHandlerManagerProvider;
        this.connectivityChangeReceiverProvider = connectivityChangeReceiverProvider;
        this.cloudApiProxyProvider = cloudApiProxyProvider;
        this.hdmiCecApiProvider = hdmiCecApiProvider;
        this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
        this.featureFlagProcessorProvider = featureFlagProcessorProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.bluetoothProfileReceiverProvider = bluetoothProfileReceiverProvider;
        this.bluetoothPairReceiverProvider = bluetoothPairReceiverProvider;
        this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
        this.accountRegistrationReceiverProvider = accountRegistrationReceiverProvider;
        this.automaticCecScannerProvider = automaticCecScannerProvider;
        this.ztsManagerProvider = ztsManagerProvider;
        this.ztsMetricsManagerProvider = ztsMetricsManagerProvider;
        this.getDeviceConnectedToHandlerProvider = getDeviceConnectedToHandlerProvider;
        this.androidFactoryProvider = androidFactoryProvider;
        // Last of the 49 assignments. A new dependency needs a field, a parameter here and in
        // create, an assignment, a setter and a line in injectMembers. If any of these is missing,
        // this injector never sets the service field.
        this.dashReplenishmentsLazyProvider = dashReplenishmentsLazyProvider;
    }

    /**
     * Static factory that takes the same 49 providers in the same order as the constructor. It
     * adds no logic, so calling it has the same effect as calling the constructor.
     */
    public static MembersInjector<DeviceControlApiService> create(
            Provider<HomePressReceiver> homePressedListenerProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<DeviceStorage> deviceStorageProvider,
            Provider<DiscoveryManager> discoveryManagerProvider,
            Provider<DualModeManager> dualModeManagerProvider,
            Provider<HdmiStateReceiver> hdmiStateReceiverProvider,
            Provider<ScreenSaverReceiver> screenSaverReceiverProvider,
            Provider<WakeLockReceiver> wakeLockReceiverProvider,
            Provider<TyStateReceiver> tyStateReceiverProvider,
            Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider,
            Provider<FeedbackManager> feedbackManagerProvider,
            Provider<IBus> feedBusProvider,
            Provider<IMetricsReporter> metricsProvider,
            Provider<ConsumerIrLearner> irLearnerProvider,
            Provider<DeviceControlHandler> deviceControlHandlerProvider,
            Provider<HomePressHandler> homePressHandlerProvider,
            Provider<DeviceControlState> deviceControlStateProvider,
            Provider<DisplayStatusReceiver> displayStatusReceiverProvider,
            Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider,
            Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider,
            Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
            Provider<KeyPressReceiver> keyPressReceiverProvider,
            Provider<SignalDebouncer> signalDebouncerManagerProvider,
            Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider,
            Provider<IRemoteConfigurationManager> arcusManagerProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<CapabilityListenerManager> capabilityListenerManagerProvider,
            Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider,
            Provider<EventsHandlerManager> eventsHandlerManagerProvider,
            Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider,
            Provider<CloudApiProxy> cloudApiProxyProvider,
            Provider<HdmiCecApi> hdmiCecApiProvider,
            Provider<PowerDirectiveSuccessTracker> directiveSuccessTrackerProvider,
            Provider<FeatureFlagProcessor> featureFlagProcessorProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<BluetoothProfileStateReceiver> bluetoothProfileReceiverProvider,
            Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider,
            Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
            Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider,
            Provider<AutomaticCecScanner> automaticCecScannerProvider,
            Provider<ZtsManager> ztsManagerProvider,
            Provider<ZtsMetricsManager> ztsMetricsManagerProvider,
            Provider<GetDeviceConnectedToHandler> getDeviceConnectedToHandlerProvider,
            Provider<AndroidFactory> androidFactoryProvider,
            Provider<List<DashReplenishment>> dashReplenishmentsLazyProvider) {
        // Passes every argument straight through in declaration order. The declared return type is
        // the MembersInjector interface, so callers reach the injector only through injectMembers.
        return new DeviceControlApiService_MembersInjector(homePressedListenerProvider, deviceManagerProvider, activityManagerProvider, preferencesStorageProvider, deviceStorageProvider, discoveryManagerProvider, dualModeManagerProvider, hdmiStateReceiverProvider, screenSaverReceiverProvider, wakeLockReceiverProvider, tyStateReceiverProvider, remoteBlasterRequestReceiverProvider, feedbackManagerProvider, feedBusProvider, metricsProvider, irLearnerProvider, deviceControlHandlerProvider, homePressHandlerProvider, deviceControlStateProvider, displayStatusReceiverProvider, tvPowerStatusReceiverProvider, dualModeChangeReceiverProvider, remoteBlasterSyncProvider, keyPressReceiverProvider, signalDebouncerManagerProvider, cleanupConfigurationHandlerProvider, arcusManagerProvider, deviceInfoProvider, capabilityListenerManagerProvider, remoteStatusTrackerProvider, globalSettingsProvider, reportHdmiStateOnModeChangeProvider, eventsHandlerManagerProvider, connectivityChangeReceiverProvider, cloudApiProxyProvider, hdmiCecApiProvider, directiveSuccessTrackerProvider, featureFlagProcessorProvider, notificationManagerProvider, bluetoothProfileReceiverProvider, bluetoothPairReceiverProvider, fireTvDeviceFeaturesInfoProvider, accountRegistrationReceiverProvider, automaticCecScannerProvider, ztsManagerProvider, ztsMetricsManagerProvider, getDeviceConnectedToHandlerProvider, androidFactoryProvider, dashReplenishmentsLazyProvider);
    }

    /**
     * Sets the service's fields in a fixed order, one setter per provider. Order matters only for
     * the three eager get() calls. If one of them throws, the fields set before it stay set, and
     * the fields after it, from getDeviceConnectedToHandler onward, are left untouched. Calling
     * this again on the same instance replaces every Lazy field with a new wrapper, so values
     * cached by the old wrappers can no longer be reached through the fields. A second call also
     * asks the three eager providers again.
     */
    @Override
    public void injectMembers(DeviceControlApiService instance) {
        // The argument is evaluated before the setter runs. With a null instance, DoubleCheck.lazy
        // still executes first, and the NullPointerException is then thrown by the field write
        // inside injectHomePressedListener.
        injectHomePressedListener(instance, DoubleCheck.lazy(homePressedListenerProvider));
        // Example: if the service calls deviceManager.get() twice, this provider is called once
        // and both reads return the same DeviceManager. A second service injected by this same
        // injector gets its own wrapper, so the two share a DeviceManager only if the provider
        // itself returns one shared object.
        injectDeviceManager(instance, DoubleCheck.lazy(deviceManagerProvider));
        injectActivityManager(instance, DoubleCheck.lazy(activityManagerProvider));
        injectPreferencesStorage(instance, DoubleCheck.lazy(preferencesStorageProvider));
        injectDeviceStorage(instance, DoubleCheck.lazy(deviceStorageProvider));
        injectDiscoveryManager(instance, DoubleCheck.lazy(discoveryManagerProvider));
        injectDualModeManager(instance, DoubleCheck.lazy(dualModeManagerProvider));
        injectHdmiStateReceiver(instance, DoubleCheck.lazy(hdmiStateReceiverProvider));
        injectScreenSaverReceiver(instance, DoubleCheck.lazy(screenSaverReceiverProvider));
        injectWakeLockReceiver(instance, DoubleCheck.lazy(wakeLockReceiverProvider));
        injectTyStateReceiver(instance, DoubleCheck.lazy(tyStateReceiverProvider));
        injectRemoteBlasterRequestReceiver(instance, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
        injectFeedbackManager(instance, DoubleCheck.lazy(feedbackManagerProvider));
        injectFeedBus(instance, DoubleCheck.lazy(feedBusProvider));
        injectMetrics(instance, DoubleCheck.lazy(metricsProvider));
        injectIrLearner(instance, DoubleCheck.lazy(irLearnerProvider));
        // DoubleCheck synchronizes the first get(). If two threads read this field at the same
        // moment, the provider still runs only once, and both threads receive the same handler.
        injectDeviceControlHandler(instance, DoubleCheck.lazy(deviceControlHandlerProvider));
        injectHomePressHandler(instance, DoubleCheck.lazy(homePressHandlerProvider));
        injectDeviceControlState(instance, DoubleCheck.lazy(deviceControlStateProvider));
        injectDisplayStatusReceiver(instance, DoubleCheck.lazy(displayStatusReceiverProvider));
        injectTvPowerStatusReceiver(instance, DoubleCheck.lazy(tvPowerStatusReceiverProvider));
        injectDualModeChangeReceiver(instance, DoubleCheck.lazy(dualModeChangeReceiverProvider));
        injectRemoteBlasterSync(instance, DoubleCheck.lazy(remoteBlasterSyncProvider));
        injectKeyPressReceiver(instance, DoubleCheck.lazy(keyPressReceiverProvider));
        injectSignalDebouncerManager(instance, DoubleCheck.lazy(signalDebouncerManagerProvider));
        injectCleanupConfigurationHandler(instance, DoubleCheck.lazy(cleanupConfigurationHandlerProvider));
        injectArcusManager(instance, DoubleCheck.lazy(arcusManagerProvider));
        injectDeviceInfo(instance, DoubleCheck.lazy(deviceInfoProvider));
        injectCapabilityListenerManager(instance, DoubleCheck.lazy(capabilityListenerManagerProvider));
        injectRemoteStatusTracker(instance, DoubleCheck.lazy(remoteStatusTrackerProvider));
        injectGlobalSettings(instance, DoubleCheck.lazy(globalSettingsProvider));
        injectReportHdmiStateOnModeChange(instance, DoubleCheck.lazy(reportHdmiStateOnModeChangeProvider));
        injectEventsHandlerManager(instance, DoubleCheck.lazy(eventsHandlerManagerProvider));
        injectConnectivityChangeReceiver(instance, DoubleCheck.lazy(connectivityChangeReceiverProvider));
        injectCloudApiProxy(instance, DoubleCheck.lazy(cloudApiProxyProvider));
        injectHdmiCecApi(instance, DoubleCheck.lazy(hdmiCecApiProvider));
        injectDirectiveSuccessTracker(instance, DoubleCheck.lazy(directiveSuccessTrackerProvider));
        injectFeatureFlagProcessor(instance, DoubleCheck.lazy(featureFlagProcessorProvider));
        injectNotificationManager(instance, DoubleCheck.lazy(notificationManagerProvider));
        injectBluetoothProfileReceiver(instance, DoubleCheck.lazy(bluetoothProfileReceiverProvider));
        injectBluetoothPairReceiver(instance, DoubleCheck.lazy(bluetoothPairReceiverProvider));
        injectFireTvDeviceFeaturesInfo(instance, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
        // This is the last dependency wrapped lazily before the eager block. Every field from
        // homePressedListener down to this one is already set by the time the eager get() calls
        // can fail.
        injectAccountRegistrationReceiver(instance, DoubleCheck.lazy(accountRegistrationReceiverProvider));
        // Resolved now, not lazily. Any exception from automaticCecScannerProvider.get()
        // propagates out of injectMembers, and every injection after this line is skipped.
        injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
        // Another eager fetch. The object is created or looked up at injection time, before the
        // service runs any code that might use it.
        injectZtsManager(instance, ztsManagerProvider.get());
        // The last eager fetch. On every injection, the three eager objects are obtained in this
        // order: the scanner, then ZtsManager, then ZtsMetricsManager.
        injectZtsMetricsManager(instance, ztsMetricsManagerProvider.get());
        // Lazy wrapping resumes for the final three fields. These lines are reached only if the
        // three eager get() calls above returned without throwing.
        injectGetDeviceConnectedToHandler(instance, DoubleCheck.lazy(getDeviceConnectedToHandlerProvider));
        injectAndroidFactory(instance, DoubleCheck.lazy(androidFactoryProvider));
        // The whole list is one lazily resolved value. Its provider runs at most once for this
        // wrapper, when the service first calls get(), not once per element.
        injectDashReplenishmentsLazy(instance, DoubleCheck.lazy(dashReplenishmentsLazyProvider));
    }

    /**
     * Writes straight to the service field, so that field must be visible from this package. The
     * Lazy is stored as it is, so no HomePressReceiver is created here.
     */
    public static void injectHomePressedListener(DeviceControlApiService instance,
            Lazy<HomePressReceiver> homePressedListener) {
        instance.homePressedListener = homePressedListener;
    }

    /**
     * Assigns without checking for null. Passing null leaves the field null, and nothing in this
     * injector restores it.
     */
    public static void injectDeviceManager(DeviceControlApiService instance,
            Lazy<DeviceManager> deviceManager) {
        instance.deviceManager = deviceManager;
    }

    /**
     * ActivityManager here is the imported managers.ActivityManager from this codebase, not the
     * Android framework class with the same simple name.
     */
    public static void injectActivityManager(DeviceControlApiService instance,
            Lazy<ActivityManager> activityManager) {
        instance.activityManager = activityManager;
    }

    /**
     * Overwrites whatever the field held before. A Lazy read from the old field value keeps its
     * own cached PreferencesStorage, separate from the new one.
     */
    public static void injectPreferencesStorage(DeviceControlApiService instance,
            Lazy<PreferencesStorage> preferencesStorage) {
        instance.preferencesStorage = preferencesStorage;
    }

    public static void injectDeviceStorage(DeviceControlApiService instance,
            Lazy<DeviceStorage> deviceStorage) {
        instance.deviceStorage = deviceStorage;
    }

    /**
     * Static and independent of the injector's providers, so it can be called on its own to set
     * just this field with any Lazy<DiscoveryManager>.
     */
    public static void injectDiscoveryManager(DeviceControlApiService instance,
            Lazy<DiscoveryManager> discoveryManager) {
        instance.discoveryManager = discoveryManager;
    }

    public static void injectDualModeManager(DeviceControlApiService instance,
            Lazy<DualModeManager> dualModeManager) {
        instance.dualModeManager = dualModeManager;
    }

    /**
     * Stores only the wrapper. The HdmiStateReceiver is constructed the first time the service
     * calls get() on the field, not during injection.
     */
    public static void injectHdmiStateReceiver(DeviceControlApiService instance,
            Lazy<HdmiStateReceiver> hdmiStateReceiver) {
        instance.hdmiStateReceiver = hdmiStateReceiver;
    }

    public static void injectScreenSaverReceiver(DeviceControlApiService instance,
            Lazy<ScreenSaverReceiver> screenSaverReceiver) {
        instance.screenSaverReceiver = screenSaverReceiver;
    }

    public static void injectWakeLockReceiver(DeviceControlApiService instance,
            Lazy<WakeLockReceiver> wakeLockReceiver) {
        instance.wakeLockReceiver = wakeLockReceiver;
    }

    /**
     * The service field's declared type must be Lazy<TyStateReceiver> for this assignment to
     * compile. Changing it to a plain TyStateReceiver means changing this setter and its line in
     * injectMembers too.
     */
    public static void injectTyStateReceiver(DeviceControlApiService instance,
            Lazy<TyStateReceiver> tyStateReceiver) {
        instance.tyStateReceiver = tyStateReceiver;
    }

    public static void injectRemoteBlasterRequestReceiver(
            DeviceControlApiService instance,
            Lazy<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiver) {
        instance.remoteBlasterRequestReceiver = remoteBlasterRequestReceiver;
    }

    public static void injectFeedbackManager(DeviceControlApiService instance,
            Lazy<FeedbackManager> feedbackManager) {
        instance.feedbackManager = feedbackManager;
    }

    /**
     * Any IBus implementation that the provider returns fits here, because the field is typed only
     * as Lazy<IBus>.
     */
    public static void injectFeedBus(DeviceControlApiService instance, Lazy<IBus> feedBus) {
        instance.feedBus = feedBus;
    }

    /**
     * Holds a Lazy<IMetricsReporter>, so the metrics reporter is not built until the service first
     * reads it through get().
     */
    public static void injectMetrics(DeviceControlApiService instance,
            Lazy<IMetricsReporter> metrics) {
        instance.metrics = metrics;
    }

    public static void injectIrLearner(DeviceControlApiService instance,
            Lazy<ConsumerIrLearner> irLearner) {
        instance.irLearner = irLearner;
    }

    /**
     * DeviceControlHandler, like HomePressHandler and DeviceControlState below, needs no import
     * because it is in the same package as the service.
     */
    public static void injectDeviceControlHandler(DeviceControlApiService instance,
            Lazy<DeviceControlHandler> deviceControlHandler) {
        instance.deviceControlHandler = deviceControlHandler;
    }

    public static void injectHomePressHandler(DeviceControlApiService instance,
            Lazy<HomePressHandler> homePressHandler) {
        instance.homePressHandler = homePressHandler;
    }

    public static void injectDeviceControlState(DeviceControlApiService instance,
            Lazy<DeviceControlState> deviceControlState) {
        instance.deviceControlState = deviceControlState;
    }

    public static void injectDisplayStatusReceiver(DeviceControlApiService instance,
            Lazy<DisplayStatusReceiver> displayStatusReceiver) {
        instance.displayStatusReceiver = displayStatusReceiver;
    }

    /**
     * TvPowerStatusReceiver comes from the receivers.internal package, as DualModeChangeReceiver
     * does, not from the receivers package the other receivers come from.
     */
    public static void injectTvPowerStatusReceiver(DeviceControlApiService instance,
            Lazy<TvPowerStatusReceiver> tvPowerStatusReceiver) {
        instance.tvPowerStatusReceiver = tvPowerStatusReceiver;
    }

    public static void injectDualModeChangeReceiver(DeviceControlApiService instance,
            Lazy<DualModeChangeReceiver> dualModeChangeReceiver) {
        instance.dualModeChangeReceiver = dualModeChangeReceiver;
    }

    public static void injectRemoteBlasterSync(DeviceControlApiService instance,
            Lazy<RemoteBlasterSync> remoteBlasterSync) {
        instance.remoteBlasterSync = remoteBlasterSync;
    }

    public static void injectKeyPressReceiver(DeviceControlApiService instance,
            Lazy<KeyPressReceiver> keyPressReceiver) {
        instance.keyPressReceiver = keyPressReceiver;
    }

    /**
     * The field is named signalDebouncerManager but holds a Lazy<SignalDebouncer>. Match on the
     * field name when changing this.
     */
    public static void injectSignalDebouncerManager(DeviceControlApiService instance,
            Lazy<SignalDebouncer> signalDebouncerManager) {
        instance.signalDebouncerManager = signalDebouncerManager;
    }

    public static void injectCleanupConfigurationHandler(DeviceControlApiService instance,
            Lazy<CleanupConfigurationHandler> cleanupConfigurationHandler) {
        instance.cleanupConfigurationHandler = cleanupConfigurationHandler;
    }

    /**
     * Sets the field arcusManager to a Lazy of the IRemoteConfigurationManager interface. Code in
     * the service sees only the interface's methods.
     */
    public static void injectArcusManager(DeviceControlApiService instance,
            Lazy<IRemoteConfigurationManager> arcusManager) {
        instance.arcusManager = arcusManager;
    }

    public static void injectDeviceInfo(DeviceControlApiService instance,
            Lazy<DeviceInfo> deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectCapabilityListenerManager(DeviceControlApiService instance,
            Lazy<CapabilityListenerManager> capabilityListenerManager) {
        instance.capabilityListenerManager = capabilityListenerManager;
    }

    public static void injectRemoteStatusTracker(DeviceControlApiService instance,
            Lazy<RemoteStatusTracker> remoteStatusTracker) {
        instance.remoteStatusTracker = remoteStatusTracker;
    }

    public static void injectGlobalSettings(DeviceControlApiService instance,
            Lazy<GlobalSettings> globalSettings) {
        instance.globalSettings = globalSettings;
    }

    /**
     * Stores the wrapper for ReportHdmiStateOnModeChange, so that object is not built during
     * injection and is created only when the service first reads the field through get().
     */
    public static void injectReportHdmiStateOnModeChange(DeviceControlApiService instance,
            Lazy<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChange) {
        instance.reportHdmiStateOnModeChange = reportHdmiStateOnModeChange;
    }

    public static void injectEventsHandlerManager(DeviceControlApiService instance,
            Lazy<EventsHandlerManager> eventsHandlerManager) {
        instance.eventsHandlerManager = eventsHandlerManager;
    }

    public static void injectConnectivityChangeReceiver(DeviceControlApiService instance,
            Lazy<ConnectivityChangeReceiver> connectivityChangeReceiver) {
        instance.connectivityChangeReceiver = connectivityChangeReceiver;
    }

    public static void injectCloudApiProxy(DeviceControlApiService instance,
            Lazy<CloudApiProxy> cloudApiProxy) {
        instance.cloudApiProxy = cloudApiProxy;
    }

    public static void injectHdmiCecApi(DeviceControlApiService instance,
            Lazy<HdmiCecApi> hdmiCecApi) {
        instance.hdmiCecApi = hdmiCecApi;
    }

    /**
     * The field is directiveSuccessTracker, while its element type is the longer
     * PowerDirectiveSuccessTracker.
     */
    public static void injectDirectiveSuccessTracker(DeviceControlApiService instance,
            Lazy<PowerDirectiveSuccessTracker> directiveSuccessTracker) {
        instance.directiveSuccessTracker = directiveSuccessTracker;
    }

    public static void injectFeatureFlagProcessor(DeviceControlApiService instance,
            Lazy<FeatureFlagProcessor> featureFlagProcessor) {
        instance.featureFlagProcessor = featureFlagProcessor;
    }

    /**
     * NotificationManager here is the imported managers.NotificationManager, not the Android
     * framework class with the same simple name.
     */
    public static void injectNotificationManager(DeviceControlApiService instance,
            Lazy<NotificationManager> notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * The field name bluetoothProfileReceiver shortens the type name
     * BluetoothProfileStateReceiver. Use the field name when searching the service.
     */
    public static void injectBluetoothProfileReceiver(DeviceControlApiService instance,
            Lazy<BluetoothProfileStateReceiver> bluetoothProfileReceiver) {
        instance.bluetoothProfileReceiver = bluetoothProfileReceiver;
    }

    public static void injectBluetoothPairReceiver(DeviceControlApiService instance,
            Lazy<BluetoothPairReceiver> bluetoothPairReceiver) {
        instance.bluetoothPairReceiver = bluetoothPairReceiver;
    }

    public static void injectFireTvDeviceFeaturesInfo(DeviceControlApiService instance,
            Lazy<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfo) {
        instance.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    /**
     * Like the setters before it, this takes a Lazy. The next three setters differ, because they
     * take plain objects.
     */
    public static void injectAccountRegistrationReceiver(DeviceControlApiService instance,
            Lazy<AccountRegistrationReceiver> accountRegistrationReceiver) {
        instance.accountRegistrationReceiver = accountRegistrationReceiver;
    }

    /**
     * Unlike the Lazy setters, this takes the object itself. The service field holds a ready
     * AutomaticCecScanner and is used without a get() call.
     */
    public static void injectAutomaticCecScanner(DeviceControlApiService instance,
            AutomaticCecScanner automaticCecScanner) {
        instance.automaticCecScanner = automaticCecScanner;
    }

    /**
     * Receives the ZtsManager already obtained in injectMembers. If this setter is called
     * directly, the caller must supply a non-null instance, because no check is made here.
     */
    public static void injectZtsManager(DeviceControlApiService instance,
            ZtsManager ztsManager) {
        instance.ztsManager = ztsManager;
    }

    /**
     * Takes a plain ZtsMetricsManager, matching the eager get() in injectMembers. Switching it to
     * lazy means changing both this signature and that call.
     */
    public static void injectZtsMetricsManager(DeviceControlApiService instance,
            ZtsMetricsManager ztsMetricsManager) {
        instance.ztsMetricsManager = ztsMetricsManager;
    }

    /**
     * Back to a Lazy parameter, matching the DoubleCheck.lazy wrapping used for this dependency in
     * injectMembers.
     */
    public static void injectGetDeviceConnectedToHandler(DeviceControlApiService instance,
            Lazy<GetDeviceConnectedToHandler> getDeviceConnectedToHandler) {
        instance.getDeviceConnectedToHandler = getDeviceConnectedToHandler;
    }

    /**
     * Stores a Lazy<AndroidFactory>, so the factory object is created only on the service's first
     * get().
     */
    public static void injectAndroidFactory(DeviceControlApiService instance,
            Lazy<AndroidFactory> androidFactory) {
        instance.androidFactory = androidFactory;
    }

    /**
     * Takes a Lazy over the entire list rather than over each element, so the service obtains the
     * list and all its entries with a single get().
     */
    public static void injectDashReplenishmentsLazy(DeviceControlApiService instance,
            Lazy<List<DashReplenishment>> dashReplenishmentsLazy) {
        instance.dashReplenishmentsLazy = dashReplenishmentsLazy;
    }
}
