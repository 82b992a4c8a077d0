/*
 * Records the battery levels of TV remotes when they connect and drops them when they unpair.
 * onDeviceConnected schedules a check 30 seconds later on the injected executor. That check looks
 * the device up through ConnectivityManagerApi and keeps it only if one of its categories is 1. It
 * then stores a non-negative level under the device's address, or counts an invalid-level metric.
 * onDeviceUnpaired deletes that address's entry, and getLastReportedBatteryLevel returns the
 * minimum over all stored remotes, or -1 when none are stored.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RemoteBatteryLevelTracker {

    private static final String TAG = "RemoteBatteryLevelTracker";
    /**
     * Delay before the level is read. The log message in onDeviceConnected hard-codes the same 30
     * seconds, so change both together.
     */
    private static final int WAIT_AFTER_CONNECTION_TIME_SECONDS = 30;

    private final RemoteBatteryLevelStore remoteBatteryLevelStore;
    private final ConnectivityManagerApi connectivityManagerApi;
    private final ScheduledExecutorService scheduledExecutorService;
    private final IMetricsReporter metricsReporter;

    public RemoteBatteryLevelTracker(
            final RemoteBatteryLevelStore remoteBatteryLevelStore,
            final ConnectivityManagerApi connectivityManagerApi,
            final ScheduledExecutorService scheduledExecutorService,
            final IMetricsReporter metricsReporter) {
        this.remoteBatteryLevelStore = remoteBatteryLevelStore;
        this.connectivityManagerApi = connectivityManagerApi;
        this.scheduledExecutorService = scheduledExecutorService;
        this.metricsReporter = metricsReporter;
    }

    public void onDeviceConnected(final String deviceAddress) {
        Logger.d(TAG, "Getting battery level in 30 seconds");
        // The lookup runs only when the scheduled task fires. An empty lookup, such as a device
        // that went away during the delay, reaches the same else branch as a device that is not a
        // remote.
        scheduledExecutorService.schedule(() ->
                connectivityManagerApi.getDevice(deviceAddress)
                        .filter(RemoteBatteryLevelTracker::isTvRemote)
                        .ifPresentOrElse(
                                (device) -> {
                                    // Negative levels are counted but never stored, so they can
                                    // never become the minimum or match the -1 empty marker.
                                    if (device.getBatteryLevel() < 0) {
                                        Logger.i(TAG, "Received invalid battery level: "
                                                + device.getBatteryLevel());
                                        metricsReporter.recordCounterMetric(
                                                Metrics.Dart.RemoteBattery.RECEIVED_INVALID_BATTERY_LEVEL);
                                    } else {
                                        Logger.i(TAG, "Storing battery level " + device.getBatteryLevel());
                                        remoteBatteryLevelStore.storeBatteryLevel(device.getAddress(), device.getBatteryLevel());
                                        metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.STORED_BATTERY_LEVEL);
                                    }
                                },
                                () -> {
                                    Logger.i(TAG, "Connected device is not a TV remote");
                                }), WAIT_AFTER_CONNECTION_TIME_SECONDS, TimeUnit.SECONDS
        );
    }

    public void onDeviceUnpaired(final String deviceAddress) {
        Logger.i(TAG, "A device got unpaired; trying to remove a battery level entry if one existed");
        // Called for any unpaired address, remote or not, so the store must accept removing an
        // address it never held.
        remoteBatteryLevelStore.removeEntry(deviceAddress);
    }

    /**
     * Returns true as soon as any category equals 1. An empty category array gives false.
     */
    private static boolean isTvRemote(final RemoteDevice remoteDevice) {
        for (final int category : remoteDevice.getCategory()) {
            // Category 1 marks a TV remote
            if (category == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * With two remotes at 40 and 75 this returns 40, the weakest remote, not the most recent
     * reading.
     */
    public int getLastReportedBatteryLevel() {
        return remoteBatteryLevelStore.getMinBatteryLevel();
    }
}
