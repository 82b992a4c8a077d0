/*
 * Supplies an FtvEmbeddedDeviceManager by fetching an FtvEmbeddedDevice from its provider and
 * passing it to the module's provideFtvEmbeddedDeviceManager method. get throws a
 * NullPointerException rather than return null, and create is a static wrapper around the
 * constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceManagerFactory implements Factory<FtvEmbeddedDeviceManager> {
  private final ExtensionsDefaultModule module;

  /**
   * Read only inside get, so the device is resolved when a manager is requested rather than when
   * this factory is built.
   */
  private final Provider<FtvEmbeddedDevice> ftvEmbeddedDeviceProvider;

  public ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceManagerFactory(ExtensionsDefaultModule module,
      Provider<FtvEmbeddedDevice> ftvEmbeddedDeviceProvider) {
    this.module = module;
    this.ftvEmbeddedDeviceProvider = ftvEmbeddedDeviceProvider;
  }

  @Override
  public FtvEmbeddedDeviceManager get() {
    FtvEmbeddedDeviceManager provided = module.provideFtvEmbeddedDeviceManager(ftvEmbeddedDeviceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<FtvEmbeddedDeviceManager> create(ExtensionsDefaultModule module,
      Provider<FtvEmbeddedDevice> ftvEmbeddedDeviceProvider) {
    return new ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceManagerFactory(module, ftvEmbeddedDeviceProvider);
  }
}
