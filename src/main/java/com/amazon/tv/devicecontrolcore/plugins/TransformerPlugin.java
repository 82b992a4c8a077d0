package com.amazon.tv.devicecontrolcore.plugins;

/**
 * Marker interface for plugins that can be wrapped by a transformer plugin adapter.
 *
 * @see DccUserDataStorePlugin
 * @see DccStatePlugin
 * @see DccMatrixPlugin
 * @see DccDualModePlugin
 */
public interface TransformerPlugin {

}
