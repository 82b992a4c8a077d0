/*
 * Factory for Time, backed by JavaOsAbstractionsModule.provideTime.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.Time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavaOsAbstractionsModule_ProvideTimeFactory implements Factory<Time> {
  /**
   * Having no state, a single instance is shared through create(), while each get() still returns
   * a new JavaTime.
   */
  private static final JavaOsAbstractionsModule_ProvideTimeFactory INSTANCE = new JavaOsAbstractionsModule_ProvideTimeFactory();

  @Override
  public Time get() {
    return Preconditions.checkNotNull(
        JavaOsAbstractionsModule.provideTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Time> create() {
    return INSTANCE;
  }
}
