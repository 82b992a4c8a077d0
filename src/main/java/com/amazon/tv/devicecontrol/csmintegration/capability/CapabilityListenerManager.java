package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;

/**
 * Listeners are identified only by the returned token, so unregistering needs that same string.
 */
public interface CapabilityListenerManager {
    /**
     * @return The token to use when unregistering this listener.
     */
    String addListener(DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener listener);

    /**
     * @param token Token acquired by using {@link #addListener}.
     */
    void removeListener(String token);
}
