/*
 * A Dagger Factory that builds a new ConnectivityEventCallbackImpl on each get(). It pulls the API
 * and the listener from their providers at that moment. create() is the static way to wrap the two
 * providers.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityEventCallbackImpl_Factory
    implements Factory<ConnectivityEventCallbackImpl> {
  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private final Provider<RemoteDevicePairListener> remoteDevicePairListenerProvider;

  public ConnectivityEventCallbackImpl_Factory(
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteDevicePairListener> remoteDevicePairListenerProvider) {
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.remoteDevicePairListenerProvider = remoteDevicePairListenerProvider;
  }

  @Override
  public ConnectivityEventCallbackImpl get() {
    // The providers are queried on every call, so each get() returns a distinct instance, and
    // whether its collaborators are shared depends on how the providers are scoped.
    return new ConnectivityEventCallbackImpl(
        connectivityManagerApiProvider.get(), remoteDevicePairListenerProvider.get());
  }

  public static Factory<ConnectivityEventCallbackImpl> create(
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteDevicePairListener> remoteDevicePairListenerProvider) {
    return new ConnectivityEventCallbackImpl_Factory(
        connectivityManagerApiProvider, remoteDevicePairListenerProvider);
  }
}
