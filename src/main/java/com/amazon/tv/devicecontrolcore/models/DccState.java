/*
 * Mutable snapshot of one device's state as strings; equality and toString cover every field,
 * payload included.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccState {
    @Setter
    private String deviceId;
    @Setter
    private String deviceType;
    @Setter
    private String power;
    @Setter
    private String input;
    @Setter
    private String mute;

    /**
     * Starts as an empty map with no setter; callers add entries through the map the getter
     * returns.
     */
    private Map<String, String> payload = new HashMap<>();
}
