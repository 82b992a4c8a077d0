/*
 * Instance provider methods that bind two interfaces to their implementations by returning the
 * injected object itself, without wrapping it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityProviderFactory;

public class FtveCapabilityModule {
    public DcfCapabilityProviderFactory provideCapabilityFactory(FtveCapabilityProviderFactory capabilityProviderFactory) {
        return capabilityProviderFactory;
    }

    /**
     * Exposes the given CapabilityTracker under the CapabilityListenerManager type; the same
     * object is returned.
     */
    public CapabilityListenerManager provideCapabilityListenerManager(CapabilityTracker capabilityTracker) {
        return capabilityTracker;
    }
}
