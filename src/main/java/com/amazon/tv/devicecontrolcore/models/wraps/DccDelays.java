/*
 * Groups seven Delay values for one device. Lombok's @Data generates accessors, equality and
 * toString, and every field starts null.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

import com.amazon.tv.devicecontrolcore.util.mock.model.Delay;

import lombok.Data;

@Data
public class DccDelays {
    private Delay powerOffDelay;
    private Delay inputDelay;
    private Delay additionalDelay;
    private Delay powerOnDelay;
    private Delay duckDelay;
    private Delay unDuckDelay;
    private Delay unDuckPreDelay;
}
