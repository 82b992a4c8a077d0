package com.amazon.tv.devicecontrol.dualmode;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.IDeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * This is the entry point for screen, device and mode state. Providers report state here and
 * listeners are notified through it.
 */
public interface IDualModeManager {

    void initialize();

    /**
     * Sets the screen state for target display
     * @param sourceProviderId - provider identifier
     * @param screenState - display screen state
     */
    void setScreenState(String sourceProviderId, Dtos.ScreenState screenState);

    /**
     * Gets the screen state of the target display
     * @param screenIds screen identifier
     * @return screen state
     */
    Dtos.ScreenState getScreenState(Set<String> screenIds);

    /**
     * Sets the device state for the connected TV
     * @param sourceId         - external device identifier
     * @param updatedDeviceType - source device type
     * @param confDeviceState   - contains device information to be sent to the provider
     */
    void setDeviceState(String sourceId,
            Definitions.DeviceType updatedDeviceType,
            ConfDeviceState confDeviceState);

    /**
     * Gets an aggregated state of the requested device types
     * @param requestedDeviceTypes - list of interested fields to be returned
     * @return aggregated device state
     */
    IDeviceStateAggregator filter(Definitions.DeviceType... requestedDeviceTypes);

    /**
     * Gets the current Mode
     * @param modeConfig - current screen & device ids
     * @param requestedModeType - requested mode type
     * @return current mode from device control
     */
    ModeState getMode(Set<String> modeConfig, long requestedModeType);

    /**
     * This overload takes no requested mode type.
     */
    ModeState getMode(Set<String> modeConfig);

    /**
     * Gets a map of the requested device types and contained fields
     * @param modeConfig - current screen & device ids
     * @return device type mapped to contained fields
     */
    Map<Definitions.DeviceType, DeviceRawState> aggregate(Set<String> modeConfig);

    /**
     * These are the ids of providers that have registered screen state.
     */
    Collection<String> getRegisteredScreenStateProviders();

    Collection<String> getAvailableDeviceProviders();

    /**
     * Nothing is returned here, unlike the device and mode registrations.
     */
    void registerScreenStateListener(DeviceControlApi.ScreenStateListener listener,
                                     Set<String> interestedScreenIds);

    /**
     * The returned id is the key to pass to unregisterDeviceListener.
     */
    String registerDeviceListener(DeviceConfStateListener listener,
                                  Set<String> interestedDeviceIds,
                                  Set<Definitions.DeviceType> interestedFunctions);

    /**
     * The returned id is the key to pass to unregisterModeListener. The interested mode type is an
     * int here, while getMode takes a long.
     */
    String registerModeListener(DeviceControlApi.ModeListener listener,
                                Set<String> modeConfig,
                                int interestedModeType);

    void unregisterScreenStateListener(String listenerId);

    /**
     * Pass the id returned by registerDeviceListener.
     */
    void unregisterDeviceListener(String listenerId);
    void unregisterModeListener(String listenerId);

}
