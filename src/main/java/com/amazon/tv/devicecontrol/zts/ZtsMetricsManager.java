/*
 * Writes the devices found by each automatic CEC scan into the CecDeviceInfoStore and keeps a
 * persisted job that periodically forces that store to sync. Whenever the remote configuration
 * manager reports a sync, the constructor's callback schedules ForceSync unless a job with its id
 * is already pending. Each ForceSync run syncs the store and schedules the next run, so the chain
 * continues by itself. Its period comes from the remote configuration current when each job is
 * built.
 */
package com.amazon.tv.devicecontrol.zts;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.inject.Inject;

public class ZtsMetricsManager implements AutomaticCecScanner.CecScanListener {
    private static final String TAG = "CecScanMonitor";

    private final CecDeviceInfoStore cecDeviceInfoStore;

    public ZtsMetricsManager(CecDeviceInfoStore cecDeviceInfoStore,
                             JobScheduler jobScheduler,
                             IRemoteConfigurationManager remoteConfigurationManager,
                             Context context) {
        this.cecDeviceInfoStore = cecDeviceInfoStore;

        // The callback receives the new configuration but does not use it; makeJob reads the
        // configuration again through the manager.
        remoteConfigurationManager.registerSyncCallback(arcusConfiguration -> {
            // Checking pending jobs first stops a configuration sync from replacing a job that is
            // already waiting. JobScheduler replaces a job with the same id, which would push its
            // run further away.
            if (!isJobScheduled(jobScheduler, ForceSync.JOB_ID)) {
                jobScheduler.schedule(ForceSync.makeJob(remoteConfigurationManager, context));
            }
        });
    }

    @Override
    public void onScanCompleted(List<HdmiDeviceInfo> devices) {
        // Every scanned device is logged and written, including ones stored before; no filtering
        // happens here.
        for (HdmiDeviceInfo device: devices) {
            Logger.d(TAG, device.toString());
            cecDeviceInfoStore.put(CecDeviceInfoUtil.from(device));
        }
    }

    /**
     * The configuration is fetched anew on each call rather than cached, so each job is built from
     * the configuration current at that moment.
     */
    private static ArcusConfiguration getConfiguration(IRemoteConfigurationManager remoteConfigurationManager) {
        return remoteConfigurationManager.getRepository().getConfiguration();
    }

    private static boolean isJobScheduled(JobScheduler jobScheduler, int jobId) {
        // Matching is by id only, so any pending job with JOB_ID counts, whatever its timing.
        boolean scheduled = jobScheduler.getAllPendingJobs().stream().anyMatch(jobInfo -> jobInfo.getId() == jobId);
        Logger.i(TAG, "Force sync job is already scheduled: " + scheduled);
        return scheduled;
    }

    public static class ForceSync extends JobService {

        /**
         * The pending check and the rescheduling both use this id, so they refer to the same job.
         */
        static final int JOB_ID = DeviceControlJobInfo.CEC_DEVICE_USER_DATA_FORCE_SYNC.getId();

        @Inject
        CecDeviceInfoStore cecDeviceInfoStore;
        @Inject
        JobScheduler jobScheduler;
        @Inject
        IRemoteConfigurationManager remoteConfigurationManager;
        @Inject
        Context context;

        /**
         * Android creates JobService instances through this no-argument constructor, so the fields
         * are filled by the app's injector instead of by parameters.
         */
        public ForceSync() {
            DependencyInitializer.current().inject(this);
        }

        /**
         * Lets code in this package supply the four dependencies directly, without the injector.
         */
        ForceSync(CecDeviceInfoStore cecDeviceInfoStore,
                  JobScheduler jobScheduler,
                  IRemoteConfigurationManager remoteConfigurationManager,
                  Context context) {
            this.cecDeviceInfoStore = cecDeviceInfoStore;
            this.jobScheduler = jobScheduler;
            this.remoteConfigurationManager = remoteConfigurationManager;
            this.context = context;
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            Logger.i(TAG, "Force sync job started");
            // The sync runs inline, and the next run is scheduled before returning false, which
            // tells the system no work remains. The periodic chain depends on this schedule call.
            cecDeviceInfoStore.forceSync();
            jobScheduler.schedule(ForceSync.makeJob(remoteConfigurationManager, context));
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            Logger.i(TAG, "Force sync job stopped. Rescheduling according to backoff criteria");
            // Returning true asks the system to reschedule the interrupted job under its backoff
            // policy.
            return true;
        }

        /*
         * Create a window for the job: (initialTime - variance, initialTime + variance)
         */
        static JobInfo makeJob(IRemoteConfigurationManager remoteConfigurationManager, Context context) {
            // The variance is half the flex. Example: period 3,600,000 ms with flex 600,000 ms
            // gives jitter in [-300,000, 300,000). A flex below 2 ms makes the variance 0, and the
            // job then gets no jitter.
            final long initialTime = getConfiguration(remoteConfigurationManager).getCecTimings().getCecForceSyncPeriodMs();
            final long variance = getConfiguration(remoteConfigurationManager).getCecTimings().getCecForceSyncFlexMs() >> 1;
            final long jitter = variance > 0 ? ThreadLocalRandom.current().nextLong(-variance, variance) : 0;
            // The minimum latency and the override deadline are equal, so the job is due exactly
            // initialTime + jitter after scheduling. setPersisted keeps it across reboots.
            return new JobInfo.Builder(JOB_ID, new ComponentName(context, ForceSync.class))
                    .setPersisted(true)
                    .setMinimumLatency(initialTime + jitter)
                    .setOverrideDeadline(initialTime + jitter)
                    .build();
        }
    }
}
