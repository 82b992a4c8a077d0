/*
 * Publishes a context, reporting success through a Runnable and failure through a string callback.
 */
package com.amazon.tv.devicecontrol.alexa.context;

import com.amazon.tv.devicecontrol.util.function.Consumer;

public interface AlexaContextClient {
    <T> void publishContext(AlexaContext<T> context, Runnable contextListener,
                        Consumer<String> onErrorListener);
}
