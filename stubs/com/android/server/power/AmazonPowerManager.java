// Stand-in for the platform power manager ("amazonpowermanagerservice"): puts the device to sleep and tells wake-up listeners why it woke.
package com.android.server.power;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmazonPowerManager {

    private final List<WakeUpCallback> wakeUpListeners = new CopyOnWriteArrayList<>();
    private volatile boolean awake = true;
    private volatile boolean lastSleepSkippedDoze;
    private volatile int sleepCount;

    public void putDeviceToSleep() {
        putDeviceToSleep(false);
    }

    /**
     * @param noDoze go straight to sleep, without dozing first
     */
    public void putDeviceToSleep(boolean noDoze) {
        awake = false;
        lastSleepSkippedDoze = noDoze;
        sleepCount++;
    }

    public void registerWakeUpEventListener(WakeUpCallback listener) {
        if (listener != null && !wakeUpListeners.contains(listener)) {
            wakeUpListeners.add(listener);
        }
    }

    /** Removes this app's wake-up listeners. */
    public void unRegisterWakeUpEventListener() {
        wakeUpListeners.clear();
    }

    /** Wakes the device, e.g. with reason "android.policy:KEY" for a key press, and tells the listeners. */
    public void wakeUp(String reason) {
        awake = true;
        for (WakeUpCallback listener : wakeUpListeners) {
            listener.onWakeUpEvent(reason);
        }
    }

    public boolean isAwake() {
        return awake;
    }

    public boolean didLastSleepSkipDoze() {
        return lastSleepSkippedDoze;
    }

    public int getSleepCount() {
        return sleepCount;
    }
}
