/*
 * Resolves the discovery endpoint for an AlexaCapable device by passing the directed id and the
 * device serial number from AuthenticationProvider to the device.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;

import java.util.List;

public class EndpointTransformer
{
    private AuthenticationProvider authenticationProvider;

    public EndpointTransformer(AuthenticationProvider authenticationProvider)
    {
        this.authenticationProvider = authenticationProvider;
    }

    protected Endpoint transform(AlexaCapable device)
    {
        String directedId = authenticationProvider.getDirectedId();
        String deviceSerialNumber = authenticationProvider.getDeviceSerialNumber();
        List<Endpoint> endpoints = device.getEndpoints(directedId, deviceSerialNumber);

        // Requires the device to report at least one endpoint, and only the first is used. get(0)
        // on an empty list throws IndexOutOfBoundsException.
        return endpoints.get(0);
    }
}
