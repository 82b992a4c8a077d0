/*
 * Patch 7 adds nothing to BaseUserDataSyncPatch beyond reporting version 7. Its protected
 * constructor passes preferences, metrics reporter and user data sync scheduler straight to the
 * base class.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion7 extends BaseUserDataSyncPatch {
  private static final int VERSION = 7;

  protected PatchForVersion7(SharedPreferences sharedPreferences,
                           IMetricsReporter metricsReporter,
                           UserDataSyncJobScheduler userDataSyncJobScheduler) {
    super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
