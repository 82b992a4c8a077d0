/*
 * Fixed error message texts kept as public constants; the private constructor keeps the class from
 * being instantiated, so the strings are read statically, for example ErrorMessages.NO_DEVICE.
 */
package com.amazon.tv.devicecontrol.commons;

public class ErrorMessages {

    private ErrorMessages() {}

    public static final String DEVICE_CONTROL_DISABLED = "Device control is disabled";

    public static final String NO_DEVICE = "No device found";

    public static final String GENERIC_ERROR = "An error occurred";

    public static final String REMOTE_ERROR = "An remote error occurred";

    public static final String NOT_SUPPORTED = "Not supported";

    public static final String NO_ACTIVITY = "No activity found";

    public static final String NO_ACTIVE_ACTIVITY = "No active activity";
}
