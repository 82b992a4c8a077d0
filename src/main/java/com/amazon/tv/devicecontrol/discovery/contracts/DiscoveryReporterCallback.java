package com.amazon.tv.devicecontrol.discovery.contracts;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

/**
 * The reporter to send the results to.
 */
public interface DiscoveryReporterCallback {
    /**
     * Callback to receive the results.
     *
     * @param configuration the configuration.
     * @param finished      if there were no more results.
     */
    void onReport(ConfigurationContract.Configuration configuration, boolean finished);
}
