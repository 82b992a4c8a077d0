/*
 * Wraps a mapping from activity type, then button name, to the device types registered for that
 * button.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RelayedBlastButtonsData {
    private Map<Definitions.ActivityType, Map<String, Set<Definitions.DeviceType>>> mapping;
}
