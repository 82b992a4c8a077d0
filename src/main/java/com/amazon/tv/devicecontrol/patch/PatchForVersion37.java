/*
 * Sets the parameters for a version 37 device-configuration refresh patch: twelve fixed cloud IDs,
 * at most three retries, and a two-minute delay between retries. RefreshDeviceConfigurationPatch
 * receives the constructor arguments. This class adds nothing beyond the four getter overrides
 * that return these constants.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PatchForVersion37 extends RefreshDeviceConfigurationPatch {

    private final int patchVersion = 37;
    private final int maxNumberOfRetries = 3;
    /**
     * Two minutes in milliseconds, which is 120000.
     */
    private final long retryDelayMillis = TimeUnit.MINUTES.toMillis(2);
    /**
     * Guava's ImmutableList rejects any change with UnsupportedOperationException, so every caller
     * sees the same twelve IDs.
     */
    private final List<Long> cloudIdsToRefresh = ImmutableList.of(1186L, 1337L, 1358L, 1528L, 1530L,
            1535L, 1536L, 2750L, 2887L, 5261L, 5470L, 5522L);
    public PatchForVersion37(final SharedPreferences patchesPrefStore,
            final DeviceManager deviceManager,
            final IrManager irManager, final IMetricsReporter metricsReporter) {
        super(patchesPrefStore, deviceManager, irManager, metricsReporter);
    }

    @Override
    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    @Override
    public List<Long> getCloudIdsToRefresh() {
        return cloudIdsToRefresh;
    }

    @Override
    public int getMaxNumberOfRetries() {
        return maxNumberOfRetries;
    }

    @Override
    public int getPatchVersion() {
        return patchVersion;
    }
}
