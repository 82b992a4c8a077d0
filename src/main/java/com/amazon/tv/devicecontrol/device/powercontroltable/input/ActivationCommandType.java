package com.amazon.tv.devicecontrol.device.powercontroltable.input;

/**
 * It includes what kind of command would be used for an activation
 */
public enum ActivationCommandType {
    /**
     * It will use power-on/off as ON/OFF command
     */
    EXPLICIT,

    /**
     * An implicit type would not use power on/off command
     */
    IMPLICIT,

    /**
     * It will use button number as parameter to do activation
     */
    BUTTON,

    /**
     * An explicit flow would go through steps including wake, Active source
     * and power-on/off.
     */
    FIX_FLOW,

    /**
     * A semi implicit type would be as safe wake
     */
    SEMI_IMPLICIT,

    /**
     * Turning off counterpart of EXPLICIT
     */
    TURN_OFF_EXPLICIT,

    /**
     * Turning off counterpart of IMPLICIT
     */
    TURN_OFF_IMPLICIT,

    /**
     * Turning off counterpart of SEMI_IMPLICIT. ActivationConfigFactory picks it when deactivating
     * a semi-implicit method. TURN_ON_TV and the two implicit types below have no turn-off
     * counterpart and are chosen in both directions.
     */
    TURN_OFF_SEMI_IMPLICIT,

    /**
     * It would use tv power on but not matter tv is in which power state
     */
    TURN_ON_TV,
    /**
     * It is a implicit activation.
     */
    SWITCH_INPUTS_AND_SEND_OTP,
    /**
     * Use for scene activation, derived from implicit
     */
    SCENE_ACTIVATION_IMPLICIT,
    /**
     * It would use input shortcut activation
     */
    INPUT_SHORTCUT_IMPLICIT
}
