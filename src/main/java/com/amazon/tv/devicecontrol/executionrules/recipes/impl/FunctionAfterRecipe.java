/*
 * Appends a function for the configured device function to the end of the command's function list
 * on every cook. It does not check the cooked flag, so cooking the same command twice appends it
 * twice. The setter changes what later cooks append.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;

public class FunctionAfterRecipe extends Recipe {

	Definitions.DeviceFunction deviceFunction;

	public FunctionAfterRecipe(Definitions.DeviceFunction etaTimeKeyCode) {
		this.deviceFunction = etaTimeKeyCode;
	}

	@Override
	public void cook(Command command, Device device, boolean isCurrentActivity) {
		command.functionsToExecute.add(new Function(this.deviceFunction));
	}

	public Definitions.DeviceFunction getDeviceFunction() {
		return deviceFunction;
	}

	public void setDeviceFunction(Definitions.DeviceFunction deviceFunction) {
		this.deviceFunction = deviceFunction;
	}
}
