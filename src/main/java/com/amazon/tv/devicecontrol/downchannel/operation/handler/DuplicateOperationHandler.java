/*
 * Recognises operations whose id is already stored in shared preferences under the key
 * DownChannelProcessor writes after each processed message, and disposes of them by counting a
 * metric and logging. canHandle reads the stored id set; handleOperation reports a counter named
 * after the operation type.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.downchannel.DownChannelProcessor;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.HashSet;
import java.util.Set;

public class DuplicateOperationHandler implements OperationHandler {
    private final SharedPreferences sharedPreferences;
    private static final String TAG = DuplicateOperationHandler.class.getSimpleName();

    private final IMetricsReporter metricsReporter;

    public DuplicateOperationHandler(SharedPreferences sharedPreferences, IMetricsReporter metricsReporter) {
        this.sharedPreferences = sharedPreferences;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void handleOperation(Operation operation) {
        final Metric metric = new Metric("DownChannel", getMetricName(operation.getOperationType()), 1, 0);
        metricsReporter.recordCounterMetric(metric);

        Logger.i(TAG, String.format("Ignoring Operation %s because of duplicate operationId", operation));
    }

    @Override
    public boolean canHandle(Operation operation) {
        // Only the id is compared; the operation type and payload play no part.
        return isAlreadyProcessed(operation.getOperationId());
    }

    private boolean isAlreadyProcessed(String operationId) {
        // A missing set falls back to an empty one, so before any id has been stored every
        // operation counts as new.
        final Set<String> operationIds =
                sharedPreferences.getStringSet(DownChannelProcessor.DOWNCHANNEL_OPERATION_IDS, new HashSet<>());
        return operationIds.contains(operationId);
    }

    private String getMetricName(OperationType operationType) {
        // Example: an XBOX_NOTIFY operation yields the metric name
        // XBOX_NOTIFY.duplicateNotification.
        return operationType.name() + ".duplicateNotification";
    }

}
