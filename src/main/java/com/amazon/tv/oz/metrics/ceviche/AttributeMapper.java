/*
 * Writes one stored key and value into either Ceviche event props or a plain map.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.EventProps;

import java.util.Map;

interface AttributeMapper {
    void addAttributeToEventProps(EventProps eventProps);
    void addAttributeToMap(Map<String, Object> attributesMap);
}
