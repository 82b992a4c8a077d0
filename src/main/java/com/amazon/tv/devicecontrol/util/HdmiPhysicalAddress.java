/*
 * Maps a one-based HDMI physical-address segment to the matching HDMI input state constant,
 * rejecting segments outside the supported range.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.state.Constants;

public class HdmiPhysicalAddress {

    private static String[] supportedHdmis = new String[]{
            Constants.StateValues.HDMI_1, Constants.StateValues.HDMI_2, Constants.StateValues.HDMI_3,
            Constants.StateValues.HDMI_4, Constants.StateValues.HDMI_5, Constants.StateValues.HDMI_6,
            Constants.StateValues.HDMI_7
    };

    /**
     * Valid segments are 1 through 7; for example 3 reads index 2 and gives HDMI_3, while 0,
     * negatives or 8 throw.
     */
    public static String mapInput(int segment) throws InvalidHdmiAddressSegmentException {
        if (segment <= 0 || segment > supportedHdmis.length)
            throw new InvalidHdmiAddressSegmentException("");

        return supportedHdmis[segment - 1];
    }

    /**
     * Overrides getMessage so the text passed to the constructor is returned.
     */
    public static class InvalidHdmiAddressSegmentException extends Exception {
        private String msg;

        InvalidHdmiAddressSegmentException(String msg) {
            this.msg = msg;
        }

        @Override
        public String getMessage() {
            return msg;
        }
    }
}
