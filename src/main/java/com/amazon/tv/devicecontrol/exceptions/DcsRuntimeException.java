/*
 * Unchecked exception that carries only the message passed to its constructor.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class DcsRuntimeException extends RuntimeException{
    public DcsRuntimeException(String errorMessage) {
        super(errorMessage);
    }
}
