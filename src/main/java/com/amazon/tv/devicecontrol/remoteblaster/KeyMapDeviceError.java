/*
 * Enum of key map sync failures, each tied to a number and a lowercase reason string. Two static
 * lookups map either form back to a constant by scanning values(), and both fall back to UNKNOWN
 * when nothing matches.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

/**
 * Why a key map sync with the remote failed. The number travels through the remote status
 * callbacks (onFailed); the reason is the text of the "reason" extra of a KEYMAP_SYNC_STATUS
 * broadcast. Anything not known here, the empty reason of a successful update included, is
 * UNKNOWN.
 */
public enum KeyMapDeviceError {
    UNKNOWN(0, "unknown"),
    NOT_CONNECTED(1, "not_connected"),
    REMOTE_UNRESPONSIVE(2, "remote_unresponsive"),
    BAD_STATE(3, "bad_state"),
    WAITING_DFU(4, "waiting_dfu");

    private final int errorNumber;
    private final String reason;

    KeyMapDeviceError(int errorNumber, String reason) {
        this.errorNumber = errorNumber;
        this.reason = reason;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Linear scan; for example, 3 gives BAD_STATE, while 7 or -1 gives UNKNOWN.
     */
    public static KeyMapDeviceError fromErrorNumber(int errorNumber) {
        for (KeyMapDeviceError error : values()) {
            if (error.errorNumber == errorNumber) {
                return error;
            }
        }
        return UNKNOWN;
    }

    public static KeyMapDeviceError fromErrorReason(String reason) {
        for (KeyMapDeviceError error : values()) {
            // Case is ignored, so "NOT_CONNECTED" matches NOT_CONNECTED; a null reason matches no
            // constant and yields UNKNOWN.
            if (error.reason.equalsIgnoreCase(reason)) {
                return error;
            }
        }
        return UNKNOWN;
    }
}
