package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for storing the remote buttons for which instant blast is enabled
 * together with the device types for which instant blast is enabled for that activity.
 */
public class RelayedBlastButtonsStore implements RemoteKeyRelayedBlastRegistry {

    private static final String TAG = "RelayedBlastButtonsStore";

    public static final String PREFERENCES_KEY = "instant_blast_buttons";

    public static final String RELAYED_BUTTONS_KEY = "relayed_buttons";
    public static final String RELAYED_BUTTONS_WITH_DEVICE_FUNCTIONS_KEY = "relayed_buttons_with_device_functions";
    public static final String LEGACY_PAYLOAD_KEY = "buttons";

    private final SharedPreferences sharedPreferences;
    private final Gson serializer;

    public RelayedBlastButtonsStore(SharedPreferences preferences) {
        sharedPreferences = preferences;
        serializer = new GsonBuilder().create();
    }

    /**
     * Stores the given mapping between activities, device types and remote buttons.
     *
     * @param activityType    - activity for which the remote button should be blasted for instant blast key press
     * @param deviceTypes    - the device types for which blast should be sent
     * @param buttonName      - remote button name to be mapped to
     * @param deviceFunctions - the device functions registered for the button
     */
    @Override
    public synchronized void registerKeyForRelayedBlast(Definitions.ActivityType activityType, Set<Definitions.DeviceType> deviceTypes,
                                                        String buttonName, List<Definitions.DeviceFunction> deviceFunctions) {
        // Synchronized, because this is a read-modify-write of a single JSON string, and
        // concurrent registrations would otherwise overwrite each other.
        Logger.i(TAG, "Registering " + buttonName + " for " + deviceTypes.toString() + " devices in " + activityType + " activity" + " for relayed blast on key press");
        RelayedBlastButtonsDataWithDeviceFunctions buttonsData = loadData();

        safeAddSupportedButtons(buttonsData, activityType, deviceTypes, buttonName, deviceFunctions);

        // apply() updates the in-memory preferences at once, so the next loadData() sees this
        // registration even before the disk write finishes.
        sharedPreferences.edit().putString(RELAYED_BUTTONS_WITH_DEVICE_FUNCTIONS_KEY, serializer.toJson(buttonsData)).apply();
    }

    /**
     * Gets a list of buttons for which blast is enabled for the given activity.
     *
     * @param activityType - the activity type for which to get the mappings
     * @return names of supported remote buttons or {@link Collections#emptySet()} if no mapping found for the given activity type.
     */
    @Override
    public Set<String> getRegisteredButtonsForInstantBlast(Definitions.ActivityType activityType) {
        // loadData() parses a fresh copy on each call, so changing the returned key set does not
        // change what is stored.
        Map<String, RelayedBlastButtonMapData> buttonMap = loadData().getMapping().get(activityType);
        return buttonMap != null ? buttonMap.keySet() : Collections.emptySet();
    }

    @Override
    public Map<String, RelayedBlastButtonMapData> getRegisteredButtonsForRelayedBlast(Definitions.ActivityType activityType) {
        // Returns null, not an empty map, when the activity has no registrations.
        return loadData().getMapping().get(activityType);
    }

    /**
     * Removes all currently registered relayed blast buttons.
     */
    @Override
    public void clearAll() {
        Logger.i(TAG, "Clearing all buttons registered for relayed blasting");
        // Clears every key in this SharedPreferences file, not only the relayed-buttons entry.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Returns the union of button names across all given activities. An empty list gives an empty
     * set.
     */
    @Override
    public Set<String> getSupportedButtonsForActivities(List<Definitions.ActivityType> activityTypes) {

        Set<String> supportedRemoteButtons = new HashSet<>();

        for (Definitions.ActivityType activityType : activityTypes) {
            Set<String> remoteButtons = getRegisteredButtonsForInstantBlast(activityType);
            if (remoteButtons != null) {
                supportedRemoteButtons.addAll(remoteButtons);
            }
        }

        return supportedRemoteButtons;
    }

    /**
     * With no stored JSON this returns an empty, mutable map, so safeAddSupportedButtons can
     * insert into it.
     */
    private RelayedBlastButtonsDataWithDeviceFunctions loadData() {
        String supportedButtonsLegacy = sharedPreferences.getString(RELAYED_BUTTONS_WITH_DEVICE_FUNCTIONS_KEY, null);
        if (supportedButtonsLegacy != null) {
            return serializer.fromJson(supportedButtonsLegacy, RelayedBlastButtonsDataWithDeviceFunctions.class);
        } else {
            return new RelayedBlastButtonsDataWithDeviceFunctions(new HashMap<>());
        }
    }

    /**
     * Device types accumulate across calls, but device functions are replaced. For example, stored
     * {TV} with [A] plus a new registration of {SOUNDBAR} with [B] gives {TV, SOUNDBAR} with [B].
     */
    private static void safeAddSupportedButtons(RelayedBlastButtonsDataWithDeviceFunctions buttonsData,
                                                Definitions.ActivityType activityType, Set<Definitions.DeviceType> deviceTypes, String buttonName, List<Definitions.DeviceFunction> deviceFunctions) {
        if (buttonsData.getMapping().get(activityType) == null) {
            buttonsData.getMapping().put(activityType, new HashMap<>());
        }
        Map<String, RelayedBlastButtonMapData> buttonMap = buttonsData.getMapping().get(activityType);
        if (buttonMap.get(buttonName) == null) {
            buttonMap.put(buttonName, new RelayedBlastButtonMapData(deviceTypes, deviceFunctions));
        } else {
            // merge the device types and replace the device functions
            RelayedBlastButtonMapData relayedBlastButtonMapData = buttonMap.get(buttonName);
            relayedBlastButtonMapData.getDeviceTypes().addAll(deviceTypes);
            relayedBlastButtonMapData.setDeviceFunctions(deviceFunctions);

        }
    }
}
