/*
 * Supplies Dagger with a PowerDirectiveSuccessTracker by calling FtvAudioModule's no-argument
 * method every time get() is invoked. Nothing is cached here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvidePowerDirectiveSuccessTrackerFactory implements Factory<PowerDirectiveSuccessTracker> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvidePowerDirectiveSuccessTrackerFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public PowerDirectiveSuccessTracker get() {
    // A null tracker from the module raises NullPointerException with the message rather than
    // being injected.
    return Preconditions.checkNotNull(module.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerDirectiveSuccessTracker> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvidePowerDirectiveSuccessTrackerFactory(module);
  }
}
