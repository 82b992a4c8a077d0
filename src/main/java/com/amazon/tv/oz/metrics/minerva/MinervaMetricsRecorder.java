/*
 * Sends counter and duration records to a Minerva metrics client, either right away or, when the
 * recording interval is positive, by storing them in a MinervaMetricsStore and flushing the store
 * on a fixed-rate schedule. The constructor queues client creation on a single-thread executor.
 * That background task builds the client and then starts the schedule, so the client field stays
 * null until it runs, and records sent before then are dropped. Each sent record becomes a fresh
 * MetricEvent carrying the record's value, its names and metadata, predefined fields, the app
 * version and three device feature flags. shutDown stops both executors, flushes stored records
 * and shuts the client down.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaCounterRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaDurationRecord;
import com.amazon.tv.oz.metrics.infra.recorder.MetricsRecorder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MinervaMetricsRecorder implements MetricsRecorder {
    private static final String TAG = "OZ-MET:MinervaMetrics";

    private final ExecutorService executorService;
    private final MinervaMetricsStore metricsStore;
    private final ScheduledExecutorService metricsRecordingScheduler;

    /**
     * Written by the background initialisation task and read by the recording methods. It is null
     * until that task has built the client, and it stays null if the executor was shut down first.
     */
    AmazonMinerva minervaClient;

    private boolean deviceFeatureFtve;
    private boolean deviceFeatureFarField;
    private boolean deviceFeatureRse;
    private String appVersionId;
    private String appVersionName;
    final MinervaConfiguration minervaConfiguration;
    /**
     * A value of zero or less turns aggregation off: nothing is scheduled, and record() sends each
     * record immediately.
     */
    private long recordingIntervalMinutes;
    /**
     * The public constructor passes the shared METRICS_COUNTER instance, which
     * recordAggregatedMetrics increments once per flushed record.
     */
    final MetricsCounter metricsCounter;

    /**
     * Instantiates metrics recorder. The device info and config will be sent to minerva.
     *
     * @param context                   Application context in order to have access to system services.
     * @param metricsConfiguration      The metrics configuration.
     * @param recordingIntervalMinutes  Duration of recording interval.
     */
    public MinervaMetricsRecorder(
            final Context context, final MinervaConfiguration metricsConfiguration,
            final long recordingIntervalMinutes) {
        // Passes a null client so that the real one is built in the background, and gives this
        // recorder its own single-thread executor, scheduler and store.
        this(null,
                context,
                metricsConfiguration,
                Executors.newSingleThreadExecutor(),
                new MinervaMetricsStore(),
                Executors.newSingleThreadScheduledExecutor(),
                recordingIntervalMinutes,
                MetricsCounter.METRICS_COUNTER);
    }

    @VisibleForTesting
    MinervaMetricsRecorder(
            final AmazonMinerva amazonMinerva,
            final Context context,
            final MinervaConfiguration metricsConfiguration,
            final ExecutorService executorService,
            final MinervaMetricsStore metricsStore,
            final ScheduledExecutorService metricsRecordingScheduler,
            final long recordingIntervalMinutes,
            final MetricsCounter metricsCounter) {
        // May be null, in which case recordMetric drops records until the background task assigns
        // a client.
        this.minervaClient = amazonMinerva;
        this.executorService = executorService;
        this.minervaConfiguration = metricsConfiguration;
        this.metricsStore = metricsStore;
        this.metricsRecordingScheduler = metricsRecordingScheduler;
        this.recordingIntervalMinutes = recordingIntervalMinutes;
        this.metricsCounter = metricsCounter;

        Log.i(TAG, "Create minerva metrics: " + metricsConfiguration.getSchemaId());

        // Only queues the client creation, so the constructor returns without waiting for it; the
        // version and feature fields below are filled on the calling thread.
        initialiseMinervaClientOnBackground(context, metricsConfiguration.getRegion());
        setAppVersion(context);
        setDeviceFeatures(context);
    }

    private void initialiseMinervaClientOnBackground(
            @NonNull final Context context,
            @NonNull final String region) {
        // A shut-down executor would reject the task, so the client is never built and no schedule
        // is started.
        if (executorService.isShutdown()) {
            Log.wtf(TAG, "Minerva can not initialized because it's already shutdown");
            return;
        }
        executorService.execute(() -> {
            Log.i(TAG, "Initializing Minerva in background.");
            minervaClient = createAmazonMinervaClient(context, region);
            // Scheduling happens only after the client has been assigned, so scheduled flushes
            // start once a client exists.
            scheduleMetricsRecordingInterval();
        });
    }

    /**
     * The V2 recorder overrides this to build its client with buildV2 instead of build.
     */
    @VisibleForTesting
    AmazonMinerva createAmazonMinervaClient(@NonNull final Context context,
                                            @NonNull final String region) {
        Log.i(TAG, "Minerva is initialized with v1 client.");
        return AmazonMinervaClientBuilder.standard(context)
                                         .withRegion(region)
                                         .build();
    }

    @VisibleForTesting
    void scheduleMetricsRecordingInterval() {
        if (metricsRecordingScheduler.isShutdown()) {
            Log.wtf(TAG, "Metrics are not scheduled for recording because minerva is already shutdown.");
            return;
        }

        // Returning here leaves aggregation off; record() checks the same condition and sends
        // records directly instead of storing them.
        if (recordingIntervalMinutes <= 0L) {
            Log.wtf(TAG, "Recording interval is <= zero for group id: " + minervaConfiguration.getMetricGroupId()
                    + " Please check your Arcus settings. Falling back to recording metrics without aggregation.");
            return;
        }
        // Delay and period are equal. With an interval of 15, the first flush runs 15 minutes
        // after scheduling and then every 15 minutes on the scheduler's single thread.
        metricsRecordingScheduler.scheduleAtFixedRate(
                this::recordAggregatedMetrics,
                recordingIntervalMinutes,
                recordingIntervalMinutes,
                TimeUnit.MINUTES
        );
        Log.i(TAG, "Recording scheduler scheduled. Group id: " + minervaConfiguration.getMetricGroupId() + " Interval: " + recordingIntervalMinutes);
    }

    /**
     * Reads three system feature flags once; addStaticInfo copies them into every event.
     */
    private void setDeviceFeatures(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        deviceFeatureFtve = packageManager.hasSystemFeature(
                "com.amazon.hardware.tv_screen");
        deviceFeatureFarField = packageManager.hasSystemFeature(
                "com.amazon.far_field.enabled");
        deviceFeatureRse = packageManager.hasSystemFeature(
                "com.amazon.hardware.automotive_rear_mode");
    }

    /**
     * Sets the app version name and id from the package's version name.
     */
    @SuppressLint("InlinedApi")
    public void setAppVersion(final Context context) {
        // If the package lookup fails, the version fields keep their previous values, null on
        // first construction, and events carry those.
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                                                   .getPackageInfo(context.getPackageName(), PackageManager.MATCH_DISABLED_COMPONENTS);

            final String appVersion = getVersionName(packageInfo);
            // For a version name 1.2.3-abc_456, splitting on - gives 1.2.3 as the name, and
            // splitting on _ gives 456 as the id. A version name without _ yields the id n/a.
            final String[] splitVersionName = appVersion.split("-");
            appVersionName = splitVersionName.length > 0 ? splitVersionName[0] : "n/a";
            final String[] splitVersionId = appVersion.split("_");
            appVersionId = splitVersionId.length > 1 ? splitVersionId[1] : "n/a";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to find my package info.", e);
        }
    }

    @VisibleForTesting
    String getVersionName(final PackageInfo packageInfo) {
        return packageInfo.versionName;
    }

    /**
     * Synchronized with recordAggregatedMetrics, so a record is never stored while the scheduler
     * thread is reading and clearing the store.
     */
    @Override
    public synchronized void record(final MetricsRecord<?> metricsRecord) {
        // Without a positive interval nothing is scheduled, so records are sent right away.
        if (recordingIntervalMinutes <= 0L) {
            recordMetric(metricsRecord);
            return;
        }
        // Stored records wait for the next scheduled flush or for shutDown.
        metricsStore.saveRecord(metricsRecord);
    }

    /**
     * Runs on the scheduler thread and from shutDown. It sends every stored record, increments the
     * emitted counter once per record and then empties the store.
     */
    @VisibleForTesting
    synchronized void recordAggregatedMetrics() {
        final List<MetricsRecord> metricsRecords = metricsStore.fetchAllMetricsRecords();
        for (final MetricsRecord metricsRecord : metricsRecords) {
            recordMetric(metricsRecord);
            metricsCounter.incrementEmittedMetricCounter();
        }
        // Clearing after the loop is needed because fetchAllMetricsRecords copies counters without
        // removing them; the durations it polled are already gone.
        metricsStore.clearStore();
    }

    /**
     * Dispatches on the record's concrete type. Each branch adds its value field to a new event
     * and then passes both to the two-argument overload.
     */
    @VisibleForTesting
    void recordMetric(@NonNull final MetricsRecord metricsRecord) {
        // Records that arrive before the background task has built the client are logged and lost,
        // not queued.
        if (minervaClient == null) {
            Log.i(TAG, "Minerva client not initialised, dropping record: " + metricsRecord);
            return;
        }
        // A new event per record keeps fields from one record out of the next.
        final MetricEvent metricEvent = getEvent(minervaConfiguration);
        if (metricsRecord instanceof MinervaCounterRecord) {
            final MinervaCounterRecord metricsRecordCounter = (MinervaCounterRecord) metricsRecord;
            recordCounterMetric(metricsRecordCounter, metricEvent);
        } else if (metricsRecord instanceof MinervaDurationRecord) {
            final MinervaDurationRecord metricsRecordDuration = (MinervaDurationRecord) metricsRecord;
            recordDurationMetric(metricsRecordDuration, metricEvent);
        } else {
            // Records of any other type are logged and not sent.
            Log.wtf(TAG, "Record is neither MinervaCounterRecord nor MinervaDurationRecord");
        }
    }

    /**
     * The counter and duration helpers call this overload, so the V2 override, which attaches a
     * callback, applies to both record types.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    @VisibleForTesting
    void recordMetric(@NonNull final MetricsRecord<?> metricsRecord, @NonNull final MetricEvent metricEvent) {
        prepareMetricEvent(metricsRecord, metricEvent);
        minervaClient.record(metricEvent);
    }

    @Override
    public void shutDown() {
        Log.i(TAG, "Shutting down MinervaMetricsRecorder.");
        // shutdownNow drops queued tasks and tries to interrupt running ones. An initialisation
        // that has not yet run therefore never builds the client, and no further scheduled flushes
        // occur.
        executorService.shutdownNow();
        metricsRecordingScheduler.shutdownNow();

        // Without a client, any stored records are left unsent.
        if (minervaClient == null) {
            Log.i(TAG, "Minerva client not initialised, shut down is not called on Minerva client.");
            return;
        }

        // Flushes whatever the schedule had not yet sent, on the calling thread, before the client
        // is shut down.
        if (recordingIntervalMinutes > 0) {
            recordAggregatedMetrics();
        }
        minervaClient.shutdown();
    }

    private void recordCounterMetric(final MinervaCounterRecord metricsRecordCounter, final MetricEvent metricEvent) {
        metricEvent.addLong("Counter", metricsRecordCounter.getCount());
        recordMetric(metricsRecordCounter, metricEvent);
        Log.i(TAG, "recording counter metric: " + metricsRecordCounter.getSourceName() + "." + metricsRecordCounter.getName()
                + " count: " + metricsRecordCounter.getCount());
    }

    private void recordDurationMetric(final MinervaDurationRecord metricsRecordDuration, final MetricEvent metricEvent) {
        metricEvent.addLong("Duration", metricsRecordDuration.getDuration());
        recordMetric(metricsRecordDuration, metricEvent);
        Log.i(TAG, "recording duration metric: " + metricsRecordDuration.getSourceName() + "." + metricsRecordDuration.getName()
                + " duration: " + metricsRecordDuration.getDuration());
    }

    /**
     * Builds an empty event addressed by the configuration's group and schema ids; the V2 recorder
     * also calls it with the monitoring configuration.
     */
    @VisibleForTesting
    MetricEvent getEvent(final MinervaConfiguration minervaConfiguration) {
        return new MetricEvent(minervaConfiguration.getMetricGroupId(), minervaConfiguration.getSchemaId());
    }

    /**
     * Fields are added in a fixed order: record names, metadata, predefined fields, then app
     * version and device flags.
     */
    @VisibleForTesting
    protected void prepareMetricEvent(
            final MetricsRecord<?> metricsRecord, final MetricEvent metricEvent) {
        addMetric(metricsRecord, metricEvent);
        addMetadata(metricsRecord, metricEvent);
        addPredefinedFields(metricEvent);
        addStaticInfo(metricEvent);
    }

    private void addMetric(final MetricsRecord<?> metricsRecord, final MetricEvent metricEvent) {
        metricEvent.addString("SourceName", metricsRecord.getSourceName());
        metricEvent.addString("EventName", metricsRecord.getName());
    }

    private void addMetadata(final MetricsRecord<?> metricsRecord, final MetricEvent metricEvent) {
        // Null or empty metadata adds no Metadata field.
        if (metricsRecord.getMetadata() == null) {
            return;
        }
        Set<Map.Entry<String, String>> metadataSet = metricsRecord.getMetadata().entrySet();
        if (!metadataSet.isEmpty()) {
            // The whole entry set is flattened into one string by its toString. For example, a
            // standard map holding screen=home and mode=tv gives [screen=home, mode=tv].
            metricEvent.addString("Metadata", metadataSet.toString());
        }
    }

    private void addPredefinedFields(final MetricEvent metricEvent) {
        metricEvent.addPredefined(Predefined.SOFTWARE_VERSION);
        metricEvent.addPredefined(Predefined.BUILD_TYPE);
        metricEvent.addPredefined(Predefined.DEVICE_TYPE);
        metricEvent.addPredefined(Predefined.MARKETPLACE_ID);
        metricEvent.addPredefined(Predefined.COUNTRY_OF_RESIDENCE);
    }

    private void addStaticInfo(final MetricEvent metricEvent) {
        // The version fields may be null when the package lookup in setAppVersion failed.
        metricEvent.addString("AppVersionId", appVersionId);
        metricEvent.addString("AppVersionName", appVersionName);
        metricEvent.addBoolean("DeviceFeatureFtve", deviceFeatureFtve);
        metricEvent.addBoolean("DeviceFeatureFarField", deviceFeatureFarField);
        metricEvent.addBoolean("DeviceFeatureRse", deviceFeatureRse);
    }
}
