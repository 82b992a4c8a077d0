package com.amazon.tv.devicecontrol.util;

/**
 * Util methods to play around Boolean objects.
 */
public class Booleans {
    private Booleans() {
    }

    /**
     * @return The Boolean value. If the value is null, will return false.
     */
    public static boolean safeGet(Boolean bool) {
        // Null counts as false, so an unset flag reads as off.
        return bool != null && bool;
    }

    /**
     * @return The Boolean value. If the value is null, will return true.
     */
    public static boolean safeGetTrueIfNull(Boolean bool) {
        // Null counts as true, for flags that default to on.
        return bool == null || bool;
    }
}
