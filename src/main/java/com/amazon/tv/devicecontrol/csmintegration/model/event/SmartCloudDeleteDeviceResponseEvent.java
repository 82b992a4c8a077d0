/*
 * DeviceDeleted event under the device manager header whose payload is always built with the flag
 * true; it shares its header pair with SmartCloudDeviceDeletedEvent.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

public class SmartCloudDeleteDeviceResponseEvent extends Event<SmartCloudDeleteDeviceResponseEventPayload> {
    public SmartCloudDeleteDeviceResponseEvent() {
        super();
        setHeader(new Header("SmartCloud.DeviceManager", "DeviceDeleted"));
        setPayload(new SmartCloudDeleteDeviceResponseEventPayload(true));
    }
}
