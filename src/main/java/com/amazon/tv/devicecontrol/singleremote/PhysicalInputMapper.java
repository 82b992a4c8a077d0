/*
 * Lookup contract from an input id string, unlike the static PhysicalAddressMapper used for CEC
 * addresses.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Maps the id of a physical input to its device function.
 */
public interface PhysicalInputMapper {
    Definitions.DeviceFunction mapInput(String inputId);
}
