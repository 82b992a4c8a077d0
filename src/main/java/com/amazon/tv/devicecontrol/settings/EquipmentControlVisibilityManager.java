package com.amazon.tv.devicecontrol.settings;

import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Manages equipment control entry in Settings app based on the device features.
 */
public class EquipmentControlVisibilityManager {
    private static final String TAG = "EquipmentControlVisibilityManager";
    private static final String REFRESH_SETTINGS_CARD_ACTION = "com.amazon.tv.settings.REFRESH_SETTINGS_CARD";
    private final Context context;
    private final SecureSettings secureSettings;
    private final FireTvDeviceFeaturesInfo featuresInfo;

    public EquipmentControlVisibilityManager(Context context, SecureSettings secureSettings, FireTvDeviceFeaturesInfo featuresInfo) {
        this.context = context;
        this.secureSettings = secureSettings;
        this.featuresInfo = featuresInfo;
    }

    /**
     * Updates settings card visibility in Settings app based on the device features.
     */
    public void updateEquipmentControlVisibility() {
        boolean cecVisible = secureSettings.isEquipmentControlVisible();
        boolean cecShouldBeVisible = equipmentControlShouldBeVisible();
        // The setting is written and the broadcast sent only when the stored state differs from
        // the required one. Repeated calls with nothing to change only log.
        if (!cecVisible && cecShouldBeVisible) {
            secureSettings.setEquipmentControlAlwaysVisible();
            refreshEquipmentControl();
            Logger.i(TAG, "enable equipment control");
        } else if (cecVisible && !cecShouldBeVisible) {
            secureSettings.setEquipmentControlInvisible();
            refreshEquipmentControl();
            Logger.i(TAG, "disable equipment control");
        } else {
            Logger.i(TAG, "equipment control is up to date, required: " + cecShouldBeVisible + ", actual:" + cecVisible);
        }
    }

    /**
     * @return true if device is not FTVE or FTVE supportsVolumeSettingsControl true
     */
    private boolean equipmentControlShouldBeVisible() {
        // Equivalent to !isFtve() || isFtveVolumeSettingsControlSupported(). Devices that are not
        // FTVE always get the entry.
        return !featuresInfo.isFtve() || (featuresInfo.isFtve() && featuresInfo.isFtveVolumeSettingsControlSupported());
    }

    /**
     * Sends a broadcast asking the Settings app to refresh its settings card.
     */
    private void refreshEquipmentControl() {
        Logger.i(TAG, "Sending intent to refresh Settings card");
        Intent intent = new Intent(REFRESH_SETTINGS_CARD_ACTION);
        // Sent with no receiver permission, so every receiver registered for this action gets it.
        context.sendBroadcast(intent);
    }
}
