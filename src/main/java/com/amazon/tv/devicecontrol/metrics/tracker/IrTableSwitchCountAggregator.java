package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Aggregates the count of IR table switches.
 *
 */
public class IrTableSwitchCountAggregator extends CountMetricAggregator {

    /**
     * Arrays.asList gives a fixed-size list, and this one list is shared by every instance and
     * returned as is, so setting an element changes it for all of them.
     */
    private static final List<Integer> INTERVAL_BOUNDARIES = Arrays.asList(0, 10, 20, 50, 100, 200, 500);

    /**
     * Seven days in milliseconds, 604,800,000.
     */
    private static final long METRICS_INTERVAL = TimeUnit.DAYS.toMillis(7);

    /**
     * Creates a new ir table switch count aggregator.
     *
     * @param metricsStorage    aggregated metrics storage
     * @param currentTimeProvider current time provider
     * @param metricsReporter   metrics reporter
     */
    public IrTableSwitchCountAggregator(AggregatedMetricsStorage metricsStorage,
                                        ICurrentTimeProvider currentTimeProvider,
                                        IMetricsReporter metricsReporter) {
        super(metricsStorage, currentTimeProvider, metricsReporter);
    }

    @Override
    protected List<Integer> getIntervalBoundaries() {
        // The same shared list is returned on every call, not a copy.
        return INTERVAL_BOUNDARIES;
    }

    @Override
    protected long getMetricsInterval() {
        return METRICS_INTERVAL;
    }
}
