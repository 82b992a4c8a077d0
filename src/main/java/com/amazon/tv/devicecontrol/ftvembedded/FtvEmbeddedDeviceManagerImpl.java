/*
 * Merges device profile information into OOBE device configurations, but only when the device
 * reports itself as FTV embedded. Each configuration is flagged according to whether its type
 * matches the profile's device type. Its testing flags are ANDed with flags derived from the
 * profile, so the profile can switch a test off but never on. The callback wrapper runs this merge
 * on successful responses and then forwards the same list, now modified.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

public class FtvEmbeddedDeviceManagerImpl implements FtvEmbeddedDeviceManager {
    private static final String TAG = "FtvEmbeddedDeviceMan";

    private final FtvEmbeddedDevice ftvEmbeddedDevice;

    public FtvEmbeddedDeviceManagerImpl(FtvEmbeddedDevice ftvEmbeddedDevice) {
        this.ftvEmbeddedDevice = ftvEmbeddedDevice;
    }

    @Override
    public void updateOobeConfigurations(List<ConfigurationContract.OobeDeviceConfiguration> deviceConfigurations) {
        // The partner ID lookup here can block the calling thread for up to 30 seconds.
        if(!ftvEmbeddedDevice.isFtvEmbeddedDevice()) {
            Logger.i(TAG, "Not updating device configurations since device is not FTV embedded device.");
            return;
        }

        for (ConfigurationContract.OobeDeviceConfiguration deviceConfigurationOobe : deviceConfigurations) {
            updateDeviceProfileConfiguration(deviceConfigurationOobe);
        }
    }

    @Override
    public DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> getOobeConfigUpdateNetworkCallback(final DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> networkCallback)
    {
        return new DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>>(){
            @Override
            public void onResponseError() {
                Logger.d(TAG, "NetworkCallback onResponseError");
                networkCallback.onResponseError();
            }

            @Override
            public void onSuccess(List<ConfigurationContract.OobeDeviceConfiguration> deviceConfigurations) {
                Logger.d(TAG, "NetworkCallback onSuccess");
                // The list is changed in place before the wrapped callback sees it, so the
                // downstream receiver gets the merged flags.
                FtvEmbeddedDeviceManagerImpl.this.updateOobeConfigurations(deviceConfigurations);
                networkCallback.onSuccess(deviceConfigurations);
            }

            @Override
            public void onFail() {
                Logger.d(TAG, "NetworkCallback onError");
                networkCallback.onFail();
            }
        };
    }

    private void updateDeviceProfileConfiguration(ConfigurationContract.OobeDeviceConfiguration deviceConfigurationOobe)
    {
        ConfigurationContract.DeviceConfiguration deviceConfiguration = deviceConfigurationOobe.getDeviceConfiguration();

        // Queried once per configuration, so each list entry triggers its own policy fetch, plus
        // another one for its testing flags.
        Definitions.DeviceType devProfileDevType = ftvEmbeddedDevice.getDeviceType();
        Definitions.DeviceType deviceConfigType = deviceConfiguration.getType();
        // Set before the testing-flag lookup, so this flag is updated even when the profile has no
        // testing flags for this type.
        deviceConfiguration.setFtvEmbedded(deviceConfigType == devProfileDevType);

        ConfigurationContract.TestingFlags testingFlagsDeviceConfig = ftvEmbeddedDevice.getTestingFlagsForDeviceType(deviceConfigType);

        if (null == testingFlagsDeviceConfig) {
            return;
        }

        Logger.i(TAG, "Updating testing flags for device type= " + deviceConfigType);

        ConfigurationContract.TestingFlags testingFlagsOobe = deviceConfigurationOobe.getTestingFlags();
        updateTestingFlags(testingFlagsOobe, testingFlagsDeviceConfig);
    }

    /**
     * Example: OOBE volume true and profile volume false gives false, while both true stays true.
     * The user prompt flag is left untouched.
     */
    private void updateTestingFlags(ConfigurationContract.TestingFlags testingFlagsOobe, ConfigurationContract.TestingFlags testingFlagsDeviceConfig) {
        testingFlagsOobe.setTestVolume(testingFlagsOobe.getTestVolume() && testingFlagsDeviceConfig.getTestVolume());
        testingFlagsOobe.setTestInput(testingFlagsOobe.getTestInput() && testingFlagsDeviceConfig.getTestInput());
        testingFlagsOobe.setTestPower(testingFlagsOobe.getTestPower() && testingFlagsDeviceConfig.getTestPower());
    }
}
