/*
 * Reports an asynchronous send's outcome: success, or failure with retryability.
 */
package com.amazon.tv.devicecontrol.csmintegration;

public interface SyncFinishedCallback {
    void onSuccess();

    void onFail(final boolean isRetryable);
}
