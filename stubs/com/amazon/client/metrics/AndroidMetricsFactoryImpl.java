// Stand-in for the device metrics service: keeps every recorded event for printing.
package com.amazon.client.metrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static final AndroidMetricsFactoryImpl INSTANCE = new AndroidMetricsFactoryImpl();

    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

    private AndroidMetricsFactoryImpl() {
    }

    public static MetricsFactory getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public MetricEvent createMetricEvent(String program, String source) {
        return new MetricEvent(program, source);
    }

    @Override
    public void record(MetricEvent event) {
        recorded.add(event.toString());
    }

    /** The events recorded so far, one line each. */
    public static List<String> recorded() {
        synchronized (INSTANCE.recorded) {
            return new ArrayList<>(INSTANCE.recorded);
        }
    }
}
