/*
 * Factory for Log, backed by JavaOsAbstractionsModule.provideLog.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavaOsAbstractionsModule_ProvideLogFactory implements Factory<Log> {
  /**
   * Having no state, a single instance is shared through create(), while each get() still returns
   * a new JavaLog.
   */
  private static final JavaOsAbstractionsModule_ProvideLogFactory INSTANCE = new JavaOsAbstractionsModule_ProvideLogFactory();

  @Override
  public Log get() {
    return Preconditions.checkNotNull(
        JavaOsAbstractionsModule.provideLog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Log> create() {
    return INSTANCE;
  }
}
