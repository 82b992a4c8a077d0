package com.amazon.tv.devicecontrol.csmintegration.capability;

/**
 * Returns capabilities for discovery.
 */
public interface DcfCapabilityProviderFactory {

    /**
     * The tracker calls this on every update and reads the returned provider's list once.
     */
    CapabilityProvider createCapabilityProvider();

}
