/*
 * Yields IActiveSourceCheckIn: get() pulls an HdmiCecApi and a DeviceInfo from their providers. It
 * then lets HdmiCecModule.providesActiveSourceCheckIn choose between the real check-in and the
 * no-op one.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvidesActiveSourceCheckInFactory implements Factory<IActiveSourceCheckIn> {
  private final HdmiCecModule module;

  private final Provider<HdmiCecApi> apiProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public HdmiCecModule_ProvidesActiveSourceCheckInFactory(HdmiCecModule module,
      Provider<HdmiCecApi> apiProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IActiveSourceCheckIn get() {
    // The API provider is resolved even when the device cannot use CEC extensively, in which case
    // the returned no-op check-in ignores it. The choice is made again on every get().
    return Preconditions.checkNotNull(
        module.providesActiveSourceCheckIn(apiProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IActiveSourceCheckIn> create(HdmiCecModule module,
      Provider<HdmiCecApi> apiProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new HdmiCecModule_ProvidesActiveSourceCheckInFactory(module, apiProvider, deviceInfoProvider);
  }
}
