/*
 * Keeps a list of activity-change listeners and calls each one, in registration order and on the
 * caller's thread, with the new activity type when a subclass or same-package caller reports a
 * change.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActiveActivityChangeNotifier {
    /**
     * Copy-on-write list, so notification iterates over a snapshot and listeners may register or
     * unregister during a callback without a ConcurrentModificationException.
     */
    private final List<ActiveActivityChangeListener> activeActivityChangeListeners = new CopyOnWriteArrayList<>();

    public void registerActiveActivityChangeListener(ActiveActivityChangeListener activeActivityChangeListener) {
        activeActivityChangeListeners.add(activeActivityChangeListener);
    }

    public void unregisterActiveActivityChangeListener(ActiveActivityChangeListener activeActivityChangeListener) {
        activeActivityChangeListeners.remove(activeActivityChangeListener);
    }

    protected void notifyActiveActivityChanged(Definitions.ActivityType activityType) {
        for (ActiveActivityChangeListener listener : activeActivityChangeListeners) {
            listener.onActiveActivityChanged(activityType);
        }
    }
}
