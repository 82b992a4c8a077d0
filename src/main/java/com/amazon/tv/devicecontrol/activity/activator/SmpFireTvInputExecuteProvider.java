package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;

/**
 * Fire TV input execute provider that excludes the ALL_SEMI_IMPL_TV_EXPLICIT activation method.
 */
public class SmpFireTvInputExecuteProvider extends FireTvInputExecuteProvider {

    @Override
    public boolean shouldExecuteFireTvInput(final Command command, final ActivityOption option) {
        // The parent check runs first. Since equals on the enum constant is false for null, a null
        // activation method is not excluded.
        return super.shouldExecuteFireTvInput(command, option) &&
                //Whether the activation method is NOT ALL_SEMI_IMPL_TV_EXPLICIT
                !ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT.equals(option.getActivationMethod());
    }
}
