/*
 * Wraps DeviceControlModule.provideDeviceConfiguration as a Dagger Factory for
 * DeviceConfiguration, supplying the Context obtained from contextProvider at each get() call. No
 * result is cached here, and a null return from the module method becomes a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceConfigurationFactory implements Factory<DeviceConfiguration> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvideDeviceConfigurationFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceConfiguration get() {
    // The Context lookup happens inside get(), so it waits until a DeviceConfiguration is first
    // requested.
    return Preconditions.checkNotNull(
        module.provideDeviceConfiguration(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceConfiguration> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvideDeviceConfigurationFactory(module, contextProvider);
  }
}
