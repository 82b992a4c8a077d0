/*
 * Gives each device's activation commands a leading wait, sized from the activity's delay and a
 * per-device multiplier. cook walks every device of the activity and asks
 * IrDelayMultiplierProvider for the TURN_ON_UTTERANCE multiplier of its device type. It computes
 * (delay + 300) × multiplier in milliseconds. updateWaitFunction then inserts a new WaitCommand at
 * the front, retimes the existing one, or removes it when the time is not positive.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.util.DelayType;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Map;

public class ActivateDelayRecipe extends DescirptorRecipe<ActivityWithDelayBetweenDevices> {
    private static final String TAG = "ActivateDelayRecipe";

    private final IrDelayMultiplierProvider irDelayMultiplierProvider;

    public ActivateDelayRecipe(IrDelayMultiplierProvider irDelayMultiplierProvider) {
        this.irDelayMultiplierProvider = irDelayMultiplierProvider;
    }

    @Override
    public void cook(ActivityWithDelayBetweenDevices activityWithDelayBetweenDevices) {
        for (Map.Entry<Device, DeviceActivateDescriptor> entry
                : activityWithDelayBetweenDevices.getActivity().getActivityMap().entrySet()) {
            int multiplier = irDelayMultiplierProvider.getMultiplierForDevice(
                    entry.getKey().getDeviceType(),
                    DelayType.TURN_ON_UTTERANCE
            );
            // Example: a delay of 200 and a multiplier of 2 give (200 + 300) × 2 = 1000 ms. A
            // multiplier of 0 gives 0, which removes any existing wait.
            long additionalTime = (activityWithDelayBetweenDevices.getDelay() + 300L) * multiplier;
            Logger.i(TAG, "Activating : adding delay of [ms] : " + additionalTime);
            updateWaitFunction(entry.getValue(), additionalTime);
        }
    }

    private void updateWaitFunction(DeviceActivateDescriptor deviceActivateDescriptor, long additionalTime) {
        WaitCommand waitCommand = getWaitCommand(deviceActivateDescriptor);

        if (additionalTime > 0) {
            if (waitCommand == null) {
                addWaitCommand(deviceActivateDescriptor, additionalTime);
            } else {
                // Only the first WaitCommand found is retimed; any later ones keep their times.
                waitCommand.setWaitTime(additionalTime);
            }
        } else if (waitCommand != null) {
            // A zero or negative time removes the existing wait instead of leaving its old
            // duration in place.
            deviceActivateDescriptor.getCommands().remove(waitCommand);
        }
    }

    private static WaitCommand getWaitCommand(DeviceActivateDescriptor deviceActivateDescriptor) {
        for (Command command : deviceActivateDescriptor.getCommands()) {
            if (command instanceof WaitCommand) {
                return (WaitCommand) command;
            }
        }
        return null;
    }

    private static void addWaitCommand(DeviceActivateDescriptor deviceActivateDescriptor, long additionalTime) {
        WaitFunction waitFunction = new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, additionalTime);
        // Inserted at index 0 so the wait runs before the device's other activation commands.
        deviceActivateDescriptor.getCommands().add(0, CommandFactory.getCommand(WaitCommand.class, null, waitFunction));
    }
}
