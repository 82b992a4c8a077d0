/*
 * Holds int key codes for a live TV button and four app buttons; the private constructor leaves
 * only the static constants usable.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains partner keys codes for FOS5 devices.
 */
public class Fos5PartnerKeyCode {

    public static final int KEYCODE_LIVE_TV = 272;

    public static final int KEYCODE_APP_1 = 264;
    public static final int KEYCODE_APP_2 = 265;
    public static final int KEYCODE_APP_3 = 266;
    public static final int KEYCODE_APP_4 = 271;

    private Fos5PartnerKeyCode() {
    }
}
