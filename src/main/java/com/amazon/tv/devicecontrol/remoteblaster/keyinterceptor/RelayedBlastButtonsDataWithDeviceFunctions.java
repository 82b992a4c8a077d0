/*
 * Maps activity type, then button name, to that button's device types and functions; the store
 * serializes it whole as JSON.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
class RelayedBlastButtonsDataWithDeviceFunctions {
    private Map<Definitions.ActivityType, Map<String, RelayedBlastButtonMapData>> mapping;
}
