/*
 * DevicePaired event whose payload Mapper produces from a discovery endpoint and the isSpecial
 * flag; it also declares six device type constants.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.csmintegration.util.Mapper;

public class SmartCloudDevicePairedEvent extends Event<SmartCloudDevicePairedEventPayload> {
    public enum DeviceType {
        OTA, CABLE, BS, CS, BS4K, CS4K
    }

    public SmartCloudDevicePairedEvent(AlexaDiscoveryResponseEventPayload.Endpoint endpoint, boolean isSpecial) {
        super();
        setHeader(new Header("SmartCloud.DeviceManager", "DevicePaired"));
        setPayload(Mapper.pairedEventPayloadFromEndpoint(endpoint, isSpecial));
    }
}
