/*
 * Supplies WeightProvider objects through one shared factory; each get call builds a new
 * WeightProvider, but all of them share its static weight map.
 */
package com.amazon.tv.devicecontrol.dualmode.weight;

import dagger.internal.Factory;

public final class WeightProvider_Factory implements Factory<WeightProvider> {
  private static final WeightProvider_Factory INSTANCE = new WeightProvider_Factory();

  @Override
  public WeightProvider get() {
    return new WeightProvider();
  }

  public static Factory<WeightProvider> create() {
    return INSTANCE;
  }
}
