package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Contains custom key codes for FOS8 devices.
 */
public final class Fos8CustomKeyCodes {

    /**
     * FOS7 uses 319 for the same key. The value is only valid for FOS8 devices.
     */
    public static final int KEYCODE_ALEXA = 322;

    private Fos8CustomKeyCodes() {
    }
}
