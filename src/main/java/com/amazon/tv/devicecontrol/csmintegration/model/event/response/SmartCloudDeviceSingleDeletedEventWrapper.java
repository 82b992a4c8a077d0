/*
 * Reports one deleted device as a single SmartCloudDeviceDeletedEvent inside a "Response"
 * envelope, unlike SmartCloudDeviceDeletedEventWrapper, which puts one event per endpoint into an
 * "EventBatch".
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDeviceDeletedEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

public class SmartCloudDeviceSingleDeletedEventWrapper extends SmartCloudResponseEvent<SmartCloudDeviceDeletedEvent> {

    /**
     * Wraps {@link SmartCloudDeviceDeletedEvent} into valid response
     *
     * @param endpoint device's endpoint
     * @param deviceType device type
     */
    public SmartCloudDeviceSingleDeletedEventWrapper(final String endpoint, final String deviceType) {
        final Response<SmartCloudDeviceDeletedEvent> response = new Response<>();
        response.setEvent(new SmartCloudDeviceDeletedEvent(endpoint, deviceType));
        // Request context is not set and stays null, whereas the batch deleted-event wrapper
        // assigns a random UUID.
        setResponse(response);
    }
}
