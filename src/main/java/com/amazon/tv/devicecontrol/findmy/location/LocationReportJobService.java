/*
 * Runs the scheduled location-report job. It reads the endpoint id and the distance bucket name
 * from the job extras, sends them through SmartCloudRequestService, and records one metric counter
 * per outcome. executeJob is the entry point called by BaseJobService, and its boolean comes
 * straight from reportLocation. Missing or unparsable extras become null and are counted as
 * invalid input rather than thrown.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.findmy.DistanceBucket;
import com.amazon.tv.devicecontrol.jobs.BaseJobService;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class LocationReportJobService extends BaseJobService {
    private static final String TAG = "LocationReportJobService";
    @Inject
    ExecutorService executorService;
    @Inject
    SmartCloudRequestService smartCloudRequestService;
    @Inject
    IMetricsReporter metricsReporter;
    @Inject
    FireTvDeviceInfo fireTvDeviceInfo;

    /**
     * Injection must run before setExecutorService; otherwise the base class would receive a null
     * executor.
     */
    public LocationReportJobService() {
        DependencyInitializer.current().inject(this);
        this.setExecutorService(this.executorService);
    }

    /**
     * Builds the service without the dependency graph, handing the given executor to the base
     * class the same way the injected one is.
     */
    public LocationReportJobService(ExecutorService executorService, SmartCloudRequestService smartCloudRequestService, IMetricsReporter metricsReporter, FireTvDeviceInfo fireTvDeviceInfo) {
        this.executorService = executorService;
        this.smartCloudRequestService = smartCloudRequestService;
        this.metricsReporter = metricsReporter;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.setExecutorService(executorService);
    }

    @Override
    protected boolean executeJob(int jobId, PersistableBundle extras) {
        String endpointId = this.getEndpointId(extras);
        DistanceBucket distanceBucket = this.getDistanceBucket(extras);
        return this.reportLocation(endpointId, distanceBucket);
    }

    /**
     * Returns !shouldRetry, so a retryable failure gives false, while success or a final failure
     * gives true. Null input never reaches the cloud call; it counts INVALID_INPUT and returns
     * true, the same value as the no-retry case.
     */
    protected boolean reportLocation(String endpointId, DistanceBucket distanceBucket) {
        if (endpointId != null && distanceBucket != null) {
            SmartCloudRequestService.LocationReportResult result = this.smartCloudRequestService.reportLocation(endpointId, distanceBucket);
            this.recordMetric(result);
            Logger.i(TAG, "Location report success: " + result.isSuccess() + ", shouldRetry " + result.isShouldRetry() + ", timeout: " + result.isTimeout());
            return !result.isShouldRetry();
        } else {
            this.metricsReporter.recordCounterMetric(Metrics.LocationReport.INVALID_INPUT);
            Logger.wtf(TAG, "Job execution failed because input is null: " + endpointId + ", " + distanceBucket);
            return true;
        }
    }

    /**
     * Picks exactly one counter by checking success, then timeout, then shouldRetry. For example,
     * a result that is both timed out and retryable counts only TIMEOUT.
     */
    private void recordMetric(SmartCloudRequestService.LocationReportResult result) {
        Metric metric;
        if (result.isSuccess()) {
            metric = Metrics.LocationReport.LOCATION_REPORTED;
        } else if (result.isTimeout()) {
            metric = Metrics.LocationReport.TIMEOUT;
        } else if (result.isShouldRetry()) {
            metric = Metrics.LocationReport.FAILURE_SHOULD_RETRY;
        } else {
            metric = Metrics.LocationReport.FAILURE_NO_RETRY;
        }

        this.metricsReporter.recordCounterMetric(metric);
    }

    private String getEndpointId(PersistableBundle extras) {
        return this.getStringExtras(extras, LocationReportJobInfo.KEY_ENDPOINT_ID);
    }

    /**
     * An unknown name makes valueOf throw; the error is logged and counted, and null is returned.
     * reportLocation then also counts INVALID_INPUT, so one bad value produces two counters.
     */
    private DistanceBucket getDistanceBucket(PersistableBundle extras) {
        String distanceBucketStr = this.getStringExtras(extras, LocationReportJobInfo.KEY_DISTANCE_BUCKET);

        DistanceBucket bucket = null;
        try {
            // A missing value is left null and handled as invalid input by reportLocation
            bucket = distanceBucketStr != null ? DistanceBucket.valueOf(distanceBucketStr) : null;
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, e.getMessage(), e);
            this.metricsReporter.recordCounterMetric(Metrics.LocationReport.INVALID_INPUT_DISTANCE_BUCKET);
        }

        return bucket;
    }

    /**
     * Null extras and an absent key both yield null, which reportLocation treats as invalid input.
     */
    private String getStringExtras(PersistableBundle extras, String key) {
        return null != extras ? extras.getString(key, null) : null;
    }
}
