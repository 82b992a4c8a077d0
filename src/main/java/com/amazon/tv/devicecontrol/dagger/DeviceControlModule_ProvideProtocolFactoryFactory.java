/*
 * Supplies a ProtocolFactory by fetching a ProtocolFactoryImpl from its provider and passing it to
 * the module's provideProtocolFactory method. Nothing is cached here, so every get call repeats
 * both steps.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ProtocolFactory.
  */
public final class DeviceControlModule_ProvideProtocolFactoryFactory implements Factory<ProtocolFactory> {
  /**
   * Module instance whose provideProtocolFactory method builds the result; it must be non-null
   * before get is called.
   */
  private final DeviceControlModule module;

  private final Provider<ProtocolFactoryImpl> protocolFactoryProvider;

  public DeviceControlModule_ProvideProtocolFactoryFactory(DeviceControlModule module,
      Provider<ProtocolFactoryImpl> protocolFactoryProvider) {
    this.module = module;
    this.protocolFactoryProvider = protocolFactoryProvider;
  }

  @Override
  public ProtocolFactory get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers never receive null.
    ProtocolFactory provided = module.provideProtocolFactory(protocolFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point that wraps the two arguments without calling either; the first real work
   * happens on get.
   */
  public static Factory<ProtocolFactory> create(DeviceControlModule module,
      Provider<ProtocolFactoryImpl> protocolFactoryProvider) {
    return new DeviceControlModule_ProvideProtocolFactoryFactory(module, protocolFactoryProvider);
  }
}
