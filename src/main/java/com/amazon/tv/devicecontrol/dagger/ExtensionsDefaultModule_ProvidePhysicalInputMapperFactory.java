/*
 * Supplies a PhysicalInputMapper by fetching an SmpPhysicalInputMapper from its provider and
 * passing it to the module's providePhysicalInputMapper method. Each get call does the lookup and
 * the module call anew and rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.singleremote.SmpPhysicalInputMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvidePhysicalInputMapperFactory implements Factory<PhysicalInputMapper> {
  private final ExtensionsDefaultModule module;

  /**
   * Gives the concrete mapper to the module. The factory itself exposes only the
   * PhysicalInputMapper that the module returns, never this type.
   */
  private final Provider<SmpPhysicalInputMapper> smpPhysicalInputMapperProvider;

  public ExtensionsDefaultModule_ProvidePhysicalInputMapperFactory(ExtensionsDefaultModule module,
      Provider<SmpPhysicalInputMapper> smpPhysicalInputMapperProvider) {
    this.module = module;
    this.smpPhysicalInputMapperProvider = smpPhysicalInputMapperProvider;
  }

  @Override
  public PhysicalInputMapper get() {
    PhysicalInputMapper provided = module.providePhysicalInputMapper(smpPhysicalInputMapperProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<PhysicalInputMapper> create(ExtensionsDefaultModule module,
      Provider<SmpPhysicalInputMapper> smpPhysicalInputMapperProvider) {
    return new ExtensionsDefaultModule_ProvidePhysicalInputMapperFactory(module, smpPhysicalInputMapperProvider);
  }
}
