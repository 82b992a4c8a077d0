/*
 * Holds an appliance id and an adapter name, with getters and setters generated by Lombok.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class SmartCloudDeviceDeletedEventPayload extends Payload {
    /**
     * The adapterId argument is stored in adapterName, so getAdapterName returns it.
     */
    public SmartCloudDeviceDeletedEventPayload(String applianceId, String adapterId) {
        this.applianceId = applianceId;
        this.adapterName = adapterId;
    }

    private String applianceId;
    private String adapterName;
}
