/*
 * Reads device profile values from the Naatyam Policy supplied by DeviceProfileClient and turns
 * them into typed results. Every getter goes through getPolicyValue, which fetches the policy
 * afresh on each call, so one getDeviceConfig call triggers two policy fetches before it asks
 * IrServiceContract for the configuration. Missing values map to fallbacks such as -1, UNKNOWN or
 * null, while values that are present but malformed surface as exceptions from parsing. Testing
 * flags come from a JSON string in the policy, which is parsed with Gson and reduced to a
 * TestingFlags object.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.naatyam.Policy;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ftvembedded.models.DcsProfileDeviceConfiguration;
import com.amazon.tv.devicecontrol.ftvembedded.models.DcsProfileDeviceConfigurationsHolder;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import org.apache.commons.lang.StringUtils;

public class FtvEmbeddedDeviceImpl implements FtvEmbeddedDevice {
    private static final String TAG = "FtvEmbeddedDeviceIm";
    private static final String TRUE = "true";
    /**
     * Returned by getIrProfileId when the policy has no IR profile ID.
     */
    public static final long INVALID_PARTNER_ID = -1;

    private final IrServiceContract service;
    private final DeviceProfileClient deviceProfileClient;
    private final Gson gson = new Gson();

    public FtvEmbeddedDeviceImpl(IrServiceContract service, DeviceProfileClient deviceProfileClient) {
        this.service = service;
        this.deviceProfileClient = deviceProfileClient;
    }

    @Override
    public boolean isFtvEmbeddedDevice() {
        String partnerId = deviceProfileClient.getPartnerId();
        // Any non-empty partner ID counts; null (missing library, timeout or failure) and an empty
        // string both yield false.
        boolean isFtvEmbedded = StringUtils.isNotEmpty(partnerId);
        Logger.i(TAG, "Is FTV embedded device: " + isFtvEmbedded);
        return isFtvEmbedded;
    }

    @Override
    public long getIrProfileId() {
        String profileId = getPolicyValue(DeviceProfileConstants.IR_PROFILE_ID_KEY);
        if (profileId == null) {
            Logger.e(TAG, "Ir Profile ID is not present");
            return INVALID_PARTNER_ID;
        }
        Logger.i(TAG, "Successfully retrieved IR profile ID: " + profileId);
        // A value that is present but non-numeric, for example "abc", throws NumberFormatException
        // here instead of falling back.
        return Long.parseLong(profileId);
    }

    @Override
    public Definitions.DeviceFunction getInputDeviceFunction() {
        String deviceFunction = getPolicyValue(DeviceProfileConstants.INPUT_DEVICE_FUNCTION_KEY);
        if (deviceFunction == null) {
            Logger.e(TAG, "input device function is not present");
            return Definitions.DeviceFunction.INPUT_UNKNOWN;
        }
        Logger.i(TAG, "Successfully retrieved input device function: " + deviceFunction);
        // valueOf needs the exact enum constant name; any other string throws
        // IllegalArgumentException.
        return Definitions.DeviceFunction.valueOf(deviceFunction);
    }

    @Override
    public Definitions.DeviceType getDeviceType() {
        String deviceType = getPolicyValue(DeviceProfileConstants.DEVICE_TYPE_KEY);
        if (deviceType == null) {
            Logger.e(TAG, "device type is not present");
            return Definitions.DeviceType.UNKNOWN;
        }
        Logger.i(TAG, "Successfully retrieved device type: " + deviceType);
        return Definitions.DeviceType.valueOf(deviceType);
    }

    @Override
    public ConfigurationContract.DeviceConfiguration getDeviceConfig() {
        Definitions.DeviceType deviceType = getDeviceType();
        Dtos.DeviceConfigurationRequest request = createRequest(deviceType);

        // When the profile ID is absent this is -1, and it is still passed to the service.
        long irProfileId = getIrProfileId();
        ConfigurationContract.DeviceConfiguration deviceConfig = service.getDeviceConfigurationById(irProfileId, request);

        if (deviceConfig == null) {
            Logger.e(TAG, "Failed to get device config for profileId: " + irProfileId + ", deviceType: " + deviceType);
            return null;
        }

        Logger.i(TAG, "Retrieved profile config id: " + irProfileId + ", deviceType: " + deviceType);
        // Every configuration returned from here is flagged as embedded.
        deviceConfig.setFtvEmbedded(true);
        return deviceConfig;
    }

    @Override
    public ConfigurationContract.TestingFlags getTestingFlagsForDeviceType(Definitions.DeviceType deviceType) {
        String deviceTestingFlagsJson = getPolicyValue(DeviceProfileConstants.DEVICE_CONFIGURATIONS_KEY);
        if (deviceTestingFlagsJson == null) {
            Logger.i(TAG, "Device configurations are not present.");
            return null;
        }

        DcsProfileDeviceConfigurationsHolder deviceConfigurationHolder;
        try {
            // Parse failures are caught and turned into null, so callers see the same result as a
            // missing key.
            deviceConfigurationHolder = gson.fromJson(deviceTestingFlagsJson, DcsProfileDeviceConfigurationsHolder.class);
        }
        catch (JsonIOException | JsonSyntaxException ex) {
            Logger.e(TAG, "Unable to parse the device configurations JSON=" + deviceTestingFlagsJson, ex);
            return null;
        }

        DcsProfileDeviceConfiguration testingFlags = getTestingFlags(deviceConfigurationHolder, deviceType);
        if (testingFlags == null) {
            Logger.i(TAG, "device configuration not present for device type=" + deviceType);
            return null;
        }
        return transformToTestingFlags(testingFlags);
    }

    private DcsProfileDeviceConfiguration getTestingFlags(DcsProfileDeviceConfigurationsHolder deviceConfigurationHolder, Definitions.DeviceType deviceType) {
        DcsProfileDeviceConfiguration dcsDeviceConfiguration = null;
        // Only TV maps to a configuration. Every other type, UNKNOWN included, logs an error and
        // yields null, which getTestingFlagsForDeviceType reports as absent.
        switch (deviceType) {
            case TV:
                dcsDeviceConfiguration = deviceConfigurationHolder.getTvConfiguration();
                break;
            default:
                Logger.e(TAG, "Unknown device type=" + deviceType);
        }
        return dcsDeviceConfiguration;
    }

    /**
     * The request always carries CEC enabled plus the given type, including UNKNOWN when the
     * policy has no device type.
     */
    private Dtos.DeviceConfigurationRequest createRequest(Definitions.DeviceType deviceType) {
        Dtos.Cec cec = new Dtos.Cec();
        cec.setIsEnabled(true);

        Dtos.DeviceConfigurationRequest request = new Dtos.DeviceConfigurationRequest();
        request.setDeviceType(deviceType);
        request.setCec(cec);
        return request;
    }

    private ConfigurationContract.TestingFlags transformToTestingFlags(DcsProfileDeviceConfiguration dcsDeviceConfiguration) {
        ConfigurationContract.TestingFlags testingFlags = new ConfigurationContract.TestingFlags();

        // A null value defaults to testing volume. Otherwise only the exact string "true" enables
        // it, so "false", "TRUE" or "yes" all disable it.
        String testVolume = dcsDeviceConfiguration.getShouldVolumeBeTested();
        if (null == testVolume) {
            testingFlags.setTestVolume(true);
        }
        else {
            testingFlags.setTestVolume(TRUE.equals(testVolume));
        }

        // Input, power and the user prompt are always enabled; only volume is driven by the
        // profile.
        testingFlags.setTestInput(true);
        testingFlags.setTestPower(true);
        testingFlags.setUserPrompt(true);

        return testingFlags;
    }

    private String getPolicyValue(String key) {
        Policy policy = getPolicyOfDevice();
        if (policy == null) {
            Logger.e(TAG, "Policy is not present");
            return null;
        }
        // The value is cast to String, and callers treat null as absent.
        return (String) policy.getKeyValues().get(key);
    }

    private Policy getPolicyOfDevice() {
        return deviceProfileClient.getPolicy();
    }
}
