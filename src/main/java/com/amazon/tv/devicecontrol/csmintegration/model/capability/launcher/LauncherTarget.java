/*
 * Pairs a display name with an identifier. The Lombok equals and hashCode compare both fields, so
 * equal pairs match as map keys.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A launcher target: the display name and the Alexa target identifier.
 */
@Getter
@EqualsAndHashCode
public class LauncherTarget {
    private String name;
    private String identifier;

    public LauncherTarget(String name, String identifier) {
        this.name = name;
        this.identifier = identifier;
    }
}
