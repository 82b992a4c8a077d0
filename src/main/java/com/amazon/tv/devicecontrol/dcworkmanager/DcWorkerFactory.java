/*
 * Builds WorkManager workers from the class name WorkManager passes in, with dependencies injected
 * through the constructor. Each of the three recognized names, including those of
 * SyncEndpointsWork and CreateAndSyncActivitiesWork, yields a DeprecatedWork that only logs and
 * carries a skip metric chosen for that name. Any other name is logged as an unexpected case and
 * gets null.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

public class DcWorkerFactory extends WorkerFactory {
  private static final String TAG = "DcWorkerFactory";
  private final ActivityManager activityManager;
  private final DeviceManager deviceManager;
  private final SharedPreferences sharedPreferences;
  private final IMetricsReporter metricsReporter;
  private final UserDataSyncJobScheduler userDataSyncJobScheduler;
  /**
   * Held as a Dagger Lazy, so the manager is not created when this factory is built.
   */
  private final Lazy<UserLocationManager> userLocationManager;

  public DcWorkerFactory(SharedPreferences sharedPreferences,
                         IMetricsReporter metricsReporter, ActivityManager activityManager,
                         DeviceManager deviceManager, UserDataSyncJobScheduler userDataSyncJobScheduler,
                         Lazy<UserLocationManager> userLocationManager) {
    this.sharedPreferences = sharedPreferences;
    this.metricsReporter = metricsReporter;
    this.activityManager = activityManager;
    this.deviceManager = deviceManager;
    this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    this.userLocationManager = userLocationManager;
  }


  /**
   * Matching uses the exact fully qualified class name, so a renamed or moved worker class falls
   * into the null branch. For example, a request for DeprecatedWork itself is rebuilt with the
   * FTVE input switching skip metric.
   */
  @Nullable
  @Override
  public ListenableWorker createWorker(
          @NonNull Context context, @NonNull String workerClassName, @NonNull WorkerParameters params) {
    Logger.i(TAG,"Initializing work: " + workerClassName);
    if(workerClassName.equals(SyncEndpointsWork.class.getName())) {
      return new DeprecatedWork(context, params, metricsReporter, Metrics.UpdateV3Capabilities.WORK_SKIPPED);
    } else if(workerClassName.equals(DeprecatedWork.class.getName())) {
      return new DeprecatedWork(context, params, metricsReporter, Metrics.UpdateFtveInputSwitching.WORK_SKIPPED);
    } else if(workerClassName.equals(CreateAndSyncActivitiesWork.class.getName())) {
      return new DeprecatedWork(context, params, metricsReporter, Metrics.UpdateInputSwitching.WORK_SKIPPED);
    } else {
      // Returning null means this factory builds no worker for the name, and WorkManager's own
      // handling decides what happens next.
      Logger.wtf(TAG, "DcWorkerFactory tries to initialize unsupported work");
      return null;
    }
  }
}
