/*
 * Declares the settings contract for device control: EDIDs, remote and HDMI addresses, manufacture
 * data, Austin pairing, OTA and cable lineup state, notification and input-scroll state, and flags
 * for connected audio devices. Most values come as a save or set call paired with a getter, and
 * whole preference sets move as Dtos.Preferences objects. It also extends ZtsPreferencesListener,
 * so any implementation doubles as that listener. Listeners for the device-control-enabled state
 * register here and are identified by a returned id.
 */
package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollState;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.repository.preferences.listener.ZtsPreferencesListener;

import java.util.Collection;

public interface PreferencesStorage extends ZtsPreferencesListener {
    /**
     * Fixed name for the user preferences store; any code reading or writing the same preferences
     * must use this exact string.
     */
    String PREFS_NAME = "com.amazon.tv.devicecontrol.user_preferences";

    boolean isEnabled();

    /**
     * EDIDs accumulate one by one through this method and are read back together as a collection
     * by getRawEdids.
     */
    void addRawEdid(String rawEdid);

    Collection<String> getRawEdids();

    String getRemoteLastMacAddress();

    void saveRemoteLastMacAddress(String remoteLastMacAddress);

    void recordOobeDcsVersion(String oobeDcsVersion);

    String getOobeDcsVersion();

    /**
     * Unlike recordOobeDcsVersion, this takes no argument, so the implementation must work out the
     * firmware version itself.
     */
    void recordSetupFirmwareVersion();

    String getSetupFirmwareVersion();

    boolean isRemoteIrSource();

    int getDeviceSerialNumber();

    void saveDeviceSerialNumber(int deviceSerialNumber);

    String getDeviceManufacturerId();

    void saveDeviceManufacturerId(String deviceManufacturerId);

    void savePhysicalAddress(DiscoveryContract.PhysicalAddress physicalAddress);

    DiscoveryContract.PhysicalAddress getPhysicalAddress();

    /**
     * The setter takes a ModeState, while the matching getter returns a long, so the
     * implementation stores some numeric form of the mode.
     */
    void setLastManualModeFunction(ModeState newMode);

    long getLastManualModeFunction();

    boolean isTvSpeakerDisabledByDcs();

    void setTvSpeakerDisabledByDcs(boolean disabledByDcs);

    int getHpdDeviceWeight();

    void saveHpdDeviceWeight(int hdpDeviceWeight);

    void setFtveActiveInput(String input);

    String getFtveActiveInput();

    void setTyState(boolean worldViewState);

    boolean getTyState();

    /**
     * Pairing state is split across the pair id and IP address; this clear method covers only the
     * pair id.
     */
    void clearAustinPairId();

    Integer getPowerSeparationMs();

    void saveAustinPairId(int austinPairId);

    void saveAustinIpAddress(String austinIpAddress);

    void saveWeekOfManufacture(int weekOfManufacture);

    int getWeekOfManufacture();

    void saveYearOfManufacture(int yearOfManufacture);

    int getYearOfManufacture();

    void setUserDataCleared(boolean isCleared);

    boolean isUserDataCleared();

    void setA2dpConnected(boolean isConnected);

    boolean isA2dpConnected();

    /**
     * The any-capability check and the per-capability check both read the capabilities recorded by
     * storePublishedRemoteBatteryLevelCapability.
     */
    boolean isAnyRemoteBatteryLevelCapabilityPublished();

    boolean isRemoteBatteryLevelCapabilityPublished(DeviceCapability capability);

    void storePublishedRemoteBatteryLevelCapability(DeviceCapability capability);

    boolean isAvlsMode();

    void setHearingAidConnected(boolean hearingAidConnected);

    boolean isHearingAidConnected();

    void clearShowNotificationOnHome();

    void saveShowNotificationOnHome(Notification.Type type);

    Notification.Type getShowNotificationOnHome();

    void setSelectedOtaLineupName(String lineupName);

    String getSelectedOtaLineupName();

    void setSyncedOtaLineupName(String lineupName);

    String getSyncedOtaLineupName();

    void setCableUpdateTimestamp(long timeStamp);

    /**
     * The caller supplies the value to return when no timestamp has been stored yet.
     */
    long getCableUpdateTimestamp(long defaultValue);

    boolean isComplexTopology();

    void saveComplexTopology(boolean isComplexTopology);

    String getAustinIpAddress();

    int getAustinPairId();

    Dtos.Preferences getPreferences();

    /**
     * Two separate getters return the same DTO type, a plain one and a full one; save below writes
     * that DTO back.
     */
    Dtos.Preferences getPreferencesFull();

    void save(Dtos.Preferences preferencesDto);

    InputScrollState getInputScrollState();

    void setInputScrollState(InputScrollState inputScrollState);

    /**
     * State providers are switched on and off by property name, and isStateProviderDisabled
     * queries that same name.
     */
    void enableStateProvider(String propertyName);
    void disableStateProvider(String propertyName);
    boolean isStateProviderDisabled(String propertyName);
    boolean isZtsSubsequentRunEnabled();
    void setZtsSubsequentRun(boolean subsequentRun);

    /**
     * The returned string is the handle later passed to unregisterDeviceControlEnabledListener.
     */
    String registerDeviceControlEnabledListener(DeviceControlApi.DeviceControlEnabledListener listener);
    void unregisterDeviceControlEnabledListener(String id);
}
