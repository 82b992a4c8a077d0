/*
 * Moves TV devices from a legacy list of input scroll functions to an InputScrollConfiguration,
 * and does so only on Fire TV Stick or Fire TV 4K hardware. performPatchingWork does not touch
 * devices itself: it registers a listener with the DeviceManager, and the conversion runs later in
 * updateDevices whenever that listener is called with a device collection. For each TV that has a
 * configuration, the rotation type is chosen from the function list and a confirmation flag is set
 * when DPAD_OK is present. The legacy list is then cleared so a later call skips the device.
 * Changed devices are returned to whoever called the listener, and each one counts a success
 * metric.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.InputScrollConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.InputScrollRotationType;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DevicesReadyForUpdateListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts the legacy input scroll functions of TVs into an input scroll configuration.
 */
public class PatchForVersion11 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion11";

    private static final int VERSION = 11;

    /**
     * Receives the updater listener; the device work happens only when the manager calls back into
     * it.
     */
    private final DeviceManager deviceManager;
    private final DeviceInfo deviceInfo;

    PatchForVersion11(DeviceManager deviceManager, IMetricsReporter metricsReporter, DeviceInfo deviceInfo, SharedPreferences sharedPreferences) {
        super(sharedPreferences, metricsReporter);
        this.deviceManager = deviceManager;
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected boolean performPatchingWork() {
        // On any other hardware the patch does nothing and reports false, so no listener is
        // registered.
        if (!deviceInfo.isFireTvStick() && !deviceInfo.isFireTv4k()) {
            return false;
        }

        deviceManager.registerDeviceUpdater(new DevicesReadyForUpdateListener() {
            @Override
            public List<Device> onDevicesReadyForUpdate(Collection<Device> devices) {
                return updateDevices(devices);
            }
        });

        // True means the listener was registered, not that any device has been converted yet.
        return true;
    }

    /**
     * Returns only the devices it changed. Devices that are not TVs, lack a configuration, or
     * already have an input scroll configuration and no legacy functions are left out. Example: a
     * TV with functions [DPAD_LEFT, DPAD_RIGHT, DPAD_OK] and no scroll configuration gets
     * HORIZONTAL and confirmation true, has its functions cleared, and is returned.
     */
    private List<Device> updateDevices(Collection<Device> devices) {
        List<Device> devicesToUpdate = new ArrayList<>();

        for (Device device : devices) {
            if (device.getDeviceType() == DeviceType.TV && device.getConfiguration() != null) {
                boolean shouldUpdateDevice = false;
                List<DeviceFunction> functions = device.getConfiguration().getInputScrollFunctions();
                InputScrollConfiguration config = device.getConfiguration().getInputScrollConfiguration();

                // A missing scroll configuration is enough to update the device. With no legacy
                // functions, the device gets a freshly constructed configuration with no fields
                // set here.
                if (config == null) {
                    config = new InputScrollConfiguration();
                    shouldUpdateDevice = true;
                }

                if (patchIsNotApplied(functions, config)) {
                    setInputScrollRotationType(functions, config);
                    config.setSendConfirmationCommand(isConfirmationNeeded(functions));
                    // Clearing the legacy list keeps the conversion from repeating. On a later
                    // call patchIsNotApplied sees null, and the device is skipped unless its
                    // scroll configuration is missing.
                    device.getConfiguration().setInputScrollFunctions(null);
                    shouldUpdateDevice = true;
                }

                if (shouldUpdateDevice) {
                    device.getConfiguration().setInputScrollConfiguration(config);
                    devicesToUpdate.add(device);
                    // Runs once per changed device, so the counter rises by the number of devices
                    // returned, not once per patch.
                    logPatchSucceeded();
                }
            }
        }
        return devicesToUpdate;
    }

    /**
     * config is never null at the call site because updateDevices creates one first. In practice
     * the result rests on the functions list being present and non-empty.
     */
    private boolean patchIsNotApplied(List<DeviceFunction> functions, InputScrollConfiguration config) {
        return functions != null && functions.size() > 0 && config != null;
    }

    private void logPatchSucceeded() {
        metricsReporter.recordCounterMetric(Metrics.Patch.V11_SUCCEEDED);
        Logger.i(TAG, ": Success");
    }

    /**
     * Order matters here. The size check comes first, so a single function gives CYCLE_TROUGH even
     * if it is DPAD_UP. With two or more functions, DPAD_UP or DPAD_DOWN gives VERTICAL and
     * anything else gives HORIZONTAL.
     */
    private void setInputScrollRotationType(List<DeviceFunction> functions, InputScrollConfiguration config) {
        if (isCycleThrough(functions)) {
            config.setInputScrollRotationType(InputScrollRotationType.CYCLE_TROUGH);
        } else if (isInputScrollVertical(functions)) {
            config.setInputScrollRotationType(InputScrollRotationType.VERTICAL);
        } else {
            config.setInputScrollRotationType(InputScrollRotationType.HORIZONTAL);
        }
    }

    private boolean isInputScrollVertical(List<DeviceFunction> functions) {
        return functions.contains(DeviceFunction.DPAD_UP) || functions.contains(DeviceFunction.DPAD_DOWN);
    }

    /**
     * A single scroll function means the input list is cycled through with one command.
     */
    private boolean isCycleThrough(List<DeviceFunction> functions) {
        return functions.size() == 1;
    }

    /**
     * Checked over the whole list whatever the rotation type, so [DPAD_OK] alone gives
     * CYCLE_TROUGH with confirmation on.
     */
    private boolean isConfirmationNeeded(List<DeviceFunction> functions) {
        return functions.contains(DeviceFunction.DPAD_OK);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
