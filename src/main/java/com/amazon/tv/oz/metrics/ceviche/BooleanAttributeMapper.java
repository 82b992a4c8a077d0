/*
 * Holds one key with a boolean value for CevicheEventProperties and copies it into event props or
 * a map when asked.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

class BooleanAttributeMapper implements AttributeMapper {

    private final String key;
    private final boolean val;

    BooleanAttributeMapper(String key, boolean val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.put(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        // The boolean is boxed to Boolean, and an existing entry with the same key is replaced.
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        return "BooleanAttributeMapper{" +
                "key='" + key + '\'' +
                ", val=" + val +
                '}';
    }
}
