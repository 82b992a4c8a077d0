package com.amazon.tv.devicecontrol.dualmode.listener;

import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;

/**
 * A device state listener that knows its debounce period and can hence say when the calls are
 * done (at least with respect to this listener)
 */
public interface DebounceAwareDeviceStateListener extends DeviceConfStateListener {

    /**
     * Should return the amount of time (in ms) since the last change after which the debouncer
     * decides that no more results will come in.
     * @return The time in ms
     */
    long getDebouncePeriod();
}
