/*
 * Converts operations and Xbox notification payloads to and from JSON text using the supplied Gson
 * instance.
 */
package com.amazon.tv.devicecontrol;

import com.google.gson.Gson;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class OperationSerializer {
    private final Gson gson;


    public String serialize(Operation operation) {
        return gson.toJson(operation);
    }

    /**
     * Package-private; DownchannelOperationFactory uses it for the Xbox notification payload.
     */
    String serialize(PathfinderEnablementNotificationPayload payload) {
        return gson.toJson(payload);
    }

    public Operation deserializeOperation(String serializedOperation) {
        // Reads the text as a SerializedOperation, not an Operation, and returns the result of its
        // getOperation.
        return gson.fromJson(serializedOperation, SerializedOperation.class).getOperation();
    }

    public PathfinderEnablementNotificationPayload deserializePathfinderEnablementNotificationPayload(
            String serializedPathfinderEnablementNotificationPayload) {
        return gson.fromJson(serializedPathfinderEnablementNotificationPayload, PathfinderEnablementNotificationPayload.class);
    }
}
