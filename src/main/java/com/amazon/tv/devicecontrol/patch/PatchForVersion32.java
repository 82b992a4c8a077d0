/*
 * Patch step 32 reuses the setup of PatchForVersion23 by passing the same seven collaborators up
 * to it. It replaces only the executeWork step, which now calls
 * CreateAndSyncActivitiesWork.executeWork directly. getPatchVersion reports 32.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

public class PatchForVersion32 extends PatchForVersion23 {
  private static final String TAG = "PatchForVersion32";
  private static final int VERSION = 32;

  /**
   * Held as a Lazy, so the work object is first obtained when executeWork calls get, not when the
   * patch is built.
   */
  private final Lazy<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkLazy;

  public PatchForVersion32(
      SharedPreferences sharedPreferences,
      IMetricsReporter metricsReporter,
      ActivityManager activityManager,
      DeviceManager deviceManager,
      UserLocationManager userLocationManager,
      DcWorkManager workManager,
      FireTvDeviceInfo fireTvDeviceInfo,
      Lazy<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkLazy) {
    super(
        sharedPreferences,
        metricsReporter,
        activityManager,
        deviceManager,
        userLocationManager,
        workManager,
        fireTvDeviceInfo);
    this.createAndSyncActivitiesWorkLazy = createAndSyncActivitiesWorkLazy;
  }

  @Override
  protected void executeWork() {
    Logger.i(TAG, "executing Patch 32, execute createAndSyncActivitiesWork immediately");
    // There is no try block here, so any exception thrown by the work's executeWork leaves this
    // override.
    createAndSyncActivitiesWorkLazy.get().executeWork();
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
