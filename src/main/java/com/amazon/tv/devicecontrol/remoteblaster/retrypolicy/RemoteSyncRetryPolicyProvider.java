package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;

/**
 * The shown implementations never return null; errors they do not handle map to a zero-retry
 * policy.
 */
public interface RemoteSyncRetryPolicyProvider
{
    /**
     * Determines the retry policy based on the remote error.
     *
     * @param error remote error code
     *
     * @return determined retry policy
     */
    RemoteSyncRetryPolicy getPolicy(KeyMapDeviceError error);
}
