package com.amazon.tv.devicecontrol.exceptions;

/**
 * Informs that requested device is not present in current activity.
 */
public class DeviceNotInActivityException extends RuntimeException {}
