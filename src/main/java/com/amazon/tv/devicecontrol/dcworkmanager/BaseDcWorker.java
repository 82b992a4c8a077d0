/*
 * Template for WorkManager workers that run a task once and then stop their periodic schedule.
 * doWork asks the subclass's shouldExecuteWork first. If it returns true, doWork runs executeWork,
 * counts the executed metric and cancels this work by its id. Otherwise it counts the optional
 * checked metric, and the next period checks again.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.UUID;

public abstract class BaseDcWorker extends Worker {

    private static final String TAG = BaseDcWorker.class.getSimpleName();
    private final IMetricsReporter metricsReporter;

    public BaseDcWorker(
            final Context context,
            final WorkerParameters workerParams,
            final IMetricsReporter metricsReporter) {
        super(context, workerParams);
        this.metricsReporter = metricsReporter;
    }

    protected abstract boolean shouldExecuteWork();

    protected abstract void executeWork();

    protected abstract Metric getWorkExecutedMetric();

    /**
     * Null by default, which makes recordWorkCheckedMetric record nothing.
     */
    protected Metric getWorkCheckedMetric() {
        return null;
    }

    @Override
    public ListenableWorker.Result doWork() {
        if (shouldExecuteWork()) {
            executeWork();
            recordWorkExecutedMetric();
            // Cancelling runs after the metric is recorded, and it stops all later periods of this
            // periodic request.
            cancelWork();
        } else {
            recordWorkCheckedMetric();
        }
        // Success is returned on both paths, so a false check never asks WorkManager for a retry.
        return ListenableWorker.Result.success();
    }

    private void recordWorkExecutedMetric() {
        metricsReporter.recordCounterMetric(getWorkExecutedMetric());
    }

    private void cancelWork() {
        final UUID uuid = getId();
        Logger.i(TAG, "Canceling periodical work. UUID: "
                + uuid.toString()
                + " for class: "
                + this.getClass()
                .getName());
        WorkManager.getInstance().cancelWorkById(uuid);
    }

    private void recordWorkCheckedMetric() {
        final Metric metric = getWorkCheckedMetric();
        if (null != metric) {
            metricsReporter.recordCounterMetric(metric);
        }
    }
}
