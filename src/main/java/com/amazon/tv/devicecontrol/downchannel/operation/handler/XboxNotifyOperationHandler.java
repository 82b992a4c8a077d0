/*
 * Handles XBOX_NOTIFY operations by showing a notification that the skill was added, at most once
 * per chr entity id. The ids come from the appliances in the payload. Ids that have already been
 * notified are kept as a string set in SharedPreferences, so they are remembered across
 * operations. handleOperation reads that set to decide whether to notify, then writes the new ids
 * back after showing the notification.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.Appliance;
import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.PathfinderEnablementNotificationPayload;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Should show an Add Xbox Skill notification to the Customer.
 */
public class XboxNotifyOperationHandler implements OperationHandler {

  private static final String TAG = "XboxNotifyOperationHandler";
  /**
   * Preference key holding the set of chr entity ids that have already triggered a notification.
   * It is package-visible, so code in this package can read the same key.
   */
  static final String NOTIFICATION_ASSOCIATED_CHR_ENTITY_IDS = "NOTIFICATION_ASSOCIATED_CHR_ENTITY_IDS";
  private final IMetricsReporter metricsReporter;
  private final NotificationManager notificationManager;
  private final SharedPreferences sharedPreferences;
  private final OperationSerializer operationSerializer;

  public XboxNotifyOperationHandler(final IMetricsReporter metricsReporter,
                                    final NotificationManager notificationManager, final SharedPreferences sharedPreferences,
                                    final OperationSerializer operationSerializer) {
    this.metricsReporter = metricsReporter;
    this.notificationManager = notificationManager;
    this.sharedPreferences = sharedPreferences;
    this.operationSerializer = operationSerializer;
  }

  @Override
  public void handleOperation(final Operation operation) {
    // Counted for every operation that reaches this handler, whether or not a notification ends up
    // shown.
    metricsReporter.recordCounterMetric(Metrics.DownChannel.XBOX_NOTIFICATION);
    final List<String> chrEntityIds = getChrEntityIds(operation);
    // The ids are recorded only after a notification is shown. An operation whose ids were all
    // seen before records nothing new.
    if (!areAlreadyProcessed(chrEntityIds)) {
      Logger.i(TAG, String.format("Showing Notification to Customer for Operation %s", operation));
      notificationManager.showNotificationOnHome(Notification.Type.XBOX_SKILL_ADDED);
      markAsNotified(chrEntityIds);
    } else {
      Logger.i(TAG, String.format("A notification has already been displayed for chrEntityIds %s", chrEntityIds));
    }
  }

  @Override
  public boolean canHandle(final Operation operation) {
    return OperationType.XBOX_NOTIFY.equals(operation.getOperationType());
  }

  /**
   * Keeps payload order and duplicates. An empty appliance list gives an empty id list, and the
   * operation is then treated as not processed.
   */
  private List<String> getChrEntityIds(final Operation operation) {
    final PathfinderEnablementNotificationPayload payload = operationSerializer.deserializePathfinderEnablementNotificationPayload(
        operation.getPayload());
    final List<Appliance> appliances = payload.getAppliances();
    final List<String> chrEntityIds = new ArrayList<>(appliances.size());
    for (final Appliance appliance : appliances) {
      chrEntityIds.add(appliance.getChrEntityId());
    }
    return chrEntityIds;
  }

  /**
   * A single stored id is enough to return true. For example, with {a} stored and a payload of [a,
   * b], this returns true, no notification is shown, and b is never recorded.
   */
  private boolean areAlreadyProcessed(final List<String> chrEntityIds) {
    final Set<String> processedChrEntityIds = sharedPreferences.getStringSet(NOTIFICATION_ASSOCIATED_CHR_ENTITY_IDS, new HashSet<>());
    for (final String chrEntityId : chrEntityIds) {
      if (processedChrEntityIds.contains(chrEntityId)) {
        return true;
      }
    }
    return false;
  }

  private void markAsNotified(final List<String> chrEntityIds) {
    // Copy, since the set returned by SharedPreferences must not be modified and would not be persisted
    final Set<String> processedChrEntityIds = new HashSet<>(
        sharedPreferences.getStringSet(NOTIFICATION_ASSOCIATED_CHR_ENTITY_IDS, new HashSet<>()));
    // The merged set is written back with apply(), which commits to memory at once and writes to
    // disk in the background.
    processedChrEntityIds.addAll(chrEntityIds);
    sharedPreferences.edit()
        .putStringSet(NOTIFICATION_ASSOCIATED_CHR_ENTITY_IDS, processedChrEntityIds)
        .apply();
  }
}
