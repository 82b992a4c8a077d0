/*
 * JobService that publishes the last reported remote battery level through alexaContextClient.
 * onStartJob hands the work to a single-thread executor and keeps the job open.
 * publishBatteryLevel checks feature support and the level before publishing. Both publish
 * outcomes record the run time and call scheduler.schedule(), which decides the next job.
 * Dependencies are injected in the constructor, before any job callback runs.
 */
package com.amazon.tv.devicecontrol.dart;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.alexa.capability.model.AlexaPropertySchemas;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.alexa.context.inventorylevel.InventoryLevelContext;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PeriodicBatteryLevelReportJobService extends JobService {

    public static final String LAST_EXECUTION_TIMESTAMP = "LAST_BATTERY_LEVEL_UPDATE_EXECUTION_TIMESTAMP";
    private static final String TAG = "PeriodicBatteryLevelReportJobService";

    /**
     * These fields are package-private so that the members injector can assign them.
     */
    RemoteBatteryLevelTracker remoteBatteryLevelTracker;
    AlexaContextClient alexaContextClient;
    PeriodicBatteryLevelReportJobScheduler scheduler;
    IMetricsReporter metricsReporter;
    SharedPreferences sharedPreferences;
    DartFeatureSupportController dartFeatureSupportController;

    /**
     * Stays empty until onStartJob runs; onStopJob cancels the future through it.
     */
    private Optional<? extends Future<?>> futureTask = Optional.empty();

    public PeriodicBatteryLevelReportJobService() {
        DependencyInitializer.current().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.i(TAG, "onStartJob");
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        futureTask = Optional.of(executorService.submit(() -> publishBatteryLevel(params)));
        // The submitted task still runs after shutdown, but the executor accepts nothing more and
        // its thread ends once the task does.
        executorService.shutdown();

        // Returning true keeps the job open until jobFinished is called from the worker thread or
        // a publish callback.
        return true; // true onStartJob means the task is running in another thread
    }

    private void publishBatteryLevel(JobParameters params) {
        // Early exits end the job without writing the timestamp or calling schedule(), so the
        // scheduler's next check still sees the previous run time.
        if (!dartFeatureSupportController.isSupported(DartFeatureSupportController.Action.LevelUpdate)) {
            Logger.i(TAG, "DART is not supported on this device");
            jobFinished(params, false);
            return;
        }
        int batteryLevel = remoteBatteryLevelTracker.getLastReportedBatteryLevel();
        // A negative level means there is no usable reading to publish.
        if (batteryLevel < 0) {
            Logger.i(TAG, "Could not get a valid battery level");
            jobFinished(params, false);
            return;
        }
        Logger.i(TAG, "Publishing remote battery level to Alexa: " + batteryLevel);
        InventoryLevelContext context = new InventoryLevelContext<>("Remote.Battery", new AlexaPropertySchemas.Percentage(batteryLevel));
        // Both callbacks run the same finishing step, so a failed publish also counts as a run in
        // the scheduler's elapsed-time check.
        alexaContextClient.publishContext(context,
                () -> {
                    onSuccessfullyPublishedBatteryLevel();
                    finishJobAndRescheduleIfNecessary(params);
                },
                message -> {
                    onFailedToPublishBatteryLevel(message);
                    finishJobAndRescheduleIfNecessary(params);
                }
        );
    }

    private void onSuccessfullyPublishedBatteryLevel() {
        Logger.i(TAG, "Remote battery level published successfully");
        metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.REPORTED_LEVEL);
    }

    private void onFailedToPublishBatteryLevel(String message) {
        Logger.wtf(TAG, "Failed to publish remote battery level " + message);
        metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.failedToReportLevel(message));
    }

    private void finishJobAndRescheduleIfNecessary(JobParameters jobParameters) {
        // The timestamp is saved before schedule() runs, so scheduleImmediate finds a recent run
        // and takes the periodic path instead of queuing another one-off job. apply updates the
        // in-memory value at once, which is what the scheduler reads.
        sharedPreferences.edit().putLong(LAST_EXECUTION_TIMESTAMP, System.currentTimeMillis()).apply();
        // Passing false tells JobScheduler not to retry this run.
        jobFinished(jobParameters, false);
        Logger.i(TAG, "Rescheduling if necessary");
        scheduler.schedule();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // cancel(false) does not interrupt a publish that is already running. Returning false asks
        // JobScheduler not to retry, and schedule() re-evaluates the jobs instead.
        futureTask.ifPresent(future -> future.cancel(false));
        scheduler.schedule();
        return false;
    }
}
