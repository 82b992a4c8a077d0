/*
 * Scene ActivationStarted event that overrides the header and payload set by AlexaResponseEvent's
 * constructor.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;

public class SceneActivationStartedResponseEvent extends AlexaResponseEvent {
    public enum CauseType {
        APP_INTERACTION,
        PERIODIC_POLL,
        PHYSICAL_INTERACTION,
        RULE_TRIGGER,
        VOICE_INTERACTION
    }

    public SceneActivationStartedResponseEvent() {
        super();
        setHeader(new Header("Alexa.SceneController", "ActivationStarted"));
        // The cause is always VOICE_INTERACTION, and the timestamp is taken when the event is
        // constructed and formatted by DateTimeUtil.
        setPayload(new SceneActivationStartedEventPayload(new Cause(CauseType.VOICE_INTERACTION.name()), DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat())));
    }
}
