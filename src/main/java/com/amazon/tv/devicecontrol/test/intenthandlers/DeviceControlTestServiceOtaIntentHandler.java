/*
 * Runs three test-only flows picked by the intent action, with any other action ignored.
 * Onboarding overwrites the first TV's configuration with fixed cable preferences. It then
 * reconfigures the antenna activity, and hands both results to the caller's callback. The two
 * custom channel override actions forward intent extras to the cloud proxy, to save an override or
 * to fetch overrides for a device. The managers and the proxy are injected once and shared by
 * every call.
 */
package com.amazon.tv.devicecontrol.test.intenthandlers;

import android.content.Intent;

import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Class to handle OTA test intents.
 */
public class DeviceControlTestServiceOtaIntentHandler {

    private static final String TAG = DeviceControlTestServiceOtaIntentHandler.class.getSimpleName();
    /**
     * Each action string is compared with equals against the incoming action, so it must match
     * exactly.
     */
    private static final String TEST_ONBOARD_OTA = "com.amazon.tv.devicecontrol.TEST_ONBOARD_OTA";
    private static final String TEST_SAVE_CUSTOM_CHANNEL_OVERRIDE_OTA =
            "com.amazon.tv.devicecontrol.TEST_SAVE_CUSTOM_CHANNEL_OVERRIDE_OTA";
    private static final String TEST_GET_CUSTOM_CHANNEL_OVERRIDE_OTA =
            "com.amazon.tv.devicecontrol.TEST_GET_CUSTOM_CHANNEL_OVERRIDE_OTA";
    private final DeviceManager deviceManager;
    private final ActivityManager activityManager;
    private final CloudApiProxy cloudApiProxy;

    public DeviceControlTestServiceOtaIntentHandler(DeviceManager deviceManager, ActivityManager activityManager,
                                                    CloudApiProxy cloudApiProxy) {
        this.deviceManager = deviceManager;
        this.activityManager = activityManager;
        this.cloudApiProxy = cloudApiProxy;
    }

    /**
     * Handle an incoming intent.
     *
     * @param intent           A TEST_* Ota intent
     * @param applyToPlayDevice Callback that applies the resulting configurations
     */
    public void handle(Intent intent, DeviceControlTestServiceApplyConfigurationCallback applyToPlayDevice) {
        if (TEST_ONBOARD_OTA.equals(intent.getAction())) {
            // Sets cable preferences on the TV configuration
            final ConfigurationContract.DeviceConfiguration tvDeviceConfig
                    = getTvConfiguration(getCablePreference());

            applyToPlayDevice.apply(tvDeviceConfig);

            // Sets up the antenna activity with the TV as channel changer
            applyToPlayDevice.apply(getAntennaConfig());
        } else if (TEST_SAVE_CUSTOM_CHANNEL_OVERRIDE_OTA.equals(intent.getAction())) {
            Logger.i(TAG, "SAVE CUSTOM CHANNEL OVERRIDE");
            // Android returns null for any extra the intent lacks, so missing extras reach the
            // cloud request as null fields.
            Dtos.ChannelChangeRequest channelChangeRequest = getChannelChangeRequest(intent);

            cloudApiProxy.saveCustomChannelOverride(channelChangeRequest);
        } else if (TEST_GET_CUSTOM_CHANNEL_OVERRIDE_OTA.equals(intent.getAction())) {
            Logger.i(TAG, "GET CUSTOM CHANNEL OVERRIDE");
            final String deviceId = intent.getStringExtra("deviceId");
            // A missing deviceId extra is passed on as null.
            cloudApiProxy.getOtaChannelOverrides(deviceId);
        }
    }

    /**
     * Builds a fresh preferences object on each call, with a fixed location and provider, so
     * nothing is shared between onboard runs.
     */
    private Dtos.CablePreferences getCablePreference() {
        final Dtos.CablePreferences cablePreferences = new Dtos.CablePreferences();
        cablePreferences.setLocation(new Dtos.Location());
        cablePreferences.getLocation().setZip("98121");
        cablePreferences.setProvider(new Dtos.CableProvider());
        cablePreferences.getProvider().setName("Comcast King County South");
        cablePreferences.setMsoId("Comcast Corporation");
        return cablePreferences;
    }

    /**
     * Only the first device returned for type TV gets the cable preferences.
     */
    private ConfigurationContract.DeviceConfiguration getTvConfiguration(Dtos.CablePreferences cablePreference) {
        // Requires the TV lookup to return at least one device; the returned configuration object
        // is changed in place and then passed to the callback.
        final ConfigurationContract.DeviceConfiguration configuration =
                deviceManager.getDeviceByType(Definitions.DeviceType.TV).get(0).getConfiguration();
        configuration.setCablePreferences(cablePreference);
        return configuration;
    }

    private ConfigurationContract.ActivityConfiguration getAntennaConfig() {
        // The activity is converted to a DTO first, so setting the channel changer changes only
        // the object sent to the callback.
        final ConfigurationContract.ActivityConfiguration configuration = activityManager
                .getActivityByType(Definitions.ActivityType.ANTENA)
                .convertToDto();
        configuration.setChannelChanger(Definitions.DeviceType.TV);
        return configuration;
    }

    private Dtos.ChannelChangeRequest getChannelChangeRequest(Intent intent) {
        final String channelId = intent.getStringExtra("channelId");
        final String newChannelOverrideValue = intent.getStringExtra("newChannelOverrideValue");
        final String deviceId = intent.getStringExtra("deviceId");
        return new Dtos.ChannelChangeRequest(channelId, newChannelOverrideValue, deviceId);
    }
}
