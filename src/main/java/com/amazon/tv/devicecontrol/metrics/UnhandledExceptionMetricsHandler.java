/*
 * Records metrics and logs for an uncaught exception, then forwards it to the wrapped handler. A
 * thread counts as main when it is the main Looper's thread, and that flag chooses the counter
 * constant, the typed metric's prefix and the log level. Metrics and logging run before
 * forwarding, because the wrapped handler may not return.
 */
package com.amazon.tv.devicecontrol.metrics;

import android.database.sqlite.SQLiteException;
import android.os.Looper;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

/**
 * The Handler for sending metrics on uncaught exceptions, then passing them on to the default handler.
 */
public class UnhandledExceptionMetricsHandler implements Thread.UncaughtExceptionHandler {
  private static final String TAG = "UnhandledExceptionMetricsHandler";

  /**
   * May be null; the exception is then counted and logged but not forwarded.
   */
  private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

  public UnhandledExceptionMetricsHandler(Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
    this.defaultUncaughtExceptionHandler = defaultUncaughtExceptionHandler;
  }


  @Override
  public void uncaughtException(Thread t, Throwable e) {
    boolean isMainThreadException = Looper.getMainLooper().getThread() == t;
    trackMetrics(isMainThreadException, e);
    log(isMainThreadException, e);

    if (defaultUncaughtExceptionHandler != null) {
      // Pass to default uncaught exception handler
      defaultUncaughtExceptionHandler.uncaughtException(t, e);
    }
  }

  /**
   * A SQLiteException is still counted in the metrics; only its log line is skipped. Main-thread
   * exceptions log as warnings, background ones through wtf.
   */
  private void log(boolean isMainThreadException, Throwable ex) {
    if (ex instanceof SQLiteException) {
      // SQLite exceptions are not logged
      return;
    }
    if (isMainThreadException) {
      Logger.w(
              TAG,
              String.format("Uncaught exception received %s", ex.getMessage()),
              ex);
    } else {
      Logger.wtf(
              TAG,
              String.format("Uncaught exception received %s", ex.getMessage()),
              ex);
    }
  }

  /**
   * Records two counters in order, the fixed per-thread one and then the typed
   * UncaughtExceptionMetric, and calls shutDown on the reporter only after both. The reporter is
   * looked up from the current dependency graph when the crash happens.
   */
  private void trackMetrics(boolean isMainThreadException, Throwable ex) {
    IMetricsReporter metricsReporter = DependencyInitializer.current().getMetricsReporter();
    //Tracking whether UncaughtException did happen (main or background thread)
    Metric metric = isMainThreadException ? UncaughtExceptionMetric.MAIN_THREAD_EXC : UncaughtExceptionMetric.BACKGROUND_THREAD_EXC;
    metricsReporter.recordCounterMetric(metric);
    Logger.i(TAG, "metric: " + metric.getSourceName() + " " + metric.getMetricName());

    //Tracking the exception types
    metric = new UncaughtExceptionMetric(isMainThreadException, ex);
    metricsReporter.recordCounterMetric(metric);
    Logger.i(TAG, "metric: " + metric.getSourceName() + " " + metric.getMetricName());

    metricsReporter.shutDown();
  }
}
