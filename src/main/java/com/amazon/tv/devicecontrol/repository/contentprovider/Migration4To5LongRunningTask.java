/*
 * Turns on automatic power for AVR and soundbar devices as the long-running part of the move to
 * schema version 5. execute does not edit devices itself. It records a trigger counter and
 * registers a listener with the device manager, and updateDevices runs each time that listener is
 * handed devices. Each device it changes is counted as affected and returned to the caller.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DevicesReadyForUpdateListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.repository.migration.MigrationLongRunningTask;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Migration4To5LongRunningTask extends MigrationLongRunningTask {
    private static final String TAG = "Migration4To5LongRunningTask";

    @Override
    public Object execute(Context context) throws Exception {
        final IMetricsReporter metricsReporter = DependencyInitializer.current().getMetricsReporter();
        metricsReporter.recordCounterMetric(Metrics.Migrations.TRIGGERED_V5);

        DependencyInitializer.current().getDeviceManager().registerDeviceUpdater(new DevicesReadyForUpdateListener() {
            @Override
            public List<Device> onDevicesReadyForUpdate(Collection<Device> devices) {
                return updateDevices(devices, metricsReporter);
            }
        });

        // The real work happens later in the listener, so there is no result to return here.
        return null;
    }

    /**
     * Returns only the devices it changed. For example, an AVR with automatic power off and a TV
     * passed in together give a one-element list holding the AVR, now with the flag set. Devices
     * that already have the flag on are skipped, so calling this again on the same devices returns
     * an empty list.
     */
    List<Device> updateDevices(Collection<Device> devices, IMetricsReporter metricsReporter) {
        List<Device> updatedDevices = new ArrayList<>();
        for (Device device : devices) {
            boolean requiresUpdate = Definitions.DeviceType.AVR.equals(device.getDeviceType()) ||
                    Definitions.DeviceType.SOUNDBAR.equals(device.getDeviceType());

            if (requiresUpdate && !device.getConfiguration().getAutomaticPowerOn()) {
                device.getConfiguration().setAutomaticPowerOn(true);
                updatedDevices.add(device);

                metricsReporter.recordCounterMetric(Metrics.Migrations.AFFECTED_V5);
                Logger.i(TAG, "Update automatic power to TRUE, for device : " + device.getDeviceType());
            }
        }
        return updatedDevices;
    }

    @Override
    public boolean retryPolicy(Context context, Exception e) {
        // Answers false for every exception, whatever the context.
        return false;
    }
}
