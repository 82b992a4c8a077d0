/*
 * Supplies Dagger with a ConsumerIrTransmitter by taking a ConsumerIrTransmitterImpl from the
 * injected provider and passing it through FtvAudioModule. Two routes reach the same module
 * method: get(), used through the Factory interface, which resolves the dependency itself and
 * rejects null, and the static proxy, which takes an instance and the implementation directly.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideConsumerIrTransmitterFactory implements Factory<ConsumerIrTransmitter> {
  private final FtvAudioModule module;

  private final Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider;

  public FtvAudioModule_ProvideConsumerIrTransmitterFactory(FtvAudioModule module,
      Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider) {
    this.module = module;
    this.consumerIrTransmitterProvider = consumerIrTransmitterProvider;
  }

  @Override
  public ConsumerIrTransmitter get() {
    // Each call pulls a fresh value from consumerIrTransmitterProvider, which may or may not be
    // the same object depending on how that provider is scoped. A null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConsumerIrTransmitter(consumerIrTransmitterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumerIrTransmitter> create(FtvAudioModule module,
      Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider) {
    return new FtvAudioModule_ProvideConsumerIrTransmitterFactory(module, consumerIrTransmitterProvider);
  }

  /**
   * Proxies {@link FtvAudioModule#provideConsumerIrTransmitter(ConsumerIrTransmitterImpl)}.
   */
  public static ConsumerIrTransmitter proxyProvideConsumerIrTransmitter(FtvAudioModule instance,
      ConsumerIrTransmitterImpl consumerIrTransmitter) {
    // Unlike get(), this path has no null check, so whatever the module method returns, including
    // null, goes straight back to the caller.
    return instance.provideConsumerIrTransmitter(consumerIrTransmitter);
  }
}
