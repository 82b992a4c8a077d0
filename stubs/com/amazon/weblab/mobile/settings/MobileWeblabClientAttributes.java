// Stand-in for the A/B-test client's attributes: the app's identity and its weblabs with their default treatments.
package com.amazon.weblab.mobile.settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MobileWeblabClientAttributes {
    private final String identifier;
    private final String applicationName;
    private final String applicationVersion;
    private final MobileWeblabOS os;
    private final String osVersion;
    private final Map<String, String> weblabs = new LinkedHashMap<>();

    public MobileWeblabClientAttributes(String identifier, String applicationName, String applicationVersion,
                                        MobileWeblabOS os, String osVersion) {
        this.identifier = identifier;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
        this.os = os;
        this.osVersion = osVersion;
    }

    public void addWeblab(String weblabName, String defaultTreatment) {
        weblabs.put(weblabName, defaultTreatment);
    }

    /** The weblabs added, by name, with their default treatments. */
    public Map<String, String> getWeblabs() {
        return Collections.unmodifiableMap(weblabs);
    }

    @Override
    public String toString() {
        return applicationName + " " + applicationVersion + " (" + identifier + ", " + os + " " + osVersion + ") " + weblabs;
    }
}
