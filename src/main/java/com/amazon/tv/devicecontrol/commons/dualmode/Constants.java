/*
 * String names for the HPD and HDCP signals, and the high and low value strings used with them.
 */
package com.amazon.tv.devicecontrol.commons.dualmode;

public class Constants {

    public static class Signals {
        public static final String HPD_SIGNAL = "hpd_signal";
        public static final String HDCP_SIGNAL = "hdcp_signal";

        public static class Values {
            public static final String HIGH = "high";
            public static final String LOW = "low";
        }
    }
}
