/*
 * Handles SYNC_USER_DATA operations by having the onboarding service validate the locally held
 * user data. canHandle checks only the operation type. handleOperation then gates the work on the
 * DC_ENABLE_CLOUD_ONBOARDING treatment being T1. When the gate is open, reading the data and
 * validating it run as one task on the injected ExecutorService, so the caller's thread does not
 * wait for it.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

/**
 * Send the user data from Zeppelin to Cloud without user interaction.
 */

public class SyncUserDataOperationHandler implements OperationHandler {

  private static final String TAG = "SyncUserDataOperationHandler";
  private final IMetricsReporter metricsReporter;
  private final ExecutorService executorService;
  private final OnboardingServiceContract onboardingService;
  private final ZeppelinUserDataService zeppelinUserDataService;
  private final WeblabClient weblabClient;

  public SyncUserDataOperationHandler(final IMetricsReporter metricsReporter,
                                      final ExecutorService executorService, final OnboardingServiceContract onboardingService,
                                      final ZeppelinUserDataService zeppelinUserDataService, final WeblabClient weblabClient) {
    this.metricsReporter = metricsReporter;
    this.executorService = executorService;
    this.onboardingService = onboardingService;
    this.zeppelinUserDataService = zeppelinUserDataService;
    this.weblabClient = weblabClient;
  }

  @Override
  public void handleOperation(final Operation operation) {
    // The treatment is read on every operation rather than cached, so a change in treatment
    // applies to the next operation.
    if (isCloudOnboardingWeblabEnabled()) {
      metricsReporter.recordCounterMetric(Metrics.DownChannel.SYNC_USER_DATA_NOTIFICATION);
      Logger.i(TAG, String.format("Notification for user data sync received from cloud with operation: %s", operation));
      // The returned Future is not kept, so neither this method nor its caller waits for the task
      // or sees its outcome.
      executorService.submit(this::validateAgainstLocalUserData);
    } else {
      // The operation is still consumed here. The factory has already picked this handler, because
      // canHandle ignores the treatment.
      Logger.wtf(TAG, "Ignoring operation - user is not in the weblab");
    }
  }

  /**
   * Only treatment T1 counts as enabled; any other value, including null, disables the sync.
   */
  private boolean isCloudOnboardingWeblabEnabled() {
    return WeblabTreatment.T1.equals(weblabClient.getTreatmentFor(Weblab.DC_ENABLE_CLOUD_ONBOARDING));
  }

  /**
   * Runs on the executor's thread, so the user data is read at execution time and not when the
   * operation arrived.
   */
  private void validateAgainstLocalUserData() {
    final Dtos.ZeppelinUserData userData = zeppelinUserDataService.getUserData();
    onboardingService.validate(userData);
  }

  @Override
  public boolean canHandle(final Operation operation) {
    return OperationType.SYNC_USER_DATA.equals(operation.getOperationType());
  }

}
