/*
 * Payload pairing a cause with a timestamp string; the constructor sets both, and the generated
 * setters can replace them.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

public class SceneActivationStartedEventPayload extends Payload {
    @Setter @Getter
    private Cause cause;

    @Setter @Getter
    private String timestamp;

    public SceneActivationStartedEventPayload(Cause cause, String timestamp) {
        this.cause = cause;
        this.timestamp = timestamp;
    }
}
