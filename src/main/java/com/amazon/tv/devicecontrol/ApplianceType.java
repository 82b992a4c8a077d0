/*
 * Appliance kinds; from returns the constant with exactly the given name, or NOT_RECOGNIZED for
 * unknown names.
 */
package com.amazon.tv.devicecontrol;

public enum ApplianceType {
    XBOX,
    NOT_RECOGNIZED;

    public static ApplianceType from(String applianceType) {
        try {
            return ApplianceType.valueOf(applianceType);
        } catch (IllegalArgumentException illegalArgumentException) {
            return NOT_RECOGNIZED;
        }
    }

}
