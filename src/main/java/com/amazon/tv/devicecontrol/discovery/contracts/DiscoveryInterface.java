package com.amazon.tv.devicecontrol.discovery.contracts;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.discovery.DiscoveryReporter;
import com.amazon.tv.devicecontrol.discovery.DiscoveryTask;

/**
 * The public interface for the discovery logic
 */

public interface DiscoveryInterface {
    /**
     * Run the discovery and wait for its result.
     * <p>
     * This is a blocking call and will return the response. Any exceptions that occur during the discovery will be thrown.
     */
    ConfigurationContract.Configuration discoverAndWait(DiscoveryTask task) throws Exception;

    /**
     * Run the discovery, and return it in a callback manner (non-blocking).
     * <p>
     * This is a non-blocking call and will return the response in the callback.
     */
    DiscoveryReporter discover(DiscoveryTask task, DiscoveryReporterCallback callback);

    /**
     * interrupt the execution of the discovery reporter.
     *
     * @param reporterId the id of the reporter to interrupt
     */
    void interrupt(String reporterId);

    /**
     * @return the ids of all active reporters
     */
    String[] getAllActiveReportersIds();
}
