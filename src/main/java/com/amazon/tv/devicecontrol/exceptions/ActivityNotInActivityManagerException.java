/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class ActivityNotInActivityManagerException extends RuntimeException {
}
