/*
 * Turns an activity option and a device configuration into the activation to run, as an
 * ActivationWithPowerSettings. create first resolves the activation method and the automatic
 * power-on flag. It then checks a fixed chain of method tests, in which the full-force test wins
 * over the rest. Some branches give a different command for activating and deactivating, and
 * others give the same command both ways. The helpers are pure static functions, and the class
 * cannot be instantiated.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.activity.DeviceTableOption;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

public class ActivationConfigFactory {

    private static final String TAG = "ActivityConfigFactory";
    private static final String ACTIVATING_LOG = "Activating";
    private static final String DE_ACTIVATING_LOG = "DeActivating";

    private ActivationConfigFactory() {

    }

    /**
     * Create the configuration of an activation (including inactive to current one in input activities table)
     *
     * @param activityOption Activity option from db
     */
    public static ActivationConfig create(
            boolean activating,
            ActivityOption activityOption,
            ConfigurationContract.DeviceConfiguration configuration) {
        final Definitions.DeviceType type = configuration.getType();
        // The power-on flag is worked out the same way whether activating or deactivating, and it
        // goes into the result unchanged.
        final boolean isPowerOnActivation = getAutoPowerOn(configuration.getAutomaticPowerOn(), type);
        final ActivationMethod activationMethod = getActivationMethod(activityOption, configuration.getType());
        final ActivationCommandType activationCommandType;
        Logger.i(TAG, (activating ? ACTIVATING_LOG : DE_ACTIVATING_LOG)+ " activity with activation method - " + activationMethod);
        // Full force is tested before every other method, so a TURN_ON_TV or INPUTS_WITH_OTP
        // method whose option has isFullForce true still ends up as EXPLICIT.
        boolean isFullForce = decideIfExplicit(activationMethod, activityOption);
        boolean isSemiImplicit = activationMethod.equals(ActivationMethod.SEMI_IMPLICIT);
        boolean isImplicitInput = activationMethod.equals(ActivationMethod.INPUTS_WITH_OTP);
        boolean isSceneImplicit = activationMethod.equals(ActivationMethod.SCENE_IMPLICIT);
        boolean isTurOnTv = activationMethod.equals(ActivationMethod.TURN_ON_TV);
        if (isFullForce) {
            activationCommandType = activating ? ActivationCommandType.EXPLICIT : ActivationCommandType.TURN_OFF_EXPLICIT;
        } else if (isSemiImplicit) {
            activationCommandType = activating ? ActivationCommandType.SEMI_IMPLICIT : ActivationCommandType.TURN_OFF_SEMI_IMPLICIT;
        } else if (isTurOnTv) {
            activationCommandType = ActivationCommandType.TURN_ON_TV;
        } else if (isImplicitInput) {
            activationCommandType = ActivationCommandType.SWITCH_INPUTS_AND_SEND_OTP;
        } else if (isSceneImplicit) {
            activationCommandType = ActivationCommandType.SCENE_ACTIVATION_IMPLICIT;
        } else {
            activationCommandType = activating ? ActivationCommandType.IMPLICIT : ActivationCommandType.TURN_OFF_IMPLICIT;
        }
        return new ActivationWithPowerSettings(activationCommandType, isPowerOnActivation);
    }

    private static ActivationMethod getActivationMethod(ActivityOption activityOption,
                                                        Definitions.DeviceType type) {
        // With no stored method the result is NA. Otherwise the stored value is looked up together
        // with the device type as mapped for the device table.
        return activityOption.getActivationMethod() == null ? ActivationMethod.NA :
                ActivationMethod.getActivationMethodFromMap(
                        activityOption.getActivationMethod(),
                        DeviceTableOption.mapDeviceType(type));
    }

    /**
     * The default for a missing setting differs by device type: an STB with null gives false and
     * needs an explicit true, while any other type with null gives true and only an explicit false
     * turns it off.
     */
    private static boolean getAutoPowerOn(Boolean automaticPowerOn, Definitions.DeviceType type) {
        if (type == Definitions.DeviceType.STB) {
            return automaticPowerOn != null && automaticPowerOn;
        } else {
            return automaticPowerOn == null || automaticPowerOn;
        }
    }

    /**
     * Tells the explicit path apart from the others. EXPLICIT always counts. IMPLICIT,
     * SEMI_IMPLICIT and SCENE_IMPLICIT never count, even with full force set, which lets them
     * reach their own branches. Every other method defers to the option's full-force flag.
     */
    private static boolean decideIfExplicit(ActivationMethod activationMethod, ActivityOption activityOption) {
        if (activationMethod != null) {
            switch (activationMethod) {
                case EXPLICIT:
                    return true;
                case IMPLICIT:
                case SEMI_IMPLICIT:
                case SCENE_IMPLICIT:
                    return false;
                default:
                    return activityOption.isFullForce();
            }
        }
        return false;
    }
}
