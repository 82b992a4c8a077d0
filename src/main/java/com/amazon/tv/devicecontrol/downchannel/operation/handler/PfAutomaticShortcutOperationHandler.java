/*
 * Handles XBOX_NOTIFY operations by automatically filling in the XBOX activity with the single
 * appliance named in the payload. canHandle accepts only when the XBOX activity exists, has no
 * skill-controlled source appliance id yet, and the payload lists exactly one appliance.
 * handleOperation then rewrites the activity's configuration through ActivityManager, shows a
 * home-screen notification and counts the onboarding. The payload is deserialized separately in
 * canHandle and in the rewrite step, each time with a newly built Gson.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Appliance;
import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.PathfinderEnablementNotificationPayload;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This handler will only attempt to add the only Xbox appliance provided in the Operation Payload to the "XBOX"
 * activity in the input management user interface. This handler will only attempt to add the appliance if and only if
 * there is no previously registered skill controlled source appliance id.
 */
public class PfAutomaticShortcutOperationHandler implements OperationHandler {

  private static final String TAG = "AutomaticPfShortcutOperationHandler";
  /**
   * The payload must contain exactly this many appliances. That lets the configuration step take
   * the appliance at index 0 without choosing among several.
   */
  private static final int ONE_APPLIANCE = 1;
  private final ActivityManager activityManager;
  private final IMetricsReporter metricsReporter;
  private final NotificationManager notificationManager;

  public PfAutomaticShortcutOperationHandler(final ActivityManager activityManager, final IMetricsReporter metricsReporter,
                                             final NotificationManager notificationManager) {
    this.activityManager = activityManager;
    this.metricsReporter = metricsReporter;
    this.notificationManager = notificationManager;
  }

  /**
   * The activity is rewritten first, so if configuration throws, no notification is shown and no
   * metric is counted.
   */
  @Override
  public void handleOperation(final Operation operation) {
    Logger.i(TAG, String.format("Automatically configuring Pathfinder for Customer with [Operation]: %s", operation));
    configurePathfinderInputShortcut(operation);
    Logger.d(TAG, "Showing notification of automatic onboarding to Customer");
    notificationManager.showNotificationOnHome(Notification.Type.XBOX_AUTO_CONFIGURED);
    metricsReporter.recordCounterMetric(Metrics.DownChannel.AUTOMATICALLY_ONBOARDED);
  }

  /**
   * The conditions are short-circuited in this order. The payload is parsed only after the type
   * and activity checks pass, and a missing XBOX activity returns false before any of its fields
   * are read.
   */
  @Override
  public boolean canHandle(final Operation operation) {
    final Activity activity = activityManager.getActivityByType(Definitions.ActivityType.XBOX);
    return OperationType.XBOX_NOTIFY.equals(operation.getOperationType())
        && activity != null
        && activity.getSkillControlledSourceApplianceId() == null
        && hasOnlySkillControlledXbox(operation);
  }

  /**
   * A null payload is rejected before parsing. The emptiness check also returns false when the
   * appliance list is null or empty, so only a list of size one passes.
   */
  private boolean hasOnlySkillControlledXbox(final Operation operation) {
    final String payload = operation.getPayload();
    if (payload == null) {
      return false;
    }
    final PathfinderEnablementNotificationPayload payloadObject = getPayloadObject(operation);
    return CollectionUtils.isNotEmpty(payloadObject.getAppliances()) && payloadObject.getAppliances()
        .size() == ONE_APPLIANCE;
  }

  /**
   * Starts from a DTO of the current XBOX activity, so fields that are not set below are carried
   * over from the stored activity.
   */
  private void configurePathfinderInputShortcut(final Operation operation) {
    final ConfigurationContract.ActivityConfiguration activityConfiguration = activityManager.getActivityByType(Definitions.ActivityType.XBOX)
        .convertToDto();
    final ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> activityMap = activityConfiguration.getActivityMap();
    final ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> updatedActivityMap = new ConcurrentHashMap<>();
    // Every entry is copied into the new map before the check, including those that already
    // contain POWER_ON. The value object is shared with the new map, so a later setActivate on it
    // is seen through updatedActivityMap as well.
    for (final Map.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> entry : activityMap.entrySet()) {
      final ConfigurationContract.ActivityDsc activityDsc = entry.getValue();
      updatedActivityMap.put(entry.getKey(), activityDsc);
      // An activate list that already holds POWER_ON is left untouched. This keeps POWER_ON from
      // being added twice if the same configuration passes through here again.
      if (activityDsc.getActivate().contains(Definitions.DeviceFunction.POWER_ON)) {
        continue;
      }
      // POWER_ON goes first and the existing functions keep their order after it; for example [A,
      // B] becomes [POWER_ON, A, B].
      final List<Definitions.DeviceFunction> updatedDeviceFunctions = new ArrayList<>();
      updatedDeviceFunctions.add(Definitions.DeviceFunction.POWER_ON);
      updatedDeviceFunctions.addAll(activityDsc.getActivate());
      activityDsc.setActivate(updatedDeviceFunctions);
    }
    // Index 0 is the only appliance, as checked by canHandle before the factory selects this
    // handler.
    final Appliance xboxAppliance = getPayloadObject(operation).getAppliances()
        .get(0);
    activityConfiguration.setChrEntityId(xboxAppliance.getChrEntityId());
    // Setting this id is what canHandle tests for null. Once the activity stored through
    // addOrUpdateActivity carries it, canHandle rejects further XBOX_NOTIFY operations.
    activityConfiguration.setSkillControlledSourceApplianceId(xboxAppliance.getDaapiEndpointId());
    activityConfiguration.setActivityMap(updatedActivityMap);
    activityManager.addOrUpdateActivity(activityConfiguration);
  }

  /**
   * A new Gson and OperationSerializer are built for every call; nothing is cached between
   * canHandle and handleOperation.
   */
  private PathfinderEnablementNotificationPayload getPayloadObject(final Operation operation) {
    final Gson gson = new GsonBuilder().create();
    return OperationSerializer.builder()
        .gson(gson)
        .build()
        .deserializePathfinderEnablementNotificationPayload(operation.getPayload());
  }
}
