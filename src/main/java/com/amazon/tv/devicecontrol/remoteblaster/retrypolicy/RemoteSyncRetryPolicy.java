package com.amazon.tv.devicecontrol.remoteblaster.retrypolicy;

/**
 * Immutable pair of delay and retry count. Values are stored unchecked, so zero or negative inputs
 * come back exactly as passed.
 */
public class RemoteSyncRetryPolicy
{
    private final long delayMillis;
    private final int  maxNumOfRetries;

    /**
     * The retry policy, which is determined based on the remote state and is used for retrying the remote blaster.
     *
     * @param delayMillis      retry delay in millis
     * @param maxNumOfRetries  max number of retries allowed
     */
    public RemoteSyncRetryPolicy(long delayMillis, int maxNumOfRetries)
    {
        this.delayMillis = delayMillis;
        this.maxNumOfRetries = maxNumOfRetries;
    }

    public long getDelayMillis()
    {
        return delayMillis;
    }

    public int getMaxNumOfRetries()
    {
        return maxNumOfRetries;
    }
}
