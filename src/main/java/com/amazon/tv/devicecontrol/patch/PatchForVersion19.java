/*
 * On devices where isEmbeddedTv() is true, marks one API protocol of the first TV as supporting
 * set-volume. performPatchingWork finds the first protocol that is an FtveApiDsc with a null
 * setVolumeSupported flag. It sets that flag to true and saves the TV configuration through
 * DeviceManager. It returns false only when the device is not an embedded TV. A missing TV, a null
 * configuration, or no matching protocol all still return true.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * This patches FTVE protocols that have missing volume flag.
 */

public class PatchForVersion19 extends BaseVersionPatch {
    private static final int VERSION = 19;
    private static final String TAG = "PatchForVersion19";

    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final DeviceManager deviceManager;

    PatchForVersion19(final SharedPreferences sharedPreferences,
                      final FireTvDeviceInfo fireTvDeviceInfo,
                      final DeviceManager deviceManager,
                      final IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.deviceManager = deviceManager;
    }

    @Override
    protected boolean performPatchingWork() {
        // On non-embedded devices nothing is read, and false is returned.
        if (!fireTvDeviceInfo.isEmbeddedTv()) {
            Logger.i(TAG, "Not FTVE");
            return false;
        }

        final Device device = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (device != null && device.getConfiguration() != null) {
            final ConfigurationContract.DeviceConfiguration deviceConfiguration = device.getConfiguration();
            // firstOrDefault returns just the first protocol matching the predicate, so at most
            // one protocol is changed per run.
            final ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolDsc = ListUtils.firstOrDefault(
                    deviceConfiguration.getProtocols(),
                    (protocol) -> hasApiProtocolWithoutSetVolumeSupportedFlag(protocol));

            if (protocolDsc != null) {
                Logger.i(TAG, "Update FtveProtocol setVolumeSupported to true");
                ((ConfigurationContract.DeviceConfiguration.FtveApiDsc)protocolDsc).setSetVolumeSupported(true);
                // Saves the TV configuration, which holds the protocol changed above.
                deviceManager.addOrUpdateDevice(device.getConfiguration());
            } else {
                Logger.i(TAG, "No FtveProtocol without setVolumeSupported flag");
            }
        } else {
            Logger.i(TAG, "TV not setup");
        }

        return true;
    }

    private boolean hasApiProtocolWithoutSetVolumeSupportedFlag(ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolDsc) {
        return protocolDsc instanceof ConfigurationContract.DeviceConfiguration.FtveApiDsc
                && ((ConfigurationContract.DeviceConfiguration.FtveApiDsc)protocolDsc).getSetVolumeSupported() == null;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
