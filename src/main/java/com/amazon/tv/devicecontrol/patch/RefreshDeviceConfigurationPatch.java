/*
 * Base for patches that re-download IR device configurations identified by cloud ids.
 * performPatchingWork starts a background thread running patch(), which tries every pending id,
 * drops those that refresh or that no local device uses, and retries the rest up to a subclass-set
 * count with a delay between tries. The outcome is reported only as a success or failure counter
 * metric for the patch version. Subclasses supply the ids, the retry count and the delay, and may
 * override shouldPerformConfigurationUpdate to skip the work on a device.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class RefreshDeviceConfigurationPatch extends BaseVersionPatch {

    private static final String TAG = "RefreshDeviceConfigurationPatch";
    private final DeviceManager deviceManager;
    private final IrManager irManager;
    private final IMetricsReporter metricsReporter;

    public RefreshDeviceConfigurationPatch(SharedPreferences sharedPreferences, DeviceManager deviceManager, IrManager irManager, IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.deviceManager = deviceManager;
        this.irManager = irManager;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Called once for logging and again in patch(), so both calls should yield the same ids.
     */
    protected abstract Collection<Long> getCloudIdsToRefresh();

    /**
     * Zero or less means only the first attempt is made.
     */
    protected abstract int getMaxNumberOfRetries();

    protected abstract long getRetryDelayMillis();

    /**
     * Default runs the update; subclasses return false to skip it on a given device.
     */
    protected boolean shouldPerformConfigurationUpdate() {
        return true;
    }

    @Override
    protected final boolean performPatchingWork() {
        Logger.i(TAG, "Scheduling configuration updates for ids: " + Arrays.toString(getCloudIdsToRefresh().toArray()));
        if (shouldPerformConfigurationUpdate()) {
            // The thread runs patch() on this instance, so refresh results arrive after this
            // method has already returned.
            final Thread updatePerformerThread = DcsThreadFactory.create("performPatchingWorkThread", this::patch);
            updatePerformerThread.start();
            // True here means the refresh was started, not that it succeeded.
            return true; // updates are scheduled and should happen in background
        } else {
            Logger.i(TAG, "Ignoring patch  " + getPatchVersion() + " on this SMP.");
            return false; // updates should not be scheduled and are not required on this device
        }
    }

    void patch() {
        // Copied into a mutable list because ids are removed from it as they succeed.
        final List<Long> pendingIds = new ArrayList<>(getCloudIdsToRefresh());
        final int maxRetries = getMaxNumberOfRetries();

        // Example: with maxRetries 2 and one id failing every time, the list is tried three times
        // in all and a delay follows each failed retry.
        if (!tryToRefreshAll(pendingIds) && maxRetries > 0) {
            for (int i = 0; i < maxRetries; i++) {
                Logger.i(TAG, "Retry:" + (i + 1));
                if (tryToRefreshAll(pendingIds)) break;
                try {
                    Thread.sleep(getRetryDelayMillis());
                } catch (InterruptedException iException) {
                    // The interrupt is logged and the loop keeps going, so a cancelled thread
                    // still finishes its retries.
                    Logger.w(TAG, "Worker thread got interrupted. " + iException.getMessage());
                }
            }
        }

        if (!pendingIds.isEmpty()) {
            Logger.i(TAG, "Failed to refresh configurations for cloud ids: " + Arrays.toString(pendingIds.toArray()));
        }

        // Success means no ids remain pending after the last attempt.
        recordMetrics(pendingIds.isEmpty());
    }

    /**
     * Try to refresh all configuration.
     *
     * @return true if remaining set of pending configurations is empty.
     */
    private boolean tryToRefreshAll(final Collection<Long> pendingIds) {
        final Iterator<Long> cloudIdIterator = pendingIds.iterator();
        while (cloudIdIterator.hasNext()) {
            final Long cloudId = cloudIdIterator.next();
            if (tryToRefreshDeviceConfigurationFor(cloudId)) {
                // Removing through the iterator keeps the walk valid while the list shrinks; ids
                // that fail stay for the next try.
                cloudIdIterator.remove();
            }
        }

        return pendingIds.isEmpty();
    }

    /**
     * Perform configuration update if device with such config is present
     *
     * @param cloudId - id in cloud of the configuration that needs update
     * @return true if configuration is successfully updated or if device with such configuration is not present on user's device, otherwise false.
     */
    private boolean tryToRefreshDeviceConfigurationFor(final Long cloudId) {
        Logger.i(TAG, "Trying to refresh configuration with cloud id: " + cloudId);
        // A null device means no local device uses this configuration, which counts as done.
        Device device = deviceManager.getDeviceByCloudId(cloudId);
        // If user has this device, update its configuration.
        // Otherwise there is no need to proceed with configuration update.
        if (device != null) {
            ConfigurationContract.DeviceConfiguration config = device.getConfiguration();
            Logger.i(TAG, config.getBrand() + " " + config.getType() + " is using config with cloudId: " + cloudId);
            // The result of the refresh decides whether this id is dropped or retried.
            boolean configurationUpdatedSuccessfully = irManager.refreshDeviceConfiguration(cloudId);
            Logger.i(TAG, "Configuration update finished " + (configurationUpdatedSuccessfully ? "successfully" : "unsuccessfully"));
            return configurationUpdatedSuccessfully;
        } else {
            Logger.i(TAG, "Doing nothing. This device does not have device configuration with cloudId: " + cloudId);
            return true;
        }
    }

    protected void recordMetrics(final boolean wasSuccessful) {
        metricsReporter.recordCounterMetric(getMetric(wasSuccessful));
    }

    protected Metric getMetric(final boolean wasSuccessful) {
        // The metric name is chosen from the patch version, so each subclass reports under its own
        // version number.
        return wasSuccessful ? Metrics.Patch.getPatchSucceededMetricForVersion(getPatchVersion()) : Metrics.Patch.getPatchFailedMetricForVersion(getPatchVersion());
    }

}
