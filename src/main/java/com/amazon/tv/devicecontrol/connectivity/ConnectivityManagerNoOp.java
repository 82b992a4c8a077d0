/*
 * A ConnectivityManagerApi that does nothing. Sync and listener calls are ignored, getDevice
 * returns an empty Optional, and isConnected returns false. These are the same answers the wrapper
 * gives when its service does not connect.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.util.Optional;

public class ConnectivityManagerNoOp implements ConnectivityManagerApi {

    @Override
    public void checkConnectedRemotes() {
        //NO-OP
    }

    @Override
    public void registerRemoteDevicePairListener(RemoteDevicePairListener listener) {
        //NO-OP
    }

    @Override
    public void unregisterAllRemoteDevicePairListeners() {
        //NO-OP
    }

    @Override
    public Optional<RemoteDevice> getDevice(String deviceId) {
        return Optional.empty();
    }

    @Override
    public boolean isConnected(String address) {
        return false;
    }
}
