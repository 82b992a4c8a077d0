/*
 * Keeps one shared fuzzifier per id from Fuzzifiers. Each is created once, when the class loads,
 * and is looked up by using that id as an array index.
 */
package com.amazon.tv.devicecontrol.dualmode.fuzzifier;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.impl.FuzzifiersImpl;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.impl.SimpleDeviceStateFuzzifier;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

/**
 * Factory for obtaining and caching fuzzifier implementations.
 */
public class FuzzifierManager {

    /**
     * Sized as the highest screen id plus one, so its length is 2 and index 0 stays null.
     */
    private static Fuzzifier<Dtos.ScreenState, ConfScreenState>[] screenFuzzifier =
        new Fuzzifier[Fuzzifiers.Screen.SIMPLE_SCREEN_STATE + 1];

    /**
     * Sized by DISCRETE_DEVICE_STATE, the largest device id, which gives length 3; index 0 stays
     * null.
     */
    private static Fuzzifier<Dtos.DeviceState, ConfDeviceState>[] deviceFuzzifier =
        new Fuzzifier[Fuzzifiers.Device.DISCRETE_DEVICE_STATE + 1];

    static {
        screenFuzzifier[Fuzzifiers.Screen.SIMPLE_SCREEN_STATE] = new FuzzifiersImpl.SimpleScreenStateFuzzifier();
        deviceFuzzifier[Fuzzifiers.Device.DISCRETE_DEVICE_STATE] = new SimpleDeviceStateFuzzifier();
        // Both device ids map to separate SimpleDeviceStateFuzzifier instances.
        deviceFuzzifier[Fuzzifiers.Device.TOGGLE_DEVICE_STATE] = new SimpleDeviceStateFuzzifier();
    }

    private FuzzifierManager() {

    }

    /**
     * An id with no registered fuzzifier returns null, and an id outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Fuzzifier<Dtos.ScreenState, ConfScreenState> getScreenStateFuzzifier(int fuzzifierId) {
        return screenFuzzifier[fuzzifierId];
    }

    public static Fuzzifier<Dtos.DeviceState, ConfDeviceState> getDeviceStateFuzzifier(int fuzzifierId) {
        return deviceFuzzifier[fuzzifierId];
    }
}
