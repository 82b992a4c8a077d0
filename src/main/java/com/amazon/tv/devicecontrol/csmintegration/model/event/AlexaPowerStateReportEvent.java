/*
 * Creates a power controller StateReport event whose payload carries the given power string as its
 * only property.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import java.util.Collections;

public class AlexaPowerStateReportEvent extends Event<AlexaPowerResponseEventPayload> {
    public AlexaPowerStateReportEvent(String powerOnOff) {
        super();
        setHeader(new Header("Alexa.PowerController", "StateReport"));
        // Builds from the inside out: an empty Metadata and the value form a Power, which becomes
        // the single Property in an immutable singleton list.
        setPayload(AlexaPowerResponseEventPayload.builder()
                .properties(Collections.singletonList(AlexaPowerResponseEventPayload.Property.builder()
                        .power(AlexaPowerResponseEventPayload.Power.builder()
                                .value(powerOnOff)
                                .metadata(AlexaPowerResponseEventPayload.Metadata.builder().build()).build()).build())).build());
    }
}
