/*
 * Catches operations when no TV or AVR reports discrete input support, and disposes of them by
 * counting a metric and logging. canHandle ignores the operation itself and scans every device
 * from the DeviceManager; handleOperation reports a counter whose name is built from the operation
 * type.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class NonDiscreteInputDeviceHandler implements OperationHandler {
    private static final String TAG = NonDiscreteInputDeviceHandler.class.getSimpleName();
    // Only TV and AVR are considered as video input devices.
    static final List<Definitions.DeviceType> INPUT_DEVICE_TYPE = ImmutableList.of(Definitions.DeviceType.TV,
            Definitions.DeviceType.AVR);

    private final DeviceManager deviceManager;
    private final IMetricsReporter metricsReporter;

    public NonDiscreteInputDeviceHandler(final DeviceManager deviceManager,
                                         final IMetricsReporter metricsReporter) {
        this.deviceManager = deviceManager;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void handleOperation(Operation operation) {
        final Metric metric =
                new Metric("DownChannel", getMetricName(operation.getOperationType()), 1, 0);
        metricsReporter.recordCounterMetric(metric);

        Logger.i(TAG, String.format("Ignoring Operation %s because of no device support discrete input",
                operation));
    }

    @Override
    public boolean canHandle(Operation operation) {
        // The result depends only on device state, so this handler accepts any operation type
        // whenever the check fails.
        return !hasDiscreteInputSupport();
    }

    private boolean hasDiscreteInputSupport() {
        // With no devices at all the loop finds nothing and the handler accepts the operation.
        for (Device device : this.deviceManager.getAllDevices()) {
            // A device whose type is outside the list does not count even if it supports discrete
            // input; both conditions must hold on the same device.
            if (INPUT_DEVICE_TYPE.contains(device.getDeviceType()) && device.isDiscreteInputSupported()) {
                return true;
            }
        }
        return false;
    }

    private String getMetricName(final OperationType operationType) {
        return operationType.name() + ".nonDiscreteInputXboxNotification";
    }
}
