/*
 * Supplies Dagger with an InputDirectiveSuccessTracker by calling FtvAudioModule's no-argument
 * method on each get(). Whether one tracker is shared depends on the module or component scope.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvideInputDirectiveSuccessTrackerFactory implements Factory<InputDirectiveSuccessTracker> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvideInputDirectiveSuccessTrackerFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public InputDirectiveSuccessTracker get() {
    // A null tracker from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInputDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputDirectiveSuccessTracker> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvideInputDirectiveSuccessTrackerFactory(module);
  }
}
