/*
 * Holds one key with a long value and writes it into EventProps through the long put overload, or
 * into a map as a boxed Long.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

class LongAttributeMapper implements AttributeMapper {
    private final String key;
    private final long val;

    LongAttributeMapper(String key, long val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.put(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        // Boxed to Long; ints go through IntAttributeMapper instead, so map readers may see either
        // type.
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        return "LongAttributeMapper{" +
                "key='" + key + '\'' +
                ", val=" + val +
                '}';
    }
}
