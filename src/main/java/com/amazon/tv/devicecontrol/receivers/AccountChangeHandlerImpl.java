/*
 * Reacts to an added account by logging, scheduling an immediate user-data sync through the
 * injected scheduler, and counting the event as a metric. Both collaborators arrive through the
 * constructor and are kept for the handler's lifetime.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class AccountChangeHandlerImpl implements AccountChangeHandler {

    private static final String TAG = "AccountChangeHandlerImpl";

    private final UserDataInstantSyncScheduler userDataInstantSyncScheduler;
    private final IMetricsReporter metricsReporter;

    public AccountChangeHandlerImpl(final UserDataInstantSyncScheduler userDataInstantSyncScheduler,
                                    final IMetricsReporter metricsReporter) {
        this.userDataInstantSyncScheduler = userDataInstantSyncScheduler;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void onAccountAdded() {
        Logger.i(TAG, "trigger user data sync on account added");
        // The sync request comes before the metric, so a failure while recording the metric cannot
        // stop the sync from being scheduled.
        userDataInstantSyncScheduler.schedule();
        metricsReporter.recordCounterMetric(Metrics.Account.ADDED);
    }
}
