/*
 * Holds one key with a string value and writes it into EventProps through the String put overload,
 * or into a map unchanged.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

class StringAttributeMapper implements AttributeMapper {

    private final String key;
    private final String val;

    StringAttributeMapper(String key, String val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.put(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        // Unlike the other mappers, the value is wrapped in single quotes, so a null value prints
        // as 'null'.
        return "StringAttributeMapper{" +
                "key='" + key + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
