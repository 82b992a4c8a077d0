package com.amazon.tv.devicecontrol.cecagent;

public class InvalidEdidException extends Exception {
    private static final long serialVersionUID = -3564019022260047184L;
    /**
     * This defaults to true, and only the two-argument constructor can set it false.
     */
    private boolean isEdidSupported = true;

    public InvalidEdidException (String message) {
        super(message);
    }

    /**
     * Pass false when HDMI cannot retrieve the EDID at all, as opposed to a read that failed.
     */
    public InvalidEdidException (String message, boolean isEdidSupported) {
        this(message);
        this.isEdidSupported = isEdidSupported;
    }

    /**
     * Indicates if retrieving edid is supported.
     *
     * @return <b>false</b> if this exception has been thrown because
     *         hdmi doesn't support retrieving edid.
     */
    public boolean isEdidSupported() {
        return isEdidSupported;
    }

}
