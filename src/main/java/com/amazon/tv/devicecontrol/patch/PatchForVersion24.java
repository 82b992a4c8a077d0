/*
 * Configures RefreshDeviceConfigurationPatch as patch version 24. It supplies six cloud ids, a
 * retry limit of 3 and a retry delay of 2 minutes through the getters that the base class declares
 * and this class overrides.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This patch refreshes the device configurations for the cloud ids 4590, 4591, 514, 3419, 5188 and 5192
 */
public class PatchForVersion24 extends RefreshDeviceConfigurationPatch {

	private final int patchVersion = 24;
	private final int maxNumberOfRetries = 3;
	/**
	 * TimeUnit converts 2 minutes to 120000 milliseconds.
	 */
	private final long retryDelayMillis = TimeUnit.MINUTES.toMillis(2);
	private final List<Long> cloudIdsToRefresh;

	public PatchForVersion24(
			SharedPreferences sharedPreferences,
			DeviceManager deviceManager,
			IrManager irManager,
			IMetricsReporter metricsReporter
	) {
		super(sharedPreferences, deviceManager, irManager, metricsReporter);
		// ImmutableList keeps the six ids fixed once built, so getCloudIdsToRefresh returns the
		// same unmodifiable list on every call.
		cloudIdsToRefresh = ImmutableList.of(
			// cloud ids whose device configurations are refreshed
			4590L,
			4591L,
			514L,
			3419L,
			5188L,
			5192L
		);
	}

	@Override
	public long getRetryDelayMillis() {
		return retryDelayMillis;
	}

	@Override
	public List<Long> getCloudIdsToRefresh() {
		return cloudIdsToRefresh;
	}

	@Override
	public int getMaxNumberOfRetries() {
		return maxNumberOfRetries;
	}

	@Override
	public int getPatchVersion() {
		return patchVersion;
	}
}
