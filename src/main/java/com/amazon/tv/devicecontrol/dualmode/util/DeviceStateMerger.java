package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;

public class DeviceStateMerger
{
    private static final String TAG = "DeviceStateMerger";

    private DeviceStateMerger() {}

    /**
     * Merge learned device state to configured device state. This is an "overlay", not a replacement.
     *
     * A learned value that differs from the configured one is only copied where the configured
     * state has no value for that property; otherwise the configured value is cleared.
     */
    public static ConfDeviceState mergeLearnedState(ConfDeviceState confState, ConfDeviceState learnState)
    {
        // confState must be non-null here, because it is dereferenced directly. overwriteState is
        // the variant that substitutes an empty state.
        return mergeStates(confState, learnState, false);
    }

    /**
     * Overwrite configured device state to learned device state. This is a replacement, not an "overlay".
     *
     * A null configured state starts from an empty one.
     */
    public static ConfDeviceState overwriteState(ConfDeviceState confState, ConfDeviceState learnState)
    {
        ConfDeviceState resultState = (confState == null) ? new ConfDeviceState() : confState;
        return mergeStates(resultState, learnState, true);
    }

    /**
     * Logic for merging states. For every property the learned state holds that differs from the
     * configured state: if forceOverwrite == true, the learned value is copied; otherwise it is
     * copied only if the configured state has no value for it, and the configured value is cleared
     * if it has one.
     */
    private static ConfDeviceState mergeStates(ConfDeviceState confState, ConfDeviceState learnedState, boolean forceOverwrite)
    {
        {
            if (learnedState.hasPower() && !(learnedState.getPowerState().equals(confState.getPowerState()))) {
                StateValueConf newValue = (forceOverwrite || !(confState.hasPower())) ? learnedState.getPower() : null;
                confState.setPower(newValue);
            }
        }
        {
            if (learnedState.hasMute() && !(learnedState.getMuteState().equals(confState.getMuteState()))) {
                StateValueConf newValue = (forceOverwrite || !(confState.hasMute())) ? learnedState.getMute() : null;
                confState.setMute(newValue);
            }
        }
        {
            if (learnedState.hasDuck() && !(learnedState.getDuckState().equals(confState.getDuckState()))) {
                StateValueConf newValue = (forceOverwrite || !(confState.hasDuck())) ? learnedState.getDuck() : null;
                confState.setDuck(newValue);
            }
        }
        {
            // first determine if the "winning" device function changed
            Definitions.DeviceFunction winningLearnedFunction = learnedState.getMaxConfidenceInput();
            Definitions.DeviceFunction winningConfFunction = confState.getMaxConfidenceInput();
            if (winningLearnedFunction != null && !winningLearnedFunction.equals(winningConfFunction)) {
                confState.clearInputMap();
                // take over the learned input if forced
                // or if there isn't currently a device function assigned for input
                if (forceOverwrite || (winningConfFunction == null)) {
                    double newConfidence = learnedState.getInputConfidence(winningLearnedFunction);
                    confState.setInputConfidence(winningLearnedFunction, newConfidence);
                }
            }
        }
        return confState;
    }
}
