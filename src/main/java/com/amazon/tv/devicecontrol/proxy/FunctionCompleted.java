package com.amazon.tv.devicecontrol.proxy;

/**
 * Receives whether a function's execution succeeded; FunctionExecutionContext.onCompleted forwards
 * to it.
 */
public interface FunctionCompleted {
    void onCompleted(Boolean isSuccess);
}
