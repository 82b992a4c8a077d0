/*
 * The contract for reaching the connectivity service: sync paired remotes, add or clear pair
 * listeners, look up a remote by id, and test whether a remote is connected.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.util.Optional;

public interface ConnectivityManagerApi {

  void checkConnectedRemotes();

  void registerRemoteDevicePairListener(RemoteDevicePairListener listener);

  void unregisterAllRemoteDevicePairListeners();

  Optional<RemoteDevice> getDevice(String deviceId);

  boolean isConnected(String address);
}
