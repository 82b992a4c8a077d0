// Stand-in for Ceviche event properties: keeps the put values in order.
package com.amazon.ceviche;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventProps {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public EventProps put(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public EventProps put(String key, int value) {
        values.put(key, value);
        return this;
    }

    public EventProps put(String key, long value) {
        values.put(key, value);
        return this;
    }

    public EventProps put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public EventProps putStrings(String key, List<String> value) {
        values.put(key, value == null ? null : new ArrayList<>(value));
        return this;
    }

    public EventProps putStringMap(String key, Map<String, String> value) {
        values.put(key, value == null ? null : new LinkedHashMap<>(value));
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
