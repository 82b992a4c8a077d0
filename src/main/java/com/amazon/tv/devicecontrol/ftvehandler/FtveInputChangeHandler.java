/*
 * Watches the TV's physical input and power states and, when the TV is on while its input reads as
 * not in use, queues a long-delayed activation that forces the input but leaves power alone.
 * register() must be called before onDeviceStateChanged receives anything; matching changes go to
 * the shared ActivateExecutionRequestSync.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashSet;
import java.util.Set;

public class FtveInputChangeHandler implements DeviceConfStateListener {

    private static final String TAG = "FtveInputChangeHandler";

    protected final ActivateExecutionRequestSync activateExecutionRequestSync;
    private final DeviceListenerManager deviceListenerManager;

    public FtveInputChangeHandler(ActivateExecutionRequestSync activateExecutionRequestSync,
                                  DeviceListenerManager deviceListenerManager) {
        this.activateExecutionRequestSync = activateExecutionRequestSync;
        this.deviceListenerManager = deviceListenerManager;
    }

    /**
     * Subscribes for both input and power changes on the TV alone, because the check below reads
     * both values from the same change.
     */
    public void register() {
        final Set<Definitions.DeviceType> deviceTypes = new HashSet<>();
        deviceTypes.add(Definitions.DeviceType.TV);
        final Set<String> stateNames = new HashSet<>();
        stateNames.add("DEVICE_PHYSICAL_INPUT");
        stateNames.add("FTVE_DEVICE_POWER");

        deviceListenerManager.registerListener(this, stateNames, deviceTypes, 0L);
    }

    @Override
    public void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState stateChanged) {
        final Definitions.DeviceFunction input = stateChanged.getMaxConfidenceInput();
        final BoolState power = stateChanged.getPowerState();
        Logger.i(TAG, "state change, input : " + input + ", power : " + power);
        // Constant-first equals() keeps a null input or power from throwing; e.g. power TRUE with
        // input NOT_IN_USE triggers activation, while power TRUE with a specific input, or power
        // UNKNOWN, does nothing.
        if (BoolState.TRUE.equals(power) && Definitions.DeviceFunction.NOT_IN_USE.equals(input)) {
            onSwitchedToHomeInput();
        }
    }

    private void onSwitchedToHomeInput() {
        // forceInput true with forcePower false asks for the input to be switched without toggling
        // power.
        final ActivityOption forceInputOnly = ActivityOption.builder()
                .forceInput(true)
                .forcePower(false)
                .build();
        activateExecutionRequestSync.putActivateRequestLongDelayed(forceInputOnly);
    }

}
