package com.amazon.tv.devicecontrol.repository.statedetectionreliability;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StateDetectionReliabilityRepositoryImpl.
 */
public final class StateDetectionReliabilityRepositoryImpl_Factory implements Factory<StateDetectionReliabilityRepositoryImpl> {
  /**
   * The provider is kept rather than its value, so each get call asks it afresh.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public StateDetectionReliabilityRepositoryImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public StateDetectionReliabilityRepositoryImpl get() {
    return new StateDetectionReliabilityRepositoryImpl(sharedPreferencesProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; nothing is resolved until get is called.
   */
  public static Factory<StateDetectionReliabilityRepositoryImpl> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new StateDetectionReliabilityRepositoryImpl_Factory(sharedPreferencesProvider, deviceInfoProvider);
  }
}
