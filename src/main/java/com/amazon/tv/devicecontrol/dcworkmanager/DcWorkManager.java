/*
 * Schedules a given Worker class as unique periodic work on the default WorkManager instance. Each
 * class is enqueued under its fully qualified name with the KEEP policy. Calling scheduleWork
 * again for a class that is already scheduled leaves the existing request in place.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class DcWorkManager {

    private static final String TAG = DcWorkManager.class.getSimpleName();
    private static final int REPEAT_INTERVAL_HOURS = 3;
    private static final int FLEX_INTERVAL_MINUTES = 15;

    public void scheduleWork(final Class<? extends Worker> workerClass) {
        final PeriodicWorkRequest rq = createWorkRequest(workerClass);
        final WorkManager workManager = WorkManager.getInstance();
        workManager.enqueueUniquePeriodicWork(
                workerClass.getName(),
                ExistingPeriodicWorkPolicy.KEEP,
                rq
        );
        // The logged id is the id of the request built here, even when KEEP leaves an older
        // request in place.
        Logger.i(TAG, "Scheduled work in WorkManager. UUID: "
                + rq.getId().toString()
                + " for "
                + workerClass.getSimpleName());
    }

    private PeriodicWorkRequest createWorkRequest(final Class<? extends Worker> workerClass) {
        // Runs roughly every 3 hours, within a 15-minute flex window at the end of each period.
        final PeriodicWorkRequest.Builder rqBuilder = new PeriodicWorkRequest.Builder(
                workerClass,
                REPEAT_INTERVAL_HOURS, TimeUnit.HOURS,
                FLEX_INTERVAL_MINUTES, TimeUnit.MINUTES);

        // No conditions such as network or charging are required.
        final Constraints constraints = Constraints.NONE;
        rqBuilder.setConstraints(constraints);

        return rqBuilder.build();
    }
}
