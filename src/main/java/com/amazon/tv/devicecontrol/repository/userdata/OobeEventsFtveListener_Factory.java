/*
 * Supplies OobeEventsFtveListener instances to the dependency-injection graph. It keeps one
 * Provider per constructor argument, and on each get() pulls a value from each and builds a new
 * listener. That listener registers itself on the feed bus in its own constructor, so every get()
 * call adds another subscriber to the bus.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeEventsFtveListener_Factory implements Factory<OobeEventsFtveListener> {
    private final Provider<IBus> feedBusProvider;

    private final Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public OobeEventsFtveListener_Factory(Provider<IBus> feedBusProvider, Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.feedBusProvider = feedBusProvider;
        this.audioSetupFlowListenerProvider = audioSetupFlowListenerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    @Override
    public OobeEventsFtveListener get() {
        // Providers are read in constructor order: feed bus, audio setup flow listener, activity
        // manager, device manager. A new listener is returned each time.
        return new OobeEventsFtveListener(feedBusProvider.get(), audioSetupFlowListenerProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get());
    }

    /**
     * Static creator equivalent to the constructor, typed as Factory, taking the providers in the
     * same order.
     */
    public static Factory<OobeEventsFtveListener> create(Provider<IBus> feedBusProvider, Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        return new OobeEventsFtveListener_Factory(feedBusProvider, audioSetupFlowListenerProvider, activityManagerProvider, deviceManagerProvider);
    }
}
