/*
 * Supplies Dagger with a CecCooldownTimeSupplier by fetching a FtveMetricsCecCooldownTimeSupplier
 * from its provider and letting FtvAudioModule map it to the interface type. The factory keeps no
 * instance of its own, so each get() call goes back to the provider and the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideCecCoolDownSupplierFactory implements Factory<CecCooldownTimeSupplier> {
  private final FtvAudioModule module;

  private final Provider<FtveMetricsCecCooldownTimeSupplier> cooldownTimeSupplierProvider;

  public FtvAudioModule_ProvideCecCoolDownSupplierFactory(FtvAudioModule module,
      Provider<FtveMetricsCecCooldownTimeSupplier> cooldownTimeSupplierProvider) {
    this.module = module;
    this.cooldownTimeSupplierProvider = cooldownTimeSupplierProvider;
  }

  @Override
  public CecCooldownTimeSupplier get() {
    // Order matters only in that the concrete supplier must exist before the module method runs. A
    // null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNull(module.provideCecCoolDownSupplier(cooldownTimeSupplierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CecCooldownTimeSupplier> create(FtvAudioModule module,
      Provider<FtveMetricsCecCooldownTimeSupplier> cooldownTimeSupplierProvider) {
    return new FtvAudioModule_ProvideCecCoolDownSupplierFactory(module, cooldownTimeSupplierProvider);
  }
}
