/*
 * Forwards TV power state changes to the feed bus as FeedEvents keyed TV_POWER_STATUS, each
 * carrying the power state from the reported ConfDeviceState. register subscribes this object with
 * DeviceListenerManager for the TV device type, naming the CEC, HPD, HPD off-only and internal
 * state providers as its sources; unregister removes it again. Both collaborators arrive through
 * the constructor and are final, so an instance can register as soon as it is built.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.listener.DebounceAwareDeviceStateListener;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProviderOnlyOff;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.impl.CecDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.receivers.Receiver;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Receiver is needed for providing update on TV power status changes.
 * They will be posted to the feed bus
 * after receiver gets DeviceState callback triggered for TV type
 */
public class TvPowerStatusReceiver implements Receiver, DebounceAwareDeviceStateListener{

    private final static String TAG = "TvPowerStatusReceiver";
    /**
     * Exposed through getDebouncePeriod; the value is in milliseconds, so 2000 is two seconds.
     */
    private final static long DEBOUNCE_MILLIS = 2000;
    /**
     * A set holding only TV, passed to registerListener as the device types this listener
     * subscribes to.
     */
    private final static HashSet<Definitions.DeviceType> DEVICE_TYPES = new HashSet<>(Collections.singletonList(Definitions.DeviceType.TV));
    private final DeviceListenerManager deviceListenerManager;
    private final IBus feedBus;

    public TvPowerStatusReceiver(DeviceListenerManager deviceListenerManager, IBus feedBus) {
        this.deviceListenerManager = deviceListenerManager;
        this.feedBus = feedBus;
    }

    @Override
    public void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState deviceState) {
        // The type is checked again here, so a callback for any other device type posts nothing.
        if (deviceType == Definitions.DeviceType.TV) {
            FeedEvent feedEvent = getFeedEvent(deviceState);
            Logger.i(TAG, "posting TV power status to feed bus: " + feedEvent);
            feedBus.post(feedEvent);
        }
    }

    private FeedEvent getFeedEvent(ConfDeviceState deviceState) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey("TV_POWER_STATUS");
        feedEvent.setPower(deviceState.getPowerState());
        return feedEvent;
    }

    @Override
    public void register() {
        Logger.d(TAG, "registering device state receiver");
        // Filled with the names extracted from each provider class; two classes that yield the
        // same name leave one entry.
        HashSet<String> providersNamesSet = new HashSet<>();
        addProvider(providersNamesSet, CecDeviceProvider.class);
        addProvider(providersNamesSet, HpdDeviceProvider.class);
        addProvider(providersNamesSet, HpdDeviceProviderOnlyOff.class);
        addProvider(providersNamesSet, InternalDeviceStateProvider.class);

        deviceListenerManager.registerListener(this, providersNamesSet, DEVICE_TYPES);
    }

    private <T extends DeviceStateProvider> void addProvider(Set<String> providersNamesSet, Class<T> provider) {
        // Registration uses whatever name AnnotationUtils.extractName returns for the class, not
        // the class object itself.
        String namespace = AnnotationUtils.extractName(provider);
        providersNamesSet.add(namespace);
    }

    @Override
    public void unregister() {
        Logger.d(TAG, "unregistering device state receiver");
        // Removal is by listener object, so no token is kept; the same instance that registered
        // must be the one passed here.
        deviceListenerManager.unregisterListener(this);
    }

    @Override
    public long getDebouncePeriod() {
        return DEBOUNCE_MILLIS;
    }
}
