/*
 * Supplies the CEC scan cooldown, in milliseconds, taken from the CEC timings in the remote
 * configuration.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

public class ZtsCecCooldownTimeSupplier implements CecCooldownTimeSupplier{
    private final IRemoteConfigurationManager remoteConfigurationManager;

    public ZtsCecCooldownTimeSupplier(IRemoteConfigurationManager remoteConfigurationManager) {
        this.remoteConfigurationManager = remoteConfigurationManager;
    }

    @Override
    public long getCecScanCooldownTimeMs() {

        // The chain is walked on every call, so the value follows whatever configuration the
        // repository holds at that moment.
        return this.remoteConfigurationManager.getRepository().getConfiguration().getCecTimings().getZtsCecScanCooldownMs();
    }
}
