/*
 * Dagger factory for FtveInputChangeHandler that holds providers for the activation request sync
 * and the device listener manager. get() pulls one value from each and builds a new handler every
 * time; it does not call register(), so whoever receives the handler must still subscribe it.
 * create() is a static alias for the constructor.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveInputChangeHandler_Factory implements Factory<FtveInputChangeHandler> {
  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  public FtveInputChangeHandler_Factory(
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
  }

  @Override
  public FtveInputChangeHandler get() {
    return new FtveInputChangeHandler(
        activateExecutionRequestSyncProvider.get(), 
        deviceListenerManagerProvider.get());
  }

  public static Factory<FtveInputChangeHandler> create(
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {    
    return new FtveInputChangeHandler_Factory(activateExecutionRequestSyncProvider, deviceListenerManagerProvider);
  }
}
