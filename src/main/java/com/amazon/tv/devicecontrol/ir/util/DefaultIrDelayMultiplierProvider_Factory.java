/*
 * Dagger Factory whose get() builds a new DefaultIrDelayMultiplierProvider on each call, while
 * create() returns one shared static factory instance.
 */
package com.amazon.tv.devicecontrol.ir.util;

import dagger.internal.Factory;

public final class DefaultIrDelayMultiplierProvider_Factory implements Factory<DefaultIrDelayMultiplierProvider> {
  private static final DefaultIrDelayMultiplierProvider_Factory INSTANCE = new DefaultIrDelayMultiplierProvider_Factory();

  @Override
  public DefaultIrDelayMultiplierProvider get() {
    return new DefaultIrDelayMultiplierProvider();
  }

  public static Factory<DefaultIrDelayMultiplierProvider> create() {
    return INSTANCE;
  }
}
