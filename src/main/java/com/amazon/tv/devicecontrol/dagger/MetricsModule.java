/*
 * Builds the metrics reporter for the service. When local preferences allow tracking, it creates a
 * MinervaAndDcmMetricsRecorder under PMET_PROGRAM_NAME and keeps that recorder's interval in step
 * with remote configuration. Otherwise it hands out the null reporter from MetricsUtil. The
 * interval is read from the remote configuration's feature flags once at creation and again on
 * every sync.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.MetricsUtil;
import com.amazon.tv.oz.metrics.minerva.MinervaAndDcmMetricsRecorder;
import com.amazon.tv.oz.metrics.minerva.MinervaConfiguration;

public class MetricsModule {

    /**
     * shouldTrackMetrics is read once per call, so changing the preference later does not swap a
     * reporter already returned; a new call is needed to get a different one.
     */
    public IMetricsReporter provideMetricsReporter(Context context,
                                                   LocalAppPreferences localAppPreferences,
                                                   IRemoteConfigurationManager arcusConfigWrapper) {
        IMetricsReporter metrics;

        if (localAppPreferences.shouldTrackMetrics()) {
            // The same recorder instance is captured by the sync callback below, so later interval
            // updates reach the reporter this method returns.
            MinervaAndDcmMetricsRecorder minerva = new MinervaAndDcmMetricsRecorder(context,
                    ModuleConstants.PMET_PROGRAM_NAME, MinervaConfiguration.DCS, minervaRecordingIntervalMinutes(arcusConfigWrapper));
            // Re-apply the recording interval whenever the remote configuration syncs
            arcusConfigWrapper.registerSyncCallback(configuration -> minerva.onArcusConfigChanged(context, ModuleConstants.PMET_PROGRAM_NAME, MinervaConfiguration.DCS,
                    minervaRecordingIntervalMinutes(arcusConfigWrapper)));
            metrics = minerva;
        } else {
            // No sync callback is registered on this branch, so configuration changes never touch
            // the null reporter.
            metrics = MetricsUtil.getNullMetrics();
        }

        return metrics;
    }

    /**
     * Walks repository, configuration and feature flags on every call instead of caching, so a
     * sync callback sees the value current at that moment; the result is passed unchanged as the
     * recorder's interval argument.
     */
    private long minervaRecordingIntervalMinutes(IRemoteConfigurationManager arcusConfigWrapper) {
        return arcusConfigWrapper.getRepository().getConfiguration().getFeatureFlags()
                .getMinervaMetricsRecordingInterval();
    }
}
