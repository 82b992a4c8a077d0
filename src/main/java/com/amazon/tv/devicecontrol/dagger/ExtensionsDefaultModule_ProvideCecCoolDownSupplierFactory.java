/*
 * Supplies a CecCooldownTimeSupplier by pulling a ZtsCecCooldownTimeSupplier from its provider and
 * handing it to the module's provideCecCoolDownSupplier method on each get call. It rejects a null
 * result. The module and provider are set at construction and never reassigned, and create only
 * wraps the constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideCecCoolDownSupplierFactory implements Factory<CecCooldownTimeSupplier> {
  private final ExtensionsDefaultModule module;

  private final Provider<ZtsCecCooldownTimeSupplier> cooldownTimeSupplierProvider;

  public ExtensionsDefaultModule_ProvideCecCoolDownSupplierFactory(ExtensionsDefaultModule module,
      Provider<ZtsCecCooldownTimeSupplier> cooldownTimeSupplierProvider) {
    this.module = module;
    this.cooldownTimeSupplierProvider = cooldownTimeSupplierProvider;
  }

  @Override
  public CecCooldownTimeSupplier get() {
    // The dependency is fetched on every call. Whether results share one supplier instance is
    // therefore decided by the provider and the module, not by this class.
    CecCooldownTimeSupplier provided = module.provideCecCoolDownSupplier(cooldownTimeSupplierProvider.get());
    // A null from the module fails here with a NullPointerException carrying this message, so
    // callers of get never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<CecCooldownTimeSupplier> create(ExtensionsDefaultModule module,
      Provider<ZtsCecCooldownTimeSupplier> cooldownTimeSupplierProvider) {
    return new ExtensionsDefaultModule_ProvideCecCoolDownSupplierFactory(module, cooldownTimeSupplierProvider);
  }
}
