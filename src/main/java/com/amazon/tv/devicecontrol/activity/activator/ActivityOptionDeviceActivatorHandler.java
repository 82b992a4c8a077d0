/*
 * Filters commands against an activity's options before any later handler in a chain sees them.
 * The handle method runs four checks in a fixed order: avoided device type, ignored input, ignored
 * power, then power ignored on devices other than TV, AVR and soundbar. It returns false at the
 * first match, which stops the chain so the command goes no further. It returns true only when no
 * check matches, and it passes the command on unchanged because it keeps the base transform.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.util.Logger;

public class ActivityOptionDeviceActivatorHandler extends DeviceActivatorHandler {
    private static final String TAG = "ActivityOptionDeviceActivatorHandler";
    private ActivityOption activityOption;
    /**
     * When true, every POWER_ON, POWER_OFF or POWER_TOGGLE command is dropped even if the activity
     * option does not ignore power; the factory passes false here for its power-off and input
     * chains.
     */
    private boolean explicitlySkipPower;

    /**
     * Class is responsible to ignore commands according Activity Options
     *
     * @param activityOption     - activity option defined by activity request
     * @param explicitlySkipPower - if true, it will skip explicitly the executing the power command.
     */
    public ActivityOptionDeviceActivatorHandler(ActivityOption activityOption, boolean explicitlySkipPower) {
        this.activityOption = activityOption;
        this.explicitlySkipPower = explicitlySkipPower;
    }

    @Override
    public boolean handle(Device device, Command transformedCommand) {
        // Device-type avoidance is checked first, so it drops any command for that device type,
        // whether power, input or anything else.
        if (isDeviceIgnored(device)) {
            Logger.i(TAG, "Device  " + device.getDeviceType() + " explicitly avoided. Ignoring command: " + transformedCommand);
            return false;
        }
        if (isInputIgnored(transformedCommand)) {
            Logger.i(TAG, "Activating Input command is ignored: " + transformedCommand);
            return false;
        }
        if (isPowerIgnored(transformedCommand)) {
            Logger.i(TAG, "Activating Power command is ignored: " + transformedCommand);
            return false;
        }
        if (isPowerIgnoredExceptSource(device, transformedCommand)) {
            Logger.i(TAG, "Activating Power ignored Except source: " + transformedCommand);
            return false;
        }
        return true;
    }

    private boolean isDeviceIgnored(Device device) {
        return activityOption.getExplicitlyAvoidDevices().contains(device.getDeviceType());
    }

    /**
     * Example: with isPowerIgnoredExceptSource set, POWER_TOGGLE for a device whose type is none
     * of TV, AVR or SOUNDBAR is dropped, while the same command for a TV passes this check.
     */
    private boolean isPowerIgnoredExceptSource(Device device, Command transformedCommand) {
        return isPowerCommand(transformedCommand) && activityOption.isPowerIgnoredExceptSource() && notSource(device);
    }

    private boolean isInputIgnored(Command transformedCommand) {
        // Only Input commands can match, and the cast runs only after instanceof succeeds because
        // && short-circuits.
        return transformedCommand instanceof Input && (activityOption.isInputIgnored() || shouldIgnoreFtvInput(((Input) transformedCommand)));
    }

    /**
     * The Fire TV input is ignored in following cases:
     * 1. Activating FTV
     * 2. Activating TV
     * 3. FTVE screen has changed
     *
     * @param input - input command
     * @return true only if one of the cases is met and the input is the Fire TV input
     */
    private boolean shouldIgnoreFtvInput(Input input) {
        return (activityOption.isActivatingFtv() || activityOption.isActivatingTv() || activityOption.isFtveScreenChanged())
            && Definitions.DeviceFunction.INPUT_FIRE_TV.equals(input.getFirstFunction());
    }

    private boolean isPowerIgnored(Command transformedCommand) {
        return isPowerCommand(transformedCommand) && (activityOption.isPowerIgnored() || explicitlySkipPower);
    }

    private boolean notSource(Device device) {
        return device.getDeviceType() != Definitions.DeviceType.TV &&
            device.getDeviceType() != Definitions.DeviceType.AVR &&
            device.getDeviceType() != Definitions.DeviceType.SOUNDBAR;
    }

    private boolean isPowerCommand(Command transformedCommand) {
        // Only these three functions count as power; any other first function, such as an input
        // function, is never treated as power by these checks.
        return Definitions.DeviceFunction.POWER_ON.equals(transformedCommand.getFirstFunction()) ||
            Definitions.DeviceFunction.POWER_OFF.equals(transformedCommand.getFirstFunction()) ||
            Definitions.DeviceFunction.POWER_TOGGLE.equals(transformedCommand.getFirstFunction());
    }
}
