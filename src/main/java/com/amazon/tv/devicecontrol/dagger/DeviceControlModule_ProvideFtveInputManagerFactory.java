/*
 * Provides FtveInputManager from an FtveInputNamesProvider through the static
 * DeviceControlModule.provideFtveInputManager.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFtveInputManagerFactory
    implements Factory<FtveInputManager> {
  /**
   * This field is a Dagger Provider wrapping an FtveInputNamesProvider, so calling get() on it
   * yields the names-provider object itself.
   */
  private final Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  public DeviceControlModule_ProvideFtveInputManagerFactory(Provider<FtveInputNamesProvider> ftveInputNamesProvider) {
    this.ftveInputNamesProvider = ftveInputNamesProvider;
  }

  @Override
  public FtveInputManager get() {
    // The names provider is resolved on every call, and a null manager throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideFtveInputManager(ftveInputNamesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FtveInputManager> create(
      Provider<FtveInputNamesProvider> ftveInputNamesProvider) {
    return new DeviceControlModule_ProvideFtveInputManagerFactory(ftveInputNamesProvider);
  }
}
