/*
 * Dagger factory sharing one instance; each get call returns a new StateProviderSerializer.
 */
package com.amazon.tv.devicecontrol.repository.stateprovider;

import dagger.internal.Factory;

public final class StateProviderSerializer_Factory implements Factory<StateProviderSerializer> {
  private static final StateProviderSerializer_Factory INSTANCE = new StateProviderSerializer_Factory();

  @Override
  public StateProviderSerializer get() {
    return new StateProviderSerializer();
  }

  public static Factory<StateProviderSerializer> create() {
    return INSTANCE;
  }
}
