/*
 * Dagger provider whose get returns a new UplRecorderFactory each call, while create always
 * returns one shared provider instance.
 */
package com.amazon.tv.devicecontrol.metrics;

import dagger.internal.Factory;

public final class UplRecorderFactory_Factory implements Factory<UplRecorderFactory> {
  private static final UplRecorderFactory_Factory INSTANCE = new UplRecorderFactory_Factory();

  @Override
  public UplRecorderFactory get() {
    return new UplRecorderFactory();
  }

  public static Factory<UplRecorderFactory> create() {
    return INSTANCE;
  }
}
