package com.amazon.tv.devicecontrol;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * A serialized operation record.
 */
@Data
@Builder
@AllArgsConstructor
class SerializedOperation {

    /**
     * The type of this record in the system.
     */
    private final String operationType;

    /**
     * A unique string identifier of the operation.
     */
    private final String operationId;

    /**
     * The payload of the operation.
     */
    private final String payload;

    /**
     * The creation time of the operation, in UTC.
     */
    private final long creationTimeUtc;

    /**
     * Builds the domain Operation from this record; the stored type string goes through
     * OperationType.from, and every other field passes across unchanged.
     */
    public Operation getOperation() {
        OperationType type = OperationType.from(operationType);
        return Operation.builder()
                .operationId(operationId)
                .operationType(type)
                .payload(payload)
                .creationTimeUtc(creationTimeUtc)
                .build();
    }
}
