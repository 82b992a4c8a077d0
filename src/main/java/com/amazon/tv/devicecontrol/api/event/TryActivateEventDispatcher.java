package com.amazon.tv.devicecontrol.api.event;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatcher for {@link TryActivateStartedListener}s and {@link TryActivateEndedListener}s.
 */
public class TryActivateEventDispatcher {
    /**
     * Both lists are CopyOnWriteArrayList, so each dispatch loop walks a snapshot. A listener
     * added or removed from inside a callback does not change the loop in progress and raises no
     * ConcurrentModificationException.
     */
    private Collection<TryActivateStartedListener> tryActivateStartedListeners;
    private Collection<TryActivateEndedListener> tryActivateEndedListeners;

    {
        // The instance initializer runs for every constructor, so both lists are never null.
        tryActivateStartedListeners = new CopyOnWriteArrayList<>();
        tryActivateEndedListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Notifies all listeners that the activation of a Virtual Device started.
     */
    public void dispatchTryActivateStartedEvent() {
        // A listener that throws ends the loop, and the listeners after it are not notified of
        // this event.
        for (TryActivateStartedListener activateStartedListener : tryActivateStartedListeners) {
            activateStartedListener.onTryActivateStarted();
        }
    }

    /**
     * Notifies all listeners that an ongoing activation of a Virtual device has ended with success.
     */
    public void dispatchTryActivateEndedSuccessfullyEvent() {
        for (TryActivateEndedListener tryActivateEndedListener : tryActivateEndedListeners) {
            tryActivateEndedListener.onTryActivateEndedSuccessfully();
        }
    }

    /**
     * Notifies all listeners that an ongoing activation of a Virtual device has ended with error.
     *
     * @param activationState The state the activation ended with.
     */
    public void dispatchTryActivateEndedWithErrorEvent(int activationState) {
        for (TryActivateEndedListener tryActivateEndedListener : tryActivateEndedListeners) {
            tryActivateEndedListener.onTryActivateEndedWithError(activationState);
        }
    }

    /**
     * Adds the given {@link TryActivateStartedListener} to be notified when the activation of an
     * activity/device starts.
     *
     * @param listener The new listener to add.
     */
    public void addActivateStartedListener(TryActivateStartedListener listener) {
        // Adding a listener that is already present does nothing, so registering it again does not
        // produce repeat callbacks.
        if (tryActivateStartedListeners.contains(listener)) {
            return;
        }

        tryActivateStartedListeners.add(listener);
    }

    /**
     * Adds the given {@link TryActivateEndedListener} to be notified when the activation of an activity
     * ends.
     *
     * @param listener The new listener to add.
     */
    public void addActivateEndedListener(TryActivateEndedListener listener) {
        if (tryActivateEndedListeners.contains(listener)) {
            return;
        }

        tryActivateEndedListeners.add(listener);
    }

    /**
     * Removes the given {@link TryActivateStartedListener} added.
     *
     * @param listener The listener to remove.
     */
    public void removeActivateStartedListener(TryActivateStartedListener listener) {
        // Removing a listener that was never added does nothing.
        tryActivateStartedListeners.remove(listener);
    }

    /**
     * Removes the given {@link TryActivateEndedListener} added.
     *
     * @param listener The listener to remove.
     */
    public void removeActivateEndedListener(TryActivateEndedListener listener) {
        tryActivateEndedListeners.remove(listener);
    }
}
