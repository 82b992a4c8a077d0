/*
 * Follows the TV power state reported through DeviceListenerManager: power on queues a
 * short-delayed request that forces the input while avoiding the TV, and power off cancels pending
 * try-activate requests. register() subscribes for FTVE_DEVICE_POWER on the TV alone;
 * onDeviceStateChanged filters and records the state, then processScreenChange acts on it.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashSet;
import java.util.Set;

public class FtvePowerChangeHandler implements DeviceConfStateListener {
    private static final String TAG = "FtvePowerChangeHandler";

    /**
     * Boxed so that null means no power state is known yet; afterwards it holds the last known
     * state.
     */
    private Boolean screenState = null; // unknown

    protected final ActivateExecutionRequestSync activateExecutionRequestSync;
    private final DeviceListenerManager deviceListenerManager;

    public FtvePowerChangeHandler(ActivateExecutionRequestSync activateExecutionRequestSync,
                                  DeviceListenerManager deviceListenerManager) {
        this.activateExecutionRequestSync = activateExecutionRequestSync;
        this.deviceListenerManager = deviceListenerManager;
    }

    public void register() {
        final Set<Definitions.DeviceType> deviceTypes = new HashSet<>();
        deviceTypes.add(Definitions.DeviceType.TV);
        final Set<String> stateNames = new HashSet<>();
        stateNames.add("FTVE_DEVICE_POWER");

        deviceListenerManager.registerListener(this, stateNames, deviceTypes, 0L);
    }

    @Override
    public void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState stateChanged) {
        final StateValueConf power = stateChanged.getPower();
        if (power == null) {
            // the change carries no power state
            return;
        }
        // UNKNOWN results are ignored, so nothing is activated or cancelled and screenState keeps
        // its previous value.
        final BoolState powerState = power.determineState();
        if (BoolState.UNKNOWN != powerState) {
            // TRUE maps to true and every other known state maps to false; the value is unboxed
            // when passed on.
            screenState = BoolState.TRUE.equals(powerState) ? true : false;
            processScreenChange(screenState);
        }
    }

    /**
     * Public, so a caller can drive the same on/off handling directly without a state change.
     */
    public void processScreenChange(boolean toOn) {
        Logger.i(TAG, "screen state change: " + toOn);
        if (toOn) {
            tryActivate();
        } else {
            activateExecutionRequestSync.cancelTryActivateRequestsOnScreenOff();
        }
    }

    protected void tryActivate() {
        // Unlike the input handler's request, this one uses the short delay, is marked as a screen
        // change and excludes the TV through explicitlyAvoidDevice, while still leaving power
        // alone.
        final ActivityOption forceInputShortDelay = ActivityOption.builder()
                .forceInput(true)
                .forcePower(false)
                .isFtveScreenChanged(true)
                .explicitlyAvoidDevice(Definitions.DeviceType.TV)
                .build();
        activateExecutionRequestSync.putActivateRequestShortDelayed(forceInputShortDelay);
    }
}
