/*
 * Supplies a DeviceProfileClient built by the module from an Android Context, which is drawn from
 * the context provider on each get call. The module's result is checked for null before it is
 * returned, and create is a static shortcut to the constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.ftvembedded.DeviceProfileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideDeviceProfileClientFactory implements Factory<DeviceProfileClient> {
  private final ExtensionsDefaultModule module;

  private final Provider<Context> contextProvider;

  public ExtensionsDefaultModule_ProvideDeviceProfileClientFactory(ExtensionsDefaultModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceProfileClient get() {
    // The Context is looked up at call time, not at construction, so it is the provider's value at
    // that moment that reaches the module.
    DeviceProfileClient provided = module.provideDeviceProfileClient(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<DeviceProfileClient> create(ExtensionsDefaultModule module,
      Provider<Context> contextProvider) {
    return new ExtensionsDefaultModule_ProvideDeviceProfileClientFactory(module, contextProvider);
  }
}
