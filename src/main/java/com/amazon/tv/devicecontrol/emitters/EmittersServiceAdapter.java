/*
 * Implements the emitters service contract on top of the Retrofit EmittersService. The synchronous
 * methods call execute on the calling thread and turn an IOException, an error status or an empty
 * body into a fallback value: an empty list, a DevicePairing with status FAILED, or false. The
 * asynchronous emitter fetch enqueues the call and uses the wrappers from
 * EmitterCallbacksConverter. The service is reached through dagger.Lazy, so it is not built until
 * the first method that needs it runs.
 */
package com.amazon.tv.devicecontrol.emitters;

import com.amazon.p11.spy.ir.proxy.GetAgentEmitterPairingProxyResponse;
import com.amazon.p11.spy.ir.proxy.GetEmittersResponse;
import com.amazon.p11.spy.ir.proxy.PutAgentEmitterPairingProxyResponse;
import com.amazon.p11.spy.userdata.DevicePairing;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.util.DtoMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class EmittersServiceAdapter implements EmittersServiceContract {

    private static final String TAG = "EmittersServiceAdapter";

    /**
     * Lazy.get creates the service on first use and returns the same instance after that.
     */
    private final Lazy<EmittersService> emittersService;

    public EmittersServiceAdapter(Lazy<EmittersService> emittersService) {
        this.emittersService = emittersService;
    }

    @Override
    public List<Dtos.Emitter> getEmitters() {
        try {
            // execute blocks the current thread until the response arrives or an IOException is
            // thrown.
            Response<GetEmittersResponse> response = emittersService.get().getEmitters().execute();
            if (isSuccessfulResponse(response)) {
                return DtoMapper.map(response.body().getData());
            }
        } catch (IOException ex) {
            Logger.e(TAG, "Exception in getEmitters", ex);
        }
        // A failed fetch looks the same as an account with no emitters. In EmittersManager this
        // empty list shuts Austin down if Austin still has pair ids.
        return new ArrayList<>();
    }

    @Override
    public void getEmitters(final DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback) {
        emittersService.get().getEmitters().enqueue(EmitterCallbacksConverter.getEmittersCallback(callback));
    }

    @Override
    public DevicePairing pair(String emitterId) {
        try {
            Response<PutAgentEmitterPairingProxyResponse> response = emittersService.get().pairEmitter(emitterId).execute();
            if (isSuccessfulResponse(response)) {
                return response.body().getData();
            }
        } catch (IOException ex) {
            Logger.e(TAG, "Exception in pair emitter", ex);
        }
        // Failure returns a FAILED DevicePairing rather than null, so callers must check its
        // status.
        return createFailedApiDevicePairing();
    }

    @Override
    public boolean delete(String emitterId) {
        try {
            // Returns true only for a 2xx response that has a body; for example, a 204 reply with
            // no body counts as false.
            return isSuccessfulResponse(emittersService.get().deleteEmitter(emitterId).execute());
        } catch (IOException ex) {
            Logger.e(TAG, "Exception in delete emitter", ex);
        }
        return false;
    }

    @Override
    public DevicePairing getEmitterPairingStatus(String emitterId) {
        try {
            Response<GetAgentEmitterPairingProxyResponse> response = emittersService.get().getEmitterPairingStatus(emitterId).execute();
            if (isSuccessfulResponse(response)) {
                return response.body().getData();
            }
        } catch (IOException ex) {
            Logger.e(TAG, "Exception in pair emitter", ex);
        }
        return createFailedApiDevicePairing();
    }

    /**
     * The same FAILED pairing is returned for both an IOException and an unsuccessful response, so
     * callers cannot tell the two apart from it.
     */
    private static DevicePairing createFailedApiDevicePairing() {
        DevicePairing devicePairing = new DevicePairing();
        devicePairing.setStatus("FAILED");
        devicePairing.setSource("API called failed with IO exception");
        return devicePairing;
    }

    private static boolean isSuccessfulResponse(Response response) {
        // A response counts as successful only when it is non-null, has a 2xx code and has a
        // non-null body.
        return response != null && response.isSuccessful() && response.body() != null;
    }
}
