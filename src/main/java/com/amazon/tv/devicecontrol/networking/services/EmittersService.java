/*
 * Retrofit interface for emitter calls: list emitters, read one emitter's pairing status, pair one
 * and delete one. Each method returns a Call that the caller must execute or enqueue. The paths
 * are relative to the base URL and span the ir, user-data and agent prefixes.
 */
package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.ir.proxy.DeleteEmitterProxyResponse;
import com.amazon.p11.spy.ir.proxy.GetAgentEmitterPairingProxyResponse;
import com.amazon.p11.spy.ir.proxy.GetEmittersResponse;
import com.amazon.p11.spy.ir.proxy.PutAgentEmitterPairingProxyResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EmittersService {

    @GET("ir/emitters")
    Call<GetEmittersResponse> getEmitters();

    /**
     * Retrofit URL-encodes the emitterId before placing it in the path.
     */
    @GET("user-data/emitters/{emitterId}")
    Call<GetAgentEmitterPairingProxyResponse> getEmitterPairingStatus(@Path("emitterId") String emitterId);

    @PUT("agent/emitters/{emitterId}")
    Call<PutAgentEmitterPairingProxyResponse> pairEmitter(@Path("emitterId") String emitterId);

    @DELETE("ir/emitters/{emitterId}")
    Call<DeleteEmitterProxyResponse> deleteEmitter(@Path("emitterId") String emitterId);

}
