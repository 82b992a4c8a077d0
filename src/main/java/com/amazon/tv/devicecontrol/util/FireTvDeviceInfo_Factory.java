/*
 * Dagger Factory for FireTvDeviceInfo: get() builds a new instance from the features provider,
 * then fills its context field from the context provider before returning it. Construction must
 * come first because the context is field-injected rather than a constructor argument.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvDeviceInfo_Factory implements Factory<FireTvDeviceInfo> {
  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<Context> contextProvider;

  public FireTvDeviceInfo_Factory(Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<Context> contextProvider) {
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FireTvDeviceInfo get() {
    FireTvDeviceInfo instance = newFireTvDeviceInfo(fireTvDeviceFeaturesInfoProvider.get());
    FireTvDeviceInfo_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<FireTvDeviceInfo> create(
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<Context> contextProvider) {
    return new FireTvDeviceInfo_Factory(fireTvDeviceFeaturesInfoProvider, contextProvider);
  }

  /**
   * Uses only the injected constructor, so the returned instance has no context; get() adds it,
   * but direct callers must inject it before calling getDmsFriendlyName.
   */
  public static FireTvDeviceInfo newFireTvDeviceInfo(
      FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
    return new FireTvDeviceInfo(fireTvDeviceFeaturesInfo);
  }
}
