/*
 * A Dagger Factory for CecCooldownTimeSupplier. Each get() obtains an
 * FtveMetricsCecCooldownTimeSupplier from its provider and passes it through
 * FtveModule.provideCecCoolDownSupplier, which returns that same object as the plain supplier
 * interface.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideCecCoolDownSupplierFactory implements Factory<CecCooldownTimeSupplier> {
  private final FtveModule module;

  private final Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;

  public FtveModule_ProvideCecCoolDownSupplierFactory(FtveModule module,
      Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider) {
    this.module = module;
    this.ftveMetricsCecCooldownTimeSupplierProvider = ftveMetricsCecCooldownTimeSupplierProvider;
  }

  @Override
  public CecCooldownTimeSupplier get() {
    // The provider is consulted on every get(), so repeated calls share one supplier only if that
    // provider is scoped. The module adds no caching.
    CecCooldownTimeSupplier provided = module.provideCecCoolDownSupplier(ftveMetricsCecCooldownTimeSupplierProvider.get());
    // A null from the module method causes an immediate NullPointerException with this message
    // rather than a null being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<CecCooldownTimeSupplier> create(FtveModule module,
      Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider) {
    return new FtveModule_ProvideCecCoolDownSupplierFactory(module, ftveMetricsCecCooldownTimeSupplierProvider);
  }
}
