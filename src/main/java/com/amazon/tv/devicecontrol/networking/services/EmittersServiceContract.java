/*
 * Higher-level emitter operations keyed by IP address that return plain results; only getEmitters
 * also has a callback form.
 */
package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.userdata.DevicePairing;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.List;

public interface EmittersServiceContract {
    DevicePairing getEmitterPairingStatus(String ipAddress);

    DevicePairing pair(String ipAddress);

    boolean delete(String ipAddress);

    List<Dtos.Emitter> getEmitters();

    void getEmitters(DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback);
}
