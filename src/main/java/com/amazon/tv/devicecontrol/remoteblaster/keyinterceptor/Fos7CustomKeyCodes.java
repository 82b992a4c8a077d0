package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains custom key codes for FOS7 devices.
 */
public final class Fos7CustomKeyCodes {

    /**
     * The FOS8 table uses 322 for this key, so compare against the version-specific constant.
     */
    public static final int KEYCODE_ALEXA = 319;

    private Fos7CustomKeyCodes() {
    }
}
