/*
 * Requests a refresh of the TV's device configuration by its cloud id, for Fire TV Cube users in
 * the JP marketplace, by overriding the methods of RefreshDeviceConfigurationPatch. The TV's cloud
 * id is read once in the constructor, and that single id is the only one offered for refresh. The
 * class supplies a two-minute retry delay and a limit of three retries, and it chooses this
 * version's success or failure metric from the result.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class PatchForVersion14 extends RefreshDeviceConfigurationPatch {

    private static final int VERSION = 14;
    /**
     * Two minutes, which is 120000 milliseconds.
     */
    private static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(2);
    private static final int MAX_RETRIES = 3;

    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final UserLocationApi userLocationApi;
    /**
     * Captured at construction, so a TV added after the patch is built is not seen. It is null
     * when no TV existed at that moment.
     */
    private final Long cloudIdToRefresh;

    public PatchForVersion14(SharedPreferences sharedPreferences, DeviceManager deviceManager,
                             IrManager irManager, IMetricsReporter metricsReporter,
                             FireTvDeviceInfo fireTvDeviceInfo, UserLocationApi userLocationApi) {
        super(sharedPreferences, deviceManager, irManager, metricsReporter);
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.userLocationApi = userLocationApi;
        this.cloudIdToRefresh = getConfigurationIdToRefresh(deviceManager);
    }

    private Long getConfigurationIdToRefresh(DeviceManager deviceManager) {
        Device tv = deviceManager.getFirstDeviceOfType(DeviceType.TV);
        return tv != null ? tv.getConfiguration().getCloudId() : null;
    }

    @Override
    protected boolean shouldPerformConfigurationUpdate() {
        // All three conditions must hold. Because of short-circuiting, a null id stops the check
        // before the marketplace lookup is made.
        return cloudIdToRefresh != null
                && userLocationApi.isUserInMarketplace(AmazonMarketplace.JP)
                && fireTvDeviceInfo.isFireTvCube();

    }

    @Override
    protected Collection<Long> getCloudIdsToRefresh() {
        // A one-element list. Its id is non-null only because shouldPerformConfigurationUpdate
        // requires that.
        return Collections.singletonList(cloudIdToRefresh);
    }

    @Override
    protected long getRetryDelayMillis() {
        return RETRY_DELAY_MILLIS;
    }

    @Override
    protected Metric getMetric(boolean result) {
        // result picks between the success metric and the failure metric for version 14.
        return result
                ? Metrics.Patch.getPatchSucceededMetricForVersion(VERSION)
                : Metrics.Patch.getPatchFailedMetricForVersion(VERSION);
    }

    @Override
    protected int getMaxNumberOfRetries() {
        return MAX_RETRIES;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
