/*
 * Supplies a ScreenSaverProvider from a static module method, so no module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.ScreenSaverProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideScreenSaverProviderFactory implements Factory<ScreenSaverProvider> {
  /**
   * The factory has no state, so one shared instance serves every create call.
   */
  private static final DeviceControlModule_ProvideScreenSaverProviderFactory INSTANCE = new DeviceControlModule_ProvideScreenSaverProviderFactory();

  @Override
  public ScreenSaverProvider get() {
    ScreenSaverProvider provided = DeviceControlModule.provideScreenSaverProvider();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ScreenSaverProvider> create() {
    return INSTANCE;
  }
}
