/*
 * Handles remote pair and unpair events by adding or removing the remote through a configurator
 * that is obtained lazily. After each pair it compares the boot-relative time with the previous
 * pair's time. That time is held in a static field shared by every instance. When two pairs land
 * less than 500 ms apart, it records a counter metric. Unpair events neither read nor update that
 * time.
 */
package com.amazon.tv.devicecontrol.remotepair;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.wholevaluemodel.RemoteId;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

public class RemoteDevicePairListenerImpl implements RemoteDevicePairListener {
    private static final String TAG = "RemoteDevicePairListenerImpl";
    private static final long DUPLICATE_REMOTE_METRIC_THRESHOLD_MS = 500L;

    private final Lazy<RemoteConfigurator> remoteConfigurator;
    private final Lazy<ICurrentTimeProvider> currentTimeProvider;
    private final Lazy<IMetricsReporter> metricsReporter;

    /**
     * Zero until the first pair event, and the check below treats zero as meaning no previous
     * pair.
     */
    private static long lastRemotePairedTime;

    public RemoteDevicePairListenerImpl(
            Lazy<RemoteConfigurator> remoteConfigurator,
            Lazy<ICurrentTimeProvider> currentTimeProvider,
            Lazy<IMetricsReporter> metricsReporter) {
        this.remoteConfigurator = remoteConfigurator;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void onPairEvent(ConfigurationContract.DeviceConfiguration deviceDetails) {
        Logger.i(TAG, "Pairing a new remote");
        // The remote is added before the timing check, so if adding throws, the stored timestamp
        // stays unchanged.
        remoteConfigurator.get().addRemote(deviceDetails);
        trackDuplicateListenerError();
    }

    @Override
    public void onUnPairEvent(ConfigurationContract.DeviceConfiguration deviceDetails) {
        Logger.i(TAG, "Unpairing a remote");
        remoteConfigurator.get().removeRemote(RemoteId.create(deviceDetails.getId()));
    }

    private void trackDuplicateListenerError() {
        long currentPairTime = currentTimeProvider.get().getElapsedTimeSinceBoot();
        // Example: a previous pair at 10,000 ms and this one at 10,300 ms give 300 ms, which is
        // below the threshold, so the metric is recorded.
        long timeDiff = currentPairTime - lastRemotePairedTime;

        if (lastRemotePairedTime > 0 && timeDiff < DUPLICATE_REMOTE_METRIC_THRESHOLD_MS) {
            Logger.e(TAG, "remote paired listener called 2x within 500ms");
            metricsReporter.get().recordCounterMetric(Metrics.FindMy.DUPLICATE_REMOTE_PAIR_LISTENER);
        }
        else {
            Logger.i(TAG, "elapsed since last remote pair: " + timeDiff + "ms");
        }
        lastRemotePairedTime = currentPairTime;
    }
}
