/*
 * Dagger factory whose single shared instance builds a new CurrentTimeProvider on each get() call;
 * the factory itself keeps no state.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import dagger.internal.Factory;

public final class CurrentTimeProvider_Factory implements Factory<CurrentTimeProvider> {
  private static final CurrentTimeProvider_Factory INSTANCE = new CurrentTimeProvider_Factory();

  @Override
  public CurrentTimeProvider get() {
    return new CurrentTimeProvider();
  }

  public static Factory<CurrentTimeProvider> create() {
    return INSTANCE;
  }
}
