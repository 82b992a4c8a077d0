/*
 * Mutable holder mapping each activity type to a set of strings. The constructor and setMapping
 * both keep the given map reference as is, so later changes to that map show through getMapping,
 * and null is accepted.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.Map;
import java.util.Set;

/**
 * InstantBlastButtonsData model.
 */
public class InstantBlastButtonsData {
    private Map<Definitions.ActivityType, Set<String>> mapping;

    public void setMapping(Map<Definitions.ActivityType, Set<String>> mapping) {
        this.mapping = mapping;
    }

    /**
     * C'tor
     * @param mapping data to be mapped
     */
    public InstantBlastButtonsData(Map<Definitions.ActivityType, Set<String>> mapping) {
        this.mapping = mapping;
    }

    public Map<Definitions.ActivityType, Set<String>> getMapping() {
        return mapping;
    }
}
