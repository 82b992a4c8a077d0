/*
 * Component type for this audio variant, adding nothing to DeviceControlComponent.
 */
package com.amazon.tv.devicecontrol.dagger;

public interface FtvAudioDeviceControlComponent extends DeviceControlComponent {

}
