package com.amazon.tv.devicecontrol.device.state;

/**
 * BoolState values used to detect the state of devices.
 */

public enum BoolState {
    /**
     * Enum values and synchronized value.
     */
    TRUE(Boolean.TRUE),
    FALSE(Boolean.FALSE),
    /**
     * UNKNOWN holds null, so isTrue and isFalse both return false for it.
     */
    UNKNOWN(null);

    Boolean value;

    BoolState(Boolean b) {
        value = b;
    }

    /**
     * Method to obtain the state value.
     *
     * @param b boolean state value.
     * @return state value related to the boolean provided.
     */
    public static BoolState getValue(Boolean b) {
        if (b == null) {
            return UNKNOWN;
        } else if (b) {
            return TRUE;
        } else {
            return FALSE;
        }
    }

    /**
     * If state is true.
     * @return true, if state is true.
     */
    public boolean isTrue() {
        // The null check comes first, so UNKNOWN is never unboxed.
        return value != null && value;
    }

    /**
     * If state is false.
     * @return true, if state is false.
     */
    public boolean isFalse() {
        return value != null && !value;
    }
}
