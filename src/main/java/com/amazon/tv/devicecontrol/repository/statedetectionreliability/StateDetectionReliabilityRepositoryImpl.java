/*
 * Keeps per-appliance reliability flags and the single-remote setting as booleans in
 * SharedPreferences, with the device's physical-input check able to force single-remote on.
 */
package com.amazon.tv.devicecontrol.repository.statedetectionreliability;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.repository.preferences.SharedPreferencesRepository;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

public class StateDetectionReliabilityRepositoryImpl extends SharedPreferencesRepository implements StateDetectionReliabilityRepository {
    private static final String SINGLE_REMOTE_ENABLED_KEY = "single_remote_enabled";
    private final DeviceInfo deviceInfo;

    public StateDetectionReliabilityRepositoryImpl(SharedPreferences sharedPreferences,
                                                   DeviceInfo deviceInfo) {
        super(sharedPreferences);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean getReliabilityStatus(String applianceId) {
        // The appliance id is used directly as the preference key, in the same preferences as
        // SINGLE_REMOTE_ENABLED_KEY; an id never saved reads as false.
        return sharedPreferences.getBoolean(applianceId, false);
    }

    @Override
    public void saveReliabilityStatus(String applianceId, boolean reliabilityStatus) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get sees the new value.
        sharedPreferences.edit().putBoolean(applianceId, reliabilityStatus).apply();
    }

    @Override
    public boolean isSingleRemoteEnabled() {
        // Devices with physical inputs always report true, whatever was stored; otherwise the
        // stored flag is used, defaulting to false.
        return deviceInfo.hasPhysicalInputs() || sharedPreferences.getBoolean(SINGLE_REMOTE_ENABLED_KEY, false);
    }

    @Override
    public void setSingleRemoteEnabled(boolean singleRemoteEnabled) {
        sharedPreferences.edit().putBoolean(SINGLE_REMOTE_ENABLED_KEY, singleRemoteEnabled).apply();
    }

}
