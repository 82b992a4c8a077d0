// Stand-in for the partner device-profile policy: its key-value map.
package com.amazon.naatyam;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Policy {
    private final Map<String, Object> keyValues;

    public Policy(Map<String, ?> keyValues) {
        this.keyValues = Collections.unmodifiableMap(new LinkedHashMap<>(keyValues));
    }

    public Map<String, Object> getKeyValues() {
        return keyValues;
    }

    @Override
    public String toString() {
        return "Policy" + keyValues;
    }
}
