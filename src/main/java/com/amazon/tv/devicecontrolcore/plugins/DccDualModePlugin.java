package com.amazon.tv.devicecontrolcore.plugins;

import com.amazon.tv.devicecontrolcore.models.DccMode;

/**
 * Extends TransformerPlugin. Gets mode.
 *
 * @see DccMode
 * @see TransformerPlugin
 */
public interface DccDualModePlugin extends TransformerPlugin {

    /**
     * Returns mode.
     * @return The current mode.
     */
    DccMode getMode();

}
