/*
 * Exposes discovery through a two-thread DiscoveryExecutor. discover runs a task in the background
 * and reports through a callback, while discoverAndWait runs it on the caller's thread without
 * tracking it. interrupt and the id listing cover only background tasks.
 */
package com.amazon.tv.devicecontrol.discovery;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryInterface;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;

import javax.inject.Inject;

public class DiscoveryManager implements DiscoveryInterface {

    private static final int PARALLEL_THREADS = 2;

    private final DiscoveryExecutor discoveryExecutor;

    @Inject
    public DiscoveryManager(){
        discoveryExecutor = new DiscoveryExecutor(PARALLEL_THREADS);
    }

    @Override
    public DiscoveryReporter discover(DiscoveryTask discoveryTask,
                                      DiscoveryReporterCallback discoveryReporterCallback) {
        return discoveryExecutor.submitDiscoveryTask(discoveryTask, discoveryReporterCallback);
    }

    @Override
    public ConfigurationContract.Configuration discoverAndWait(DiscoveryTask discoveryTask) throws Exception {
        // Runs synchronously and propagates any exception from the task; the reporter map never
        // sees this task.
        return discoveryTask.call();
    }

    @Override
    public void interrupt(String reporterId) {
        discoveryExecutor.cancelTask(reporterId);
    }

    @Override
    public String[] getAllActiveReportersIds() {
        return discoveryExecutor.getAllActiveReporters();
    }

    public void shutdown() {
        // After shutdown the pool rejects new work, so later discover calls throw
        // DiscoveryExecutorRejectedException.
        discoveryExecutor.shutdown();
    }

}
