/*
 * Picks where a directive's outcome is reported. Alexa directives get either the shared sim-client
 * handler or a new logging-only CsmResponseHandler. Capability Api directives get a new
 * CapabilityApiResponseHandler bound to the context's callback Messenger.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.util.Serializer;

import dagger.Lazy;

public class ResponseHandlerFactory {

    /**
     * Lazy, so the sim-client handler and its dependencies are built only if the flag is ever
     * true.
     */
    private final Lazy<SimClientResponseHandler> simClientResponseHandler;
    private final Serializer serializer;

    public ResponseHandlerFactory(Lazy<SimClientResponseHandler> simClientResponseHandler, Serializer serializer) {
        this.simClientResponseHandler = simClientResponseHandler;
        this.serializer = serializer;
    }

    public DirectiveResponseHandler createAlexaDirectiveResponseHandler(boolean useSimClientEnabled) {
        return useSimClientEnabled ?
                simClientResponseHandler.get() : new CsmResponseHandler();
    }

    public DirectiveResponseHandler createCapabilityApiResponseHandler(DirectiveHandlingContext directiveHandlingContext) {
        return new CapabilityApiResponseHandler(directiveHandlingContext.getCallbackMessenger(), serializer);
    }
}
