package com.amazon.tv.devicecontrol.repository.migration;

import android.content.Context;

/**
 * MigrationLongRunningTask allows to run long time consuming task in background.
 * This class provides way to track results of background running tasks via callbacks.
 */
public abstract class MigrationLongRunningTask<T> {

    /**
     * Executes the logic that should run on background thread.
     *
     * @param context application context
     * @return result of background execution
     * @throws Exception thrown on background operation execution failure
     */
    public abstract T execute(final Context context) throws Exception;

    /**
     * Tells if execution should retry on occurred {@link Exception}.
     *
     * @param context application context
     * @param e exception caught during background operation
     * @return true if execution should be retried.
     */
    public abstract boolean retryPolicy(final Context context, final Exception e);

    /**
     * Called on UI thread before execution started on background
     *
     * @param context application context
     */
    public void preExecute(final Context context) {
    }

    /**
     * Called on UI thread on successful execution of background operation.
     *
     * @param result result of the background execution
     */
    public void onSuccess(final T result) {
    }

    /**
     * Called on canceled execution.
     */
    public void onCanceled() {
    }

    /**
     * Called on UI thread on failed attempts.
     *
     * @param e exception that caused failure.
     */
    public void onFailed(final Exception e) {
    }
}
