/*
 * Reports the CEC scan cooldown in milliseconds by reading the FTVE inputs value from the remote
 * configuration on every call, with no caching, so a newly loaded configuration applies to the
 * next read.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

public class FtveMetricsCecCooldownTimeSupplier implements CecCooldownTimeSupplier {

    private final IRemoteConfigurationManager remoteConfigurationManager;

    public FtveMetricsCecCooldownTimeSupplier(IRemoteConfigurationManager remoteConfigurationManager) {
        this.remoteConfigurationManager = remoteConfigurationManager;
    }

    @Override
    public long getCecScanCooldownTimeMs() {
        return remoteConfigurationManager.getRepository().getConfiguration().getCecTimings().getFtveInputsCecScanCooldownMs();
    }
}
