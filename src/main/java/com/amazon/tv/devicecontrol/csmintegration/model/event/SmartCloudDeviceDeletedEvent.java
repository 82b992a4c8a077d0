/*
 * DeviceDeleted event that carries the appliance id and adapter name passed in, without checks, as
 * its payload.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

public class SmartCloudDeviceDeletedEvent extends Event<SmartCloudDeviceDeletedEventPayload> {
    public SmartCloudDeviceDeletedEvent(String applianceId, String adapterName) {
        super();
        setHeader(new Header("SmartCloud.DeviceManager", "DeviceDeleted"));
        setPayload(new SmartCloudDeviceDeletedEventPayload(applianceId, adapterName));
    }
}
