/*
 * Supplies a PowerDirectiveSuccessTracker by calling the module's no-argument
 * providePowerDirectiveSuccessTracker on each get(), and throws a NullPointerException when that
 * method returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvidePowerDirectiveSuccessTrackerFactory implements Factory<PowerDirectiveSuccessTracker> {
  private final FtveModule module;

  /**
   * The module is the only dependency; it builds the tracker, not this class.
   */
  public FtveModule_ProvidePowerDirectiveSuccessTrackerFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public PowerDirectiveSuccessTracker get() {
    return Preconditions.checkNotNull(module.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerDirectiveSuccessTracker> create(FtveModule module) {
    return new FtveModule_ProvidePowerDirectiveSuccessTrackerFactory(module);
  }
}
