/*
 * Patch 43 schedules a Live TV sync job when STB live support is enabled and DeviceManager holds
 * at least one STB device. performPatchingWork asks shouldExecutePatch first. On success it calls
 * liveTvSyncJobScheduler.schedule with a null argument and returns true; otherwise it only logs
 * and returns false.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Version 43 schedules a Live TV sync job on devices with STB live support enabled and a
 * set-top box onboarded.
 */
public class PatchForVersion43 extends BaseVersionPatch {

  private static final String TAG = "PatchForVersion43";
  // The patch version
  private static final int VERSION = 43;

  private final DeviceManager deviceManager;
  private final FireTvDeviceInfo fireTvDeviceInfo;
  private final LiveTvSyncJobScheduler liveTvSyncJobScheduler;

  /**
   * Constructor
   */
  public PatchForVersion43(
      SharedPreferences preferences,
      IMetricsReporter metricsReporter,
      FireTvDeviceInfo fireTvDeviceInfo,
      DeviceManager deviceManager,
      LiveTvSyncJobScheduler liveTvSyncJobScheduler) {
    super(preferences, metricsReporter);
    this.deviceManager = deviceManager;
    this.fireTvDeviceInfo = fireTvDeviceInfo;
    this.liveTvSyncJobScheduler = liveTvSyncJobScheduler;
  }

  @Override
  protected boolean performPatchingWork() {
    if (shouldExecutePatch()) {
      Logger.i(
          TAG, "Schedule recovery job, for patch " + getPatchVersion() + " to fix broken channels");
      liveTvSyncJobScheduler.schedule(null);
      return true;
    }
    // Reached when either condition fails, for example live support enabled but no STB onboarded;
    // nothing is scheduled.
    Logger.i(
        TAG,
        "Skipping version "
            + getPatchVersion()
            + "on non FTVEs, without STB device onboarded or Live TV support");
    return false;
  }

  private boolean shouldExecutePatch() {
    // The STB lookup runs on every call, before live support is checked, because it is evaluated
    // ahead of the &&. For example, with live support disabled and an STB present, DeviceManager
    // is still queried and the method then returns false.
    boolean isStbDevicePresent =
        deviceManager.getFirstDeviceOfType(Definitions.DeviceType.STB) != null;
    return fireTvDeviceInfo.isStbLiveSupportEnabled() && isStbDevicePresent;
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
