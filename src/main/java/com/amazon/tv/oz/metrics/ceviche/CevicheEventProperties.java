/*
 * Collects typed attributes for a Ceviche event as an ordered list of mappers, then replays them
 * into a new EventProps or HashMap each time one is asked for.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects event attributes and converts them into {@link com.amazon.ceviche.EventProps} or a map.
 */
public class CevicheEventProperties {

    /**
     * Kept in insertion order, and the same key may be added more than once.
     */
    private final List<AttributeMapper> attributes;

    public CevicheEventProperties() {
        this.attributes = new ArrayList<>();
    }

    /**
     * Each put returns this so calls can chain, e.g. put("a", 1).put("b", true).
     */
    public CevicheEventProperties put(String key, boolean val) {
        this.attributes.add(new BooleanAttributeMapper(key, val));
        return this;
    }

    public CevicheEventProperties put(String key, int val) {
        this.attributes.add(new IntAttributeMapper(key, val));
        return this;
    }

    public CevicheEventProperties put(String key, long val) {
        this.attributes.add(new LongAttributeMapper(key, val));
        return this;
    }

    public CevicheEventProperties put(String key, String val) {
        this.attributes.add(new StringAttributeMapper(key, val));
        return this;
    }

    /**
     * The list is held by reference, so changes to it before get() are seen.
     */
    public CevicheEventProperties putStrings(String key, List<String> val) {
        this.attributes.add(new ListAttributeMapper(key, val));
        return this;
    }

    public CevicheEventProperties putStringMap(String key, Map<String, String> val) {
        this.attributes.add(new MapAttributeMapper(key, val));
        return this;
    }

    public EventProps get() {
        // A new EventProps is built on every call, so puts made after one call show up in the
        // next.
        EventProps eventProps = new EventProps();
        for (AttributeMapper attribute : attributes) {
            attribute.addAttributeToEventProps(eventProps);
        }
        return eventProps;
    }

    public Map<String, Object> getAttributesMap() {
        Map<String, Object> attributesMap = new HashMap<>();
        // Mappers run in insertion order, so for a repeated key the last put wins: put("a",
        // 1).put("a", true) gives {a=true}.
        for (AttributeMapper attribute : attributes) {
            attribute.addAttributeToMap(attributesMap);
        }
        return attributesMap;
    }

    @Override
    public String toString() {
        return "CevicheEventProperties{" +
                "attributes=" + attributes +
                '}';
    }
}
