/*
 * Adapts a private greenrobot EventBus to IBus. Each wrapper creates its own bus, so events posted
 * on one never reach listeners registered on another.
 */
package com.amazon.tv.devicecontrol.bus;

import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusWrapper implements IBus {

    private static final String TAG = "EventBusWrapper";

    private EventBus eventBus;

    public EventBusWrapper() {
        eventBus = new EventBus();
    }


    @Override
    public void register(Object listener) {
        // Checking first turns a duplicate register, which EventBus rejects with an exception,
        // into a logged warning.
        if (eventBus.isRegistered(listener)) {
            Logger.w(TAG, "Listener of type " + listener.getClass().getCanonicalName() + " already registered, skipping.");
        } else {
            eventBus.register(listener);
        }
    }

    @Override
    public void unregister(Object listener) {
        // Unregistering a listener that is not registered only logs a warning and changes nothing.
        if (!eventBus.isRegistered(listener)) {
            Logger.w(TAG, "Listener of type " + listener.getClass().getCanonicalName() + " is not registered, skipping.");
        } else {
            eventBus.unregister(listener);
        }
    }

    @Override
    public void post(Object event) {
        eventBus.post(event);
    }



}
