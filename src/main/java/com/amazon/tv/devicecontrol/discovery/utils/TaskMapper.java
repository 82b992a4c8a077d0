/*
 * Maps discovery protocols to discovery tasks, filled once in a static block when the class loads;
 * only HDMI_CEC is registered, so every lookup for it returns one shared HdmiCecDiscoveryTask.
 */
package com.amazon.tv.devicecontrol.discovery.utils;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.discovery.DiscoveryTask;
import com.amazon.tv.devicecontrol.discovery.implementations.HdmiCecDiscoveryTask;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TaskMapper {
    private static Map<Definitions.DiscoveryProtocol, DiscoveryTask> map = new HashMap<>();

    static {
        map.put(Definitions.DiscoveryProtocol.HDMI_CEC, new HdmiCecDiscoveryTask());
    }

    private TaskMapper() {
    }

    public static DiscoveryTask getTask(Definitions.DiscoveryProtocol discoveryProtocol) {
        return map.get(discoveryProtocol);
    }

    public static List<Definitions.DiscoveryProtocol> getSupportedProtocols() {
        // Copies the keys into a new list, so callers can change it without touching the map; the
        // order follows HashMap iteration and is unspecified.
        return new LinkedList<>(map.keySet());
    }
}
