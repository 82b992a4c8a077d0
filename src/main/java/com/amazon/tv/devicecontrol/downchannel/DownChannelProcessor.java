package com.amazon.tv.devicecontrol.downchannel;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.OperationHandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * This class processes downChannel messages and records the ids of processed operations.
 */
public class DownChannelProcessor {
    private static final String TAG = DownChannelProcessor.class.getSimpleName();
    public static final String DOWNCHANNEL_OPERATION_IDS = "DOWNCHANNEL_OPERATION_IDS";

    private final OperationSerializer operationSerializer;
    private final OperationHandlerFactory operationHandlerFactory;
    private final SharedPreferences sharedPreferences;

    public DownChannelProcessor(OperationSerializer operationSerializer, OperationHandlerFactory operationHandlerFactory,
                         SharedPreferences sharedPreferences) {
        this.operationSerializer = operationSerializer;
        this.operationHandlerFactory = operationHandlerFactory;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The downChannelMessage is passed to the handler chosen for its Operation, then the operationId is recorded.
     * If an error occurs during the conversion of the operation, Operation with type "NOT_RECOGNIZED" is used.
     */
    public void processMessage(final String downChannelMessage) {
        final Operation operation = getOperation(downChannelMessage);
        operationHandlerFactory.getOperationHandler(operation).handleOperation(operation);
        markOperationProcessed(operation.getOperationId());
    }

    /**
     * Update the SharedPreference with the processed operationId.
     * This operation ID is stored to avoid processing duplicate messages.
     */
    private void markOperationProcessed(String operationId) {
        // Copy the stored set: the instance returned by getStringSet must not be modified.
        final Set<String> operationIdSet =
                new HashSet<>(sharedPreferences.getStringSet(DOWNCHANNEL_OPERATION_IDS, new HashSet<String>()));
        operationIdSet.add(operationId);
        sharedPreferences.edit().putStringSet(DOWNCHANNEL_OPERATION_IDS, operationIdSet).apply();
    }

    /**
     * Get the operation based on downChannelMessage.
     * If an error occurs during deserialization, log the error and return Operation with type "NOT_RECOGNIZED".
     */
    private Operation getOperation(final String downChannelMessage) {
        try {
            return operationSerializer.deserializeOperation(downChannelMessage);
        } catch (Exception e) {
            Logger.e(
                    TAG,
                    String.format("Error occurred while deserializing the downChannelMessage : %s" + " \n "
                                    + "errorMessage %s", downChannelMessage, e.getMessage()));
            Logger.i(TAG, "Returning Default Operation with NOT_RECOGNIZED operationType");
            return Operation.NOT_RECOGNIZED_OPERATION;
        }
    }
}
