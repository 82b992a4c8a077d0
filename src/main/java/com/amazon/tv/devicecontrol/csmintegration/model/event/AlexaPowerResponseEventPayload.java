/*
 * Lombok-built holder for a power state payload: a list of properties, each wrapping a Power with
 * a string value and an empty Metadata object, with builders, getters and setters generated at
 * every level.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder @Setter @Getter
public class AlexaPowerResponseEventPayload extends Payload {
    private List<Property> properties;

    @Builder @Setter @Getter
    public static class Metadata {
    }

    @Builder @Setter @Getter
    public static class Power {
        private Metadata metadata;
        private String value;
    }

    @Builder @Setter @Getter
    public static class Property {
        private Power power;
    }
}
