/*
 * Keeps a FIFO queue of pending sync callbacks for each remote address and completes them as
 * results arrive. addCallback enqueues wrappers. Success or failure for an address dequeues its
 * oldest wrapper, records a duration metric and then calls back with either a built
 * RemoteSyncCallbackResult or an error number. removeFirstCallback instead removes the earliest
 * wrapper of one operation and returns its callback without invoking it. Every method that touches
 * the queues is synchronized on the instance, which guards the plain HashMap and LinkedLists.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemotePayloadFootprint;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class RemoteSyncCallbackExecutor {
    private static final String TAG = "RemoteSyncCallbackExecutor";
    /**
     * Keyed by remote address. Queues are created on first use and never removed, so an address
     * keeps an empty queue after its callbacks drain.
     */
    private final HashMap<String, Queue<RemoteSyncCallbackWrapper>> remoteSyncCallbackQueues
            = new HashMap<>();
    private final IMetricsReporter metricsReporter;
    private final CurrentTimeProvider currentTimeProvider;

    public RemoteSyncCallbackExecutor(IMetricsReporter metricsReporter, CurrentTimeProvider currentTimeProvider) {
        this.metricsReporter = metricsReporter;
        this.currentTimeProvider = currentTimeProvider;
    }

    /**
     * A result for an address with no queued callback is dropped without notice. The callback runs
     * while the instance lock is held.
     */
    synchronized void executeCallbackSuccess(final String remoteAddress, RemotePayloadFootprint remotePayloadFootprint, boolean isSyncSkipped) {
        if (!fetchCallbackQueue(remoteAddress).isEmpty()) {
            // The second fetchCallbackQueue call returns the same queue, which the emptiness check
            // has already created if needed.
            final RemoteSyncCallbackWrapper remoteSyncCallbackWrapper = fetchCallbackQueue(remoteAddress).remove();
            final String nextStateUpdateTableId = remoteSyncCallbackWrapper.getNextStateUpdateTableId();
            final String lastActiveActivityId = remoteSyncCallbackWrapper.getLastActiveActivityId();
            final RemoteStatusCallback remoteStatusCallback = remoteSyncCallbackWrapper.getCallback();
            // The duration is measured before onSuccess runs, so the callback's own work is not
            // included.
            sendSyncDurationMetric(remoteSyncCallbackWrapper, true);
            remoteStatusCallback.onSuccess(
                    RemoteSyncCallbackResult.builder()
                            .remoteAddress(remoteAddress)
                            .remotePayloadFootprint(remotePayloadFootprint)
                            .syncSkipped(isSyncSkipped)
                            .nextStateUpdateTableId(nextStateUpdateTableId)
                            .lastActiveActivityId(lastActiveActivityId)
                            .build());
        }

    }

    /**
     * Behaves like the success path, with a failure metric. Only the numeric error of the
     * KeyMapDeviceError reaches the callback.
     */
    synchronized void executeCallbackFailed(final String remoteAddress, KeyMapDeviceError errorNumber) {
        if (!fetchCallbackQueue(remoteAddress).isEmpty()) {
            final RemoteSyncCallbackWrapper remoteSyncCallbackWrapper = fetchCallbackQueue(remoteAddress).remove();
            final RemoteStatusCallback remoteStatusCallback = remoteSyncCallbackWrapper.getCallback();
            sendSyncDurationMetric(remoteSyncCallbackWrapper, false);
            remoteStatusCallback.onFailed(remoteAddress, errorNumber.getErrorNumber());
        }
    }

    /**
     * Unlike the execute methods, this skips wrappers of other operations. For example, a queue of
     * [FULL_SYNC, STATE_UPDATE] asked for STATE_UPDATE loses its second entry and keeps FULL_SYNC
     * at the head. No metric is recorded, and null is returned when nothing matches.
     */
    public synchronized RemoteStatusCallback removeFirstCallback(final String remoteAddress,
                                                                 final RemoteSyncOperation operation) {
        // The cast holds because fetchCallbackQueue only ever stores LinkedList instances.
        LinkedList<RemoteSyncCallbackWrapper> remoteCallbackWrapperQueue = (LinkedList<RemoteSyncCallbackWrapper>)
                fetchCallbackQueue(remoteAddress);
        if (remoteCallbackWrapperQueue.isEmpty()) {
            return null;
        }
        Iterator<RemoteSyncCallbackWrapper> remoteCallbackWrapperIterator = remoteCallbackWrapperQueue.iterator();
        while (remoteCallbackWrapperIterator.hasNext()) {
            RemoteSyncCallbackWrapper remoteSyncCallbackWrapper = remoteCallbackWrapperIterator.next();
            if (remoteSyncCallbackWrapper.getOperation() == operation) {
                remoteCallbackWrapperIterator.remove();
                return remoteSyncCallbackWrapper.getCallback();
            }
        }
        return null;
    }

    /**
     * Wrappers with a null callback are not queued, so a later result goes to the next wrapper
     * that has a callback.
     */
    public synchronized void addCallback(final String remoteAddress, final RemoteSyncCallbackWrapper remoteSyncCallbackWrapper) {
        if (remoteSyncCallbackWrapper.getCallback() != null) {
            fetchCallbackQueue(remoteAddress).add(remoteSyncCallbackWrapper);
        }
    }

    /**
     * Adds an empty LinkedList on an address's first use, so callers never get null.
     */
    private Queue<RemoteSyncCallbackWrapper> fetchCallbackQueue(String macAddress) {
        if (!remoteSyncCallbackQueues.containsKey(macAddress)) {
            remoteSyncCallbackQueues.put(macAddress, new LinkedList<>());
        }
        return remoteSyncCallbackQueues.get(macAddress);
    }

    /**
     * The metric is chosen by operation, table count and outcome. The duration is the provider's
     * current time minus the wrapper's start time, so a start of 5_000 and a current time of 7_300
     * record 2_300.
     */
    private void sendSyncDurationMetric(RemoteSyncCallbackWrapper remoteSyncCallbackWrapper, boolean syncSucceeded) {
        RemoteSyncOperation remoteSyncOperation = remoteSyncCallbackWrapper.getOperation();
        int tableCount = remoteSyncCallbackWrapper.getSyncTableCount();
        Metric syncDurationMetric = Metrics.RemoteSync.getSyncDurationMetric(remoteSyncOperation, tableCount, syncSucceeded);
        long syncStartTime = remoteSyncCallbackWrapper.getSyncStartTime();
        long currentTimestamp = currentTimeProvider.getCurrentTimestampMillis();
        long syncDuration = currentTimestamp - syncStartTime;
        Logger.i(TAG, "Sending sync duration metric: " + syncDurationMetric.getMetricName() + " with duration: " + syncDuration);
        metricsReporter.recordDurationMetric(syncDurationMetric, syncDuration);
    }
}
