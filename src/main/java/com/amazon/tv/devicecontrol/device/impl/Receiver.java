/*
 * An AV receiver that handles input, volume and power requests by turning each one into a device
 * function run through AlexaCapableDevice. Absolute and stepped volume changes pass a
 * SetVolumeExecutionContextRecipe carrying the number. Bursts pass a recipe class instead. Mute,
 * duck and power pass no recipe. Input changes are built as an ExecuteCommandRequest.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.capabilities.InputCapable;
import com.amazon.tv.devicecontrol.capabilities.PowerCapable;
import com.amazon.tv.devicecontrol.capabilities.VolumeCapable;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.AlexaCapableDevice;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeDownRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeUpRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.SetVolumeExecutionContextRecipe;

public class Receiver extends AlexaCapableDevice implements InputCapable, VolumeCapable, PowerCapable {

    @Override
    public void setDeviceType() {
        // Sets the type to AVR, and getType later reads this value back.
        super.changeDeviceType(Definitions.DeviceType.AVR);
    }

    @Override
    protected boolean isInputSelected() {
        // Input selection is always reported as not selected for this device.
        return false;
    }

    @Override
    public void changeInput(Input input, CommandListener listener, boolean overrideStateDetection,
            boolean explicitlyAvoidExecution) {
        // The listener is tied to this input through AggregateCommandCallback before the command
        // runs, so it is in place before execution starts.
        AggregateCommandCallback.setCallback(input, listener);
        executeCommand(ExecuteCommandRequest.builder()
                .command(input)
                .overrideStateDetection(overrideStateDetection)
                .explicitlyAvoidExecution(explicitlyAvoidExecution)
                .build());
    }

    @Override
    public Definitions.DeviceType getType() {
        return super.getDeviceType();
    }

    @Override
    public void setVolume(CommandListener commandListener, int value) {
        // The target level goes into the recipe, which is cooked before SET_VOLUME runs.
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe(value), Definitions.DeviceFunction.SET_VOLUME,
                commandListener);
    }

    @Override
    public void volumeUp(CommandListener commandListener, long increment) {
        // The long step is cast to int, so values beyond the int range wrap. For example,
        // 4294967301 (2^32 + 5) becomes 5. VOLUME_DOWN below narrows its value the same way.
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe((int) increment), Definitions.DeviceFunction.VOLUME_UP,
                commandListener);
    }

    @Override
    public void volumeDown(CommandListener commandListener, long decrement) {
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe((int) decrement), Definitions.DeviceFunction.VOLUME_DOWN,
                commandListener);
    }

    /**
     * A non-customizable way for bursting volume up for an unknown duration.
     */
    @Override
    public void burstVolumeUp(CommandListener commandListener) {
        // Unlike volumeUp, no amount is given here. A recipe class and the true flag are passed,
        // so the step size is not the caller's to set.
        executeFunction(Definitions.DeviceFunction.VOLUME_UP, commandListener, true, AdjustVolumeUpRecipe.class);
    }

    /**
     * A non-customizable way for bursting volume down for an unknown duration.
     */
    @Override
    public void burstVolumeDown(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.VOLUME_DOWN, commandListener, true, AdjustVolumeDownRecipe.class);
    }

    @Override
    public void mute(CommandListener commandListener) {
        // Mute, unmute, toggle, duck and power functions all use the plain executeFunction
        // overload with only the function and the listener.
        executeFunction(Definitions.DeviceFunction.MUTE, commandListener);
    }

    @Override
    public void unMute(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.UN_MUTE, commandListener);
    }

    @Override
    public void toggleMute(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.MUTE_TOGGLE, commandListener);
    }

    @Override
    public void duck(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.DUCK, commandListener);
    }

    @Override
    public void unDuck(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.UN_DUCK, commandListener);
    }

    @Override
    public void powerOn(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.POWER_ON, commandListener);
    }

    @Override
    public void powerOff(CommandListener commandListener) {
        executeFunction(Definitions.DeviceFunction.POWER_OFF, commandListener);
    }
}
