/*
 * Repairs the learned POWER_TOGGLE IR codes of the TV on an embedded-TV Fire TV device. It takes
 * the first TV from DeviceManager, looks up that TV's learned power toggle function, and compares
 * its two codes with the pronto codes supplied by FireTvDeviceInfo. Only when they differ are the
 * codes overwritten, the TV configuration passed to addOrUpdateDevice, and all remote statuses
 * invalidated. On an embedded TV the method returns true even when the TV is missing or its codes
 * already match; on other devices it returns false.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Objects;

public class PatchForVersion13 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion13";
    private static final int VERSION = 13;
    private final RemoteStatusTracker remoteStatusTracker;
    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final DeviceManager deviceManager;

    PatchForVersion13(SharedPreferences sharedPreferences, RemoteStatusTracker remoteStatusTracker, FireTvDeviceInfo fireTvDeviceInfo, DeviceManager deviceManager, IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.remoteStatusTracker = remoteStatusTracker;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.deviceManager = deviceManager;
    }

    @Override
    protected boolean performPatchingWork() {
        if (fireTvDeviceInfo.isEmbeddedTv()) {
            Device tv = deviceManager.getFirstDeviceOfType(DeviceType.TV);
            // A missing TV or configuration is logged with Logger.wtf, yet the method still
            // returns true below.
            if (tv == null || tv.getConfiguration() == null) {
                Logger.wtf(TAG, "TV is not on-boarded");
            } else {
                LearnedIrFunction powerToggleIrCode = getLearnedPowerToggleIrCodeFor(tv.getConfiguration());
                // A TV with no learned power toggle has nothing to correct, so null takes the same
                // path as matching codes.
                if (powerToggleIrCode == null || hasCorrectIrCodes(powerToggleIrCode)) {
                    Logger.i(TAG, "TV has correct IR codes, doing nothing..");
                } else {
                    updateDeviceWithCorrectPowerToggleIrCodes(tv, powerToggleIrCode);
                    // Invalidation happens only on this branch, after the configuration is handed
                    // to the device manager. The other branches leave tracked statuses alone.
                    remoteStatusTracker.invalidateAll();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Searches the TV's learned IR functions for the first whose device function is POWER_TOGGLE.
     * The caller treats a null result as no match.
     */
    private LearnedIrFunction getLearnedPowerToggleIrCodeFor(final DeviceConfiguration configuration) {
        return ListUtils.firstOrDefault(configuration.getLearnedIrFunctions(), new ListUtils.Condition<LearnedIrFunction>() {
            @Override
            public boolean test(LearnedIrFunction learnedIrCode) {
                // equals is called on the constant, so a learned function with a null device
                // function gives false rather than an exception.
                return DeviceFunction.POWER_TOGGLE.equals(learnedIrCode.getDeviceFunction());
            }
        });
    }

    private boolean hasCorrectIrCodes(LearnedIrFunction learnedIrCode) {
        // Both codes must match. Objects.equals treats two nulls as equal, so a code that is null
        // on both sides counts as correct.
        return Objects.equals(learnedIrCode.getCode1(), fireTvDeviceInfo.getIrToggleProntoCode1())
                && Objects.equals(learnedIrCode.getCode2(), fireTvDeviceInfo.getIrToggleProntoCode2());
    }

    private void updateDeviceWithCorrectPowerToggleIrCodes(Device device, LearnedIrFunction learnedIrCode) {
        Logger.i(TAG, "Updating TV with correct POWER TOGGLE IR codes.");
        // Both codes are rewritten even when only one of them differed.
        learnedIrCode.setCode1(fireTvDeviceInfo.getIrToggleProntoCode1());
        learnedIrCode.setCode2(fireTvDeviceInfo.getIrToggleProntoCode2());
        deviceManager.addOrUpdateDevice(device.getConfiguration());
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
