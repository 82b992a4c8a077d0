/*
 * Immutable Lombok value for one appliance, with a builder and an all-args constructor;
 * toSerializedAppliance copies its fields into a SerializedAppliance.
 */
package com.amazon.tv.devicecontrol;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
public class Appliance {
    String chrEntityId;
    String daapiEndpointId;
    long creationTimestamp;
    ApplianceType applianceType;

    public SerializedAppliance toSerializedAppliance() {
        return SerializedAppliance.builder()
                .chrEntityId(this.chrEntityId)
                .daapiEndpointId(this.daapiEndpointId)
                .creationTimestamp(this.creationTimestamp)
                .applianceType(this.applianceType.name())
                .build();
    }
}
