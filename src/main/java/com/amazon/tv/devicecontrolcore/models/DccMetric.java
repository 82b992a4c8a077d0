/*
 * Metric record created through its Lombok builder and read through getters; fields the builder
 * leaves unset stay zero or null.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
public class DccMetric {
    private String sourceName;
    private String metricName;
    private Map<String, String> metadata;
    private long initialCounterValue;
    private long counter;
    private long duration;
}
