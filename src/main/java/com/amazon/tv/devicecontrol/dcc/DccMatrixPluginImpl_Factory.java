/*
 * Dagger factory with one shared INSTANCE; each get() builds a new DccMatrixPluginImpl, which
 * takes no dependencies.
 */
package com.amazon.tv.devicecontrol.dcc;

import dagger.internal.Factory;

public final class DccMatrixPluginImpl_Factory implements Factory<DccMatrixPluginImpl> {
  private static final DccMatrixPluginImpl_Factory INSTANCE = new DccMatrixPluginImpl_Factory();

  @Override
  public DccMatrixPluginImpl get() {
    return new DccMatrixPluginImpl();
  }

  public static Factory<DccMatrixPluginImpl> create() {
    return INSTANCE;
  }
}
