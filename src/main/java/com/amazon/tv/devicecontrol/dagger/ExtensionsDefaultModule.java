/*
 * Collects the default bindings for device-control extension interfaces, where each method returns
 * the object that stands for one interface. A few methods construct their result directly from
 * arguments, such as the embedded-device chain: provideFtvEmbeddedDevice takes a
 * DeviceProfileClient like the one provideDeviceProfileClient builds, and
 * provideFtvEmbeddedDeviceManager wraps the resulting device. Most other methods take an
 * implementation built elsewhere and return it unchanged under its interface type. Two methods
 * return inline lambdas that do nothing or only log.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManagerFactory;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProviderImpl;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvembedded.DeviceProfileClient;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceImpl;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManagerImpl;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.util.DefaultIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.SmpRemoteCommandsSyncFilter;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.singleremote.SmpPhysicalInputMapper;
import com.amazon.tv.devicecontrol.util.Logger;

public class ExtensionsDefaultModule {

    /**
     * Log tag used by the IR extender listener below.
     */
    private static final String TAG = "ExtensionsDefaultModule";

    /**
     * Delegates to PowerControlManagerFactory.getDefaultSetup and adds no configuration of its
     * own.
     */
    public PowerControlManager providePowerControlManager() {
        return PowerControlManagerFactory.getDefaultSetup();
    }

    /**
     * Builds a new DeviceProfileClient on each call from the given Context.
     */
    public DeviceProfileClient provideDeviceProfileClient(Context baseContext) {
        return new DeviceProfileClient(baseContext);
    }

    /**
     * Combines the IR service contract and the profile client into an FtvEmbeddedDeviceImpl, which
     * the manager method below then wraps.
     */
    public FtvEmbeddedDevice provideFtvEmbeddedDevice(
            IrServiceContract irServiceContract,
            DeviceProfileClient deviceProfileClient) {
        return new FtvEmbeddedDeviceImpl(irServiceContract, deviceProfileClient);
    }

    public FtvEmbeddedDeviceManager provideFtvEmbeddedDeviceManager(FtvEmbeddedDevice ftvEmbeddedDevice) {
        return new FtvEmbeddedDeviceManagerImpl(ftvEmbeddedDevice);
    }

    /**
     * Constructs a SignalDebouncerManager from the bus, the HDMI-CEC API and the mode listener
     * manager. It is returned typed as SignalDebouncer, even though the method name mentions the
     * manager.
     */
    public SignalDebouncer provideSignalDebouncerManager(IBus bus,
                                                         HdmiCecApi hdmiCecApi,
                                                         ModeListenerManager modeListenerManager) {
        return new SignalDebouncerManager(bus, hdmiCecApi, modeListenerManager);
    }

    /**
     * Creates an ActiveInputProviderImpl with no arguments, a new one per call.
     */
    public ActiveInputProvider provideActiveInputProvider() {
        return new ActiveInputProviderImpl();
    }

    /**
     * The returned notifier accepts a current input and ignores it, so anything relying on these
     * notifications gets none under this default.
     */
    public CurrentInputNotifier provideCurrentInputNotifier() {
        // do nothing
        return currentInput -> {

        };
    }

    /**
     * Picks the Smp filter as the default RemoteCommandsSyncFilter.
     */
    public RemoteCommandsSyncFilter provideRemoteCommandsSyncFilter() {
        return new SmpRemoteCommandsSyncFilter();
    }

    /**
     * Instead of tracking IR extender connection state, the listener only writes an info log each
     * time it is invoked.
     */
    public IrExtenderConnectionStateListener provideIrExtenderConnectionStateListener() {
        return () -> {
            Logger.i(TAG, "skip IR extender Connection State Listener");
        };
    }

    /**
     * From here on, each method binds an interface to an implementation passed in and returns the
     * argument as is. Changing a default therefore means changing the parameter type.
     */
    public ActivityChangeListener provideActivitiesChangeListener(
        DefaultActivityChangeListener activityChangeListener) {
        return activityChangeListener;
    }

    public ActivityManagerConfigurator provideActivityManagerConfigurator(
        DefaultActivityManagerConfigurator configurator) {
        return configurator;
    }

    public AudioSetupFlowListener provideAudioSetupFlowListener(
        DefaultAudioSetupFlowListener defaultFtvAudioSetupFlowListener) {
        return defaultFtvAudioSetupFlowListener;
    }

    /**
     * Binds the cooldown supplier interface to the Zts implementation.
     */
    public CecCooldownTimeSupplier provideCecCoolDownSupplier(ZtsCecCooldownTimeSupplier cecCooldownTimeSupplier) {
        return cecCooldownTimeSupplier;
    }

    /**
     * This method is protected rather than public, so outside the package only subclasses can call
     * it directly.
     */
    protected ConsumerIrTransmitter provideConsumerIrTransmitter(
        ConsumerIrTransmitterImpl consumerIrTransmitterImpl) {
        return consumerIrTransmitterImpl;
    }

    /**
     * Binds the power-directive tracker to DirectiveSuccessTrackerImpl. The input tracker below
     * uses a separate InputDirectiveSuccessTrackerImpl.
     */
    public PowerDirectiveSuccessTracker provideDirectiveSuccessTracker(
        DirectiveSuccessTrackerImpl directiveSuccessTrackerImpl) {
        return directiveSuccessTrackerImpl;
    }

    /**
     * Returns the Fire TV events handler manager as the EventsHandlerManager.
     */
    public EventsHandlerManager provideFireTvEventsHandlerManager(
        FireTvEventsHandlerManager fireTvEventsHandlerManager) {
        return fireTvEventsHandlerManager;
    }

    /**
     * The DeviceControlHandler itself serves as the HomePressHandler, so home presses reach the
     * same object that handles device control.
     */
    public HomePressHandler provideHomePressHandler(DeviceControlHandler deviceControlHandler) {
        return deviceControlHandler;
    }

    public InputDirectiveSuccessTracker provideInputDirectiveSuccessTracker(
        InputDirectiveSuccessTrackerImpl directiveSuccessTrackerImpl) {
        return directiveSuccessTrackerImpl;
    }

    /**
     * Uses the default IR delay multiplier.
     */
    public IrDelayMultiplierProvider provideIrDelayMultiplierProvider(
        DefaultIrDelayMultiplierProvider defaultIrDelayMultiplierProvider) {
        return defaultIrDelayMultiplierProvider;
    }

    /**
     * Maps physical inputs with the Smp mapper.
     */
    public PhysicalInputMapper providePhysicalInputMapper(SmpPhysicalInputMapper physicalInputMapper) {
        return physicalInputMapper;
    }

    /**
     * Binds the button-press resolver interface to its Impl class.
     */
    public RemoteButtonPressHandlerResolver provideRemoteButtonPressHandlerResolver(
            RemoteButtonPressHandlerResolverImpl remoteButtonPressHandlerResolverImpl) {
        return remoteButtonPressHandlerResolverImpl;
    }

    /**
     * Binds the sync payload provider factory interface to its Impl class.
     */
    public RemoteSyncPayloadProviderFactory provideRemoteSyncPayloadProviderFactory(
            RemoteSyncPayloadProviderFactoryImpl remoteSyncPayloadProviderFactoryImpl) {
        return remoteSyncPayloadProviderFactoryImpl;
    }

    /**
     * Screen-off notification goes through GoHomeScreenOffNotifier.
     */
    public ScreenOffNotifier provideScreenOffNotifier(GoHomeScreenOffNotifier screenOffNotifier) {
        return screenOffNotifier;
    }

    /**
     * Wake-up-display requests are served by WakeUpDisplayHandler.
     */
    public WakeUpDisplayApi provideWakeUpDisplayApi(WakeUpDisplayHandler wakeUpDisplayHandler) {
        return wakeUpDisplayHandler;
    }
}
