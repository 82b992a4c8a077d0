/*
 * Yes/no/unknown flag; fromBoolean never yields UNKNOWN, which must be chosen directly.
 */
package com.amazon.tv.devicecontrol.util;

public enum TriState {
    NO,
    YES,
    UNKNOWN;

    public static TriState fromBoolean(boolean state) {
        return state ? YES : NO;
    }
}
