/*
 * Supplies Log objects from AndroidOsAbstractionsModule.provideLog.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidOsAbstractionsModule_ProvideLogFactory implements Factory<Log> {
  /**
   * Stateless, so a single shared instance is returned by create.
   */
  private static final AndroidOsAbstractionsModule_ProvideLogFactory INSTANCE = new AndroidOsAbstractionsModule_ProvideLogFactory();

  @Override
  public Log get() {
    // A new AndroidLog is created on every get, and a null result would throw with the quoted
    // message.
    return Preconditions.checkNotNull(AndroidOsAbstractionsModule.provideLog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Log> create() {
    return INSTANCE;
  }
}
