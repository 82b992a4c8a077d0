package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * class for a device activate descriptor
 */
public class DeviceActivateDescriptor {

    /**
     * Raw input
     */
    List<Input> inputs;

    /**
     * List of commands
     */
    List<Command> commands;

    /**
     * Snapshot taken by the first clearInputs and consumed by restoreInputs. Being transient keeps
     * it out of Java serialization.
     */
    private transient List<Input> backupInputs = null;

    /**
     * Creates a new instance of {@code DeviceActivateDescriptor}
     * @param inputs List of input
     */
    public DeviceActivateDescriptor(Input... inputs) {
        this.inputs = new LinkedList<>();
        this.commands = new LinkedList<>();
        Collections.addAll(this.inputs, inputs);
    }

    public List<Input> getInputs() {
        return inputs;
    }

    /**
     * Appends to the current inputs instead of replacing them. setCommands, by contrast, replaces
     * the list reference and keeps the caller's list.
     */
    public void setInputs(List<Input> inputs) {
        this.inputs.addAll(inputs);
    }

    public void setInput(Input input) {
        this.inputs.add(input);
    }

    public List<Command> getCommands() {
        return commands;
    }

    public void setCommands(List<Command> commands) {
        this.commands = commands;
    }

    /**
     * Adds a command to the raw command list
     * @param command The command to be added
     */
    public void addCommand(Command command) {
        commands.add(command);
    }

    /**
     * Adds an input to the raw input list
     * @param input The input to be added
     */
    public void addInput(Input input) {
        inputs.add(input);
    }

    /**
     * Only the first clear since the last restore takes a snapshot, so clearing twice still
     * restores the original inputs.
     */
    public void clearInputs() {
        if (backupInputs == null) {
            backupInputs = new ArrayList<>(inputs);
        }
        inputs.clear();
    }

    /**
     * Does nothing without a prior clear. Inputs added after the clear are discarded, and the
     * snapshot is dropped so the next clear takes a fresh one.
     */
    public void restoreInputs() {
        if (backupInputs != null) {
            inputs.clear();
            inputs.addAll(backupInputs);
            backupInputs = null;
        }
    }

    /**
     * Returns null for an empty list, or when the only input starts with ONE_TOUCH_PLAY. Only the
     * first input is skipped, so a ONE_TOUCH_PLAY in the second input is returned as is.
     */
    public Definitions.DeviceFunction getFirstInput() {
        Definitions.DeviceFunction deviceFunction = null;
        if (inputs != null && !inputs.isEmpty()) {
            deviceFunction = inputs.get(0).getFirstFunction();
            
            // ONE_TOUCH_PLAY is skipped in favour of the next input's function.
            if (Definitions.DeviceFunction.ONE_TOUCH_PLAY.equals(deviceFunction)) {
                if (inputs.size() > 1) {
                    deviceFunction = inputs.get(1).getFirstFunction();
                } else {
                    deviceFunction = null;
                }
            }
        }
        return deviceFunction;
    }

    @Override
    public String toString() {
        String devDescriptor = "";
        devDescriptor += "\n   Commands: " + commands.toString();
        devDescriptor += "\n   Inputs: " + inputs.toString();
        return devDescriptor;
    }

    public boolean isApplyableToDevice(Device device) {
        return true;
    }

}
