/*
 * Decides whether a previously published state may be cancelled, based on its publish time and any
 * transition still running. Cancellation is refused until setLastPublished has given a non-null
 * state. After that it is allowed once 5 seconds have passed with no running transition, or once
 * 20 seconds have passed in any case. setLastPublishedTime starts the window and records the
 * transition. A matching transitionFinished restarts the window and clears the transition.
 * makeCancellable zeroes the time, so both limits count as passed.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.helper;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class CancellationTimeout<T> {
    private static final String TAG = "CancellationTimeout";
    private static final long CANCELABLE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    private static final long ABSOLUTE_CANCELABLE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);

    private long lastPublishTime;
    private T lastPublishedState = null;
    private Integer runningTransitionId;

    public long getLastPublishTime() {
        return lastPublishTime;
    }

    public T getLastPublishedState() {
        return lastPublishedState;
    }

    public Integer getRunningTransitionId() {
        return runningTransitionId;
    }

    public boolean shouldCancel() {
        if (lastPublishedState == null) {
            return false;
        }

        return isCancelable();
    }

    protected boolean isCancelable() {
        long time = getCurrentTimeMillis();
        // Example: published at t=0 with transition 7 running. At t=6000 this is false because the
        // transition is still running. At t=21000 it is true because the absolute limit has
        // passed.
        boolean canCancel = (time - lastPublishTime > CANCELABLE_TIMEOUT_MS && runningTransitionId == null) || time - lastPublishTime > ABSOLUTE_CANCELABLE_TIMEOUT_MS;
        if  (!canCancel) {
            Logger.d(TAG, "cancellation prevented (< " + CANCELABLE_TIMEOUT_MS + " ms), has running transition: " + (runningTransitionId != null));
        }
        return canCancel;
    }

    protected long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A null transitionId means no transition is running, so only the 5 second limit applies.
     */
    public void setLastPublishedTime(Integer transitionId) {
        runningTransitionId = transitionId;
        lastPublishTime = getCurrentTimeMillis();
    }

    public void setLastPublished(T lastPublishedState) {
        this.lastPublishedState = lastPublishedState;
    }

    public void transitionFinished(int transitionId) {
        // The Integer is unboxed for the comparison. A finish for any other id is ignored, and the
        // window is not restarted.
        if (runningTransitionId != null && runningTransitionId == transitionId) {
            lastPublishTime = getCurrentTimeMillis();
            runningTransitionId = null;
        }
    }

    public void makeCancellable() {
        // With the time at 0, the elapsed time equals the current epoch millis, far beyond both
        // limits. shouldCancel still returns false while no state has been published.
        lastPublishTime = 0L;
    }
}
