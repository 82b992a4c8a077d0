/*
 * Dagger factory for ActivateExecutionRequestSync. create returns one shared factory, and each get
 * builds a new object that still needs init before it does anything.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import dagger.internal.Factory;

public final class ActivateExecutionRequestSync_Factory implements Factory<ActivateExecutionRequestSync> {
  private static final ActivateExecutionRequestSync_Factory INSTANCE = new ActivateExecutionRequestSync_Factory();

  @Override
  public ActivateExecutionRequestSync get() {
    return new ActivateExecutionRequestSync();
  }

  public static Factory<ActivateExecutionRequestSync> create() {
    return INSTANCE;
  }
}
