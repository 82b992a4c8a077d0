/*
 * Maps a key-map device error to a retry policy. BAD_STATE and WAITING_DFU each get up to six
 * retries 500 ms apart, and every other error gets zero delay and zero retries.
 */
package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;

public class CustomSyncRetryPolicyProvider implements RemoteSyncRetryPolicyProvider
{
    private static final long RETRY_DELAY = 500L;
    private static final int  RETRY_TIMES = 6;

    @Override
    public RemoteSyncRetryPolicy getPolicy(KeyMapDeviceError error)
    {
        RemoteSyncRetryPolicy retryPolicy;

        // Switching on a null error throws NullPointerException, so callers must pass a non-null
        // value.
        switch (error)
        {
            case BAD_STATE:
                retryPolicy = new RemoteSyncRetryPolicy(RETRY_DELAY, RETRY_TIMES);
                break;
            case WAITING_DFU:
                retryPolicy = new RemoteSyncRetryPolicy(RETRY_DELAY, RETRY_TIMES);
                break;
            default:
                retryPolicy = new RemoteSyncRetryPolicy(0L, 0);
                break;
        }

        return retryPolicy;
    }
}
