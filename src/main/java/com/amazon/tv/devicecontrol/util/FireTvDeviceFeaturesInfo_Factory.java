/*
 * Dagger Factory that creates a new FireTvDeviceFeaturesInfo on every get() call, using a context
 * taken from the provider at that moment.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvDeviceFeaturesInfo_Factory implements Factory<FireTvDeviceFeaturesInfo> {
  private final Provider<Context> contextProvider;

  public FireTvDeviceFeaturesInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FireTvDeviceFeaturesInfo get() {
    return new FireTvDeviceFeaturesInfo(contextProvider.get());
  }

  public static Factory<FireTvDeviceFeaturesInfo> create(Provider<Context> contextProvider) {
    return new FireTvDeviceFeaturesInfo_Factory(contextProvider);
  }
}
