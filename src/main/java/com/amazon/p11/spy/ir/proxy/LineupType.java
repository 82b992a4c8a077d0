/*
 * String constants naming lineup kinds; values() returns all five in declaration order: OTA,
 * CABLE, SATELLITE, OTT, IP.
 */
package com.amazon.p11.spy.ir.proxy;

public class LineupType {

    public static final String OTA = "OTA";
    public static final String CABLE = "CABLE";
    public static final String SATELLITE = "SATELLITE";
    public static final String OTT = "OTT";
    public static final String IP = "IP";

    private static final String[] values = new String[]{  OTA, CABLE, SATELLITE, OTT, IP }; 

    /**
     * Throws so that no instance can exist, even through reflection.
     */
    private LineupType() {
        throw new UnsupportedOperationException();
    }

    public static String[] values() { 
        return values;
    }
}
