/*
 * Patch 41 is built like PatchForVersion29 but replaces that class's work step. executeWork first
 * records on the boot-complete tracker that the OTA patch ran, then asks the recovery job
 * scheduler to schedule. getPatchVersion reports 41.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Version 41 marks the OTA as executed and schedules the recovery job immediately.
 */
public class PatchForVersion41 extends PatchForVersion29 {

  private static final String TAG = "PatchForVersion41";
  // The patch version
  private static final int VERSION = 41;

  /**
   * Holds the same scheduler instance that is also passed to the superclass constructor, kept here
   * so executeWork can use it.
   */
  private final RecoveryJobScheduler recoveryJobScheduler;
  private final BootCompleteTracker bootCompleteTracker;

  /**
   * Constructor
   */
  PatchForVersion41(
      SharedPreferences preferences,
      IMetricsReporter metricsReporter,
      RecoveryJobScheduler recoveryJobScheduler,
      FireTvDeviceInfo deviceInfo,
      BootCompleteTracker bootCompleteTracker) {
    super(
        preferences,
        metricsReporter,
        recoveryJobScheduler,
        deviceInfo,
        bootCompleteTracker);
    this.recoveryJobScheduler = recoveryJobScheduler;
    this.bootCompleteTracker = bootCompleteTracker;
  }

  /**
   * There is no super.executeWork() call, so whatever PatchForVersion29 does in this step is
   * skipped for version 41. The tracker is updated before the job is scheduled.
   */
  @Override
  protected void executeWork() {
    Logger.i(TAG, "executing Patch 41, start recoveryJobScheduler immediately");
    bootCompleteTracker.setPatchThatIndicatesOtaExecuted();
    recoveryJobScheduler.schedule();
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
