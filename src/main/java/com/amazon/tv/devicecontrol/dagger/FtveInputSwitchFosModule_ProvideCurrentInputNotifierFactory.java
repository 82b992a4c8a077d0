/*
 * Supplies the CurrentInputNotifier by calling the static module method with a Context and the
 * device feature info. The module method picks a real notifier or a logging one. No module
 * instance is held because the provider method is static.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveInputSwitchFosModule_ProvideCurrentInputNotifierFactory implements Factory<CurrentInputNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<FireTvDeviceFeaturesInfo> deviceInfoProvider;

  /**
   * Only the two providers are stored; neither is resolved until get() is called.
   */
  public FtveInputSwitchFosModule_ProvideCurrentInputNotifierFactory(Provider<Context> contextProvider,
      Provider<FireTvDeviceFeaturesInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public CurrentInputNotifier get() {
    // The Context is fetched even when the device is not RSE and the logging notifier is chosen,
    // because both arguments are evaluated before the module method runs.
    return Preconditions.checkNotNull(
        FtveInputSwitchFosModule.provideCurrentInputNotifier(contextProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentInputNotifier> create(Provider<Context> contextProvider,
      Provider<FireTvDeviceFeaturesInfo> deviceInfoProvider) {
    return new FtveInputSwitchFosModule_ProvideCurrentInputNotifierFactory(contextProvider, deviceInfoProvider);
  }
}
