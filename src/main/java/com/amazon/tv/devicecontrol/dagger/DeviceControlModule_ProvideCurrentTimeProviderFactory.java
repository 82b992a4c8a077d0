/*
 * Adapts DeviceControlModule.provideCurrentTimeProvider into a Dagger Factory for
 * ICurrentTimeProvider. get() takes no inputs and calls the module method on every invocation
 * without caching. If the module yields null, it throws NullPointerException with the stated
 * message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideCurrentTimeProviderFactory implements Factory<ICurrentTimeProvider> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideCurrentTimeProviderFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public ICurrentTimeProvider get() {
    return Preconditions.checkNotNull(
        module.provideCurrentTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICurrentTimeProvider> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideCurrentTimeProviderFactory(module);
  }
}
