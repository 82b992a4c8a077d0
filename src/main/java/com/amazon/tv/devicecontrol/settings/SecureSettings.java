/*
 * Interface over boolean secure flags. Most flags pair a query with a one-way method that moves
 * them to one fixed state; only volume control takes any value, and equipment control can be set
 * either way.
 */
package com.amazon.tv.devicecontrol.settings;

/**
 * Device secure settings that this service reads and resets: the Alexa wake word, CEC standby,
 * the device-control notification and flow flags, the equipment control entry of the Settings
 * app and device-control volume control.
 */
public interface SecureSettings {
    boolean isAlexaWakeWordEnabled();

    void enableAlexaWakeWord();

    boolean isCecStandByEnabled();

    void enableCecStandBy();

    boolean isDcNotificationDeActivated();

    void deActivateDcNotification();

    boolean isDcFlowActive();

    void deActivateDcFlowActive();

    boolean isEquipmentControlVisible();

    void setEquipmentControlAlwaysVisible();

    void setEquipmentControlInvisible();

    void setDcVolumeControlEnabled(boolean enabled);
}
