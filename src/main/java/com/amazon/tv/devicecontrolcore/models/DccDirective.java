/*
 * Value object for a directive whose equality and toString cover every field, though only
 * nameSpace, name and deviceId have setters.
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
public class DccDirective {
    @Setter
    private String nameSpace;
    @Setter
    private String name;
    private int payloadVersion;
    private DccTarget target;
    private String endPointId;
    /**
     * Starts as an empty map with no setter, so callers add entries through the map the getter
     * returns.
     */
    private Map<String, String> payload = new HashMap<>();

    private String dsn;
    private String cid;
    @Setter
    private String deviceId;
}
