/*
 * Dagger factory whose create() always returns one shared, stateless instance, while every get()
 * builds a new OperationSynchronizerContainer.
 */
package com.amazon.tv.devicecontrol.synchronization;

import dagger.internal.Factory;

public final class OperationSynchronizerContainer_Factory implements Factory<OperationSynchronizerContainer> {
  private static final OperationSynchronizerContainer_Factory INSTANCE = new OperationSynchronizerContainer_Factory();

  @Override
  public OperationSynchronizerContainer get() {
    return new OperationSynchronizerContainer();
  }

  public static Factory<OperationSynchronizerContainer> create() {    
    return INSTANCE;
  }
}
