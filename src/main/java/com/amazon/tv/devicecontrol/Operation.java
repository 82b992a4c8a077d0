/*
 * Immutable, subclassable record of one operation, built through a package-private builder that
 * defaults creationTimeUtc to build time.
 */
package com.amazon.tv.devicecontrol;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class Operation {
    /**
     * Shared sentinel with a null id and payload; its creationTimeUtc is fixed when the class
     * loads.
     */
    public static final Operation NOT_RECOGNIZED_OPERATION = Operation.builder()
            .operationType(OperationType.NOT_RECOGNIZED)
            .build();

    OperationType operationType;
    String operationId;
    String payload;

    @Builder.Default
    long creationTimeUtc = System.currentTimeMillis();

    static OperationBuilder builder() {
        return new OperationBuilder();
    }
}
