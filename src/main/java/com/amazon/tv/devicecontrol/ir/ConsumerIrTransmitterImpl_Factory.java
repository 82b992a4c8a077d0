/*
 * Dagger factory that creates a new ConsumerIrTransmitterImpl on every get call. The
 * ConsumerIrManagerProvider is fetched at that moment, so the manager lookup in the constructor
 * runs once per transmitter built.
 */
package com.amazon.tv.devicecontrol.ir;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerIrTransmitterImpl_Factory implements Factory<ConsumerIrTransmitterImpl> {
  private final Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  public ConsumerIrTransmitterImpl_Factory(
      Provider<ConsumerIrManagerProvider> consumerIrManagerProvider) {
    this.consumerIrManagerProvider = consumerIrManagerProvider;
  }

  @Override
  public ConsumerIrTransmitterImpl get() {
    return new ConsumerIrTransmitterImpl(consumerIrManagerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static Factory<ConsumerIrTransmitterImpl> create(
      Provider<ConsumerIrManagerProvider> consumerIrManagerProvider) {
    return new ConsumerIrTransmitterImpl_Factory(consumerIrManagerProvider);
  }
}
