/*
 * Dagger factory that builds a new AmazonConsumerIrManagerWrapper on every get(), resolving the
 * ConsumerIrManagerProvider from its injected Provider at that moment.
 */
package com.amazon.tv.devicecontrol.ir;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonConsumerIrManagerWrapper_Factory implements Factory<AmazonConsumerIrManagerWrapper> {
  private final Provider<ConsumerIrManagerProvider> managerProvider;

  public AmazonConsumerIrManagerWrapper_Factory(Provider<ConsumerIrManagerProvider> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public AmazonConsumerIrManagerWrapper get() {  
    return new AmazonConsumerIrManagerWrapper(managerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Dagger Factory interface.
   */
  public static Factory<AmazonConsumerIrManagerWrapper> create(Provider<ConsumerIrManagerProvider> managerProvider) {  
    return new AmazonConsumerIrManagerWrapper_Factory(managerProvider);
  }
}
