/*
 * Holds one key with an int value and writes it into EventProps through the int put overload, or
 * into a map as a boxed Integer.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

class IntAttributeMapper implements AttributeMapper {
    private final String key;
    private final int val;

    IntAttributeMapper(String key, int val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.put(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        // Boxed to Integer, so a reader of the map gets an Integer, not a Long.
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        return "IntAttributeMapper{" +
                "key='" + key + '\'' +
                ", val=" + val +
                '}';
    }
}
