package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.ir.proxy.GetProvidersPayload;
import com.amazon.p11.spy.ir.proxy.GetProvidersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Represents the web service calls to the provider service.
 */
public interface ProviderService {
    /**
     * The provider query is sent as a POST body to a path relative to the base url.
     */
    @POST("providers")
    Call<GetProvidersResponse> getProviders(@Body GetProvidersPayload payload);
}
