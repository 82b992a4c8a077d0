/*
 * Exposes the injected FtveInputStateDetectionReliabilityTracker under the
 * InputStateDetectionReliabilityTracker interface. create and the constructor only store the
 * module and the provider. get resolves the concrete tracker and runs it through the module's
 * method, which returns it unchanged. The interface and concrete bindings therefore yield the same
 * object whenever the concrete provider returns a shared instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory
    implements Factory<InputStateDetectionReliabilityTracker> {
  private final FtveSingleRemoteModule module;

  private final Provider<FtveInputStateDetectionReliabilityTracker>
      ftveInputStateDetectionReliabilityTrackerProvider;

  public FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory(
      FtveSingleRemoteModule module,
      Provider<FtveInputStateDetectionReliabilityTracker>
          ftveInputStateDetectionReliabilityTrackerProvider) {
    this.module = module;
    this.ftveInputStateDetectionReliabilityTrackerProvider =
        ftveInputStateDetectionReliabilityTrackerProvider;
  }

  @Override
  public InputStateDetectionReliabilityTracker get() {
    // Because the module method is a pass-through, a null here can only come from the provider;
    // checkNotNull then throws a NullPointerException with the message below rather than returning
    // null.
    return Preconditions.checkNotNull(
        module.provideInputStateDetectionReliabilityTracker(
            ftveInputStateDetectionReliabilityTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputStateDetectionReliabilityTracker>
      create(
          FtveSingleRemoteModule module,
          Provider<FtveInputStateDetectionReliabilityTracker>
              ftveInputStateDetectionReliabilityTrackerProvider) {
    return new FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory(
        module, ftveInputStateDetectionReliabilityTrackerProvider);
  }
}
