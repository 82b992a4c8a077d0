/*
 * A version 40 user-data-sync patch. The sync runs only when DeviceManager holds at least one
 * device of type STB. Every evaluation records one of two migration counters, one for the STB case
 * and one for the skip case. The preferences, metrics reporter and scheduler go to
 * BaseUserDataSyncPatch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Patch to migrate stb devices to the User Data Sync flow.
 */
public class PatchForVersion40 extends BaseUserDataSyncPatch {
    private final DeviceManager deviceManager;
    private static final int VERSION = 40;

    protected PatchForVersion40(SharedPreferences versionsPrefStore, IMetricsReporter metricsReporter,
                                UserDataSyncJobScheduler userDataSyncJobScheduler,
                                DeviceManager deviceManager) {
        super(versionsPrefStore, metricsReporter, userDataSyncJobScheduler);
        this.deviceManager = deviceManager;
    }

    @Override
    boolean shouldExecuteUserDataSync() {
        // An STB counts as present when getFirstDeviceOfType returns any non-null device.
        final boolean stbPresent = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.STB) != null;
        // metricsReporter is not declared here. It is the field inherited from the superclass,
        // which receives the reporter in the constructor.
        metricsReporter.recordCounterMetric(stbPresent ? Metrics.Migrations.UPDATE_GUIDE_ON_STB : Metrics.Migrations.SKIP_UPDATE_GUIDE_ON_STB);
        return stbPresent;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
