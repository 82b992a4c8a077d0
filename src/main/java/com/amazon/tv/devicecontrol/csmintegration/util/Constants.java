/*
 * Holds cookie key names for the activates relation, the device or activity id, the serial number
 * and the provider; the private constructor blocks instances.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

public class Constants {

    public static final String COOKIE_ACTIVATES_RELATION = "activates";
    public static final String COOKIE_DEVICE_OR_ACTIVITY_ID = "id";
    public static final String COOKIE_DEVICE_SERIAL_NUMBER = "DSN";
    public static final String COOKIE_STB_PROVIDER = "provider";


    private Constants() {
        // Hide, utility class
    }
}
