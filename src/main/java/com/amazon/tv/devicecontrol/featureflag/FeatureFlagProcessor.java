/*
 * Turns an array of flag names into a map from each name to its enabled status. Each name is
 * parsed into a FeatureFlag, and that value's accessor is looked up in the injected map. The
 * accessor is then queried, with the time the query takes reported as a duration metric. Names
 * that have no accessor are logged and left out of the result.
 */
package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Responsible for determining feature flag status.
 *
 */
public class FeatureFlagProcessor {

    private static final String TAG = "FeatureFlagProcessor";

    private final Map<FeatureFlag, FeatureFlagStatusAccessor> featureFlagFeatureFlagStatusAccessorMap;
    private final IMetricsReporter metricsReporter;

    /**
     * Constructor.
     * @param featureFlagFeatureFlagStatusAccessorMap status accessors by feature flag.
     * @param metricsReporter Metrics reporter.
     */
    public FeatureFlagProcessor(
            final Map<FeatureFlag, FeatureFlagStatusAccessor> featureFlagFeatureFlagStatusAccessorMap,
            final IMetricsReporter metricsReporter) {
        this.featureFlagFeatureFlagStatusAccessorMap = featureFlagFeatureFlagStatusAccessorMap;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Parses the input and retrieves the appropriate feature flag status map.
     * @param featureFlags feature flag names.
     * @return map of feature flag to their status.
     */
    public Map<String, Boolean> getFeatureFlagsStatus(final String[] featureFlags) {
        // A null array yields the shared empty map from Collections.emptyMap, which cannot be
        // modified, unlike the HashMap returned otherwise.
        if (featureFlags == null) {
            return Collections.emptyMap();
        }

        final Map<String, Boolean> featureFlagFeatureFlagStatusMap = new HashMap<>(featureFlags.length);
        for (final String featureFlag : featureFlags) {
            // Unknown names parse to NOT_RECOGNIZED, so they still get an entry if the map holds
            // an accessor for that value. Results are keyed by the raw input string, so unknown
            // names "foo" and "bar" each get their own entry.
            final FeatureFlag featureFlagEnum = FeatureFlag.from(featureFlag);
            final FeatureFlagStatusAccessor featureFlagStatusAccessor =
                    featureFlagFeatureFlagStatusAccessorMap.get(featureFlagEnum);

            if (featureFlagStatusAccessor != null) {
                final boolean status = readFeatureFlag(featureFlagStatusAccessor, featureFlagEnum);
                // A name that appears twice is read twice, and the second status overwrites the
                // first.
                featureFlagFeatureFlagStatusMap.put(featureFlag, status);
            } else {
                Logger.w(TAG, "Unable to find feature flag accessor for " + featureFlag);
            }
        }

        return featureFlagFeatureFlagStatusMap;
    }

    private boolean readFeatureFlag(
            final FeatureFlagStatusAccessor featureFlagStatusAccessor,
            final FeatureFlag featureFlag) {
        // The duration is the difference in wall-clock milliseconds around the accessor call, and
        // the metric names the flag in camelCase through FeatureFlag.toString.
        final long startTime = System.currentTimeMillis();
        final boolean featureFlagStatus = featureFlagStatusAccessor.isEnabled();
        final long endTime = System.currentTimeMillis();

        final Metric metric =
                Metrics.FeatureFlagAccessor.durationOf(featureFlag.toString(), endTime - startTime);

        metricsReporter.recordDurationMetric(metric);

        return featureFlagStatus;
    }
}
