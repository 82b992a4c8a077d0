package com.amazon.tv.devicecontrol.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class Debouncer {

    private final ScheduledExecutorService executorService;
    private final Map<String, ScheduledFuture<?>> tasks;

    public Debouncer(int scheduledCoreThreadPoolSize, ThreadFactory threadFactory) {
        tasks = new HashMap<String, ScheduledFuture<?>>();
        ScheduledThreadPoolExecutor executor =
                new ScheduledThreadPoolExecutor(scheduledCoreThreadPoolSize, threadFactory);
        // Cancelled tasks leave the queue at once instead of lingering until their delay expires.
        executor.setRemoveOnCancelPolicy(true);
        executorService = executor;
    }

    /**
     * Schedules the runnable after the interval, cancelling any pending task with the same key.
     * @param runnable executable code
     * @param interval milliseconds to wait
     * @param key identifies the task to replace
     */
    public synchronized void debounce(Runnable runnable, long interval, String key) {
        // Each call restarts the wait. Calls at 0 ms and 300 ms with a 500 ms interval run only
        // the second runnable, at 800 ms.
        cancel(key);

        tasks.put(key, executorService.schedule(runnable, interval, TimeUnit.MILLISECONDS));
    }

    public synchronized void cancel(String key) {
        ScheduledFuture<?> future = tasks.get(key);
        if (future != null) {
            // Passing false lets a run already in progress finish; only pending runs are stopped.
            // An unknown key is ignored.
            future.cancel(false);
        }
    }
}
