/*
 * Produces a SimClient on each get() by calling SimModule.provideSimClient, which builds a new
 * instance every time and needs no Context.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimModule_ProvideSimClientFactory implements Factory<SimClient> {
  private final SimModule module;

  public SimModule_ProvideSimClientFactory(SimModule module) {
    this.module = module;
  }

  @Override
  public SimClient get() {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSimClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimClient> create(SimModule module) {
    return new SimModule_ProvideSimClientFactory(module);
  }
}
