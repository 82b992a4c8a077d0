/*
 * Watches CEC bus traffic and, when a message with one of the trigger opcodes arrives, scans the
 * sending address and stores the discovered device details in CecDeviceInfoRepository. Listener
 * registration and each scan require treatment T1 of CEC_METRICS_ROLLOUT, scans of one address are
 * spaced by a remotely configured cooldown, and failed scans are retried on the main looper.
 * Separately, each config sync makes sure a persisted ForceSync job is pending under
 * CEC_METRICS_PERIODIC_SYNC; that job forces a repository sync and schedules its own next run.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageName;
import com.amazon.tv.devicecontrol.repository.preferences.cec.CecDeviceInfoRepository;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabDefinition;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class CecScanMonitor implements ICecMessageListener {
    private static final String TAG = "CecScanMonitor";
    // CEC opcodes that trigger a scan of the sending device
    private static final List<Integer> TRIGGER_OPCODES = Arrays.asList(132, 133, 141, 112);
    /**
     * Retries after the first failed scan, so one trigger makes at most 11 scan calls.
     */
    static final int RETRY_MAX_ATTEMPTS = 10;
    static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(15);
    /**
     * Wall-clock time of the last accepted scan per initiator address; read and written only
     * inside the synchronized onCecMessageArrived.
     */
    private final Map<Integer, Long> lastScanTimestamps = new HashMap<>();
    private final HdmiCecApi cecAgent;
    private final CecDeviceInfoRepository cecDeviceInfoRepository;
    private final WeblabClient weblabClient;
    private final IRemoteConfigurationManager remoteConfigurationManager;
    Handler scanHandler;

    public CecScanMonitor(
            HdmiCecApi cecAgent,
            CecDeviceInfoRepository cecDeviceInfoRepository,
            JobScheduler jobScheduler,
            WeblabClient weblabClient,
            IRemoteConfigurationManager remoteConfigurationManager,
            Context context) {
        this.cecAgent = cecAgent;
        this.cecDeviceInfoRepository = cecDeviceInfoRepository;
        this.weblabClient = weblabClient;
        this.remoteConfigurationManager = remoteConfigurationManager;

        this.scanHandler = new Handler(Looper.getMainLooper());

        // Checks for a pending ForceSync job first because scheduling under the same JOB_ID would
        // replace it and restart its delay; a new job is scheduled only in the periodic-sync
        // treatment.
        this.remoteConfigurationManager.registerSyncCallback(config -> {
            if (!isJobScheduled(jobScheduler, ForceSync.JOB_ID)) {
                runIfInTreatmentGroupFor(weblabClient, Weblab.CEC_METRICS_PERIODIC_SYNC,
                        () -> jobScheduler.schedule(ForceSync.makeJob(remoteConfigurationManager, context)));
            }
        });
    }

    public void register() {
        // Waits for the weblab client to initialize; outside treatment T1 the listener is never
        // registered, so no scans run.
        runIfInTreatmentGroupFor(weblabClient, Weblab.CEC_METRICS_ROLLOUT, () -> {
            Logger.i(TAG, "Start monitoring CEC bus");
            cecAgent.registerCecMessageListener(this);
        });
    }

    public void unregister() {
        Logger.i(TAG, "Stop monitoring CEC bus");
        cecAgent.unregisterCecMessageListener(this);
    }

    @Override
    public synchronized void onCecMessageArrived(int initiatorAddress, int destination, int opcode, byte[] parameters) {
        if (TRIGGER_OPCODES.contains(opcode)) {
            Logger.i(TAG, "Received message <" + CecMessageName.getByOpcode(opcode).toString() + "> from address: " + initiatorAddress);
            // An address never scanned counts as last scanned at epoch 0, so its first trigger
            // passes any cooldown shorter than the current time.
            long timeSinceLastScan = timeSinceLastScan(initiatorAddress);
            ArcusConfiguration config = getConfiguration(remoteConfigurationManager);
            long msCooldown = config.getCecTimings().getFtveInputsCecScanCooldownMs();
            // Example: cooldown 60 000 ms, last scan at 1 000 000, message at 1 030 000 gives 30
            // 000 < 60 000, so the message is dropped and the stored timestamp stays.
            if (timeSinceLastScan < msCooldown) {
                Logger.i(TAG, "Dropping scan. Address " + initiatorAddress + " is in cooldown.");
                return;
            }

            // Asked directly, unlike register which waits for initialization; a drop here also
            // leaves the timestamp unchanged.
            if (!isInTreatmentGroupFor(weblabClient, Weblab.CEC_METRICS_ROLLOUT)) {
                Logger.i(TAG, "Dropping scan. User is not in treatment group");
                return;
            }

            Logger.i(TAG, "Scanning address: " + initiatorAddress);
            // Set before scanning and not refreshed by retries, so the cooldown counts from the
            // first attempt whether or not it succeeds.
            lastScanTimestamps.put(initiatorAddress, System.currentTimeMillis());
            scan(initiatorAddress, 0);
        }
    }

    private void scan(int address, int attempt) {
        cecAgent.scan(Arrays.asList(address), new IScanCompleteCallback() {
            @Override
            public void onSuccess(List<HdmiDeviceInfo> deviceInfos) {
                Logger.i(TAG, "Discovered CEC device at address: " + address);

                for (HdmiDeviceInfo deviceInfo : deviceInfos) {
                    Logger.d(TAG, deviceInfo.toString());
                    // An empty result list stores nothing.
                    cecDeviceInfoRepository.set(deviceInfo);
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError err) {
                Logger.i(TAG, err.toString());
                // Attempts 0 through 9 schedule another try 15 s later, logged as 1/10 through
                // 10/10; after attempt 10 fails the address waits for a new trigger that passes
                // the cooldown.
                if (attempt < RETRY_MAX_ATTEMPTS) {
                    scanHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(TAG, "Retrying scan of address: " + address + " (" + (attempt + 1) + "/" + RETRY_MAX_ATTEMPTS + ")");
                            scan(address, attempt + 1);
                        }
                    }, RETRY_DELAY);
                }
            }
        });
    }

    private long timeSinceLastScan(int initiatorAddress) {
        Long timestamp = lastScanTimestamps.get(initiatorAddress);
        if (timestamp == null) {
            timestamp = 0L;
        }
        return System.currentTimeMillis() - timestamp;
    }

    private static ArcusConfiguration getConfiguration(IRemoteConfigurationManager remoteConfigurationManager) {
        return remoteConfigurationManager.getRepository().getConfiguration();
    }

    private static boolean isJobScheduled(JobScheduler jobScheduler, int jobId) {
        boolean jobPending = false;

        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            if (job.getId() == jobId) {
                jobPending = true;
                break;
            }
        }

        Logger.i(TAG, "Force sync job is already scheduled: " + jobPending);
        return jobPending;
    }

    private static boolean isInTreatmentGroupFor(WeblabClient weblabClient, WeblabDefinition wl) {
        // Only T1 counts, and this query does not wait for the client to initialize.
        boolean isInTreatmentGroup = WeblabTreatment.T1.equals(weblabClient.getTreatmentFor(wl));
        Logger.i(TAG, String.format("User in treatment group for %s: %b", wl, isInTreatmentGroup));
        return isInTreatmentGroup;
    }

    private static void runIfInTreatmentGroupFor(WeblabClient weblabClient, WeblabDefinition wl, Runnable runnable) {
        // The treatment for wl is looked up through whenInitialized, and the action runs only when
        // the treatment handed to the callback equals T1.
        weblabClient.whenInitialized(weblabClient::getTreatmentFor, wl, t -> {
            boolean isInTreatmentGroup = WeblabTreatment.T1.equals(t);
            Logger.i(TAG, String.format("User in treatment group for %s: %b", wl, isInTreatmentGroup));

            if (isInTreatmentGroup) {
                runnable.run();
            }
        });
    }

    /**
     * Job service that forces a repository sync and schedules its own next run. The system builds
     * it with the no-argument constructor, which fills the fields by injection before onStartJob
     * reads them.
     */
    public static class ForceSync extends JobService {
        static final int JOB_ID = DeviceControlJobInfo.CEC_DEVICE_USER_DATA_FORCE_SYNC.getId();

        CecDeviceInfoRepository cecDeviceInfoRepository;

        JobScheduler jobScheduler;

        WeblabClient weblabClient;

        IRemoteConfigurationManager remoteConfigurationManager;

        Context context;

        public ForceSync() {
            DependencyInitializer
                    .current()
                    .inject(this);
        }

        ForceSync(CecDeviceInfoRepository cecDeviceInfoRepository, JobScheduler jobScheduler, WeblabClient weblabClient, IRemoteConfigurationManager remoteConfigurationManager, Context context) {
            this.cecDeviceInfoRepository = cecDeviceInfoRepository;
            this.jobScheduler = jobScheduler;
            this.weblabClient = weblabClient;
            this.remoteConfigurationManager = remoteConfigurationManager;
            this.context = context;
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            Logger.i(TAG, "Force sync job started");

            // Both the sync and the rescheduling are gated, so once the user leaves the treatment
            // the chain stops until a later config sync schedules a new job.
            runIfInTreatmentGroupFor(weblabClient, Weblab.CEC_METRICS_PERIODIC_SYNC, () -> {
                cecDeviceInfoRepository.forceSync();
                jobScheduler.schedule(makeJob(remoteConfigurationManager, context));
            });

            // false tells JobScheduler no work continues after this returns.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            Logger.i(TAG, "Force sync job stopped. Rescheduling according to backoff criteria");
            // true asks JobScheduler to reschedule the stopped job under its backoff criteria.
            return true;
        }

        // Schedules the next sync one period ahead, shifted by a random jitter within the configured flex window
        static JobInfo makeJob(IRemoteConfigurationManager remoteConfigurationManager, Context context) {
            long periodMs = getConfiguration(remoteConfigurationManager).getCecTimings().getCecForceSyncPeriodMs();
            // A flex of 0 or 1 ms, or a negative flex, leaves halfFlexMs at or below 0, which
            // disables jitter.
            long halfFlexMs = getConfiguration(remoteConfigurationManager).getCecTimings().getCecForceSyncFlexMs() >> 1;
            // nextLong excludes the upper bound. Example: period 86 400 000 and flex 3 600 000
            // give halfFlexMs 1 800 000 and a delay from 84 600 000 up to 88 199 999 ms.
            long jitterMs = halfFlexMs > 0 ? ThreadLocalRandom.current().nextLong(-halfFlexMs, halfFlexMs) : 0;
            // Latency and deadline are equal, so the job is due at one moment rather than within a
            // window; persistence keeps it across reboots.
            return new JobInfo.Builder(JOB_ID, new ComponentName(context, ForceSync.class))
                    .setPersisted(true)
                    .setMinimumLatency(periodMs + jitterMs)
                    .setOverrideDeadline(periodMs + jitterMs)
                    .build();
        }
    }
}
