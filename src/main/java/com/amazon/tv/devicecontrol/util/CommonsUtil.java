/*
 * Maps a device type name to a DeviceType by exact, case-sensitive comparison with the TV, AVR,
 * SOUNDBAR and STB constant names, falling back to UNKNOWN.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.Definitions;

public class CommonsUtil {
    private CommonsUtil() {}

    /**
     * equals is called on the constant name, so null, "tv" in lower case, or any other name yields
     * UNKNOWN instead of throwing.
     */
    public static Definitions.DeviceType getDeviceTypeByName(String name) {
        if (Definitions.DeviceType.TV.name().equals(name)) {
            return Definitions.DeviceType.TV;
        } else if (Definitions.DeviceType.AVR.name().equals(name)) {
            return Definitions.DeviceType.AVR;
        } else if (Definitions.DeviceType.SOUNDBAR.name().equals(name)) {
            return Definitions.DeviceType.SOUNDBAR;
        } else if (Definitions.DeviceType.STB.name().equals(name)) {
            return Definitions.DeviceType.STB;
        }

        return Definitions.DeviceType.UNKNOWN;
    }
}
