/*
 * Exposes concrete capability classes under broader interface types by returning each argument
 * unchanged.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;

public class CapabilityModule
{
    /**
     * These methods are instance methods, so the generated factories need a CapabilityModule
     * object to call them. Each method returns its argument as given, and a null argument is
     * returned as null.
     */
    public DcfCapabilityProviderFactory provideCapabilityFactory(CapabilityProviderFactory factory)
    {
        return factory;
    }

    public CapabilityListenerManager provideCapabilityListenerManager(CapabilityTracker publisher)
    {
        return publisher;
    }
}
