/*
 * Base for one-shot upgrade patches, each keyed by an integer version. A patch is due when the app
 * patch version stored in the shared preferences, or 1 when absent, is lower than the patch's own
 * version. applyPatch requires that to hold, records a triggered counter and runs the subclass's
 * performPatchingWork. It then records either a completed duration or a skipped counter, depending
 * on that method's result. Nothing here writes the stored version, so shouldPatch keeps returning
 * true afterwards unless other code updates that preference.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

abstract class BaseVersionPatch implements VersionPatch {

    static final String APP_PATCH_VERSION_PREF_NAME = "APP_PATCH_VERSION_PREF_NAME";

    /**
     * Assumed current version when the key is missing, so on a fresh install version 2 is due (1 <
     * 2) and a patch numbered 1 would never be due.
     */
    private static final int DEFAULT_PATCH_VERSION = 1;
    private static final String TAG = "BaseVersionPatch";

    protected final SharedPreferences sharedPreferences;
    protected final IMetricsReporter metricsReporter;

    protected BaseVersionPatch(SharedPreferences sharedPreferences, IMetricsReporter metricsReporter) {
        this.sharedPreferences = sharedPreferences;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public boolean shouldPatch() {
        // Example: stored 9 with patch version 10 gives 9 < 10, so the patch is due; stored 10 or
        // more gives false.
        return getCurrentApplicationPatchVersion() < getPatchVersion();
    }

    private int getCurrentApplicationPatchVersion() {
        return sharedPreferences.getInt(APP_PATCH_VERSION_PREF_NAME, DEFAULT_PATCH_VERSION);
    }

    @Override
    public void applyPatch() {
        if (shouldPatch()) {
            Logger.i(TAG, "Patching to v" + getPatchVersion() + " triggered.");
            metricsReporter.recordCounterMetric(getTriggeredMetric(getPatchVersion()));

            // The measured duration covers only performPatchingWork, not the triggered metric or
            // logging before it.
            long startTimeMillis = System.currentTimeMillis();
            boolean patchingWorkExecuted = performPatchingWork();
            if (patchingWorkExecuted) {
                long durationMillis = System.currentTimeMillis() - startTimeMillis;
                metricsReporter.recordDurationMetric(getCompletedMetric(getPatchVersion(), durationMillis));
                Logger.i(TAG, "Patching to v" + getPatchVersion() + " completed.");
            } else {
                metricsReporter.recordCounterMetric(getSkippedMetric(getPatchVersion()));
                Logger.i(TAG, "Patching to v" + getPatchVersion() + " skipped.");
            }
        } else {
            // Calling this when the patch is not due is treated as a caller error and throws
            // rather than doing nothing.
            throw new IllegalArgumentException("Called applyPatch without checking shouldPatch!");
        }
    }

    /**
     * Subclass needs to override this method and perform the necessary patching work.
     *
     * @return true if patching work was executed; false if it was skipped
     */
    protected abstract boolean performPatchingWork();

    private Metric getTriggeredMetric(int patchVersion) {
        return Metrics.Patch.getPatchTriggeredMetricForVersion(patchVersion);
    }

    private Metric getCompletedMetric(int patchVersion, long durationMillis) {
        return Metrics.Patch.getPatchCompletedDurationMetricForVersion(patchVersion, durationMillis);
    }

    private Metric getSkippedMetric(int patchVersion) {
        return Metrics.Patch.getPatchSkippedMetricForVersion(patchVersion);
    }

}
