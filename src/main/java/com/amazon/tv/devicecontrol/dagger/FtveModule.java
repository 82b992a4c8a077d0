/*
 * Binds each interface the device-control code depends on to one implementation for the Ftve
 * setup. Most methods receive an already-built Ftve class as a parameter and return it unchanged
 * under the interface type. The rest build a new object on each call with `new` or a static
 * factory. provideTvTweakSettings is the only method that decides at run time, choosing a real or
 * dummy settings object from a device feature flag. The FtveModule_*Factory classes call these
 * methods from their get(), having first resolved every argument through their own providers, so
 * all dependencies exist before a method body runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.activity.activator.FtveFireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.FtveNoWakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManagerFactory;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.device.state.FtveActiveInputProviderImpl;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ftvembedded.NonFtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.NonFtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.FtveConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.FtveSignalDebouncerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.metrics.tracker.FtvePowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.FtveIrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettingsDummy;
import com.amazon.tv.devicecontrol.settings.TvTweakSettingsImpl;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtveAlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class FtveModule {
    /**
     * Used only as the log tag in the lambda returned by provideInputDirectiveSuccessTracker.
     */
    private static final String TAG = "FtveModule";

    /**
     * Creates a new FtveNoWakeUpDisplayHandler on every call; nothing is cached here, so sharing
     * one instance depends on how the caller scopes this binding.
     */
    public WakeUpDisplayApi provideWakeUpDisplayApi() {
        return new FtveNoWakeUpDisplayHandler();
    }

    /**
     * Wraps the base transmitter rather than replacing it, handing the wrapper both the base
     * ConsumerIrTransmitterImpl and the tweak settings. Being protected, it is reachable only from
     * this package or a subclass.
     */
    protected ConsumerIrTransmitter provideConsumerIrTransmitter(ConsumerIrTransmitterImpl consumerIrTransmitter,
                                                                 TvTweakSettings tweakSettings) {
        return new FtveConsumerIrTransmitter(consumerIrTransmitter, tweakSettings);
    }

    /**
     * Delegates entirely to the static PowerControlManagerFactory.getFtveSetup(), so whether
     * callers get a shared or a fresh manager is decided there.
     */
    public PowerControlManager providePowerControlManager() {
        return PowerControlManagerFactory.getFtveSetup();
    }

    /**
     * Forwards all eleven dependencies unchanged to the FtveAlexaDiscoveryEndpointMapper
     * constructor and builds a new mapper per call. Adding or removing a dependency means changing
     * this signature, the constructor call and the fields, constructor, create and get of
     * FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory together.
     */
    public AlexaDiscoveryEndpointMapper provideAlexaDiscoveryEndpointMapper(DeviceManager deviceManager,
                                                                            ActivityManager activityManager,
                                                                            AuthenticationProvider authenticationProvider,
                                                                            PreferencesStorage preferencesStorage,
                                                                            UserLocationApi userLocationApi,
                                                                            FireTvDeviceInfo deviceInfo,
                                                                            DeviceControlResources resources,
                                                                            FtveInputNamesProvider inputNamesProvider,
                                                                            WeblabClient weblabClient,
                                                                            BootCompleteTracker bootCompleteTracker,
                                                                            IMetricsReporter metricsReporter) {
        return new FtveAlexaDiscoveryEndpointMapper(deviceManager,
                activityManager,
                authenticationProvider,
                preferencesStorage,
                userLocationApi,
                deviceInfo,
                resources,
                inputNamesProvider,
                weblabClient,
                bootCompleteTracker,
                metricsReporter);
    }

    /**
     * Identity binding: the caller builds FtveHomePressHandler and this method only exposes it as
     * HomePressHandler.
     */
    public HomePressHandler provideHomePressHandler(FtveHomePressHandler ftveHomePressHandler) {
        return ftveHomePressHandler;
    }

    /**
     * Identity binding that exposes the metrics-based cooldown supplier as the plain
     * CecCooldownTimeSupplier interface.
     */
    public CecCooldownTimeSupplier provideCecCoolDownSupplier(FtveMetricsCecCooldownTimeSupplier supplier) {
        return supplier;
    }

    /**
     * Returns a new NonFtvEmbeddedDevice on each call, so callers asking for FtvEmbeddedDevice
     * always get this variant from this module.
     */
    public FtvEmbeddedDevice provideFtvEmbeddedDevice() {
        return new NonFtvEmbeddedDevice();
    }

    /**
     * Like provideFtvEmbeddedDevice, this always builds the Non variant, here of the manager.
     */
    public FtvEmbeddedDeviceManager provideFtvEmbeddedDeviceManager() {
        return new NonFtvEmbeddedDeviceManager();
    }

    /**
     * fireTvDeviceFeaturesInfo is used only for the feature check and is not passed to either
     * implementation. When isFtveVolumeSettingsControlSupported() is true, the other six
     * parameters go to TvTweakSettingsImpl. When it is false, TvTweakSettingsDummy takes none of
     * them, yet the caller still has to build them.
     */
    public TvTweakSettings provideTvTweakSettings(Context context,
                                                  PreferencesStorage preferencesStorage,
                                                  DeviceInfo deviceInfo,
                                                  FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
                                                  IMetricsReporter metricsReporter,
                                                  BootCompleteTracker bootCompleteTracker,
                                                  ResourceAvailabilityTracker resourceAvailabilityTracker) {
        // The flag is read once per call, so a later change affects only settings objects provided
        // after it, never ones already handed out.
        if (fireTvDeviceFeaturesInfo.isFtveVolumeSettingsControlSupported()) {
            return new TvTweakSettingsImpl(context, preferencesStorage, deviceInfo, metricsReporter, bootCompleteTracker, resourceAvailabilityTracker);
        }
        // Fallback whenever the feature check is false; it is built with no arguments.
        return new TvTweakSettingsDummy();
    }

    public IrDelayMultiplierProvider provideIrDelayMultiplierProvider(FtveIrDelayMultiplierProvider delayMultiplierProvider) {
        return delayMultiplierProvider;
    }

    /**
     * Creates a new FtveSignalDebouncerManager per call and exposes it as SignalDebouncer.
     */
    public SignalDebouncer provideSignalDebouncerManager() {
        return new FtveSignalDebouncerManager();
    }

    /**
     * Protected identity binding exposing FtveDeviceFactory as DeviceFactory.
     */
    protected DeviceFactory provideDeviceFactory(FtveDeviceFactory ftveDeviceFactory) {
        return ftveDeviceFactory;
    }

    public RemoteButtonPressHandlerResolver provideRemoteButtonPressHandlerResolver(RemoteButtonPressHandlerResolverFtve remoteButtonPressHandler) {
        return remoteButtonPressHandler;
    }

    /**
     * The active-input provider receives only the preferences storage and is rebuilt on every
     * call.
     */
    public ActiveInputProvider provideActiveInputProvider(PreferencesStorage preferencesStorage) {
        return new FtveActiveInputProviderImpl(preferencesStorage);
    }

    public InputDirectiveSuccessTracker provideInputDirectiveSuccessTracker() {
        // The lambda ignores both address and success and writes one info log line per report, so
        // input-switch outcomes are never recorded by this tracker.
        return (address, success) -> Logger.i(TAG, "input switch tracking not supported");
    }

    public PowerDirectiveSuccessTracker providePowerDirectiveSuccessTracker() {
        // Unlike the input tracker above, power directive outcomes go to a real
        // FtvePowerDirectiveSuccessTracker instance.
        return new FtvePowerDirectiveSuccessTracker();
    }

    public RemoteCommandsSyncFilter provideRemoteCommandsSyncFilter() {
        // A plain RemoteCommandsSyncFilter with no dependencies, newly created per call.
        return new RemoteCommandsSyncFilter();
    }

    public RemoteSyncPayloadProviderFactory provideRemoteSyncPayloadProviderFactory(RemoteSyncPayloadProviderFactoryImpl factoryImpl) {
        return factoryImpl;
    }

    public EventsHandlerManager provideFtveHandler(FtveHandlerManager ftveHandlerManager) {
        return ftveHandlerManager;
    }

    /**
     * Creates a new FtveFireTvInputExecuteProvider per call with no dependencies.
     */
    public FireTvInputExecuteProvider provideFireTvInputExecuteProvider() {
        return new FtveFireTvInputExecuteProvider();
    }

    public ScreenOffNotifier provideScreenOffNotifier(NoScreenOffNotifier noScreenOffNotifier) {
        return noScreenOffNotifier;
    }

    public IrExtenderConnectionStateListener provideIrExtenderConnectionStateListener(FtveIrExtenderConnectionStateListener ftveIrExtenderConnectionStateListener) {
        return ftveIrExtenderConnectionStateListener;
    }

    /**
     * Static, so it can be called without a module instance. It returns the FtveInputManager
     * argument itself as PhysicalInputMapper.
     */
    public static PhysicalInputMapper providePhysicalInputMapper(FtveInputManager deviceManager) {
        return deviceManager;
    }

    /**
     * Returns the same FtveActivityChangeListener object it is given;
     * provideAudioSetupFlowListener does the same for AudioSetupFlowListener.
     */
    public ActivityChangeListener provideActivitiesChangeListener(FtveActivityChangeListener ftveActivityChangeListener) {
        return ftveActivityChangeListener;
    }

    /**
     * Both listener interfaces share one object only if the FtveActivityChangeListener provider
     * hands out the same instance to both calls.
     */
    public AudioSetupFlowListener provideAudioSetupFlowListener(FtveActivityChangeListener ftveActivityChangeListener) {
        return ftveActivityChangeListener;
    }

    /**
     * Identity binding exposing FtveActivityManagerConfigurator as ActivityManagerConfigurator.
     */
    public ActivityManagerConfigurator provideActivityManagerConfigurator(FtveActivityManagerConfigurator ftveActivityManagerConfigurator) {
        return ftveActivityManagerConfigurator;
    }
}
