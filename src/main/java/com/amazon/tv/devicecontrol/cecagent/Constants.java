/*
 * Static holder of shared CEC values and of the error enum that failures report.
 */
package com.amazon.tv.devicecontrol.cecagent;

/**
 * Final and with a private constructor, so it can be neither extended nor instantiated and serves
 * only as a namespace.
 */
public final class Constants {
    /**
     * A segment A of -1 matches no index in MAPPABLE_INPUT_FUNCTIONS.
     */
    public static final HdmiDeviceInfo.PhysicalAddress INVALID_PHYSICAL_ADDRESS =
        new HdmiDeviceInfo.PhysicalAddress(-1, 0, 0, 0);

    /**
     * Parameters of a CEC message that carries only its opcode.
     */
    public static final byte[] CEC_NO_PARAMS = new byte[0];

    private Constants() {
    }

    /**
     * Why a CEC command or scan failed, as handed to the callbacks' onError.
     */
    public enum CecMessageExecError {
        SCAN_DATA_CONFLICT,
        HDMI_COMMAND_TIME_OUT,
        SCAN_IS_IN_PROGRESS,
        CUSTOM_SCAN_IS_IN_PROGRESS,
        INVALID_RESPONSE,
        INVALID_OSD_NAME,
        INVALID_PHYSICAL_ADDRESS,
        MAIN_CALLBACK_NOT_REGISTERED,
        HDMI_COMMAND_NOT_SUPPORTED,
        DEVICE_NOT_FOUND
    }
}
