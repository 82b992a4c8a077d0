// Stand-in for a Minerva metric event: keeps its group, schema and fields in order.
package com.amazon.minerva.client.api;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MetricEvent {
    private final String groupId;
    private final String schemaId;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Set<Predefined> predefined = new LinkedHashSet<>();

    public MetricEvent(String groupId, String schemaId) {
        this.groupId = groupId;
        this.schemaId = schemaId;
    }

    public void addString(String key, String value) {
        values.put(key, value);
    }

    public void addLong(String key, long value) {
        values.put(key, value);
    }

    public void addBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void addPredefined(Predefined field) {
        predefined.add(field);
    }

    @Override
    public String toString() {
        return "MetricEvent{" + groupId + "/" + schemaId + " " + values + " predefined=" + predefined + "}";
    }
}
