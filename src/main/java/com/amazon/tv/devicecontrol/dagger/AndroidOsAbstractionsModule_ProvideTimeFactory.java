/*
 * Supplies Time objects from AndroidOsAbstractionsModule.provideTime.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.Time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidOsAbstractionsModule_ProvideTimeFactory implements Factory<Time> {
  /**
   * Holds no state, so create always returns this single shared instance.
   */
  private static final AndroidOsAbstractionsModule_ProvideTimeFactory INSTANCE = new AndroidOsAbstractionsModule_ProvideTimeFactory();

  @Override
  public Time get() {
    // Each get builds a new AndroidTime, and a null result throws with the quoted message.
    return Preconditions.checkNotNull(AndroidOsAbstractionsModule.provideTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Time> create() {
    return INSTANCE;
  }
}
