/*
 * A version 4 patch that schedules a user data sync only when deviceInfo.canUseTy() is true. In
 * that case it logs, asks UserDataSyncJobScheduler to schedule, and returns true. Otherwise it
 * returns false and does nothing. It extends BaseVersionPatch directly and holds the scheduler
 * itself, unlike the later sync patches, which pass it to BaseUserDataSyncPatch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion4 extends BaseVersionPatch {

  /**
   * The tag used for Logger output is the class's simple name, "PatchForVersion4".
   */
  private static final String TAG = PatchForVersion4.class.getSimpleName();
  private final DeviceInfo deviceInfo;
  private final UserDataSyncJobScheduler userDataSyncJobScheduler;
  private static final int VERSION = 4;

  public PatchForVersion4(
      SharedPreferences patchesPrefStore,
      DeviceInfo deviceInfo,
      UserDataSyncJobScheduler userDataSyncJobScheduler,
      IMetricsReporter metricsReporter) {
    super(patchesPrefStore, metricsReporter);
    this.deviceInfo = deviceInfo;
    this.userDataSyncJobScheduler = userDataSyncJobScheduler;
  }

  @Override
  protected boolean performPatchingWork() {

    // When canUseTy() is false, nothing is scheduled and the patch reports false.
    if (deviceInfo.canUseTy()) {
      Logger.i(TAG, "Scheduling user data sync");
      scheduleUserDataSync();
      return true;
    }
    return false;
  }

  /**
   * This method is package-private and not final, so code in the same package can override it.
   * performPatchingWork always schedules through this method.
   */
  void scheduleUserDataSync() {
    userDataSyncJobScheduler.schedule();
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
