/*
 * Implements SecureSettings over Settings.Secure through two private helpers: get() reads an
 * integer with a boolean default, and put() logs and writes 1 or 0. Some public methods invert the
 * stored value because the stored key holds the opposite sense of the question asked.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * SecureSettings kept in Settings.Secure, one integer (0 or 1) per setting. A change of the
 * device-control volume control flag is part of the user data, so it schedules a user data sync.
 */
public class SecureSettingsImpl implements SecureSettings {
    private static final String TAG = "SecureSettings";

    static final String ALEXA_WAKE_WORD_ENABLED = "alexa_wake_word_enabled";
    static final String CEC_STANDBY_BLOCK = "dc_cec_standby_block";
    static final String DC_NOTIFICATION_ACTIVE = "dc_notification_active";
    static final String DC_FLOW_ACTIVE = "dc_flow_active";
    static final String EQUIPMENT_CONTROL_VISIBLE = "equipment_control_visible";
    static final String DC_VOLUME_CONTROL_ENABLED = "dc_volume_control_enabled";

    private final ContentResolver contentResolver;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;

    public SecureSettingsImpl(Context context, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.contentResolver = context.getContentResolver();
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    @Override
    public boolean isAlexaWakeWordEnabled() {
        // The wake word reads as enabled when the setting is absent; every other stored key here
        // defaults to 0.
        return get(ALEXA_WAKE_WORD_ENABLED, true);
    }

    @Override
    public void enableAlexaWakeWord() {
        put(ALEXA_WAKE_WORD_ENABLED, true);
    }

    @Override
    public boolean isCecStandByEnabled() {
        // Stored as a block flag, so the result is inverted: absent or 0 means standby is enabled,
        // and any nonzero value means it is blocked.
        return !get(CEC_STANDBY_BLOCK, false);
    }

    @Override
    public void enableCecStandBy() {
        put(CEC_STANDBY_BLOCK, false);
    }

    @Override
    public boolean isDcNotificationDeActivated() {
        // Also inverted, so with the key missing the notification counts as deactivated.
        return !get(DC_NOTIFICATION_ACTIVE, false);
    }

    @Override
    public void deActivateDcNotification() {
        put(DC_NOTIFICATION_ACTIVE, false);
    }

    @Override
    public boolean isDcFlowActive() {
        return get(DC_FLOW_ACTIVE, false);
    }

    @Override
    public void deActivateDcFlowActive() {
        put(DC_FLOW_ACTIVE, false);
    }

    @Override
    public boolean isEquipmentControlVisible() {
        return get(EQUIPMENT_CONTROL_VISIBLE, false);
    }

    @Override
    public void setEquipmentControlAlwaysVisible() {
        put(EQUIPMENT_CONTROL_VISIBLE, true);
    }

    @Override
    public void setEquipmentControlInvisible() {
        put(EQUIPMENT_CONTROL_VISIBLE, false);
    }

    @Override
    public void setDcVolumeControlEnabled(boolean enabled) {
        // Writes and schedules only on a real change. For example, stored 0 with enabled false
        // does nothing, while stored 0 with enabled true writes 1 and schedules one sync.
        if (get(DC_VOLUME_CONTROL_ENABLED, false) != enabled) {
            put(DC_VOLUME_CONTROL_ENABLED, enabled);
            userDataSyncJobScheduler.schedule();
        }
    }

    private boolean get(String name, boolean defaultValue) {
        // Nonzero counts as true, so a stored 2 reads the same as 1.
        return Settings.Secure.getInt(contentResolver, name, defaultValue ? 1 : 0) != 0;
    }

    private void put(String name, boolean value) {
        // Every write is logged, including writes that store the value already present.
        Logger.i(TAG, "set " + name + " = " + value);
        Settings.Secure.putInt(contentResolver, name, value ? 1 : 0);
    }
}
