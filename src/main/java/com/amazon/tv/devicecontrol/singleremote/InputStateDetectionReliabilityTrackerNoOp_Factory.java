/*
 * Dagger factory that keeps one provider and builds a new
 * InputStateDetectionReliabilityTrackerNoOp from it on every get().
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new no-op tracker.
 */
public final class InputStateDetectionReliabilityTrackerNoOp_Factory implements Factory<InputStateDetectionReliabilityTrackerNoOp> {
  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public InputStateDetectionReliabilityTrackerNoOp_Factory(
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  /**
   * Resolves the device-features provider on each call; the tracker keeps that value in a final
   * field.
   */
  @Override
  public InputStateDetectionReliabilityTrackerNoOp get() {
    return new InputStateDetectionReliabilityTrackerNoOp(fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Same as the public constructor, returned as the Factory interface.
   */
  public static Factory<InputStateDetectionReliabilityTrackerNoOp> create(
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new InputStateDetectionReliabilityTrackerNoOp_Factory(fireTvDeviceFeaturesInfoProvider);
  }
}
