package com.amazon.tv.devicecontrol;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * A serialized entity record.
 */
@Data
@Builder
@AllArgsConstructor
class SerializedAppliance {
    /**
     * The entity ID of the record.
     */
    private final String chrEntityId;
    /**
     * The endpoint ID of the appliance.
     */
    private final String daapiEndpointId;
    /**
     * The time when this record was initially created.
     */
    private final long creationTimestamp;
    /**
     * The type of this record in the system.
     */
    private final String applianceType;

    /**
     * Builds the domain Appliance from this record, copying the fields as they are and turning the
     * stored type string into an ApplianceType with ApplianceType.from.
     */
    public Appliance toAppliance() {
        return Appliance.builder()
                .chrEntityId(chrEntityId)
                .daapiEndpointId(daapiEndpointId)
                .creationTimestamp(creationTimestamp)
                .applianceType(ApplianceType.from(applianceType))
                .build();
    }
}
