/*
 * Lombok-generated holder for the function, command and device passed to getSubstitutionFunctions;
 * ChannelRecipe reads the command and device from it.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.device.Device;

import lombok.Data;

@Data
class FunctionSubstituteContext {
    private Function function;
    private Command command;
    private Device device;
}
