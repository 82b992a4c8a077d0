/*
 * Supplies an AndroidFactory by calling provideAndroidFactory on the held module; that method
 * takes no arguments, so the module instance is the only state.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideAndroidFactoryFactory implements Factory<AndroidFactory> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideAndroidFactoryFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public AndroidFactory get() {
    AndroidFactory instance = module.provideAndroidFactory();
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidFactory> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideAndroidFactoryFactory(module);
  }
}
