/*
 * Keeps a list of callbacks and the last value sent to them, and pushes a new value to each
 * callback only when shouldNotify accepts it. Subclasses decide how a callback is invoked through
 * callCallback. Registration, removal and notification all lock the callbacks list, so the stored
 * value is also read and written under that lock.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class CallbackBaseManager<T, S> {

    private static final String TAG = "CallbackBaseManager";

    private String customTag = TAG;

    private final List<T> callbacks;
    private S value;

    public CallbackBaseManager() {
        callbacks = new ArrayList<>();
    }

    public CallbackBaseManager(String uniqueId) {
        this();
        customTag = TAG + "_" + uniqueId;
    }

    public S getValue() {
        return value;
    }

    private String getTag() {
        return customTag;
    }

    /**
     * Returns the current value so a new callback can start from it; that is null until the first
     * accepted notification. A callback already in the list, compared by equals, is not added
     * twice.
     */
    public S registerCallback(T callback) {
        Logger.i(getTag(), "register callback");

        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            else {
                Logger.i(getTag(), "callback already registered " + callback);
            }
            return value;
        }
    }

    public void unRegisterCallback(T callback) {
        Logger.i(getTag(), "un-register callback");
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public void notifyCallbacks() {
        notifyCallbacks(value);
    }

    public void notifyCallbacks(S value) {
        Logger.i(getTag(), "notify callbacks: " + value);

        synchronized (callbacks) {

            // By the base rule a value equal to the stored one, or null after null, is dropped and
            // the stored value stays unchanged; passing the stored value itself therefore does
            // nothing unless a subclass overrides this.
            if (!shouldNotify(value)) {
                return;
            }

            this.value = value;

            // Iterates over a copy so a callback that registers or unregisters from within its
            // call does not disturb the loop.
            List<T> copyCallbacks = new ArrayList<>(callbacks);
            for (T changer : copyCallbacks) {
                callCallback(changer, this.value);
            }
        }
    }

    protected boolean shouldNotify(S value) {
        return (this.value != null && !this.value.equals(value))
                || (this.value == null && value != null);
    }

    protected abstract void callCallback(T changer, S value);

}
