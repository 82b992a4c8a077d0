/*
 * Runs discovery reporters on a fixed-size thread pool and tracks unfinished ones in a concurrent
 * map keyed by reporter. submitDiscoveryTask registers a reporter before queuing it, and each
 * reporter removes itself through removeReporter when it completes. The map's keys are therefore
 * the active reporters that cancelTask and getAllActiveReporters walk.
 */
package com.amazon.tv.devicecontrol.discovery;

import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;
import com.amazon.tv.devicecontrol.exceptions.DiscoveryExecutorRejectedException;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class DiscoveryExecutor extends ThreadPoolExecutor {

    private static final String TAG = "DiscoveryExecutor";

    private final ConcurrentHashMap<DiscoveryReporter, Boolean> runningTasks;

    DiscoveryExecutor(int threads) {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in line
        // instead of adding threads.
        super(threads, threads, 0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        runningTasks = new ConcurrentHashMap<>();
    }

    DiscoveryReporter submitDiscoveryTask(DiscoveryTask discoveryTask,
                                          DiscoveryReporterCallback callback) throws DiscoveryExecutorRejectedException {

        DiscoveryReporter discoveryReporter = new DiscoveryReporter(this, discoveryTask, callback);
        // Registered before execute so a task that finishes quickly cannot remove itself before it
        // is recorded.
        runningTasks.put(discoveryReporter, true);
        try {
            this.execute(discoveryReporter);
        } catch (RejectedExecutionException e) {
            Logger.w(TAG, "Rejected from execution", e);
            runningTasks.remove(discoveryReporter);
            // Cancelling completes the future, which runs its done() hook and reports an error to
            // the callback before the exception is thrown.
            discoveryReporter.cancel(true);
            throw new DiscoveryExecutorRejectedException();
        }
        return discoveryReporter;
    }

    boolean cancelTask(String reporterId) {
        boolean taskFound = false;
        for (DiscoveryReporter discoveryReporter : runningTasks.keySet()) {
            // Every reporter with a matching id is cancelled; its done() removes it from the map
            // during this loop, which the concurrent map's iterator tolerates.
            if (discoveryReporter.getId().equals(reporterId)) {
                discoveryReporter.cancel(true);
                taskFound = true;
            }
        }
        return taskFound;
    }

    Boolean removeReporter(DiscoveryReporter discoveryReporter) {
        return runningTasks.remove(discoveryReporter);
    }

    String[] getAllActiveReporters() {
        List<String> list = new LinkedList<>();
        for (DiscoveryReporter reporter : runningTasks.keySet()) {
            list.add(reporter.getId());
        }
        String[] reporters = new String[list.size()];
        list.toArray(reporters);
        Logger.i(TAG, "Reporter IDs : " + Arrays.toString(reporters));
        return reporters;
    }
}
