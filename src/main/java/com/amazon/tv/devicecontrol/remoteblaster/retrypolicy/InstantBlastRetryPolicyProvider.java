/*
 * Returns a policy with zero delay and zero retries for every error, null included, since the
 * error is never read.
 */
package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;

public class InstantBlastRetryPolicyProvider implements RemoteSyncRetryPolicyProvider
{
    @Override
    public RemoteSyncRetryPolicy getPolicy(KeyMapDeviceError error)
    {
        return new RemoteSyncRetryPolicy(0L, 0);
    }
}
