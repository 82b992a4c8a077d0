/*
 * Base type for the classes that report which capabilities the device advertises as a list of
 * DeviceCapability entries. Subclasses implement getDeviceCapabilities and build each entry
 * through the getCapability helpers with the shared name and version constants, and EMPTY serves
 * as a provider that reports nothing.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.google.common.collect.ImmutableList;

import java.util.List;

abstract class CapabilityProvider {

    /**
     * Every capability built by the helpers below carries this type, so subclasses choose only the
     * name and the version.
     */
    protected static final String CAPABILITY_TYPE = "AlexaInterface";

    protected static final String SMART_CLOUD = "SmartCloud";
    protected static final String PDC = "PhysicalDisplayController";
    protected static final String ALEXA_INPUT_CONTROLLER = "Alexa.InputController";
    protected static final String ALEXA_SPEAKER_MUTE = "Alexa.Speaker.Mute";
    protected static final String SPEAKER = "Speaker";

    protected static final String VERSION_3_0 = "3.0";
    protected static final String VERSION_1_0 = "1.0";
    protected static final String VERSION_1_1 = "1.1";
    protected static final String VERSION_0_1 = "0.1";

    /**
     * Uses VERSION_0_1 when no version is given; for example getCapability(PDC) yields type
     * "AlexaInterface", name "PhysicalDisplayController" and version "0.1".
     */
    protected static DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability getCapability(String capabilityName) {
        return getCapability(capabilityName, VERSION_0_1);
    }

    protected static DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability getCapability(
            String capabilityName, String capabilityVersion) {
        return new DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability(
                CAPABILITY_TYPE, capabilityName, capabilityVersion);
    }

    abstract List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> getDeviceCapabilities();

    /**
     * Shared stateless instance whose list is immutable and empty on every call.
     */
    static final CapabilityProvider EMPTY = new CapabilityProvider() {
        @Override
        List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> getDeviceCapabilities() {
            return ImmutableList.of();
        }
    };
}
