/*
 * Reports the capability list for an external blaster, where PhysicalDisplayController support is
 * decided by a flag given at construction.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class ExternalBlasterCapabilityProvider extends CapabilityProvider {

    /**
     * Fixed for the provider's lifetime, so the list it returns never changes between calls.
     */
    private final boolean isPdcSupported;

    public ExternalBlasterCapabilityProvider(boolean isPdcSupported) {
        this.isPdcSupported = isPdcSupported;
    }

    @Override
    public List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> getDeviceCapabilities() {
        List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> dcfCapabilities = new ArrayList<>();
        dcfCapabilities.add(getCapability(ALEXA_SPEAKER_MUTE, VERSION_1_0));
        dcfCapabilities.add(getCapability(ALEXA_INPUT_CONTROLLER, VERSION_3_0));
        dcfCapabilities.add(getCapability(SMART_CLOUD));
        dcfCapabilities.add(getCapability(SPEAKER, VERSION_1_0));
        // PDC is added last and at the default version 0.1, so the list has five entries when the
        // flag is set and four when it is not.
        if (isPdcSupported) {
            dcfCapabilities.add(getCapability(PDC));
        }

        // The working list is copied into an immutable list, so callers cannot change what they
        // receive.
        return ImmutableList.copyOf(dcfCapabilities);
    }
}
