/*
 * Callback manager for events that carry no value: shouldNotify always returns true, so every
 * notifyCallbacks call, including the no-argument form passing a null Void, reaches each
 * listener's onEvent.
 */
package com.amazon.tv.devicecontrol.managers.listener;

public class EventCallbackManager<T extends EventCallbackManager.EventListener> extends CallbackBaseManager<T, Void> {

    public EventCallbackManager() {
        super();
    }

    public EventCallbackManager(String uniqueId) {
        super(uniqueId);
    }

    @Override
    protected void callCallback(T changer, Void value) {
        changer.onEvent();
    }

    @Override
    protected boolean shouldNotify(Void value) {
        return true; // Always notify, regardless of the value
    }

    public interface EventListener {
        /**
         * General Event Callback
         */
        void onEvent();
    }
}
