/*
 * Orders Device-to-descriptor map entries by a fixed rank per device type, lower ranks first.
 * getDeviceOrder exposes the same rank. Entries missing the entry, the device or the type sort
 * after those that have all three.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * ActivityComparator is a comparator to sort activity devices based on their device types.
 *
 * It can also be used to get order of a device
 */

public class ActivityComparator implements Comparator<Map.Entry<Device, DeviceActivateDescriptor>> {
    private static final int LEFT = -1;
    private static final int RIGHT = 1;
    /**
     * Several types share a rank, for example AVR and SOUNDBAR are both 1. Such pairs compare
     * equal and keep their relative order only under a stable sort.
     */
    private static Map<Definitions.DeviceType, Integer> orderMap = new HashMap<>();

    static {
        orderMap.put(Definitions.DeviceType.TV, 0);
        orderMap.put(Definitions.DeviceType.AVR, 1);
        orderMap.put(Definitions.DeviceType.SOUNDBAR, 1);
        orderMap.put(Definitions.DeviceType.STB, 2);
        orderMap.put(Definitions.DeviceType.XBOX, 3);
        orderMap.put(Definitions.DeviceType.PLAYSTATION, 3);
        orderMap.put(Definitions.DeviceType.NINTENDO, 3);
        orderMap.put(Definitions.DeviceType.APPLE_TV, 3);
        orderMap.put(Definitions.DeviceType.CHROMECAST, 3);
        orderMap.put(Definitions.DeviceType.ROKU, 3);
        orderMap.put(Definitions.DeviceType.BLU_RAY, 3);
        orderMap.put(Definitions.DeviceType.DVD, 3);
        orderMap.put(Definitions.DeviceType.DVR, 3);
        orderMap.put(Definitions.DeviceType.STARK, 4);
        orderMap.put(Definitions.DeviceType.SWITCHER, 5);
        orderMap.put(Definitions.DeviceType.REMOTE, 5);
        orderMap.put(Definitions.DeviceType.UNKNOWN, 6);

    }

    public static int getDeviceOrder(Definitions.DeviceType type) {
        // The type must be one of those put in the table above; its Integer rank is unboxed to
        // int.
        return orderMap.get(type);
    }

    @Override
    public int compare(Map.Entry<Device, DeviceActivateDescriptor> lhs,
            Map.Entry<Device, DeviceActivateDescriptor> rhs) {
        // A null entry, device or type on the left returns 1, which places it after the right
        // side.
        if (lhs == null || lhs.getKey() == null || lhs.getKey().getDeviceType() == null) {
            return RIGHT;
        }

        if (rhs == null || rhs.getKey() == null || rhs.getKey().getDeviceType() == null) {
            return LEFT;
        }
        int LHSOrder = orderMap.get(lhs.getKey().getDeviceType());
        int RHSOrder = orderMap.get(rhs.getKey().getDeviceType());
        // Ranks lie between 0 and 6, so the difference cannot overflow. For example, TV (0)
        // against STB (2) gives -2, so TV comes first.
        return LHSOrder - RHSOrder;
    }
}
