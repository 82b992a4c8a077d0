/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class InvalidDeviceFunctionException extends Exception {
    public InvalidDeviceFunctionException(String message) {
        super(message);
    }
}
