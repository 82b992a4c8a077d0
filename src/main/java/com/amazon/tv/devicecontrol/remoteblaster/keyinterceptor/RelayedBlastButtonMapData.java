/*
 * Holds, per registered button, the device types to blast and the device functions; Lombok rejects
 * null for either in the constructor and setters.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

@AllArgsConstructor
@Data
public class RelayedBlastButtonMapData {
    @NonNull
    Set<Definitions.DeviceType> deviceTypes;
    @NonNull
    List<Definitions.DeviceFunction> deviceFunctions;
}
