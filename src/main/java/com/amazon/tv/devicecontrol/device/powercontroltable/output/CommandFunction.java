package com.amazon.tv.devicecontrol.device.powercontroltable.output;

/**
 * Options intended to be used in the output section for the Config.
 */
public enum CommandFunction {
    // Allows to send a generic power toggle wherever activity requires it.
    IR_POWER_TOGGLE,
    // Allows to send a discrete power on and power off with IR
    IR_POWER_DISCRETE,
    // Allows to execute cec otp.
    CEC_OTP,
    // Allows to send the CEC off to the tv
    CEC_STANDBY,
    // Allows to send the CEC power on to the tv.
    CEC_POWER_ON,
    // Allows to send CEC input to HDMI to the tv.
    CEC_INPUT,
    // Allows for components to use the input functions.
    DISCRETE_INPUT,
    /**
     * Options work through PowerControlImpl's map: a key's presence allows the command, and its
     * Boolean value decides whether state detection is overridden.
     */
    ALWAYS_ON,
    // Allows to execute the safe wake function.
    SAFE_WAKE,
    // Allows to execute the wake function.
    WAKE,
}
