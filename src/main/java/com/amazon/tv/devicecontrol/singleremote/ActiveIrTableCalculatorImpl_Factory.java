/*
 * Dagger factory that holds providers for the reliability tracker and the activity manager and
 * builds a new calculator on each get().
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveIrTableCalculatorImpl_Factory implements Factory<ActiveIrTableCalculatorImpl> {
  /**
   * The providers are stored rather than their values, so each get() fetches the dependencies at
   * build time.
   */
  private final Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public ActiveIrTableCalculatorImpl_Factory(
      Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider, Provider<ActivityManager> activityManagerProvider) {
    this.inputStateDetectionReliabilityTrackerProvider = inputStateDetectionReliabilityTrackerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public ActiveIrTableCalculatorImpl get() {
    return new ActiveIrTableCalculatorImpl(
        inputStateDetectionReliabilityTrackerProvider.get(), activityManagerProvider.get());
  }

  /**
   * Static creator that just wraps the two providers in a new factory; nothing is fetched from
   * them until get() is called.
   */
  public static Factory<ActiveIrTableCalculatorImpl> create(
      Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider, Provider<ActivityManager> activityManagerProvider) {
    return new ActiveIrTableCalculatorImpl_Factory(
        inputStateDetectionReliabilityTrackerProvider, activityManagerProvider);
  }
}
