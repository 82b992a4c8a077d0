/*
 * Persists the IR extender connected flag and reacts only to real changes. Each change is stored,
 * counted as a plugged or unplugged metric, and followed by a delayed user data sync. The sync
 * request is made on the given executor after an 8-second wait, and a newer change cancels a
 * pending wait, so rapid toggling leads to a single sync. The pending task reference is shared
 * between the scheduling method and the job that clears it.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class IrExtenderStateUpdater {

    private static final String TAG = "IrExtenderStateUpdater";
    private static final long USER_DATA_SYNC_WAIT_TIME = 8000; // 8 sec

    private final IMetricsReporter metrics;
    private final PreferencesStorage repository;
    private final ExecutorService userDataSyncExecutor;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    private Future userDataSyncTask;

    public IrExtenderStateUpdater(IMetricsReporter metrics, PreferencesStorage repository,
            ExecutorService userDataSyncExecutor, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.metrics = metrics;
        this.repository = repository;
        this.userDataSyncExecutor = userDataSyncExecutor;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    public void onStateChanged(boolean newState) {
        // Duplicate reports stop here with no sync and no metric; for example, a report of true
        // when true is already stored.
        if (repository.getTyState() == newState) {
            return;
        }
        repository.setTyState(newState);

        scheduleUserDataUpdate();
        recordMetrics(newState ? Metrics.Ty.PLUGGED : Metrics.Ty.UNPLUGGED);
    }

    /**
     * Synchronized so that cancelling the old task and storing the new one happen together when
     * changes arrive from several threads.
     */
    private synchronized void scheduleUserDataUpdate() {
        if (userDataSyncTask != null) {
            Logger.v(TAG, "Canceling previous user data sync task");
            // Cancelling with interrupt wakes a sleeping job, and its catch block then skips the
            // schedule call. A job that has already finished sleeping may still go on to request
            // the sync.
            userDataSyncTask.cancel(true);
        }
        userDataSyncTask = userDataSyncExecutor.submit(new UserDataSyncJob(userDataSyncJobScheduler, getUserDataSyncWaitTime()));
    }

    private void recordMetrics(Metric metric) {
        metrics.recordCounterMetric(metric);
        Logger.d(TAG, "Metric: " + metric.getSourceName() + " " + metric.getMetricName());
    }

    /**
     * Non-final and package-private, so a subclass in this package can change the default 8000 ms
     * wait.
     */
    long getUserDataSyncWaitTime() {
        return USER_DATA_SYNC_WAIT_TIME;
    }

    class UserDataSyncJob implements Runnable {
        private final UserDataSyncJobScheduler userDataSyncJobScheduler;
        private final long waitTime;

        public UserDataSyncJob(UserDataSyncJobScheduler userDataSyncJobScheduler, long waitTime) {
            this.userDataSyncJobScheduler = userDataSyncJobScheduler;
            this.waitTime = waitTime;
        }

        public long getWaitTime() {
            return waitTime;
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            try {
                Thread.sleep(waitTime);
                Logger.d(TAG, "User data sync request sent after " + msPassedSince(startTime) + " milliseconds");
                userDataSyncJobScheduler.schedule();
                // Clears the shared reference after a completed sync, so the next change finds no
                // task to cancel.
                userDataSyncTask = null;
            } catch (InterruptedException e) {
                Logger.i(TAG, "User data sync request canceled after " + msPassedSince(startTime) + " milliseconds");
            }
        }

        private long msPassedSince(long time) {
            return System.currentTimeMillis() - time;
        }
    }
}
