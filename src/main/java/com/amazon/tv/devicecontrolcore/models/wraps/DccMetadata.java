/*
 * Carries device metadata: type, firmware setup, version, timestamps, OOBE screens, raw EDID
 * strings and free-form string pairs. Lombok adds only getters, equality and toString, so the
 * scalar fields start null and the collections start empty.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DccMetadata {
    private String deviceType;
    private Long lastConfigurationChangeTimestampInUtc;
    private String firmwareVersionSetup;
    private Map<String, String> customMetadata = new HashMap<>();
    private Integer version;
    private Long oobeCompletionTimestampInUtc;
    private List<String> oobeFlowScreens = new LinkedList<>();
    private List<String> rawEdid = new LinkedList<>();
}
