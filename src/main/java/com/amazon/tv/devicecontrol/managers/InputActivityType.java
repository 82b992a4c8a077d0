package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Class used for translating DeviceManager input to Activity type.
 */
public enum InputActivityType {

    /**
     * Lookups scan the constants in this order and return the first match, so if two constants
     * ever share a DeviceFunction or an ActivityType, the earlier one wins in that direction.
     */
    ANTENNA(Definitions.DeviceFunction.INPUT_ANTENNA, Definitions.ActivityType.ANTENA),
    HDMI_1(Definitions.DeviceFunction.HDMI_1, Definitions.ActivityType.HDMI_1),
    HDMI_2(Definitions.DeviceFunction.HDMI_2, Definitions.ActivityType.HDMI_2),
    HDMI_3(Definitions.DeviceFunction.HDMI_3, Definitions.ActivityType.HDMI_3),
    HDMI_4(Definitions.DeviceFunction.HDMI_4, Definitions.ActivityType.HDMI_4),
    BS(Definitions.DeviceFunction.INPUT_BS, Definitions.ActivityType.BS),
    CS(Definitions.DeviceFunction.INPUT_CS, Definitions.ActivityType.CS),
    BS4K(Definitions.DeviceFunction.INPUT_BS4K, Definitions.ActivityType.BS4K),
    COMPOSITE(Definitions.DeviceFunction.COMPOSITE, Definitions.ActivityType.COMPOSITE),
    COMPONENT(Definitions.DeviceFunction.INPUT_COMPONENT, Definitions.ActivityType.COMPONENT),
    BLUETOOTH(Definitions.DeviceFunction.INPUT_BLUETOOTH, Definitions.ActivityType.BLUETOOTH),
    OPTICAL(Definitions.DeviceFunction.INPUT_OPTICAL, Definitions.ActivityType.OPTICAL),
    MEDIA_PLAYER(Definitions.DeviceFunction.INPUT_MEDIA_PLAYER, Definitions.ActivityType.MEDIA_PLAYER),
    FIRE_TV(Definitions.DeviceFunction.INPUT_FIRE_TV, Definitions.ActivityType.STARK);

    /**
     * {@link Definitions.DeviceFunction}.
     */
    Definitions.DeviceFunction deviceFunction;

    /**
     * {@link Definitions.ActivityType}.
     */
    Definitions.ActivityType activityType;

    public Definitions.DeviceFunction getDeviceFunction() {
        return deviceFunction;
    }

    public Definitions.ActivityType getActivityType() {
        return activityType;
    }

    InputActivityType(Definitions.DeviceFunction deviceFunction, Definitions.ActivityType activityType) {
        this.deviceFunction = deviceFunction;
        this.activityType = activityType;
    }

    /**
     * Translate DeviceManager input to activity type.
     *
     * @param input DeviceManager input.
     * @return translated activity type. If no match found {@link Definitions.ActivityType#UNKNOWN} will be returned.
     */
    public static Definitions.ActivityType getActivityType(Definitions.DeviceFunction input) {
        // The input must not be null: calling equals on it throws NullPointerException before any
        // constant is checked.
        for (InputActivityType value : InputActivityType.values()) {
            if (input.equals(value.getDeviceFunction())) {
                return value.getActivityType();
            }
        }

        // Any DeviceFunction not listed above, including INPUT_UNKNOWN, maps here.
        return Definitions.ActivityType.UNKNOWN;
    }

    /**
     * Translate activity type to DeviceManager input.
     *
     * @param activityType activity type.
     * @return translated DeviceManager input. If no match found {@link Definitions.DeviceFunction#INPUT_UNKNOWN} will be returned.
     */
    public static Definitions.DeviceFunction getInput(Definitions.ActivityType activityType) {
        // The activity type must not be null. UNKNOWN and every other unlisted type fall through
        // to INPUT_UNKNOWN.
        for (InputActivityType value : InputActivityType.values()) {
            if (activityType.equals(value.getActivityType())) {
                return value.getDeviceFunction();
            }
        }

        return Definitions.DeviceFunction.INPUT_UNKNOWN;
    }
}
