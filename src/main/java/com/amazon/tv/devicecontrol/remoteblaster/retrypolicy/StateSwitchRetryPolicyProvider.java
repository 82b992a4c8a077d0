/*
 * Maps a key-map device error to a retry policy with separate settings per error. BAD_STATE
 * retries up to 15 times every 500 ms, WAITING_DFU up to 10 times every 10 seconds, and any other
 * error gets zero retries.
 */
package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;

public class StateSwitchRetryPolicyProvider implements RemoteSyncRetryPolicyProvider
{
    public static final long BAD_STATE_RETRY_DELAY_MS = 500L;
    public static final int BAD_STATE_RETRY_TIMES = 15;
    /**
     * With these values a WAITING_DFU sync can spend 10 × 10,000 ms = 100 seconds in delays alone,
     * against 15 × 500 ms = 7.5 seconds for BAD_STATE.
     */
    public static final long WAITING_DFU_RETRY_DELAY_MS = 10_000L;
    public static final int WAITING_DFU_RETRY_TIMES = 10;

    @Override
    public RemoteSyncRetryPolicy getPolicy(KeyMapDeviceError error)
    {
        RemoteSyncRetryPolicy retryPolicy;

        switch (error)
        {
            case BAD_STATE:
                retryPolicy = new RemoteSyncRetryPolicy(BAD_STATE_RETRY_DELAY_MS, BAD_STATE_RETRY_TIMES);
                break;
            case WAITING_DFU:
                retryPolicy = new RemoteSyncRetryPolicy(WAITING_DFU_RETRY_DELAY_MS, WAITING_DFU_RETRY_TIMES);
                break;
            default:
                retryPolicy = new RemoteSyncRetryPolicy(0L, 0);
                break;
        }

        return retryPolicy;
    }
}
