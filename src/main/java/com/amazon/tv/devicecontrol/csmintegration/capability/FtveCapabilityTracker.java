/*
 * Holds a map of device capabilities, filled from an FtveCapabilityProvider at construction, and
 * gives each listener a copy of them as soon as it registers. Registering returns a token made
 * from the listener's hash code, and removeListener matches that token to unregister the listener.
 * Adding and removing listeners are synchronized on the tracker; updateCapabilities is not.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FtveCapabilityTracker implements CapabilityListenerManager {

    private static final String TAG = "FtveCapabilityTracker";

    private final List<DeviceCapabilityListener> capabilityListeners = new ArrayList<>();
    final Map<String, DeviceCapability> knownCapabilities = new HashMap<>();

    public FtveCapabilityTracker() {
        updateCapabilities(new FtveCapabilityProvider());
    }

    @Override
    public synchronized String addListener(DeviceCapabilityListener listener) {
        // A null listener is not stored and gets null instead of a token.
        if (listener == null) {
            Logger.w(TAG, "Received null listener");
            return null;
        }
        // No duplicate check: adding the same listener twice stores it twice and notifies it
        // twice.
        capabilityListeners.add(listener);
        notifyListener(listener);
        return getToken(listener);
    }

    private String getToken(DeviceCapabilityListener listener) {
        // Equal hash codes give equal tokens, so two different listeners can end up sharing one
        // token.
        return Integer.toString(listener.hashCode());
    }

    @Override
    public synchronized void removeListener(String listenerToken) {
        for (Iterator<DeviceCapabilityListener> it = capabilityListeners.iterator(); it.hasNext(); ) {
            DeviceCapabilityListener registeredListener = it.next();
            final String registeredToken = getToken(registeredListener);

            if (registeredToken.equals(listenerToken)) {
                it.remove();
                Logger.i(TAG, "Unregistered listener " + listenerToken);
                // Stops at the first match, so a call removes at most one listener; an unknown
                // token removes nothing.
                break;
            }
        }
    }

    void updateCapabilities(CapabilityProvider provider) {
        // Clearing first drops capabilities the new provider no longer reports; listeners already
        // registered are not told of the change here.
        knownCapabilities.clear();
        for(DeviceCapability capability : provider.getDeviceCapabilities()){
            // Keyed by interface name, so a later capability with the same interface name replaces
            // the earlier one.
            knownCapabilities.put(capability.getInterfaceName(), capability);
        }
    }

    private void notifyListener(DeviceCapabilityListener listener){
        // Copying the values means later map changes do not alter the list the listener received.
        final ArrayList<DeviceCapability> capabilities = new ArrayList<>(knownCapabilities.values());

        Logger.i(TAG, "Notifying " + capabilityListeners.size() + " capability listeners. Capabilities:" + capabilities);

        listener.onCapabilitiesChanged(capabilities);
    }

}
