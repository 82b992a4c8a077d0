/*
 * Provides DeviceInfo by handing the FireTvDeviceFeaturesInfo from featuresInfoProvider to
 * DeviceControlModule.provideDeviceInfo. Resolving the features info waits until get() and is
 * repeated on each call, as is the module call itself. A null result becomes a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final DeviceControlModule module;

  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  public DeviceControlModule_ProvideDeviceInfoFactory(DeviceControlModule module,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    this.module = module;
    this.featuresInfoProvider = featuresInfoProvider;
  }

  @Override
  public DeviceInfo get() {
    // Any exception thrown while obtaining the features info propagates out of get() before the
    // module method runs.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(featuresInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(DeviceControlModule module,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    return new DeviceControlModule_ProvideDeviceInfoFactory(module, featuresInfoProvider);
  }
}
