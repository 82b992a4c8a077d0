/*
 * For STARK activities only, rewrites the input commands of each device whose BECOME_ACTIVE_SOURCE
 * function would run over HDMI-CEC. Each such device has its inputs cleared. The TV then gets a
 * single Input command for BECOME_ACTIVE_SOURCE, while any other CEC device is left with no
 * inputs. Devices that do not use CEC for that function keep their inputs unchanged.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.protocols.descriptors.HdmiCecProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Set;

public class OneTouchPlayRecipe extends DescirptorRecipe<Activity> {
	private static final String TAG = "OneTouchPlayRecipe";

	@Override
	public void cook(Activity activityToIgnite) {
		// Any other activity type returns untouched.
		if (activityToIgnite.getActivityType() != Definitions.ActivityType.STARK) {
			return;
		}

		Set<Device> deviceList = activityToIgnite.getActivityMap().keySet();
		for (Device device : deviceList) {
			boolean isDeviceUsingCEC = device.willFunctionExecuteOnProtocol(
					HdmiCecProtocolDescriptor.class,
					Definitions.DeviceFunction.BECOME_ACTIVE_SOURCE);
		
			if (isDeviceUsingCEC) {
				DeviceActivateDescriptor deviceActivateDescriptor = activityToIgnite
						.getActivityMap().get(device);
				// Relies on every device in the key set having a descriptor, since the lookup uses
				// the same map being iterated. Clearing comes before the TV check, so the TV ends
				// up with exactly one input.
				deviceActivateDescriptor.clearInputs();
				if (device.getDeviceType() == Definitions.DeviceType.TV) {
					Input command = (Input) CommandFactory.getCommand(
							Input.class,
							null,
							new Function(Definitions.DeviceFunction.BECOME_ACTIVE_SOURCE));
					activityToIgnite.getActivityMap().get(device).addInput(command);
					Logger.i(TAG, "Adding BECOME_ACTIVE_SOURCE");
				} 
			}
		}
	}
}
