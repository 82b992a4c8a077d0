/*
 * Exposes DeviceControlModule.provideCommandSpy as a Dagger Factory with no dependencies. get()
 * calls the module method on every invocation and turns a null result into a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.util.CommandSpy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideCommandSpyFactory implements Factory<CommandSpy> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideCommandSpyFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public CommandSpy get() {
    return Preconditions.checkNotNull(
        module.provideCommandSpy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommandSpy> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideCommandSpyFactory(module);
  }
}
