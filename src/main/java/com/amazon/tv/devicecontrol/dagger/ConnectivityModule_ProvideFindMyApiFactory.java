/*
 * Supplies a FindMyApi by resolving the features info and wrapping the FindMyWrapper provider in a
 * Lazy before calling ConnectivityModule.provideFindMyApi.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ProvideFindMyApiFactory implements Factory<FindMyApi> {
  private final ConnectivityModule module;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  /**
   * The FindMyWrapper provider is held as is and only turned into a Lazy at call time, so holding
   * it does not build a wrapper.
   */
  private final Provider<FindMyWrapper> findMyWrapperLazyProvider;

  public ConnectivityModule_ProvideFindMyApiFactory(ConnectivityModule module,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<FindMyWrapper> findMyWrapperLazyProvider) {
    this.module = module;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.findMyWrapperLazyProvider = findMyWrapperLazyProvider;
  }

  @Override
  public FindMyApi get() {
    FindMyApi findMyApi = module.provideFindMyApi(fireTvDeviceFeaturesInfoProvider.get(), DoubleCheck.lazy(findMyWrapperLazyProvider));
    return Preconditions.checkNotNull(findMyApi, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMyApi> create(ConnectivityModule module,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<FindMyWrapper> findMyWrapperLazyProvider) {
    return new ConnectivityModule_ProvideFindMyApiFactory(module, fireTvDeviceFeaturesInfoProvider, findMyWrapperLazyProvider);
  }
}
