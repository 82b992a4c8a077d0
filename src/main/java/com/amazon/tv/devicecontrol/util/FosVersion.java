/*
 * Compares the running Android API level, read from Build.VERSION.SDK_INT, with the FOS5, FOS6 and
 * FOS7 constants.
 */
package com.amazon.tv.devicecontrol.util;

import android.os.Build;

public class FosVersion {
    public static final int FOS5 = 22;
    public static final int FOS6 = 25;
    public static final int FOS7 = 28;

    private FosVersion() {
    }

    /**
     * Uses exact equality, so a level between or beyond the constants, such as 23, makes all three
     * checks false.
     */
    public static boolean isFos5() {
        return getApiLevel() == FOS5;
    }

    public static boolean isFos6() {
        return getApiLevel() == FOS6;
    }

    public static boolean isFos7() {
        return getApiLevel() == FOS7;
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
