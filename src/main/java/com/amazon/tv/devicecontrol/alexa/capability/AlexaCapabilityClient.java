/*
 * Publishes one or more device capability descriptions, reporting the outcome through a success
 * runnable or a failure consumer that receives a text reason.
 */
package com.amazon.tv.devicecontrol.alexa.capability;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.util.function.Consumer;

import java.util.List;

public interface AlexaCapabilityClient {
    void publishDeviceCapabilities(DeviceCapability deviceCapability, Runnable onSuccess, Consumer<String> onFailure);

    void publishDeviceCapabilities(List<DeviceCapability> capabilityList, Runnable onSuccess, Consumer<String> onFailure);
}
