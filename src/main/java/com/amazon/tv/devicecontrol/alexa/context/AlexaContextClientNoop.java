/*
 * Stands in for AlexaContextClient when the speech service is absent. It logs a warning and never
 * calls either callback, so callers get no completion signal.
 */
package com.amazon.tv.devicecontrol.alexa.context;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.function.Consumer;

public class AlexaContextClientNoop implements AlexaContextClient {
    private static final String TAG = "AlexaContextClient";

    @Override
    public <T> void publishContext(AlexaContext<T> context,
                                   Runnable contextListener,
                                   Consumer<String> onErrorListener) {
        Logger.w(TAG, "Tried to publish alexa context but the service is" +
                " not available. Doing nothing.");
    }
}
