/*
 * Builds VisualExecutorImpl from two LED managers, StarkLedManager and RemoteBlasterLedManager,
 * plus DeviceInfo, through DccDeviceControlModule.provideVisualExecutorImpl. The binding is the
 * concrete VisualExecutorImpl type rather than an interface.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.led.RemoteBlasterLedManager;
import com.amazon.tv.devicecontrol.led.StarkLedManager;
import com.amazon.tv.devicecontrol.led.VisualExecutorImpl;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideVisualExecutorImplFactory
    implements Factory<VisualExecutorImpl> {
  private final Provider<StarkLedManager> starkLedManagerProvider;

  /**
   * The manager type here is the same one that
   * DccDeviceControlModule.provideRemoteBlasterLedManager returns.
   */
  private final Provider<RemoteBlasterLedManager> remoteBlasterLedManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DccDeviceControlModule_ProvideVisualExecutorImplFactory(
      Provider<StarkLedManager> starkLedManagerProvider,
      Provider<RemoteBlasterLedManager> remoteBlasterLedManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.starkLedManagerProvider = starkLedManagerProvider;
    this.remoteBlasterLedManagerProvider = remoteBlasterLedManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VisualExecutorImpl get() {
    // All three dependencies are resolved on every get(), in the order Stark manager, blaster
    // manager, device info, before the module method receives them. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideVisualExecutorImpl(starkLedManagerProvider.get(), remoteBlasterLedManagerProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisualExecutorImpl> create(
      Provider<StarkLedManager> starkLedManagerProvider,
      Provider<RemoteBlasterLedManager> remoteBlasterLedManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DccDeviceControlModule_ProvideVisualExecutorImplFactory(starkLedManagerProvider, remoteBlasterLedManagerProvider, deviceInfoProvider);
  }
}
