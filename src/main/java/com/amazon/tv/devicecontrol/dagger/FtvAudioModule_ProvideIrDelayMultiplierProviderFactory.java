/*
 * Supplies Dagger with an IrDelayMultiplierProvider by fetching an FtveIrDelayMultiplierProvider
 * from the injected Provider and passing it to FtvAudioModule. The resolution is repeated on every
 * get().
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideIrDelayMultiplierProviderFactory implements Factory<IrDelayMultiplierProvider> {
  private final FtvAudioModule module;

  /**
   * Dagger Provider that yields the concrete FtveIrDelayMultiplierProvider; the doubled name
   * reflects a provider of a provider type.
   */
  private final Provider<FtveIrDelayMultiplierProvider> providerProvider;

  public FtvAudioModule_ProvideIrDelayMultiplierProviderFactory(FtvAudioModule module,
      Provider<FtveIrDelayMultiplierProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IrDelayMultiplierProvider get() {
    // The concrete value is resolved first and then adapted by the module. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideIrDelayMultiplierProvider(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrDelayMultiplierProvider> create(FtvAudioModule module,
      Provider<FtveIrDelayMultiplierProvider> providerProvider) {
    return new FtvAudioModule_ProvideIrDelayMultiplierProviderFactory(module, providerProvider);
  }
}
