/*
 * Dagger factory with one shared INSTANCE; each get() still returns a new DccLoggerImpl.
 */
package com.amazon.tv.devicecontrol.dcc;

import dagger.internal.Factory;

public final class DccLoggerImpl_Factory implements Factory<DccLoggerImpl> {
  private static final DccLoggerImpl_Factory INSTANCE = new DccLoggerImpl_Factory();

  @Override
  public DccLoggerImpl get() {
    return new DccLoggerImpl();
  }

  public static Factory<DccLoggerImpl> create() {
    return INSTANCE;
  }
}
