/*
 * Checked exception whose only content is the message given at construction.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class GetChannelFailedException extends Exception {
    public GetChannelFailedException(String message) {
        super(message);
    }
}
