/*
 * Dagger Factory whose get() builds a new FtveIrDelayMultiplierProvider, with its own pair of
 * tables, on each call; create() returns the shared static factory.
 */
package com.amazon.tv.devicecontrol.ir.util;

import dagger.internal.Factory;

public final class FtveIrDelayMultiplierProvider_Factory implements Factory<FtveIrDelayMultiplierProvider> {
  private static final FtveIrDelayMultiplierProvider_Factory INSTANCE = new FtveIrDelayMultiplierProvider_Factory();

  @Override
  public FtveIrDelayMultiplierProvider get() {
    return new FtveIrDelayMultiplierProvider();
  }

  public static Factory<FtveIrDelayMultiplierProvider> create() {
    return INSTANCE;
  }
}
