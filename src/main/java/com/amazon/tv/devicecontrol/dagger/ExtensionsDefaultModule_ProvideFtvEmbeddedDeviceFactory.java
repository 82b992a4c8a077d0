/*
 * Supplies an FtvEmbeddedDevice that the module assembles from two dependencies, an
 * IrServiceContract and a DeviceProfileClient. Each is drawn from its own provider on every get
 * call. The result is null-checked before return, and create takes the same three inputs in the
 * same order as the constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.DeviceProfileClient;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceFactory implements Factory<FtvEmbeddedDevice> {
  private final ExtensionsDefaultModule module;

  private final Provider<IrServiceContract> irServiceProvider;

  private final Provider<DeviceProfileClient> deviceProfileClientProvider;

  public ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceFactory(ExtensionsDefaultModule module,
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceProfileClient> deviceProfileClientProvider) {
    this.module = module;
    this.irServiceProvider = irServiceProvider;
    this.deviceProfileClientProvider = deviceProfileClientProvider;
  }

  @Override
  public FtvEmbeddedDevice get() {
    // The IR service is fetched before the profile client because Java evaluates arguments left to
    // right. If either provider throws, the module method never runs.
    FtvEmbeddedDevice provided = module.provideFtvEmbeddedDevice(irServiceProvider.get(), deviceProfileClientProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<FtvEmbeddedDevice> create(ExtensionsDefaultModule module,
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceProfileClient> deviceProfileClientProvider) {
    return new ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceFactory(module, irServiceProvider, deviceProfileClientProvider);
  }
}
