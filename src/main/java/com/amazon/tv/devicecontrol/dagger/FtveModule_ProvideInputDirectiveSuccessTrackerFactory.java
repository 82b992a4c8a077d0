/*
 * Supplies an InputDirectiveSuccessTracker by calling the module's no-argument
 * provideInputDirectiveSuccessTracker on each get(), and throws a NullPointerException if it
 * returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideInputDirectiveSuccessTrackerFactory implements Factory<InputDirectiveSuccessTracker> {
  private final FtveModule module;

  public FtveModule_ProvideInputDirectiveSuccessTrackerFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public InputDirectiveSuccessTracker get() {
    return Preconditions.checkNotNull(module.provideInputDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it takes the module instance whose provider
   * method get() will call.
   */
  public static Factory<InputDirectiveSuccessTracker> create(FtveModule module) {
    return new FtveModule_ProvideInputDirectiveSuccessTrackerFactory(module);
  }
}
