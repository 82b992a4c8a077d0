/*
 * Builds Operation objects: a SYNC_USER_DATA operation with no payload, or an XBOX_NOTIFY
 * operation whose payload is the OperationSerializer's Gson text for the appliances in serialized
 * form. Both set creationTimeUtc explicitly to the current wall-clock time in milliseconds.
 */
package com.amazon.tv.devicecontrol;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.NonNull;

@Builder
public class DownchannelOperationFactory {
    /**
     * Set through the builder; only getXboxNotificationOperation uses it.
     */
    private final OperationSerializer operationSerializer;

    public Operation getSyncUserDataOperation(@NonNull String operationId) {
        return Operation.builder()
                .operationId(operationId)
                .operationType(OperationType.SYNC_USER_DATA)
                .creationTimeUtc(System.currentTimeMillis())
                .build();
    }

    public Operation getXboxNotificationOperation(@NonNull String operationId, @NonNull List<Appliance> appliances) {
        // Validation runs first, so an empty list or any non-Xbox appliance throws
        // IllegalArgumentException before anything is serialized.
        validateXboxAppliances(appliances);
        PathfinderEnablementNotificationPayload payload = PathfinderEnablementNotificationPayload.builder()
                .serializedAppliances(getSerializedAppliances(appliances))
                .build();
        String serializedPayload = operationSerializer.serialize(payload);
        return Operation.builder()
                .operationId(operationId)
                .operationType(OperationType.XBOX_NOTIFY)
                .payload(serializedPayload)
                .creationTimeUtc(System.currentTimeMillis())
                .build();
    }

    private static List<SerializedAppliance> getSerializedAppliances(List<Appliance> appliances) {
        // Pre-sized to the input, and it keeps the input order of the appliances in the payload.
        List<SerializedAppliance> serializedAppliances = new ArrayList<>(appliances.size());
        for (Appliance appliance : appliances) {
            serializedAppliances.add(appliance.toSerializedAppliance());
        }
        return serializedAppliances;
    }


    void validateXboxAppliances(List<Appliance> appliances) {
        // A list of [XBOX, NOT_RECOGNIZED] passes this size check and then fails on its second
        // element in the loop below.
        if (appliances.size() == 0) {
            throw new IllegalArgumentException("at least one Xbox appliance must be provided");
        }
        for (Appliance appliance : appliances) {
            if (appliance.getApplianceType() != ApplianceType.XBOX) {
                throw new IllegalArgumentException("Appliances in the Xbox payload must all be Xboxes" +
                        "this appliance is not: " + appliance);
            }
        }
    }
}
