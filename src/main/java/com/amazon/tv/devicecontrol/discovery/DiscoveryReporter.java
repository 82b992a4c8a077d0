/*
 * Wraps a DiscoveryTask as a future with a random UUID id. On completion, failure or cancellation
 * it removes itself from its executor and passes the result and an error flag to the callback.
 */
package com.amazon.tv.devicecontrol.discovery;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class DiscoveryReporter extends FutureTask<ConfigurationContract.Configuration> {

    private static final String TAG = "DiscoveryReporter";

    private static final int DEFAULT_WAIT_TIME_MILLIS = 120000;

    private DiscoveryExecutor discoveryExecutor;
    private DiscoveryReporterCallback discoveryReporterCallback;
    private String id;

    DiscoveryReporter(DiscoveryExecutor discoveryExecutor, DiscoveryTask discoveryTask, DiscoveryReporterCallback discoveryReporterCallback) {
        super(discoveryTask);
        this.discoveryExecutor = discoveryExecutor;
        this.discoveryReporterCallback = discoveryReporterCallback;
        id = UUID.randomUUID().toString();
    }

    @Override
    protected void done() {
        super.done();
        boolean errorHappened = false;
        ConfigurationContract.Configuration configuration = null;
        try {
            // done() runs after the task has finished, so get does not block; a task exception or
            // a cancellation lands in the catch and leaves the configuration null.
            configuration = get(DEFAULT_WAIT_TIME_MILLIS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            errorHappened = true;
        }
        // Deregistration happens before the callback, so this reporter's id is already absent from
        // the active ids while the callback runs.
        discoveryExecutor.removeReporter(this);
        if (discoveryReporterCallback != null) {
            discoveryReporterCallback.onReport(configuration, errorHappened);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    /**
     * Convenience form that always allows interrupting a running task.
     */
    public boolean cancel() {
        return cancel(true);
    }

    public String getId() {
        return id;
    }
}
