/*
 * Base for discovery jobs: call() delegates to the subclass's callImpl(), so the same task can run
 * inside a DiscoveryReporter or directly through discoverAndWait.
 */
package com.amazon.tv.devicecontrol.discovery;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

import java.util.concurrent.Callable;

public abstract class DiscoveryTask implements Callable<ConfigurationContract.Configuration> {
    @Override
    public ConfigurationContract.Configuration call() throws Exception {
        return callImpl();
    }

    protected abstract ConfigurationContract.Configuration callImpl() throws Exception;

}
