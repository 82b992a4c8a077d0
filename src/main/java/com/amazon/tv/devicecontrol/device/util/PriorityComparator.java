/*
 * Orders models by ascending priority number, so MAX_PRIORITY (0) comes before LOW_PRIORITY (20).
 */
package com.amazon.tv.devicecontrol.device.util;

import java.util.Comparator;

public class PriorityComparator implements Comparator<ProtocolPriorityModel> {

    @Override
    public int compare(ProtocolPriorityModel p1, ProtocolPriorityModel p2) {
        return p1.getPriority() - p2.getPriority();
    }

}
