/*
 * Turns Retrofit callbacks into DeviceControlApi.NetworkCallback calls for the emitters service.
 * Each static method wraps the caller's callback in an anonymous Retrofit Callback. A successful
 * HTTP response passes its data to onSuccess, and both error status codes and transport failures
 * become onFail. The emitter list is converted to DTOs through DtoMapper, while the two pairing
 * callbacks pass the DevicePairing through unchanged. None of these wrappers call onResponseError,
 * so callers only ever see onSuccess or onFail from them.
 */
package com.amazon.tv.devicecontrol.emitters;

import com.amazon.p11.spy.ir.proxy.GetAgentEmitterPairingProxyResponse;
import com.amazon.p11.spy.ir.proxy.GetEmittersResponse;
import com.amazon.p11.spy.ir.proxy.PutAgentEmitterPairingProxyResponse;
import com.amazon.p11.spy.userdata.DevicePairing;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.DtoMapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmitterCallbacksConverter {

    /**
     * Holds only static factory methods, so instances are never created.
     */
    private EmitterCallbacksConverter() {
    }

    /**
     * Used by the asynchronous getEmitters of the service adapter; the wire response is mapped to
     * a List of Dtos.Emitter before it reaches the caller.
     */
    static Callback<GetEmittersResponse> getEmittersCallback(final DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback) {
        return new Callback<GetEmittersResponse>() {
            @Override
            public void onResponse(Call<GetEmittersResponse> call, Response<GetEmittersResponse> response) {
                // isSuccessful is true only for HTTP status codes 200 to 299; any other code, such
                // as 404 or 500, takes the onFail branch.
                if (response.isSuccessful()) {
                    callback.onSuccess(DtoMapper.map(response.body().getData()));
                } else {
                    callback.onFail();
                }
            }

            // Retrofit calls onFailure when no HTTP response was obtained, for example on an
            // IOException, so the throwable is dropped and reported as a plain failure.
            @Override
            public void onFailure(Call<GetEmittersResponse> call, Throwable t) {
                callback.onFail();
            }
        };
    }

    static Callback<PutAgentEmitterPairingProxyResponse> getPairEmitterCallback(final DeviceControlApi.NetworkCallback<DevicePairing> callback) {
        return new Callback<PutAgentEmitterPairingProxyResponse>() {
            @Override
            public void onResponse(Call<PutAgentEmitterPairingProxyResponse> call, Response<PutAgentEmitterPairingProxyResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body().getData());
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<PutAgentEmitterPairingProxyResponse> call, Throwable t) {
                callback.onFail();
            }
        };
    }

    static Callback<GetAgentEmitterPairingProxyResponse> getPairingStatusEmitterCallback(final DeviceControlApi.NetworkCallback<DevicePairing> callback) {
        return new Callback<GetAgentEmitterPairingProxyResponse>() {
            @Override
            public void onResponse(Call<GetAgentEmitterPairingProxyResponse> call, Response<GetAgentEmitterPairingProxyResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body().getData());
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<GetAgentEmitterPairingProxyResponse> call, Throwable t) {
                callback.onFail();
            }
        };
    }
}
