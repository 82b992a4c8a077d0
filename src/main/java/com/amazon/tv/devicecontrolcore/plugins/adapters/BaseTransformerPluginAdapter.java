package com.amazon.tv.devicecontrolcore.plugins.adapters;

import com.amazon.tv.devicecontrolcore.plugins.TransformerPlugin;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

/**
 * Base class representation of all classes implementing the TransformerPluginAdapter interface.
 *
 * @param <T> Specific subinterface of TransformerPlugin.
 * @see TransformerPlugin
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
abstract class BaseTransformerPluginAdapter<T extends TransformerPlugin> implements TransformerPluginAdapter {

    /**
     * Package-private so subclasses in this package call the wrapped plugin directly. It is set
     * only through the package constructor.
     */
    T transformerPlugin;

}
