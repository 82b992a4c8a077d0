/*
 * Keeps a device's input state only while an over-the-air input wins. mergeState folds each
 * incoming state into the last published one. It copies the inputs when the most confident input
 * is in OTA_INPUTS, and clears them for any other input or for a power-only change.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Internal device state provider that keeps the input state only while an over-the-air input is selected.
 * Any other input, or a power state change, clears the input state.
 */
@CacheState(true)
@Feed({"INTERNAL_STATE_REPORT", "INTERNAL_DEVICE_STATE_TRANSITION_FINISH", "REMOTE_HOME_KEY_PRESSED"})
@Name(name = "INTERNAL_DEVICE_ANTENNA")
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 0, enable = false)
public class InternalDeviceOtaStateProvider extends InternalDeviceStateProvider {

    private static final String TAG = "InternalDeviceAntennaStateProvider";

    // Membership in this immutable set decides which inputs survive a merge.
    static final Set<Definitions.DeviceFunction> OTA_INPUTS = ImmutableSet.of(
            Definitions.DeviceFunction.INPUT_ANTENNA,
            Definitions.DeviceFunction.INPUT_BS,
            Definitions.DeviceFunction.INPUT_CS,
            Definitions.DeviceFunction.INPUT_4K);

    @Override
    protected ConfDeviceState mergeState(Definitions.DeviceType deviceType, ConfDeviceState confDeviceState) {
        // Starts from the last published state for this device, so fields other than inputs carry
        // over unchanged.
        final ConfDeviceState deviceState = getLastPublishedState(deviceType);

        // Input takes precedence: a state with both input and power is judged by its input alone.
        // A state with neither returns the last published state untouched.
        if (confDeviceState.hasInput()) {
            if (isMovedToOta(confDeviceState)) {
                Logger.d(TAG, "set new input : " + confDeviceState.getMaxConfidenceInput());
                deviceState.copyInputs(confDeviceState);
            } else {
                Logger.d(TAG, "clear input because non-OTA input");
                deviceState.clearInputMap();
            }
        } else if (confDeviceState.hasPower()) {
            Logger.d(TAG, "clear input state when power state changes");
            deviceState.clearInputMap();
        }

        return deviceState;
    }

    // Uses only the highest-confidence input. For example, a state whose top input is INPUT_BS
    // keeps its inputs, while one topped by any other function clears them.
    private boolean isMovedToOta(ConfDeviceState state) {
        return OTA_INPUTS.contains(state.getMaxConfidenceInput());
    }
}
