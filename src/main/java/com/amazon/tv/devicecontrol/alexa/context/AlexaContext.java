/*
 * Describes one piece of context as namespace, name, instance and payload.
 */
package com.amazon.tv.devicecontrol.alexa.context;

public interface AlexaContext<T> {
    String getInstance();

    T getContext();

    String getName();

    String getNamespace();
}
