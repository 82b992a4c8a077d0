/*
 * Picks how often the remote battery level report job runs, based on a weblab treatment, and keeps
 * JobScheduler's pending jobs in line with that choice. schedule() waits for weblabClient to be
 * ready, maps the treatment to a JobFrequency, and then does one of three things: it cancels the
 * periodic job, queues a one-off job when the last recorded run is older than one period, or
 * installs or refreshes the periodic job. The last-run time is read from sharedPreferences under a
 * key that PeriodicBatteryLevelReportJobService writes before it calls schedule() again, so a
 * one-off run is followed by periodic scheduling. Wake-up events also call schedule(), but only
 * once a battery capability has been published.
 */
package com.amazon.tv.devicecontrol.dart;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapBuilder;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.android.server.power.WakeUpCallback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PeriodicBatteryLevelReportJobScheduler implements WakeUpCallback {

    private static final String TAG = "PeriodicBatteryLevelReportScheduler";
    /**
     * The one-off job may not start sooner than 3,000 ms after it is scheduled, and the deadline
     * below forces it to run by 8,000 ms.
     */
    private static final long IMMEDIATE_JOB_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private static final long IMMEDIATE_JOB_DEADLINE_MILLIS = TimeUnit.SECONDS.toMillis(8);
    /**
     * The two job IDs are distinct, so the one-off job and the periodic job can be found and
     * canceled separately even though both run the same service.
     */
    private static final int PERIODICAL_JOB_ID = DeviceControlJobInfo.DART_BATTERY_LEVEL_PUBLISH_PERIODICAL.getId();
    private static final int IMMEDIATE_JOB_ID = DeviceControlJobInfo.DART_BATTERY_LEVEL_PUBLISH_IMMEDIATE.getId();
    /**
     * Treatment C maps to INVALID, which turns reporting off. A treatment with no entry here makes
     * get return null, and schedule() rejects it.
     */
    private final Map<WeblabTreatment, JobFrequency> frequencyMap = new MapBuilder<WeblabTreatment, JobFrequency>()
            .put(WeblabTreatment.C, JobFrequency.INVALID)
            .put(WeblabTreatment.T1, JobFrequency.ONE_DAY)
            .put(WeblabTreatment.T2, JobFrequency.THREE_DAYS)
            .put(WeblabTreatment.T3, JobFrequency.FIVE_DAYS)
            .put(WeblabTreatment.T4, JobFrequency.SEVEN_DAYS)
            .put(WeblabTreatment.T5, JobFrequency.THIRTY_MINUTES)
            .build();

    private final Context context;
    private final JobScheduler jobScheduler;
    private final WeblabClient weblabClient;
    /**
     * Holds the last-run timestamp that the job service writes after each publish attempt.
     */
    private final SharedPreferences sharedPreferences;
    private final PowerManagerApi powerManager;
    private final IMetricsReporter metricsReporter;
    private final PreferencesStorage preferencesStorage;

    public PeriodicBatteryLevelReportJobScheduler(Context context, JobScheduler jobScheduler, WeblabClient weblabClient, SharedPreferences sharedPreferences, PowerManagerApi powerManager, IMetricsReporter metricsReporter, PreferencesStorage preferencesStorage) {
        this.context = context;
        this.jobScheduler = jobScheduler;
        this.weblabClient = weblabClient;
        this.sharedPreferences = sharedPreferences;
        this.powerManager = powerManager;
        this.metricsReporter = metricsReporter;
        this.preferencesStorage = preferencesStorage;

        // Registration happens during construction, so every new instance receives wake-up events
        // as soon as it exists.
        powerManager.registerWakeUpEventListener(this);
    }

    /**
     * The steps run in order: the disable check, then the one-off attempt, then the periodic job.
     * For example, T1 maps to ONE_DAY. If a one-off job gets queued, the periodic step is skipped
     * here and happens later, when the job's service writes its timestamp and calls schedule()
     * again.
     */
    public synchronized void schedule() {
        weblabClient.whenInitialized(weblabClient::getTreatmentFor, Weblab.DART_REMOTE_BATTERY_LAUNCH, treatment -> {
            Logger.i(TAG, "Got weblab treatment: " + treatment);
            JobFrequency frequency = frequencyMap.get(treatment);
            if (frequency == null) {
                Logger.wtf(TAG, "Unable to get job frequency for weblab treatment " + treatment);
                return;
            }
            // INVALID has to stop here, because toMillis and asBundle would dereference its null
            // TimeUnit.
            if (!frequency.isValid()) {
                Logger.i(TAG, "Frequency is not valid. Job is disabled");
                cancelExistingPeriodicalJob();
                return;
            }
            // The periodic job is set up now only when no one-off job was queued, either because
            // the last run is recent or because queuing failed.
            if (!scheduleImmediate(frequency)) {
                schedulePeriodical(frequency);
            }
        });
    }

    /**
     * Returns true only when JobScheduler accepts a one-off job. A missing timestamp reads as 0,
     * so the elapsed time equals the current epoch millis and a job is forced on first use.
     * Example with ONE_DAY (86,400,000 ms): a run 25 hours ago gives 90,000,000 > 86,400,000, so a
     * job is queued. A run 23 hours ago gives 82,800,000, so nothing is queued.
     */
    private boolean scheduleImmediate(JobFrequency frequency) {
        long lastExecutionMillis = sharedPreferences.getLong(PeriodicBatteryLevelReportJobService.LAST_EXECUTION_TIMESTAMP, 0);
        if (System.currentTimeMillis() - lastExecutionMillis > frequency.toMillis()) {
            Logger.i(TAG, "Update hasn't been executed for some time; forcing an update" + frequency);
            // The periodic job is dropped before the one-off job is queued, so the two are never
            // pending together. The schedule() call that follows the one-off run restores the
            // periodic job.
            cancelExistingPeriodicalJob();
            if (jobScheduler.schedule(getImmediateJobInfo()) == JobScheduler.RESULT_SUCCESS) {
                Logger.i(TAG, "Successfully scheduled an immediate job");
                metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.SCHEDULED_IMMEDIATE_JOB);
                return true;
            } else {
                Logger.w(TAG, "Could not schedule immediate job");
                metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.FAILED_TO_SCHEDULE_IMMEDIATE_JOB);
            }
        } else {
            Logger.i(TAG, "Tried to execute a job immediately but it was executed recently");
        }
        return false;
    }

    /**
     * Decides whether to reschedule by comparing against the frequency stored in the pending job's
     * extras. When those keys are absent, fromBundle returns INVALID, which never equals a valid
     * frequency, so such a job is replaced.
     */
    private void schedulePeriodical(JobFrequency frequency) {
        Logger.i(TAG, "Scheduling a periodic job");
        findExistingPeriodicalJob()
                .peek(jobInfo -> Logger.i(TAG, "Found an existing job"))
                .ifPresentOrElse(
                        jobInfo -> {
                            // The comparison uses count and unit as stored, so a change from
                            // THREE_DAYS to FIVE_DAYS, or from any days value to THIRTY_MINUTES,
                            // triggers the cancel-and-reschedule branch.
                            if (!(frequency.equals(JobFrequency.fromBundle(jobInfo.getExtras())))) {
                                Logger.i(TAG, "Frequency changed; canceling existing job and rescheduling");
                                // The old job is canceled by its own ID, and the new one is
                                // scheduled under the same periodic ID.
                                jobScheduler.cancel(jobInfo.getId());
                                jobScheduler.schedule(getPeriodicJobInfo(frequency));
                            } else {
                                Logger.i(TAG, "Frequency is still the same; doing nothing");
                            }
                        },
                        () -> {
                            Logger.i(TAG, "No existing job found; scheduling a new one");
                            jobScheduler.schedule(getPeriodicJobInfo(frequency));
                        }
                );
    }

    private Optional<JobInfo> findExistingPeriodicalJob() {
        // Matches only the periodic ID. A pending one-off job is never returned, so nothing here
        // cancels it.
        return ListUtils.first(jobScheduler.getAllPendingJobs(), jobInfo -> jobInfo.getId() == PERIODICAL_JOB_ID);
    }

    private void cancelExistingPeriodicalJob() {
        findExistingPeriodicalJob().ifPresent(jobInfo -> {
            Logger.i(TAG, "Canceling already scheduled job");
            jobScheduler.cancel(jobInfo.getId());
        });
    }

    /**
     * The job is persisted, and its period is the frequency in milliseconds; for example,
     * THIRTY_MINUTES gives 1,800,000 ms. The extras carry the frequency so that a later
     * schedulePeriodical call can tell whether it has changed.
     */
    private JobInfo getPeriodicJobInfo(JobFrequency frequency) {
        Logger.i(TAG, "Scheduling a new job with frequency of " + frequency);
        ComponentName componentName = new ComponentName(context, PeriodicBatteryLevelReportJobService.class);
        return new JobInfo.Builder(PERIODICAL_JOB_ID, componentName)
                .setPersisted(true)
                .setPeriodic(frequency.toMillis())
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(frequency.asBundle())
                .build();
    }

    /**
     * Built without a period or extras, so it runs once inside the 3 to 8 second window and is
     * never matched by findExistingPeriodicalJob.
     */
    private JobInfo getImmediateJobInfo() {
        Logger.i(TAG, "Scheduling an immediate job");
        ComponentName componentName = new ComponentName(context, PeriodicBatteryLevelReportJobService.class);
        return new JobInfo.Builder(IMMEDIATE_JOB_ID, componentName)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(IMMEDIATE_JOB_DELAY_MILLIS)
                .setOverrideDeadline(IMMEDIATE_JOB_DEADLINE_MILLIS)
                .build();
    }

    @Override
    public void onWakeUpEvent(String event) {
        // Wake-ups are ignored until preferencesStorage reports a published battery capability, so
        // nothing gets scheduled from wake-ups before then.
        if (preferencesStorage.isAnyRemoteBatteryLevelCapabilityPublished()) {
            Logger.i(TAG, "Device has woken up. Checking the job");
            schedule();
        }
    }

    /**
     * Value type pairing a count with a TimeUnit. It round-trips through the PersistableBundle
     * extras stored on the periodic job.
     */
    private static class JobFrequency {

        static final String EXTRAS_KEY_FREQUENCY = "frequency";
        static final String EXTRAS_KEY_TIMEUNIT = "timeunit";

        static final JobFrequency ONE_DAY = new JobFrequency(1, TimeUnit.DAYS);
        static final JobFrequency THREE_DAYS = new JobFrequency(3, TimeUnit.DAYS);
        static final JobFrequency FIVE_DAYS = new JobFrequency(5, TimeUnit.DAYS);
        static final JobFrequency SEVEN_DAYS = new JobFrequency(7, TimeUnit.DAYS);
        static final JobFrequency THIRTY_MINUTES = new JobFrequency(30, TimeUnit.MINUTES);

        /**
         * A count of -1 and a null unit make isValid false. toMillis and asBundle throw
         * NullPointerException on this value, so callers must check isValid first.
         */
        static final JobFrequency INVALID = new JobFrequency(-1, null);

        private final int frequency;
        private final TimeUnit timeunit;

        @Override
        public String toString() {
            // Appears in the scheduler's log messages.
            return "PeriodicBatteryLevelReportJobScheduler.JobFrequency(frequency=" + getFrequency() + ", timeunit="
                    + getTimeunit() + ")";
        }

        /**
         * equals checks canEqual on the other object, so a subclass that overrides this can refuse
         * equality with base instances.
         */
        protected boolean canEqual(Object other) {
            return other instanceof JobFrequency;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof JobFrequency)) {
                return false;
            }
            JobFrequency other = (JobFrequency) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Values are compared as stored, not by duration, so (1, DAYS) and (24, HOURS) are
            // unequal.
            if (getFrequency() != other.getFrequency()) {
                return false;
            }
            TimeUnit thisTimeunit = getTimeunit();
            TimeUnit otherTimeunit = other.getTimeunit();
            if (thisTimeunit == null ? otherTimeunit != null : !thisTimeunit.equals(otherTimeunit)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, which keeps equal values at equal hashes. A null
            // unit, as in INVALID, contributes 43.
            int result = getFrequency() + 59;
            TimeUnit thisTimeunit = getTimeunit();
            return result * 59 + (thisTimeunit == null ? 43 : thisTimeunit.hashCode());
        }

        public JobFrequency(int frequency, TimeUnit timeunit) {
            this.frequency = frequency;
            this.timeunit = timeunit;
        }

        public int getFrequency() {
            return frequency;
        }

        public TimeUnit getTimeunit() {
            return timeunit;
        }

        /**
         * Reverses asBundle: THREE_DAYS is stored as frequency 3 with timeunit "DAYS" and reads
         * back equal to THREE_DAYS. Both keys must be present or INVALID is returned. A unit
         * string that is not a TimeUnit name makes valueOf throw IllegalArgumentException.
         */
        static JobFrequency fromBundle(PersistableBundle bundle) {
            if (!bundle.containsKey(EXTRAS_KEY_FREQUENCY) || !bundle.containsKey(EXTRAS_KEY_TIMEUNIT)) {
                return INVALID;
            }
            return new JobFrequency(bundle.getInt(EXTRAS_KEY_FREQUENCY), TimeUnit.valueOf(bundle.getString(EXTRAS_KEY_TIMEUNIT)));
        }

        PersistableBundle asBundle() {
            PersistableBundle bundle = new PersistableBundle();
            bundle.putInt(EXTRAS_KEY_FREQUENCY, frequency);
            // The enum name is stored so that TimeUnit.valueOf in fromBundle can restore it.
            bundle.putString(EXTRAS_KEY_TIMEUNIT, timeunit.name());
            return bundle;
        }

        boolean isValid() {
            // Both parts are required, so INVALID and any non-positive count are rejected.
            return frequency > 0 && timeunit != null;
        }

        long toMillis() {
            // For example, FIVE_DAYS converts to 432,000,000 ms.
            return timeunit.toMillis(frequency);
        }
    }
}
