/*
 * Applies device-type preferences for a TV's HDMI input through InputPreferenceManager, based on
 * an activity configuration, and records failures as a metric. Both updateDeviceType and
 * resetInputDeviceType return early on devices without physical inputs. Otherwise they scan every
 * device entry of the configuration, and each entry whose device is a TV and whose activate list
 * contains HDMI triggers one call. The adapter passes itself as the result callback, so onSuccess
 * only logs, while onFail logs and increments a counter.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;
import java.util.Map;

public class InputPreferencesAdapter implements InputPreferenceManager.ResultCallback {

    private static final String TAG = "InputPreferencesAdapter";

    private final IMetricsReporter metricsReporter;
    private final InputPreferenceManager inputPreferenceManager;
    private final FireTvDeviceInfo deviceInfo;

    public InputPreferencesAdapter(IMetricsReporter metricsReporter,
                                   InputPreferenceManager inputPreferenceManager,
                                   FireTvDeviceInfo deviceInfo) {
        this.metricsReporter = metricsReporter;
        this.inputPreferenceManager = inputPreferenceManager;
        this.deviceInfo = deviceInfo;
    }

    public void updateDeviceType(ConfigurationContract.ActivityConfiguration config) {

        if (!deviceInfo.hasPhysicalInputs()) {
            //don't bother with devices that don't have physical inputs
            return;
        }

        // One call is made per matching entry, so a configuration with two TV entries that both
        // activate HDMI sets the same HDMI type twice.
        for (Map.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> deviceConfig : config.getActivityMap().entrySet()) {
            if (isPhysicalInput(deviceConfig.getKey().getType(), deviceConfig.getValue().getActivate())) {
                // The input is always HDMI whichever entry matched; only the activity type comes
                // from the configuration.
                updateDeviceType(Definitions.DeviceFunction.HDMI, config.getActivityType());
            }
        }
    }

    private void updateDeviceType(Definitions.DeviceFunction function, Definitions.ActivityType type) {
        Logger.i(TAG, "Set device type " + type.name() + " for input " + function.name());
        // The outcome comes back through onSuccess or onFail on this adapter.
        inputPreferenceManager.setInputDeviceType(function, type, this);
    }

    //only HDMI inputs of a TV are configured this way
    private boolean isPhysicalInput(Definitions.DeviceType deviceType, List<Definitions.DeviceFunction> activate) {
        return deviceType == Definitions.DeviceType.TV && activate.contains(Definitions.DeviceFunction.HDMI);
    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, "Successfully set device type for input");
    }

    @Override
    public void onFail() {
        Logger.e(TAG, "Failed to set device type for input");
        // Only failures are counted; successes are just logged.
        metricsReporter.recordCounterMetric(Metrics.PhysicalInputs.FAILED_TO_SET_INPUT_PREFERENCE);
    }

    /**
     * Reverses updateDeviceType for a configuration using the same matching rule. Unlike
     * updateDeviceType, it logs a device without physical inputs as an unexpected condition
     * through wtf.
     */
    public void resetInputDeviceType(ConfigurationContract.ActivityConfiguration config) {

        if (!deviceInfo.hasPhysicalInputs()) {
            //don't bother with devices that don't have physical inputs
            Logger.wtf(TAG, "Removing " + config.getActivityType() + " failed. Device " + deviceInfo + "does not have physical inputs");
            return;
        }

        for (Map.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> deviceConfig : config.getActivityMap().entrySet()) {
            if (isPhysicalInput(deviceConfig.getKey().getType(), deviceConfig.getValue().getActivate())) {
                Logger.i(TAG, "Reset input device type " + config.getActivityType().name() + " for input " + Definitions.DeviceFunction.HDMI.name());
                inputPreferenceManager.resetInputDeviceType(Definitions.DeviceFunction.HDMI, this);
            }
        }
    }
}
