/*
 * Turns a report request into a JobInfo via LocationReportJobInfo and hands it to the system
 * JobScheduler, which later starts LocationReportJobService with the stored extras.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.findmy.DistanceBucket;
import com.amazon.tv.devicecontrol.util.Logger;

public class LocationReportJobScheduler {
    private static final String TAG = "LocationReportScheduler";
    private final JobScheduler jobScheduler;
    private final LocationReportJobInfo locationReportingJobInfo;

    public LocationReportJobScheduler(JobScheduler jobScheduler, LocationReportJobInfo locationReportingJobInfo) {
        this.jobScheduler = jobScheduler;
        this.locationReportingJobInfo = locationReportingJobInfo;
    }

    /**
     * Scheduling a reportId that is already pending replaces that job, since the job id is derived
     * from reportId. The result code returned by schedule is not checked.
     */
    public void schedule(int reportId, String endpointId, DistanceBucket distanceBucket) {
        Logger.i(TAG, "Scheduling job for location reporting immediately.");

        jobScheduler.schedule(this.locationReportingJobInfo.create(reportId, endpointId, distanceBucket));
    }
}
