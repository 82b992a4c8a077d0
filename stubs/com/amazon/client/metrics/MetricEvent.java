// Stand-in for a device metrics event: keeps its program, source, timers, counters and strings.
package com.amazon.client.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricEvent {
    private final String program;
    private final String source;
    private final Map<String, Double> timers = new LinkedHashMap<>();
    private final Map<String, Double> counters = new LinkedHashMap<>();
    private final Map<String, String> strings = new LinkedHashMap<>();

    MetricEvent(String program, String source) {
        this.program = program;
        this.source = source;
    }

    public void addTimer(String name, double value) {
        timers.put(name, value);
    }

    public void addCounter(String name, double value) {
        // Counters of the same name add up within one event.
        counters.merge(name, value, Double::sum);
    }

    public void addString(String name, String value) {
        strings.put(name, value);
    }

    @Override
    public String toString() {
        return program + "/" + source + " timers=" + timers + " counters=" + counters + " strings=" + strings;
    }
}
