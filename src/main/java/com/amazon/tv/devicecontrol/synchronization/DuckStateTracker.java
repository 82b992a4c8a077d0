/*
 * Holds one volatile duck flag that other code sets and reads, plus static helpers that defer an
 * OperationSynchronizer.sync call into a Runnable. The shorter overloads pass null for the started
 * hook, and the shortest also passes null for the finished hook.
 */
package com.amazon.tv.devicecontrol.synchronization;

import com.amazon.tv.devicecontrol.commands.ApiCallback;

/**
 * Remembers whether the volume was ducked, so that a later command can un-duck first, and turns a
 * synchronized operation into a Runnable that hands it to its synchronizer.
 */
public class DuckStateTracker {

    /**
     * Set and read from different threads.
     */
    private volatile boolean ducked;

    public void setDucked() {
        ducked = true;
    }

    public void setUnDucked() {
        ducked = false;
    }

    public boolean isDucked() {
        return ducked;
    }

    /**
     * Un-duck only when the caller asks for it and the volume is ducked.
     */
    public boolean shouldUnDuck(Boolean unduckFirst) {
        // Boolean.TRUE.equals turns a null unduckFirst into false without unboxing: (TRUE, ducked)
        // gives true, while (null, ducked) or (FALSE, ducked) gives false.
        return Boolean.TRUE.equals(unduckFirst) && ducked;
    }

    public static Runnable asRunnable(OperationSynchronizer synchronizer, ApiCallback callback,
            OperationSynchronizer.SynchronizedAction action) {
        return asRunnable(synchronizer, callback, action, null, null);
    }

    public static Runnable asRunnable(OperationSynchronizer synchronizer, ApiCallback callback,
            OperationSynchronizer.SynchronizedAction action, OperationSynchronizer.SynchronizedActionFinished finished) {
        return asRunnable(synchronizer, callback, action, null, finished);
    }

    public static Runnable asRunnable(final OperationSynchronizer synchronizer, final ApiCallback callback,
            final OperationSynchronizer.SynchronizedAction action, final OperationSynchronizer.SynchronizedActionStarted started,
            final OperationSynchronizer.SynchronizedActionFinished finished) {
        // sync runs only when the Runnable runs, on whatever thread runs it, and each run calls it
        // again with the same arguments.
        return new Runnable() {
            @Override
            public void run() {
                synchronizer.sync(callback, action, started, finished);
            }
        };
    }
}
