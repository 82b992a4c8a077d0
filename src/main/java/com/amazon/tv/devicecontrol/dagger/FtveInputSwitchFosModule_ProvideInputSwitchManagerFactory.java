/*
 * Supplies InputSwitchManagerApi by passing a Kamino and a Home input switch manager to the static
 * module method, which wraps them together. Each get() call resolves both managers from their
 * providers and rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveInputSwitchFosModule_ProvideInputSwitchManagerFactory implements Factory<InputSwitchManagerApi> {
  private final Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider;

  private final Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider;

  /**
   * Parameter order mirrors the module method: Kamino first, Home second. The static create()
   * keeps the same order.
   */
  public FtveInputSwitchFosModule_ProvideInputSwitchManagerFactory(
      Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider,
      Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider) {
    this.kaminoInputSwitchManagerProvider = kaminoInputSwitchManagerProvider;
    this.homeInputSwitchManagerProvider = homeInputSwitchManagerProvider;
  }

  @Override
  public InputSwitchManagerApi get() {
    // Both managers are always resolved, since the wrapper takes both. Any failure building either
    // manager propagates from here. A null wrapper throws NullPointerException with the
    // non-@Nullable message.
    return Preconditions.checkNotNull(
        FtveInputSwitchFosModule.provideInputSwitchManager(kaminoInputSwitchManagerProvider.get(), homeInputSwitchManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputSwitchManagerApi> create(
      Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider,
      Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider) {
    return new FtveInputSwitchFosModule_ProvideInputSwitchManagerFactory(kaminoInputSwitchManagerProvider, homeInputSwitchManagerProvider);
  }
}
