/*
 * Periodic worker that fills in a physical address for stored activities, based on the HDMI inputs
 * they switch to. For each activity, inferPhysicalAddress takes the first HDMI function in each
 * device's activation list. It writes that function's 1-based input number into the first segment
 * for a TV, or into the second segment for an AVR or soundbar. isValidAndNonDefault accepts the
 * result only if the TV segment was set, and accepted activities are saved through
 * ActivityManager. BaseDcWorker drives this class; because shouldExecuteWork returns false, doWork
 * takes the checked path and records WORK_CHECKED without running executeWork.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BackfillActivitiesWork extends BaseDcWorker {

    private static final String TAG = BackfillActivitiesWork.class.getSimpleName();
    /**
     * List order defines the input numbers. Index 0 is HDMI_1, so an activity that activates
     * HDMI_3 gives index 2 and a segment value of 3.
     */
    private static final List<Definitions.DeviceFunction> INPUT_FUNCTIONS = ImmutableList.of(
            Definitions.DeviceFunction.HDMI_1,
            Definitions.DeviceFunction.HDMI_2,
            Definitions.DeviceFunction.HDMI_3,
            Definitions.DeviceFunction.HDMI_4,
            Definitions.DeviceFunction.HDMI_5,
            Definitions.DeviceFunction.HDMI_6,
            Definitions.DeviceFunction.HDMI_7);

    private final ActivityManager activityManager;
    private final ActivityStorage activityStorage;

    public BackfillActivitiesWork(
            final Context context,
            final WorkerParameters workerParams,
            final IMetricsReporter metricsReporter,
            final ActivityManager activityManager,
            final ActivityStorage activityStorage) {
        super(context, workerParams, metricsReporter);

        this.activityManager = activityManager;
        this.activityStorage = activityStorage;
    }

    @Override
    protected void executeWork() {
        // Infers each activity's physical address from the HDMI inputs it activates on TVs, AVRs and soundbars.
        for (final ConfigurationContract.ActivityConfiguration activityConfiguration : activityStorage.getActivities()) {
            final DiscoveryContract.PhysicalAddress physicalAddress = inferPhysicalAddress(activityConfiguration);
            // Activities with no TV input found keep their address unchanged and are not written
            // back.
            if (isValidAndNonDefault(physicalAddress)) {
                activityConfiguration.setPhysicalAddress(physicalAddress);
                activityManager.addOrUpdateActivity(activityConfiguration);
            }
        }
    }

    @Override
    protected Metric getWorkExecutedMetric() {
        return Metrics.BackfillActivities.WORK_EXECUTED;
    }

    @Override
    protected Metric getWorkCheckedMetric() {
        return Metrics.BackfillActivities.WORK_CHECKED;
    }

    @Override
    protected boolean shouldExecuteWork() {
        return false;
    }

    private static DiscoveryContract.PhysicalAddress inferPhysicalAddress(
            final ConfigurationContract.ActivityConfiguration activityConfiguration) {
        // Segments start at 0. Arrays.asList gives a fixed-size list, so set works but add would
        // throw.
        final List<Integer> segments = Arrays.asList(0, 0, 0, 0);
        for (final Map.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> entry
                : activityConfiguration.getActivityMap().entrySet()) {
            // indexOf(null) returns -1 when no input function is found, so such devices are
            // skipped.
            final int inputIndex = INPUT_FUNCTIONS.indexOf(getInputDeviceFunction(entry.getValue()));
            if (inputIndex >= 0) {
                final Definitions.DeviceType deviceType = entry.getKey().getType();
                // If several TV entries are mapped, the last one visited overwrites the earlier
                // ones.
                if (Definitions.DeviceType.TV.equals(deviceType)) {
                    segments.set(0, inputIndex + 1);
                }
                // Example: a TV activating HDMI_2 and a soundbar activating HDMI_1 give 2.1.0.0.
                if (Definitions.DeviceType.AVR.equals(deviceType) || Definitions.DeviceType.SOUNDBAR.equals(deviceType)) {
                    segments.set(1, inputIndex + 1);
                }
            }
        }
        return new DiscoveryContract.PhysicalAddress(
                segments.get(0),
                segments.get(1),
                segments.get(2),
                segments.get(3));
    }

    /**
     * Returns the first input function in the activate list. Returns null for a null descriptor or
     * when no input function is present.
     */
    private static Definitions.DeviceFunction getInputDeviceFunction(final ConfigurationContract.ActivityDsc activityDSC) {
        if (null != activityDSC) {
            for (final Definitions.DeviceFunction function : activityDSC.getActivate()) {
                if (INPUT_FUNCTIONS.contains(function)) {
                    return function;
                }
            }
        }
        return null;
    }

    private static boolean isValidAndNonDefault(final DiscoveryContract.PhysicalAddress physicalAddress) {
        return (physicalAddress.getSegmentA() > 0)
                && (physicalAddress.getSegmentB() >= 0)
                && (physicalAddress.getSegmentC() == 0)
                && (physicalAddress.getSegmentD() == 0);
    }
}
