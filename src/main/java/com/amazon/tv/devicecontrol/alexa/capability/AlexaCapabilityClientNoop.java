/*
 * Stands in when the capability service is unavailable: each publish call logs a warning and
 * returns.
 */
package com.amazon.tv.devicecontrol.alexa.capability;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.function.Consumer;

import java.util.List;

public class AlexaCapabilityClientNoop implements AlexaCapabilityClient {
    private static final String TAG = "AlexaCapabilityClient";

    public AlexaCapabilityClientNoop() {
    }

    /**
     * Neither onSuccess nor onFailure is ever called, so callers that wait on them get no answer.
     */
    public void publishDeviceCapabilities(DeviceCapability capability, Runnable onSuccess, Consumer<String> onFailure) {
        Logger.w("AlexaCapabilityClient", "Tried to publish device capabilities but the service is not available. Doing nothing.");
    }

    public void publishDeviceCapabilities(List<DeviceCapability> capabilityList, Runnable onSuccess, Consumer<String> onFailure) {
        Logger.w("AlexaCapabilityClient", "Tried to publish device capabilities but the service is not available. Doing nothing.");
    }
}
