package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

/**
 * Wrapper of {@link AlexaErrorResponseEventWrapper} explicitly for not supported directives
 */
public class AlexaDirectiveNotSupportedResponseEventWrapper extends AlexaErrorResponseEventWrapper {

    /**
     * Default constructor
     */
    public AlexaDirectiveNotSupportedResponseEventWrapper() {
        // Error type and message are fixed, so every instance carries the same event and callers
        // pass nothing.
        super("INVALID_DIRECTIVE", "This device does not support far field or Snow DC directives");
    }
}
