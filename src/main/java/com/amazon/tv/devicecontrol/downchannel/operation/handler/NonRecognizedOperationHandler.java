/*
 * Takes operations whose type is NOT_RECOGNIZED and disposes of them by logging the operation and
 * counting one fixed metric, unlike the other handlers here, whose metric names depend on the
 * operation type.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class NonRecognizedOperationHandler implements OperationHandler {
    private static final String TAG = NonRecognizedOperationHandler.class.getSimpleName();
    private final IMetricsReporter metricsReporter;

    public NonRecognizedOperationHandler(final IMetricsReporter metricsReporter) {
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void handleOperation(Operation operation) {
        Logger.i(TAG, String.format("Unknown Operation type received. [Operation] : %s", operation));
        metricsReporter.recordCounterMetric(Metrics.DownChannel.OPERATION_NOT_RECOGNIZED);
    }

    @Override
    public boolean canHandle(Operation operation) {
        // Calling equals on the constant keeps the check false rather than throwing when
        // getOperationType returns null.
        return OperationType.NOT_RECOGNIZED.equals(operation.getOperationType());
    }
}
