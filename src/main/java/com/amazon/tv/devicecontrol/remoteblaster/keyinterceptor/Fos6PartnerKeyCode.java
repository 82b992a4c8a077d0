/*
 * Live TV and four app button codes. 290 is APP_3 here but APP_1 in Fos7PartnerKeyCode, so a code
 * only has meaning alongside its class.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains partner keys codes for FOS6 devices.
 */
public class Fos6PartnerKeyCode {

    public static final int KEYCODE_LIVE_TV = 295;

    public static final int KEYCODE_APP_1 = 288;
    public static final int KEYCODE_APP_2 = 289;
    public static final int KEYCODE_APP_3 = 290;
    public static final int KEYCODE_APP_4 = 294;

    private Fos6PartnerKeyCode() {
    }
}
