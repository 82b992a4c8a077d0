/*
 * Dagger factory for PatchForVersion14 that holds one provider for each of the six constructor
 * dependencies: preferences, device manager, IR manager, metrics reporter, Fire TV device info and
 * user location API. get resolves them all on every call and builds a new patch. Because the patch
 * reads the TV's cloud id in its constructor, each get call captures the TV present at that
 * moment. create wraps a set of providers in a factory without resolving anything.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion14_Factory implements Factory<PatchForVersion14> {
  /**
   * The provider fields are read only in get, once per patch built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IrManager> irManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  public PatchForVersion14_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.irManagerProvider = irManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.userLocationApiProvider = userLocationApiProvider;
  }

  @Override
  public PatchForVersion14 get() {
    // Argument order follows the PatchForVersion14 constructor. The six types are all different,
    // so a swap would not compile.
    return new PatchForVersion14(
        sharedPreferencesProvider.get(),
        deviceManagerProvider.get(),
        irManagerProvider.get(),
        metricsReporterProvider.get(),
        fireTvDeviceInfoProvider.get(),
        userLocationApiProvider.get());
  }

  public static Factory<PatchForVersion14> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    // Only stores the providers; the device manager is not queried for a TV until get constructs
    // the patch.
    return new PatchForVersion14_Factory(
        sharedPreferencesProvider,
        deviceManagerProvider,
        irManagerProvider,
        metricsReporterProvider,
        fireTvDeviceInfoProvider,
        userLocationApiProvider);
  }
}
