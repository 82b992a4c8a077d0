/*
 * Recognises downchannel operations that target an activity already tied to a skill-controlled
 * source appliance, and disposes of them by recording a counter metric and logging. canHandle maps
 * the operation type to an activity type, looks the activity up through the ActivityManager, and
 * accepts only when that activity has a source appliance id; handleOperation only reports and
 * changes no state.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class ApplianceAlreadyOnboardedOperationHandler implements OperationHandler {
    private static final String TAG = ApplianceAlreadyOnboardedOperationHandler.class.getSimpleName();
    private final ActivityManager activityManager;
    private final IMetricsReporter metricsReporter;

    /**
     * Only XBOX_NOTIFY is mapped, to the XBOX activity type; any other operation type gets null
     * from the lookup and is rejected.
     */
    private static final Map<OperationType, Definitions.ActivityType> OPERATION_TYPE_ACTIVITY_TYPE_MAP =
            ImmutableMap.<OperationType, Definitions.ActivityType>builder()
                    .put(OperationType.XBOX_NOTIFY, Definitions.ActivityType.XBOX)
                    .build();

    public ApplianceAlreadyOnboardedOperationHandler(
            final ActivityManager activityManager,
            final IMetricsReporter metricsReporter) {
        this.activityManager = activityManager;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void handleOperation(Operation operation) {
        metricsReporter.recordCounterMetric(Metrics.DownChannel.APPLIANCE_ALREADY_ONBOARDED);
        Logger.i(TAG, String.format("Ignoring Operation %s because the appliance has already been onboarded", operation));
    }

    @Override
    public boolean canHandle(Operation operation) {
        final Definitions.ActivityType activityType = OPERATION_TYPE_ACTIVITY_TYPE_MAP.get(operation.getOperationType());
        if (activityType == null) {
            return false;
        }
        // When no activity of that type exists yet, this handler declines the operation.
        final Activity activity = activityManager.getActivityByType(activityType);
        if (activity == null) {
            return false;
        }
        // Example: an XBOX_NOTIFY whose XBOX activity has a non-null appliance id returns true.
        return activity.getSkillControlledSourceApplianceId() != null;
    }
}
