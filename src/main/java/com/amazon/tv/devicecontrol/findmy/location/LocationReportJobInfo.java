/*
 * Builds the one-shot JobScheduler request that asks LocationReportJobService to send a location
 * report for one endpoint. create combines three things: a per-report job id, the service
 * component, and a bundle holding the endpoint id and the distance bucket's enum name. The service
 * reads those values back under the same key constants.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.findmy.DistanceBucket;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;

import java.util.concurrent.TimeUnit;

public class LocationReportJobInfo {
    public static final String KEY_ENDPOINT_ID = "key_endpointId";
    public static final String KEY_DISTANCE_BUCKET = "key_distance_bucket";
    public static final int JOB_ID = DeviceControlJobInfo.LOCATION_REPORT_BASE.getId();
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(2L);
    private static final long JOB_DEADLINE = TimeUnit.MILLISECONDS.toMillis(2L);
    private final Context context;

    public LocationReportJobInfo(Context context) {
        this.context = context;
    }

    /**
     * distanceBucket must be non-null, because its name() is written into the extras. The job uses
     * a two-minute linear backoff (policy 0) and needs any network (type 1). It is not persisted,
     * so it does not survive a reboot.
     */
    public JobInfo create(int reportId, String endpointId, DistanceBucket distanceBucket) {
        return new JobInfo.Builder(this.getJobId(reportId), this.createComponentName()).setBackoffCriteria(INITIAL_BACKOFF_MILLIS, 0).setRequiredNetworkType(1).setOverrideDeadline(JOB_DEADLINE).setExtras(getLocationReportExtras(endpointId, distanceBucket)).setPersisted(false).build();
    }

    /**
     * Offsets the shared base id by reportId, so report 3 gets the base id plus 3. The same
     * reportId always gives the same job id, so JobScheduler replaces a pending job for that
     * report instead of adding a second one.
     */
    private int getJobId(int reportId) {
        return JOB_ID + reportId;
    }

    private ComponentName createComponentName() {
        return new ComponentName(this.context, LocationReportJobService.class);
    }

    private static PersistableBundle getLocationReportExtras(String endpointId, DistanceBucket distanceBucket) {
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString(KEY_ENDPOINT_ID, endpointId);
        persistableBundle.putString(KEY_DISTANCE_BUCKET, distanceBucket.name());
        return persistableBundle;
    }
}
