/*
 * Runs one action on a fresh thread and waits for it with a timeout, which defaults to 5 seconds.
 * The result travels back through an AtomicReference. A CountDownLatch releases the caller either
 * when the action finishes or, for throwables that escape the catch block, through the uncaught
 * exception handler. If the wait times out or is interrupted, whatever the reference holds at that
 * moment is returned, and the worker thread keeps running.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class UncaughtExceptionHandlerExecutor<T> {
    private static final String TAG = UncaughtExceptionHandlerExecutor.class.getSimpleName();

    private final Long defaultTimeout = 5L;
    private Long timeoutForAwaitInSeconds = defaultTimeout;

    public void setTimeoutForAwaitInSeconds(Long timeoutForAwaitInSeconds) {
        this.timeoutForAwaitInSeconds = timeoutForAwaitInSeconds;
    }

    T perform(ExecuteFunction<T> executeFunction) {
        AtomicReference<T> atomicReference = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        Thread thread = new Thread(() -> {
            // Exceptions are caught below, so this handler only sees Errors and other
            // non-Exception throwables. It still counts the latch down, so the caller is not held
            // for the full timeout.
            Thread.currentThread().setUncaughtExceptionHandler(new UncaughtExceptionHandler(latch));
            try {
                atomicReference.set(executeFunction.action());
            }
            catch (Exception ex) {
                Logger.e(TAG, "Method execution failed with exception.", ex);
            }
            latch.countDown();
        });
        thread.start();

        try {
            latch.await(timeoutForAwaitInSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.e(TAG, "The timeout for executing method elapsed.");
        }

        // An action that timed out, was interrupted or failed leaves the reference unset, giving
        // null unless it finished in the meantime.
        return atomicReference.get();
    }

    public interface ExecuteFunction<T> {
        T action();
    }

    public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final CountDownLatch countDownLatch;

        public UncaughtExceptionHandler(CountDownLatch latch) {
            this.countDownLatch = latch;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Logger.e(TAG, "Uncaught exception thrown is caught with message: " + throwable.getMessage());
            countDownLatch.countDown();  // unblocks the waiting thread
        }
    }
}
