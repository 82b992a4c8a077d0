/*
 * Dagger factory that builds an FtvePowerChangeHandler from two injected providers. Each get call
 * asks both providers again, so whether the handler receives shared or fresh dependencies depends
 * on how those providers are bound.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtvePowerChangeHandler_Factory implements Factory<FtvePowerChangeHandler> {
  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  public FtvePowerChangeHandler_Factory(
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
  }

  /**
   * Builds a new handler on every call and caches nothing, so any scoping has to come from
   * whatever wraps this factory.
   */
  @Override
  public FtvePowerChangeHandler get() {
    return new FtvePowerChangeHandler(
        activateExecutionRequestSyncProvider.get(), deviceListenerManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the given providers and
   * calls neither of them.
   */
  public static Factory<FtvePowerChangeHandler> create(
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {
    return new FtvePowerChangeHandler_Factory(
        activateExecutionRequestSyncProvider, deviceListenerManagerProvider);
  }
}
