/*
 * Component contract that only extends DeviceControlComponent, declaring nothing further.
 */
package com.amazon.tv.devicecontrol.dagger;

public interface FtveDeviceControlComponent extends DeviceControlComponent {
}
