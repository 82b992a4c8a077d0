/*
 * Turns DeviceControlModule.provideDeviceConfigurationProvider into a Dagger Factory. The module
 * method takes no arguments, so get() calls it on the stored module each time. It throws
 * NullPointerException with the non-@Nullable message when the method returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideDeviceConfigurationProviderFactory implements Factory<DeviceConfigurationProvider> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideDeviceConfigurationProviderFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return Preconditions.checkNotNull(
        module.provideDeviceConfigurationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceConfigurationProvider> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideDeviceConfigurationProviderFactory(module);
  }
}
