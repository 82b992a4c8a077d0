/*
 * Fetches the list of providers (MSOs) with a Retrofit call and returns it as mapped DTOs, or null
 * when the fetch fails. getProviders builds a request payload from the location's zip code and its
 * all-providers flag. It then gets the service through the Lazy holder and runs the call
 * synchronously, so the calling thread waits for the whole network round trip.
 */
package com.amazon.tv.devicecontrol.lineups;

import com.amazon.p11.spy.ir.proxy.GetProvidersPayload;
import com.amazon.p11.spy.ir.proxy.GetProvidersResponse;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.lineups.dto.ProviderLocation;
import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.util.DtoMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LineupServiceAdapter implements ProviderServiceContract {

    private static final String TAG = "LineupServiceAdapter";

    /**
     * Wrapped in Lazy so the service is not obtained until the first getProviders call.
     */
    private final Lazy<ProviderService> providerService;

    public LineupServiceAdapter(final Lazy<ProviderService> providerService) {
        this.providerService = providerService;
    }

    @Override
    public List<Dtos.CableMso> getProviders(final ProviderLocation providerLocation) {
        try {
            final Call<GetProvidersResponse> providersCall =
                    providerService.get().getProviders(getProvidersPayload(providerLocation));
            // execute() blocks until the response arrives. Network failures surface as the
            // IOException caught below, not as an unsuccessful response.
            final Response<GetProvidersResponse> response = providersCall.execute();
            // All three checks must pass. An HTTP error, a missing body or a body without data all
            // fall through to the error log and then to the null return.
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().getData() != null) {
                return DtoMapper.mapMsos(response.body().getData());
            } else {
                Logger.e(TAG, "Failed to retrieve providers: " + response.errorBody() + ", code" + response.code());
            }
        } catch (IOException e) {
            Logger.e(TAG, "Exception caught while retrieving providers.", e);
        }
        // Callers must treat null as a failed fetch. LiveTvSynchronizer turns it into
        // UNSUCCESSFUL, and the job service then asks for a retry.
        return null;
    }

    private static GetProvidersPayload getProvidersPayload(final ProviderLocation providerLocation) {
        return GetProvidersPayload.builder()
                .withZip(providerLocation.getZipCode())
                .withAllCountryLineups(providerLocation.isAllProviders())
                .build();
    }
}
