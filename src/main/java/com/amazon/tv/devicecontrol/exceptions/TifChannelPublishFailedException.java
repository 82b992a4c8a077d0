/*
 * Checked exception whose only content is the message given at construction.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class TifChannelPublishFailedException extends Exception {
    public TifChannelPublishFailedException(String message) {
        super(message);
    }
}
