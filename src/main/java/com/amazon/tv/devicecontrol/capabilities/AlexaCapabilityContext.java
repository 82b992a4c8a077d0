/*
 * Lombok-generated data holder for the three-argument getEndpoints. It bundles the device input
 * schemas with a flag for whether an audio device is configured.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AlexaCapabilityContext {
    private List<AlexaDiscoveryResponseEventPayload.InputSchema> deviceInputSchemas;
    private boolean isAudioDeviceConfigured;
}
