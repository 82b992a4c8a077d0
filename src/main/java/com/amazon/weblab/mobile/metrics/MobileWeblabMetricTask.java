package com.amazon.weblab.mobile.metrics;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Provides access to MobileWeblabMetric functionality.
 */
public class MobileWeblabMetricTask {
    /**
     * Increment periodic metric counter
     */
    public static void incrementPeriodicMetric(String eventType, String weblabId, double count) {
        // Runs on the calling thread, unlike the log methods, which hand their work to the shared
        // executor.
        MobileWeblabMetricsUtil.getPeriodicMobileWeblabMetric(weblabId, eventType).increment(eventType, count);
    }

    /**
     * Log metric event by incrementing counter by one.
     * @return future Weblab metric logging task
     */
    public static Future<java.lang.Void> logMetric(final String eventType, final String weblabId) {
        return logMetric(eventType, weblabId, 1);
    }

    /**
     * Log metric event.
     * @return future Weblab metric logging task
     */
    public static Future<java.lang.Void> logMetric(final String eventType, final String weblabId, final int count) {
        // Logging runs later on the executor. An exception thrown there reaches the caller only
        // through the returned Future.
        return MobileWeblabMetricExecutor.getInstance().getExecutorService().submit(new Callable<java.lang.Void>() {
            public java.lang.Void call() throws Exception {
                IMobileWeblabMetric mobileWeblabMetric = MobileWeblabMetricsUtil.createMobileWeblabMetric(weblabId);
                mobileWeblabMetric.log(eventType, count);
                MobileWeblabMetricsUtil.recordMobileWeblabMetric(mobileWeblabMetric);
                return null;
            }
        });
    }

    /**
     * Log error metric by incrementing counter by one.
     * @return future Weblab metric error logging task
     */
    public static Future<java.lang.Void> logErrorMetric(final String eventType, final String errorType, final String weblabId) {
        // The event type fills the errorType parameter and the error type fills errorName in the
        // four-argument overload.
        return logErrorMetric(eventType, errorType, weblabId, 1);
    }

    /**
     * Log error metric event.
     * @return future Weblab metric error logging task
     */
    public static Future<java.lang.Void> logErrorMetric(final String errorType, final String errorName, final String weblabId, final int count) {
        return MobileWeblabMetricExecutor.getInstance().getExecutorService().submit(new Callable<java.lang.Void>() {
            public java.lang.Void call() throws Exception {
                IMobileWeblabMetric mobileWeblabMetric = MobileWeblabMetricsUtil.createMobileWeblabMetric(weblabId);
                mobileWeblabMetric.logError(errorType, errorName, count);
                MobileWeblabMetricsUtil.recordMobileWeblabMetric(mobileWeblabMetric);
                return null;
            }
        });
    }

    /**
     * Log timer metric event.
     * @return future Weblab metric timer logging task.
     */
    public static Future<java.lang.Void> logTimerMetric(final String eventType, final double duration, final String weblabId) {
        // The duration is passed on as given, with no sign check here, unlike Timer.setDuration.
        return MobileWeblabMetricExecutor.getInstance().getExecutorService().submit(new Callable<java.lang.Void>() {
            public java.lang.Void call() throws Exception {
                IMobileWeblabMetric mobileWeblabMetric = MobileWeblabMetricsUtil.createMobileWeblabMetric(weblabId);
                mobileWeblabMetric.logTime(eventType, duration);
                MobileWeblabMetricsUtil.recordMobileWeblabMetric(mobileWeblabMetric);
                return null;
            }
        });
    }
}
