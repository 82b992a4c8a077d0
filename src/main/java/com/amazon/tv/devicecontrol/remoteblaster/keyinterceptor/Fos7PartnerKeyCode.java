/*
 * Live TV and four app button codes. APP_1 here has the same value as Fos6 APP_3; the private
 * constructor prevents instantiation.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains partner keys codes for FOS7 devices.
 */
public class Fos7PartnerKeyCode {

    public static final int KEYCODE_LIVE_TV = 297;

    public static final int KEYCODE_APP_1 = 290;
    public static final int KEYCODE_APP_2 = 291;
    public static final int KEYCODE_APP_3 = 292;
    public static final int KEYCODE_APP_4 = 296;

    private Fos7PartnerKeyCode() {
    }
}
