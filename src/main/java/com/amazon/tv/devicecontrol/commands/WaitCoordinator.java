/*
 * Lets one thread block until another signals that a wait is over, with a time limit. asWait
 * returns a Callable that waits on a shared lock for up to waitTime plus 5000 ms unless the
 * finished flag is already set; asFinished returns a Runnable that sets the flag and wakes every
 * waiter. The flag is checked under the lock, so finishing before the wait starts makes the wait
 * return at once.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.Callable;

public class WaitCoordinator {

    private static final String TAG = "WaitCoordinator";
    private static final long TIMEOUT_OFFSET_IN_MS = 5000;

    private long waitTime;
    private Object lock = new Object();
    private boolean isFinished = false;

    public WaitCoordinator(long waitTime) {
        this.waitTime = waitTime;
    }

    public Callable<Boolean> asWait() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                synchronized (lock) {
                    if (!isFinished) {

                        try {
                            Logger.d(TAG, "blocked");
                            // For example, a waitTime of 2000 waits at most 7000 ms; a timeout is
                            // only logged.
                            lock.wait(waitTime + TIMEOUT_OFFSET_IN_MS);
                            Logger.d(TAG, "unblocked");
                            if (!isFinished) {
                                //could be timeout
                                Logger.e(TAG, "blocked TIMEOUT");
                            }
                        } catch (InterruptedException e) {
                            // Interruption is logged and not rethrown, so the call still returns
                            // normally.
                            Logger.d(TAG, e.getMessage());
                        }
                    } else {
                        Logger.d(TAG, "no need to block, already finished");
                    }
                }
                // Returns false whether the wait finished, timed out or was interrupted.
                return false;
            }
        };
    }

    public Runnable asFinished() {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    isFinished = true;
                    lock.notifyAll();
                    Logger.d(TAG, "finished");
                }
            }
        };
    }
}
