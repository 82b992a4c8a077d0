/*
 * Maps a key-map device error to a retry policy. WAITING_DFU and BAD_STATE share one case that
 * allows up to six retries with no delay between them, while any other error gets zero retries.
 */
package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;

public class FullSyncRetryPolicyProvider implements RemoteSyncRetryPolicyProvider
{
    public static final long RETRY_DELAY_MS = 0L;
    public static final int RETRY_TIMES = 6;

    @Override
    public RemoteSyncRetryPolicy getPolicy(KeyMapDeviceError error)
    {
        RemoteSyncRetryPolicy retryPolicy;

        switch (error)
        {
            // The two labels fall through to the same policy, so they stay in step when the
            // constants change.
            case WAITING_DFU:
            case BAD_STATE:
                retryPolicy = new RemoteSyncRetryPolicy(RETRY_DELAY_MS, RETRY_TIMES);
                break;
            default:
                retryPolicy = new RemoteSyncRetryPolicy(0, 0);
                break;
        }

        return retryPolicy;
    }
}
