package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;

public abstract class FireTvInputExecuteProvider {
    /**
     * Class is responsible to ignore fire tv input according Activating Fire TV Source policy
     *
     * @param transformedCommand - transformed command
     * @param option             - activity option
     * @return true if Fire Tv Input should be included.
     */
    boolean shouldExecuteFireTvInput(Command transformedCommand, ActivityOption option) {
        // False for any other input, and for the Fire TV input when the activation method is
        // empty. Any non-empty method allows it.
        return Definitions.DeviceFunction.INPUT_FIRE_TV.equals(transformedCommand.getFirstFunction())
            && !option.getActivationMethod().isEmpty();
    }
}
