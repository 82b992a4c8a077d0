/*
 * Builds a ConsumerIrLearner by resolving an AmazonConsumerIrManagerWrapper and passing it to a
 * static module method. This happens on each get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidesIrLearnerFactory implements Factory<ConsumerIrLearner> {
  private final Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  public DeviceControlModule_ProvidesIrLearnerFactory(
      Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider) {
    this.amazonConsumerIrManagerWrapperProvider = amazonConsumerIrManagerWrapperProvider;
  }

  @Override
  public ConsumerIrLearner get() {
    // The wrapper is fetched on every call. A null learner from the module causes checkNotNull to
    // throw a NullPointerException.
    ConsumerIrLearner provided = DeviceControlModule.providesIrLearner(amazonConsumerIrManagerWrapperProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Stores just the wrapper provider, since the module method is static and needs no module
   * instance.
   */
  public static Factory<ConsumerIrLearner> create(
      Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider) {
    return new DeviceControlModule_ProvidesIrLearnerFactory(amazonConsumerIrManagerWrapperProvider);
  }
}
