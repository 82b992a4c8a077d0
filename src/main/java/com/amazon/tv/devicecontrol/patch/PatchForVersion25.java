/*
 * On embedded TVs, asks FtveInputActivitiesCreator to check for and create the input activities,
 * then records a counter metric for patch version 25 and returns true; on other devices it only
 * logs and returns false.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * This patch checks and creates the FTVE input activities on embedded TVs and records a metric when it runs.
 */
public class PatchForVersion25 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion25";
    private static final int VERSION = 25;
    private final FtveInputActivitiesCreator ftveInputActivitiesCreator;
    private final FireTvDeviceInfo fireTvDeviceInfo;

    /**
     * Package-private, so only code in this package can construct it.
     */
    PatchForVersion25(
            SharedPreferences sharedPreferences,
            FtveInputActivitiesCreator ftveInputActivitiesCreator,
            FireTvDeviceInfo fireTvDeviceInfo,
            IMetricsReporter metricsReporter
    ) {
        super(sharedPreferences, metricsReporter);
        this.ftveInputActivitiesCreator = ftveInputActivitiesCreator;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
    }

    @Override
    protected boolean performPatchingWork() {
        if (fireTvDeviceInfo.isEmbeddedTv()) {
            ftveInputActivitiesCreator.checkAndCreateFtveInputActivities();
            // The metric is recorded only after the creation call returns, so an exception from
            // that call skips the metric; the metric name comes from a shared helper keyed by
            // VERSION.
            metricsReporter.recordCounterMetric(Metrics.Patch.getPatchTriggeredMetricForVersion(VERSION));
            return true;
        } else {
            Logger.i(TAG, "Not FTVE");
            return false;
        }
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
