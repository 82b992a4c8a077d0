/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class TvInputIdNotFoundException extends Exception {
    public TvInputIdNotFoundException(String message) {
        super(message);
    }
}
