/*
 * Supplies DeviceControlResources to Dagger by passing the Context from contextProvider to
 * DeviceControlModule.provideDeviceControlResources. The Context is looked up and the module
 * method invoked on every get() call, with no caching in this class. A null result is replaced by
 * a NullPointerException bearing the non-@Nullable message.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.resources.DeviceControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceControlResourcesFactory implements Factory<DeviceControlResources> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvideDeviceControlResourcesFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceControlResources get() {
    return Preconditions.checkNotNull(
        module.provideDeviceControlResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceControlResources> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvideDeviceControlResourcesFactory(module, contextProvider);
  }
}
