/*
 * Supplies the List of DashReplenishment by resolving the features info and wrapping the
 * DashReplenishmentRemoteBattery provider in a Lazy before calling
 * DashReplenishmentModule.provideDashReplenishments. Nothing is cached between calls.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DashReplenishmentModule_ProvideDashReplenishmentsFactory implements Factory<List<DashReplenishment>> {
  private final DashReplenishmentModule module;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  /**
   * Held as a plain provider so that no remote battery object is built until the feature check
   * needs one.
   */
  private final Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryLazyProvider;

  public DashReplenishmentModule_ProvideDashReplenishmentsFactory(DashReplenishmentModule module,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryLazyProvider) {
    this.module = module;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.dashReplenishmentRemoteBatteryLazyProvider = dashReplenishmentRemoteBatteryLazyProvider;
  }

  @Override
  public List<DashReplenishment> get() {
    List<DashReplenishment> dashReplenishments = module.provideDashReplenishments(fireTvDeviceFeaturesInfoProvider.get(), DoubleCheck.lazy(dashReplenishmentRemoteBatteryLazyProvider));
    // The module always returns a new ArrayList, so this check passes whether the list is empty or
    // not.
    return Preconditions.checkNotNull(dashReplenishments, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path matching the constructor argument for argument.
   */
  public static Factory<List<DashReplenishment>> create(DashReplenishmentModule module,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryLazyProvider) {
    return new DashReplenishmentModule_ProvideDashReplenishmentsFactory(module, fireTvDeviceFeaturesInfoProvider, dashReplenishmentRemoteBatteryLazyProvider);
  }
}
