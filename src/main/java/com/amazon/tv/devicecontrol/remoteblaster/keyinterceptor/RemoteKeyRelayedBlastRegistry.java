package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers remote keys for relayed blasting. Allows access to data required for relayed blasting
 * going from keys to buttons.
 */
public interface RemoteKeyRelayedBlastRegistry {

    /**
     * Store information required to carry out relayed the blast of blue2ir broadcaster for button pressed from external
     * remote
     *
     * @param activityType under which this key will be classified as mapped
     * @param deviceTypes all devices participating in given activity
     * @param remoteButton button pressed on external remote
     * @param focusDeviceFunctions priority ordered specific device functions for the device
     */
    void registerKeyForRelayedBlast(ActivityType activityType, Set<DeviceType> deviceTypes,
                                    String remoteButton, List<DeviceFunction> focusDeviceFunctions);

    /**
     * Retrieve the information needed for instant broadcast of blue2ir command
     *
     * @param activityType under which this key will be classified as mapped
     */
    Set<String> getRegisteredButtonsForInstantBlast(final ActivityType activityType);

    /**
     * Retrieve the information needed for relayed broadcast of blue2ir command
     *
     * @param activityType under which this key will be classified as mapped
     */
    Map<String, RelayedBlastButtonMapData> getRegisteredButtonsForRelayedBlast(final ActivityType activityType);

    /**
     * Retrieve supported remote buttons for given activities
     */
    Set<String> getSupportedButtonsForActivities(List<ActivityType> activityTypes);

    /**
     * Clears all supported RelayedBlastData.
     */
    void clearAll();
}
