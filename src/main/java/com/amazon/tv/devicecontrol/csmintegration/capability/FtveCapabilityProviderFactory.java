/*
 * Always returns a new FtveCapabilityProvider, so trackers using it see a constant capability
 * list.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

public class FtveCapabilityProviderFactory implements DcfCapabilityProviderFactory {

    @Override
    public CapabilityProvider createCapabilityProvider() {
        return new FtveCapabilityProvider();
    }
}
