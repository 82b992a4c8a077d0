/*
 * Operation kinds; from returns the constant with exactly the given name, or NOT_RECOGNIZED for
 * unknown names.
 */
package com.amazon.tv.devicecontrol;

public enum OperationType {
    SYNC_USER_DATA,
    XBOX_NOTIFY,
    NOT_RECOGNIZED;

    public static OperationType from(String operationType) {
        try {
            return OperationType.valueOf(operationType);
        } catch (IllegalArgumentException illegalArgumentException) {
            return NOT_RECOGNIZED;
        }
    }

}
