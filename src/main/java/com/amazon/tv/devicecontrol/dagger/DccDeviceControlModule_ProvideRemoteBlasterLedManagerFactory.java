/*
 * Supplies the RemoteBlasterLedManager by passing a RemoteBlasterExecutor from its provider to
 * DccDeviceControlModule.provideRemoteBlasterLedManager, so the LED manager is built on that
 * executor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.led.RemoteBlasterLedManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideRemoteBlasterLedManagerFactory
    implements Factory<RemoteBlasterLedManager> {
  private final Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  public DccDeviceControlModule_ProvideRemoteBlasterLedManagerFactory(
      Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider) {
    this.remoteBlasterExecutorProvider = remoteBlasterExecutorProvider;
  }

  @Override
  public RemoteBlasterLedManager get() {
    // The executor is fetched on each get(). Whether the same executor or manager comes back
    // depends on the scoping of the provider and of the module, not on this class. A null manager
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideRemoteBlasterLedManager(remoteBlasterExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteBlasterLedManager> create(
      Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider) {
    return new DccDeviceControlModule_ProvideRemoteBlasterLedManagerFactory(remoteBlasterExecutorProvider);
  }
}
