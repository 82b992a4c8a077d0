/*
 * Models a soundbar as an Alexa-capable device that handles input switching, volume and power.
 * Each call either maps to a device function or wraps a command in a request, and is handed to the
 * inherited execute methods. Volume level and step calls first wrap their number in a recipe,
 * while burst calls pass a recipe class instead. The soundbar always reports that no input is
 * selected.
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

public class Soundbar extends AlexaCapableDevice implements InputCapable, VolumeCapable, PowerCapable {

    @Override
    public void setDeviceType() {
        super.changeDeviceType(Definitions.DeviceType.SOUNDBAR);
    }

    @Override
    public void changeInput(Input input, CommandListener listener, boolean overrideStateDetection, boolean explicitlyAvoidExecution) {
        // The listener is registered for the input before execution, and both flags are forwarded
        // unchanged into the request.
        AggregateCommandCallback.setCallback(input, listener);
        executeCommand(ExecuteCommandRequest.builder().command(input)
                        .overrideStateDetection(overrideStateDetection).explicitlyAvoidExecution(explicitlyAvoidExecution).build()
        );
    }

    @Override
    public Definitions.DeviceType getType() {
        // Reads the type through getDeviceType rather than returning a constant as SetTopBox does.
        return getDeviceType();
    }

    @Override
    public void setVolume(final CommandListener listener, final int volume) {
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe(volume);
        // The requested absolute level travels in the recipe alongside SET_VOLUME.
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.SET_VOLUME, listener);
    }

    @Override
    public void volumeUp(CommandListener listener, long amount) {
        // The long amount is narrowed to int, so 4294967297 (2^32 + 1) becomes 1.
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe((int) amount);
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.VOLUME_UP, listener);
    }

    @Override
    public void volumeDown(CommandListener listener, long amount) {
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe((int) amount);
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.VOLUME_DOWN, listener);
    }

    @Override
    public void burstVolumeUp(CommandListener listener) {
        // Burst steps carry no amount; the recipe class and the true flag go to executeFunction
        // instead.
        executeFunction(Definitions.DeviceFunction.VOLUME_UP, listener, true, AdjustVolumeUpRecipe.class);
    }

    @Override
    public void burstVolumeDown(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.VOLUME_DOWN, listener, true, AdjustVolumeDownRecipe.class);
    }

    @Override
    public void mute(CommandListener listener) {
        // Mute, duck and power calls pass only the function constant and the listener.
        executeFunction(Definitions.DeviceFunction.MUTE, listener);
    }

    @Override
    public void unMute(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.UN_MUTE, listener);
    }

    @Override
    public void toggleMute(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.MUTE_TOGGLE, listener);
    }

    @Override
    public void duck(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.DUCK, listener);
    }

    @Override
    public void unDuck(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.UN_DUCK, listener);
    }

    @Override
    public void powerOn(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.POWER_ON, listener);
    }

    @Override
    public void powerOff(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.POWER_OFF, listener);
    }

    @Override
    protected boolean isInputSelected() {
        // Always returns false, whatever input was last requested through changeInput.
        return false;
    }
}
