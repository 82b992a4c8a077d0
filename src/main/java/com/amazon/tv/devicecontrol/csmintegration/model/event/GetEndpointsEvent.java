/*
 * Device registry GetEndpoints event with an empty base payload, so it carries no parameters.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

public class GetEndpointsEvent extends Event<Payload> {
    public GetEndpointsEvent() {
        super();
        setHeader(new Header("SmartCloud.DeviceRegistry", "GetEndpoints"));
        setPayload(new Payload());
    }
}
