package com.amazon.tv.devicecontrol.exceptions;

/**
 * DCS runtime exception used when a certain action can't be performed because a device type is not supported
 */
public class NotSupportedDeviceTypeException extends RuntimeException {
}
