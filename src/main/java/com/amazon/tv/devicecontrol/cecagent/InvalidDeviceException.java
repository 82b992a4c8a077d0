/*
 * Checked exception returning the message held in its own field rather than the superclass's.
 */
package com.amazon.tv.devicecontrol.cecagent;

public class InvalidDeviceException extends Exception{

    private String message;

    public InvalidDeviceException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
