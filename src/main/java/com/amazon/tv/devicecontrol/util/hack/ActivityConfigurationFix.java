/*
 * Removes entries from an activity's device map when two device keys share the same id, keeping
 * whichever entry the map's iterator yields first. The public method delegates to a static scan.
 * Only if that scan removed something does it record a counter metric and log a warning naming the
 * activity type.
 */
package com.amazon.tv.devicecontrol.util.hack;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.metrics.Metrics.Migrations;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public class ActivityConfigurationFix {
    private static final String TAG = "ActivityConfigurationFix";
    private final IMetricsReporter metricsReporter;

    public ActivityConfigurationFix(IMetricsReporter iMetricsReporter) {
        this.metricsReporter = iMetricsReporter;
    }

    public void removeDuplicateDevicesIfNecessary(ActivityConfiguration activityConfiguration) {
        if (removeDuplicateDevicesIfNecessary(activityConfiguration.getActivityMap())) {
            this.metricsReporter.recordCounterMetric(Migrations.DUPLICATE_DEVICES_FOUND_IN_ACTIVITY);
            Logger.w(TAG, "Found and cleaned up duplicate devices from activity " + activityConfiguration.getActivityType());
        }
    }

    /**
     * Returns true when at least one entry was dropped. For example, keys A (id 1), B (id 2) and C
     * (id 1), iterated in that order, leave A and B and return true.
     */
    private static boolean removeDuplicateDevicesIfNecessary(ConcurrentMap<DeviceConfiguration, ActivityDsc> activities) {
        Set<Object> foundDeviceIds = new HashSet<>();
        Iterator<Entry<DeviceConfiguration, ActivityDsc>> iterator = activities.entrySet().iterator();
        boolean removedAnyDuplicates = false;
        while (iterator.hasNext()) {
            Entry<DeviceConfiguration, ActivityDsc> entry = iterator.next();
            // Ids are compared through the HashSet with equals, so distinct DeviceConfiguration
            // keys with equal ids count as duplicates. Which of them survives depends on the
            // ConcurrentMap's iteration order.
            if (foundDeviceIds.contains(entry.getKey().getId())) {
                removedAnyDuplicates = true;
                // Removing through the entry-set iterator deletes the entry from the backing map
                // itself.
                iterator.remove();
            }
            // For a duplicate the id is already present, so adding it again changes nothing.
            foundDeviceIds.add(entry.getKey().getId());
        }
        return removedAnyDuplicates;
    }
}
