/*
 * Worker that writes 0 as SmartCloudSynchronizer's last sync timestamp in the given
 * SharedPreferences and then schedules the user data sync job, reporting UPDATE_TO_V3 as its
 * executed metric. DcWorkerFactory maps this class's name to DeprecatedWork, so that factory never
 * constructs this worker.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

public class SyncEndpointsWork extends BaseDcWorker {

  private final SharedPreferences sharedPreferences;
  private final UserDataSyncJobScheduler userDataSyncJobScheduler;

  public SyncEndpointsWork(@NonNull Context context,
                     @NonNull WorkerParameters workerParams,
                     SharedPreferences sharedPreferences,
                     IMetricsReporter metricsReporter,
                     UserDataSyncJobScheduler userDataSyncJobScheduler) {
    super(context, workerParams, metricsReporter);
    this.sharedPreferences = sharedPreferences;
    this.userDataSyncJobScheduler = userDataSyncJobScheduler;
  }

  /**
   * The timestamp is written before the job is scheduled, so the stored value has already changed
   * when scheduling takes place.
   */
  @Override
  protected void executeWork() {
    resetSmartCloudSyncTimestamp();
    userDataSyncJobScheduler.schedule();
  }

  @Override
  protected Metric getWorkExecutedMetric() {
    return Metrics.UpdateV3Capabilities.UPDATE_TO_V3;
  }

  private void resetSmartCloudSyncTimestamp() {
    SmartCloudSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0L);
  }

  @Override
  protected boolean shouldExecuteWork() {
    return true;
  }
}
