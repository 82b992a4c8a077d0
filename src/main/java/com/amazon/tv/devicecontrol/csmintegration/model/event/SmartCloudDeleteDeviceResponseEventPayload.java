/*
 * Carries a single success flag, fixed at construction and read only through a Lombok getter.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;

/**
 * Payload of the answer to a SmartCloud.DeviceManager DeleteDevice directive.
 */
@Getter
public class SmartCloudDeleteDeviceResponseEventPayload extends Payload {
    private boolean success;

    public SmartCloudDeleteDeviceResponseEventPayload(boolean success) {
        this.success = success;
    }
}
