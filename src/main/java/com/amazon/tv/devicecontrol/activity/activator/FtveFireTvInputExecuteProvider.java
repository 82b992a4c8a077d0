package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;

public class FtveFireTvInputExecuteProvider extends FireTvInputExecuteProvider {
    /**
     * Class is responsible to ignore fire tv input according Activating Fire TV Source policy
     * In case of Ftve the Fire Tv Input is included only for the ALL_IMPLICIT activation method
     *
     * @param transformedCommand - transformed command
     * @param option             - activity option
     * @return true if Fire Tv Input should be included.
     */
    @Override
    public boolean shouldExecuteFireTvInput(Command transformedCommand, ActivityOption option) {
        // Narrows the base rule, since both conditions must hold. A Fire TV input runs only with
        // ALL_IMPLICIT, and every other non-empty method is refused.
        return super.shouldExecuteFireTvInput(transformedCommand, option) &&
            ActivationMethod.ALL_IMPLICIT.equals(option.getActivationMethod());
    }
}
