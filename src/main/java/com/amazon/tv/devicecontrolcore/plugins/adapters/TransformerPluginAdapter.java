package com.amazon.tv.devicecontrolcore.plugins.adapters;

/**
 * Marker interface for adapters wrapping a TransformerPlugin.
 *
 * @see com.amazon.tv.devicecontrolcore.plugins.TransformerPlugin
 */
public interface TransformerPluginAdapter {

}
