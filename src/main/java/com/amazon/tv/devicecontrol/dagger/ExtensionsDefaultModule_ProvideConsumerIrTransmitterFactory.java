/*
 * Supplies a ConsumerIrTransmitter by fetching a ConsumerIrTransmitterImpl from its provider and
 * passing it to the module's provideConsumerIrTransmitter method. get adds a null check on the
 * module's result. The static proxy method calls the same module method with a transmitter the
 * caller already holds and returns the result unchecked.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideConsumerIrTransmitterFactory implements Factory<ConsumerIrTransmitter> {
  private final ExtensionsDefaultModule module;

  private final Provider<ConsumerIrTransmitterImpl> transmitterProvider;

  public ExtensionsDefaultModule_ProvideConsumerIrTransmitterFactory(ExtensionsDefaultModule module,
      Provider<ConsumerIrTransmitterImpl> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public ConsumerIrTransmitter get() {
    // A fresh provider lookup happens on every get call, and nothing is cached in this class.
    ConsumerIrTransmitter provided = module.provideConsumerIrTransmitter(transmitterProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<ConsumerIrTransmitter> create(ExtensionsDefaultModule module,
      Provider<ConsumerIrTransmitterImpl> transmitterProvider) {
    return new ExtensionsDefaultModule_ProvideConsumerIrTransmitterFactory(module, transmitterProvider);
  }

  /**
   * Skips both the provider and the null check, so a null from the module passes straight through
   * to the caller.
   */
  public static ConsumerIrTransmitter proxyProvideConsumerIrTransmitter(ExtensionsDefaultModule module,
      ConsumerIrTransmitterImpl transmitter) {
    return module.provideConsumerIrTransmitter(transmitter);
  }
}
