/*
 * Holds one key with a string-to-string map and writes it through putStringMap into EventProps, or
 * into the attributes map as a nested map.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

class MapAttributeMapper implements AttributeMapper {

    private final String key;
    private final Map<String, String> val;

    MapAttributeMapper(String key, Map<String, String> val) {
        this.key = key;
        // Stored by reference, so changes the caller makes before conversion show up in the
        // output.
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.putStringMap(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        return "MapAttributeMapper{" +
                "key='" + key + '\'' +
                ", val=" + val +
                '}';
    }
}
