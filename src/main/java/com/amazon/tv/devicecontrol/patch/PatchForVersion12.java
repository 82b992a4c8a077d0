/*
 * Drops every tracked remote status once, but only when FireTvDeviceFeaturesInfo decides for the
 * injected FireTvDeviceInfo that the NEC IR protocol should be used; otherwise it does nothing.
 * performPatchingWork returns true only when the invalidation ran.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion12 extends BaseVersionPatch {

    private static final int VERSION = 12;

    private final RemoteStatusTracker remoteStatusTracker;
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    private final FireTvDeviceInfo fireTvDeviceInfo;

    PatchForVersion12(
            SharedPreferences sharedPreferences,
            RemoteStatusTracker remoteStatusTracker,
            FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
            FireTvDeviceInfo fireTvDeviceInfo,
            IMetricsReporter metricsReporter
    ) {
        super(sharedPreferences, metricsReporter);
        this.remoteStatusTracker = remoteStatusTracker;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
    }

    @Override
    protected boolean performPatchingWork() {
        // The whole tracker is cleared rather than chosen remotes, so every tracked status is
        // dropped in one call.
        if (fireTvDeviceFeaturesInfo.shouldUseNecIrProtocol(fireTvDeviceInfo)) {
            remoteStatusTracker.invalidateAll();
            return true;
        }
        // False is returned when no work was done, which happens on devices that do not use the
        // NEC protocol.
        return false;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
