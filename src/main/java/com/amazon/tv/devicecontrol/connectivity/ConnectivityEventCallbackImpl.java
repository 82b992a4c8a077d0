/*
 * Calling register() logs and then hands the injected RemoteDevicePairListener to the injected
 * ConnectivityManagerApi; nothing else happens here.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.util.Logger;

public class ConnectivityEventCallbackImpl implements ConnectivitySdkInit {
  private static final String TAG = "ConnectivityEventCallbackImpl";

  private final ConnectivityManagerApi connectivityManagerApi;

  private final RemoteDevicePairListener remoteDevicePairListener;

  public ConnectivityEventCallbackImpl(
      ConnectivityManagerApi connectivityManagerApi,
      RemoteDevicePairListener remoteDevicePairListener) {
    this.remoteDevicePairListener = remoteDevicePairListener;
    this.connectivityManagerApi = connectivityManagerApi;
  }

  @Override
  public void register() {
    Logger.i(TAG, "register listener");
    // When the API is ConnectivityManagerWrapper, a repeat call with the same listener is counted
    // and skipped rather than added twice.
    connectivityManagerApi.registerRemoteDevicePairListener(remoteDevicePairListener);
  }
}
