/*
 * Holds one key with a list of strings and writes it through putStrings into EventProps, or into a
 * map as the list itself.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.List;
import java.util.Map;

class ListAttributeMapper implements AttributeMapper {

    private final String key;
    private final List<String> val;

    ListAttributeMapper(String key, List<String> val) {
        this.key = key;
        // Stored by reference, so changes the caller makes before conversion appear in the output.
        this.val = val;
    }

    @Override
    public void addAttributeToEventProps(EventProps eventProps) {
        eventProps.putStrings(key, val);
    }

    @Override
    public void addAttributeToMap(Map<String, Object> attributesMap) {
        attributesMap.put(key, val);
    }

    @Override
    public String toString() {
        return "ListAttributeMapper{" +
                "key='" + key + '\'' +
                ", val=" + val +
                '}';
    }
}
