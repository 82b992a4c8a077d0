package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Wrapper around {@link InputSwitchManagerApi} that delegates switch input requests either to the
 * input switch manager or to the home input switch manager.
 * If the Fire TV input is requested, it delegates to the home input switch manager,
 * otherwise to the input switch manager.
 */
public class InputSwitchManagerWrapper implements InputSwitchManagerApi {

    private static final String TAG = "InputSwitchManagerWrapper";

    private final InputSwitchManagerApi inputSwitchManager;
    private final InputSwitchManagerApi homeInputSwitchManager;

    public InputSwitchManagerWrapper(
            InputSwitchManagerApi inputSwitchManager,
            InputSwitchManagerApi homeInputSwitchManager) {
        this.inputSwitchManager = inputSwitchManager;
        this.homeInputSwitchManager = homeInputSwitchManager;
    }

    @Override
    public void switchInput(DeviceFunction deviceFunction,
            InputSwitchManagerCallback callback) {
        doSwitchInput(deviceFunction, callback);
    }

    @Override
    public void switchInput(DeviceFunction deviceFunction) {
        // There is no callback, so the delegate is passed null and the caller gets no result.
        doSwitchInput(deviceFunction, null);
    }

    /**
     * Only INPUT_FIRE_TV goes to the home manager. Every other function, including null, goes to
     * inputSwitchManager. equals is called on the constant, so a null deviceFunction does not
     * throw here.
     */
    private void doSwitchInput(DeviceFunction deviceFunction,
            InputSwitchManagerCallback callback) {
        if (DeviceFunction.INPUT_FIRE_TV.equals(deviceFunction)) {
            Logger.i(TAG, "Switching to input by sending Home intent: " + deviceFunction);
            homeInputSwitchManager.switchInput(deviceFunction, callback);
        } else {
            Logger.i(TAG, "Switching to input: " + deviceFunction + " using InputSwitchManager");
            inputSwitchManager.switchInput(deviceFunction, callback);
        }
    }
}
