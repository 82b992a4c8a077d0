// Stand-in for the remote configuration sync callback: the outcome of one sync.
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    void onConfigurationModified(Configuration configuration);

    void onConfigurationUnmodified(Configuration configuration);

    void onFailure(Exception exception);

    void onThrottle(long nextAllowedAttemptMS);
}
