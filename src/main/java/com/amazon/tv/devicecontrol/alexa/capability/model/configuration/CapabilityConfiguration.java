/*
 * Marker type with no methods; it lets a DeviceCapability hold any configuration object.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.configuration;

public interface CapabilityConfiguration {

}
