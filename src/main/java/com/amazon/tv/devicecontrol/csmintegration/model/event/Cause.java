/*
 * Holds one cause type string, set at construction and read only through a Lombok getter.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;

/**
 * What caused a change that an event reports, such as a voice interaction.
 */
@Getter
public class Cause {
    private String type;

    public Cause(String type) {
        this.type = type;
    }
}
