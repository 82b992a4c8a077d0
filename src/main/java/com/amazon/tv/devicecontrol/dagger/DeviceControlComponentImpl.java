/*
 * Adds no members; it is another name for the whole DeviceControlComponent contract.
 */
package com.amazon.tv.devicecontrol.dagger;

public interface DeviceControlComponentImpl extends DeviceControlComponent {
}
