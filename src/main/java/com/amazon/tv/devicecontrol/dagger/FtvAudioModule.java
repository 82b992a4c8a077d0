/*
 * Maps the devicecontrol interfaces to their audio-variant implementations. Most methods take an
 * already built concrete object and return it unchanged as its interface, so that object's
 * dependencies are resolved by its own type. A few methods construct objects directly, and three
 * return placeholders that do nothing or only log. provideTvTweakSettings is the only method that
 * chooses between implementations, based on a feature flag. Instance methods are called through a
 * module object, as the matching factories show; providePhysicalInputMapper is the one static
 * method.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManagerFactory;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.device.state.FtveActiveInputProviderImpl;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ftvembedded.NonFtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.NonFtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener;
import com.amazon.tv.devicecontrol.metrics.tracker.FtvePowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.FtvAudioRemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettingsDummy;
import com.amazon.tv.devicecontrol.settings.TvTweakSettingsImpl;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Provides the FtvAudio implementations of the devicecontrol interfaces
 */
public class FtvAudioModule {

    /**
     * Log tag used by the input directive tracker below.
     */
    private static final String TAG = "FtvAudioModule";

    /**
     * Delegates to PowerControlManagerFactory.getDefaultSetup(), so this variant uses the default
     * setup instead of building one here.
     */
    public PowerControlManager providePowerControlManager() {
        return PowerControlManagerFactory.getDefaultSetup();
    }

    /**
     * Returns a new NonFtvEmbeddedDevice on each call. It pairs with the
     * NonFtvEmbeddedDeviceManager returned below.
     */
    public FtvEmbeddedDevice provideFtvEmbeddedDevice() {
        return new NonFtvEmbeddedDevice();
    }

    public FtvEmbeddedDeviceManager provideFtvEmbeddedDeviceManager() {
        return new NonFtvEmbeddedDeviceManager();
    }

    /**
     * The feature flag decides the implementation. When isFtveVolumeSettingsControlSupported()
     * returns true, a TvTweakSettingsImpl is built; otherwise a TvTweakSettingsDummy is returned
     * and no other argument is touched. The flag is read on every call, so two calls can return
     * different types if the flag changes between them.
     */
    public TvTweakSettings provideTvTweakSettings(final Context context,
                                           final PreferencesStorage preferencesStorage,
                                           final DeviceInfo deviceInfo,
                                           final FireTvDeviceFeaturesInfo featuresInfoProvider,
                                           final IMetricsReporter metricsReporter,
                                           final BootCompleteTracker bootCompleteTracker,
                                           final ResourceAvailabilityTracker resourceAvailabilityTracker) {
        if (featuresInfoProvider.isFtveVolumeSettingsControlSupported()) {
            // The features info object is not passed on. The implementation receives the context,
            // storage, device info, metrics reporter and both trackers, in that order.
            return new TvTweakSettingsImpl(context, preferencesStorage, deviceInfo, metricsReporter,
                bootCompleteTracker, resourceAvailabilityTracker);
        } else {
            return new TvTweakSettingsDummy();
        }
    }

    /**
     * Builds a new FtveActiveInputProviderImpl around the given preferences storage on each call.
     */
    public ActiveInputProvider provideActiveInputProvider(PreferencesStorage preferencesStorage) {
        return new FtveActiveInputProviderImpl(preferencesStorage);
    }

    /**
     * The returned notifier's method ignores its argument, so input changes reported through
     * CurrentInputNotifier have no effect in this variant.
     */
    public CurrentInputNotifier provideCurrentInputNotifier() {
        return function -> {
        };
    }

    /**
     * Every call to the returned tracker only writes an info log under TAG. The function and
     * success flag are discarded, so no input directive outcome is recorded.
     */
    public InputDirectiveSuccessTracker provideInputDirectiveSuccessTracker() {
        return (function, isSuccessful) -> Logger.i(TAG, "input tracking not supported");
    }

    /**
     * Unlike input directives, power directives get a real tracker, newly built on each call.
     */
    public PowerDirectiveSuccessTracker providePowerDirectiveSuccessTracker() {
        return new FtvePowerDirectiveSuccessTracker();
    }

    /**
     * The returned listener's single method has an empty body, so connection state changes are
     * ignored.
     */
    public IrExtenderConnectionStateListener provideIrExtenderConnectionStateListener() {
        return () -> {
        };
    }

    /**
     * Returns the FtveInputManager itself as the PhysicalInputMapper. For one call, both types
     * refer to the same object.
     */
    public static PhysicalInputMapper providePhysicalInputMapper(FtveInputManager ftveInputManager) {
        return ftveInputManager;
    }

    /**
     * From here to the end, each method binds an interface to a concrete class by returning the
     * injected object unchanged. The object's own dependencies are resolved before the method
     * runs.
     */
    public ActivityChangeListener provideActivitiesChangeListener(DefaultActivityChangeListener defaultActivityChangeListener) {
        return defaultActivityChangeListener;
    }

    public ActivityManagerConfigurator provideActivityManagerConfigurator(FtvAudioActivityManagerConfigurator ftvAudioActivityManagerConfigurator) {
        return ftvAudioActivityManagerConfigurator;
    }

    public AlexaDiscoveryEndpointMapper provideAlexaDiscoveryEndpointMapper(FtvAudioAlexaDiscoveryEndpointMapper ftvAudioAlexaDiscoveryEndpointMapper) {
        return ftvAudioAlexaDiscoveryEndpointMapper;
    }

    public AudioSetupFlowListener provideAudioSetupFlowListener(DefaultAudioSetupFlowListener defaultAudioSetupFlowListener) {
        return defaultAudioSetupFlowListener;
    }

    public CecCooldownTimeSupplier provideCecCoolDownSupplier(FtveMetricsCecCooldownTimeSupplier ftveMetricsCecCooldownTimeSupplier) {
        return ftveMetricsCecCooldownTimeSupplier;
    }

    /**
     * Protected, like provideDeviceFactory below, so outside this package it can be called
     * directly only from subclasses.
     */
    protected ConsumerIrTransmitter provideConsumerIrTransmitter(ConsumerIrTransmitterImpl consumerIrTransmitterImpl) {
        return consumerIrTransmitterImpl;
    }

    protected DeviceFactory provideDeviceFactory(FtvAudioDeviceFactory ftvAudioDeviceFactory) {
        return ftvAudioDeviceFactory;
    }

    /**
     * The EventsHandlerManager binding is filled by FtveHandlerManager.
     */
    public EventsHandlerManager provideFtveHandler(FtveHandlerManager ftveHandlerManager) {
        return ftveHandlerManager;
    }

    public HomePressHandler provideHomePressHandler(FtveHomePressHandler ftveHomePressHandler) {
        return ftveHomePressHandler;
    }

    public IrDelayMultiplierProvider provideIrDelayMultiplierProvider(FtveIrDelayMultiplierProvider ftveIrDelayMultiplierProvider) {
        return ftveIrDelayMultiplierProvider;
    }

    public RemoteButtonPressHandlerResolver provideRemoteButtonPressHandlerResolver(FtvAudioRemoteButtonPressHandlerResolver ftvAudioRemoteButtonPressHandlerResolver) {
        return ftvAudioRemoteButtonPressHandlerResolver;
    }

    public RemoteSyncPayloadProviderFactory provideRemoteSyncPayloadProviderFactory(RemoteSyncPayloadProviderFactoryImpl remoteSyncPayloadProviderFactoryImpl) {
        return remoteSyncPayloadProviderFactoryImpl;
    }

    /**
     * ScreenOffNotifier is bound to NoScreenOffNotifier for this variant.
     */
    public ScreenOffNotifier provideScreenOffNotifier(NoScreenOffNotifier noScreenOffNotifier) {
        return noScreenOffNotifier;
    }

    /**
     * The SignalDebouncer interface is filled by SignalDebouncerManager, which the method name
     * refers to.
     */
    public SignalDebouncer provideSignalDebouncerManager(SignalDebouncerManager signalDebouncerManager) {
        return signalDebouncerManager;
    }

    public WakeUpDisplayApi provideWakeUpDisplayApi(WakeUpDisplayHandler wakeUpDisplayHandler) {
        return wakeUpDisplayHandler;
    }

}
