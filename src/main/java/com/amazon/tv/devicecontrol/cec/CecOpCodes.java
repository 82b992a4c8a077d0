/*
 * Holds the CEC opcode values that the wake-up logic treats as routing messages carrying a
 * physical address.
 */
package com.amazon.tv.devicecontrol.cec;

public class CecOpCodes {

    public static final int ROUTING_CHANGE = 0x80;
    public static final int ROUTING_INFORMATION = 0x81;
    public static final int ACTIVE_SOURCE = 0x82;
    public static final int REPORT_PHYSICAL_ADDRESS = 0x84;
    public static final int SET_STREAM_PATH = 0x86;

    /**
     * The private constructor blocks instantiation, so only the constants are used.
     */
    private CecOpCodes() {}
}
