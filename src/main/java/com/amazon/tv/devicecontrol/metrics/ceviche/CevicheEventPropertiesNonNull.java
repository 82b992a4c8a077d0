/*
 * Builds Ceviche event properties that skip null values. Each putNonNull overload stores a value
 * only when it is non-null and returns this for chaining. The copy constructor re-adds an existing
 * property set's entries through the typed put calls inherited from CevicheEventProperties.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.oz.metrics.ceviche.CevicheEventProperties;

import java.util.Map;

/**
 * This class is a replacement of `CevicheEventProperties`
 * The differences are:
 * 1. will not allow `null` value
 * 2. provide API to copy existing event properties.
 * Base class && derived class can use fluent APIs to create the event properties.
 **/
public class CevicheEventPropertiesNonNull extends CevicheEventProperties {
    /**
     * Values whose runtime class is not exactly String, Boolean, Integer or Long are left out of
     * the copy. The four checks are independent, but at most one can match a given value.
     */
    public CevicheEventPropertiesNonNull(CevicheEventProperties other) {
        for (Map.Entry<String, Object> entry : other.getAttributesMap().entrySet()) {
            if (entry.getValue().getClass() == String.class) {
                put(entry.getKey(), (String) entry.getValue());
            }

            if (entry.getValue().getClass() == Boolean.class) {
                put(entry.getKey(), (boolean) entry.getValue());
            }

            if (entry.getValue().getClass() == Integer.class) {
                put(entry.getKey(), (int) entry.getValue());
            }

            if (entry.getValue().getClass() == Long.class) {
                put(entry.getKey(), (long) entry.getValue());
            }
        }
    }

    /**
     * A null value makes no call at all, so any earlier entry under the key stays as it was.
     */
    public CevicheEventPropertiesNonNull putNonNull(String key, String value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    public CevicheEventPropertiesNonNull putNonNull(String key, Boolean value) {
        if (value != null) {
            put(key, value.booleanValue());
        }
        return this;
    }

    public CevicheEventPropertiesNonNull putNonNull(String key, Integer value) {
        if (value != null) {
            put(key, value.intValue());
        }
        return this;
    }

    public CevicheEventPropertiesNonNull putNonNull(String key, Long value) {
        if (value != null) {
            put(key, value.longValue());
        }
        return this;
    }
}
