package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;

/**
 * The OperationHandler is used to
 * 1. Identify the operationTypes supported by a particular operation handler.
 * 2. Handle the operations using the handleOperation method.
 */
public interface OperationHandler {
    /**
     * Process the downChannel messages received by the application.
     */
    void handleOperation(Operation operation);

    /**
     * Check if a particular Operation handler can handle a particular Operation.
     * @return true if the handler can process operation type else false.
     */
    boolean canHandle(Operation operation);
}
