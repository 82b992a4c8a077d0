/*
 * Turns the asynchronous ring result into a blocking one: a one-count latch is released by
 * whichever success or error callback comes first, and await waits for it up to a time limit.
 * After await returns, the caller reads the outcome from the getters. If the wait timed out and no
 * callback arrived, isRingSuccess is still false and errorMessage is still null.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingRingCallback implements RingCallback {
    private static final String TAG = "BlockingRingCallback";

    private final CountDownLatch latch = new CountDownLatch(1);
    private Boolean isRingSuccess = false;
    private String errorMessage;
    private int errorCode;

    public Boolean getIsRingSuccess() {
        return isRingSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void onSuccess() {
        isRingSuccess = true;
        latch.countDown();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        Logger.e(TAG, "Error Ringing Device through FindMyWrapper: " + errorMessage);
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        latch.countDown();
    }

    /**
     * Does not throw on timeout; it only logs and returns, so callers cannot tell a timeout from
     * an error except through the getters.
     */
    public void await(long amount, TimeUnit timeUnit) throws InterruptedException {
        if (!latch.await(amount, timeUnit)) {
            Logger.w(TAG, "latch timed out");
        }
    }
}
