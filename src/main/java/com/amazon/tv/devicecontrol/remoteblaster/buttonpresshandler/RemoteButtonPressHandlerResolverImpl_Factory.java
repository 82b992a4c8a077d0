/*
 * Dagger factory that creates a new RemoteButtonPressHandlerResolverImpl on each get call, using
 * the current values of its preferences storage and device features providers.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteButtonPressHandlerResolverImpl_Factory
    implements Factory<RemoteButtonPressHandlerResolverImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public RemoteButtonPressHandlerResolverImpl_Factory(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  @Override
  public RemoteButtonPressHandlerResolverImpl get() {
    // Each resolver made here has its own Graspa flag starting false, so a flag set on one
    // instance is not seen by a later get result.
    return new RemoteButtonPressHandlerResolverImpl(
        preferencesStorageProvider.get(), fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Returns a new factory per call, wrapping the given providers without reading them yet.
   */
  public static Factory<RemoteButtonPressHandlerResolverImpl> create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new RemoteButtonPressHandlerResolverImpl_Factory(
        preferencesStorageProvider, fireTvDeviceFeaturesInfoProvider);
  }
}
