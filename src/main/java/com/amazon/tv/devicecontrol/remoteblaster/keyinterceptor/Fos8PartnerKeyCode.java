/*
 * Live TV and four app button codes. 294 and 295 are APP_2 and APP_3 here, but APP_4 and LIVE_TV
 * in Fos6PartnerKeyCode.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains partner keys codes for FOS8 devices.
 */
public class Fos8PartnerKeyCode {

    public static final int KEYCODE_LIVE_TV = 300;

    public static final int KEYCODE_APP_1 = 293;
    public static final int KEYCODE_APP_2 = 294;
    public static final int KEYCODE_APP_3 = 295;
    public static final int KEYCODE_APP_4 = 299;

    private Fos8PartnerKeyCode() {
    }
}
