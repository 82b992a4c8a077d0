package com.amazon.tv.devicecontrolcore.plugins;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrolcore.models.DccState;

/**
 * Extends TransformerPlugin.
 *
 * @see DccState
 * @see TransformerPlugin
 */
public interface DccStatePlugin extends TransformerPlugin {

    /**
     * Gets the device state for the given device virtual name.
     *
     * @param deviceVirtualName an element from the list of device virtual names
     * @return DccState the state of the device
     * @see DccState
     */
    @NonNull
    DccState getState(@NonNull String deviceVirtualName);
}
