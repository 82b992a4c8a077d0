/*
 * Acts as the callback for a remote configuration sync. A modified or unmodified result is passed
 * to the metrics configuration helper, and the current wall-clock time is then stored in shared
 * preferences under "lastCustomArcusSyncTimeMillis". Throttled and failed syncs are only logged,
 * so they leave both the helper and the stored timestamp unchanged.
 */
package com.amazon.minerva.client.thirdparty.configuration;

import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;

/**
 * An Metrics configuration updater which update the Metrics configuration for local usage
 */
public class CustomRemoteMetricsConfigurationUpdater implements ConfigurationSyncCallback {
    private final static String TAG = CustomRemoteMetricsConfigurationUpdater.class.getSimpleName();
    private MetricsConfigurationHelper mMetricsConfigurationHelper;
    private SharedPreferences mSharedPreferences;

    /**
     * Both stored collaborators are used without null checks in the sync callbacks, so they must
     * be non-null.
     */
    public CustomRemoteMetricsConfigurationUpdater(MetricsConfigurationHelper metricsConfigurationHelper, AssetFileParser assetFileParser, SharedPreferences sharedPreferences) {
        this.mMetricsConfigurationHelper = metricsConfigurationHelper;
        this.mSharedPreferences = sharedPreferences;
    }

    @Override
    public void onConfigurationModified(final Configuration configuration) {
        // Remote Configuration is changed.
        mMetricsConfigurationHelper.setCustomMetricsConfiguration(configuration);
        Log.i(TAG, "Customer's Remote configuration is changed," +
            " and update local metric configurations.");
        mSharedPreferences.edit()
            .putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis())
            .apply();
    }

    @Override
    public void onConfigurationUnmodified(final Configuration configuration) {
        mMetricsConfigurationHelper.setCustomMetricsConfiguration(configuration);
        Log.i(TAG, "Customer's  Remote configuration is unchanged," +
            " but still update local metric configurations to ensure the match.");

        mSharedPreferences.edit()
            .putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis())
            .apply();
    }

    @Override
    public void onThrottle(long retryAfterMillis) {
        // Integer division truncates, so 90000 ms gives 1 minute and anything below 60000 ms logs
        // 0 minutes.
        long retryAfterMinutes = retryAfterMillis / 1000 / 60;

        Log.w(TAG, String.format("Customer's " +
            " Remote configuration sync was throttled, and can retry in %d minutes.", retryAfterMinutes));
    }

    @Override
    public void onFailure(final Exception ex) {
        // Nothing is rescheduled here.
        Log.e(TAG, "Customer's " +
            " Remote configuration sync failed, and wait for next cycle.", ex);
    }
}
