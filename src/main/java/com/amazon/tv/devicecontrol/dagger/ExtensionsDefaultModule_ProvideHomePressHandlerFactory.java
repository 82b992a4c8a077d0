/*
 * Supplies a HomePressHandler by taking a DeviceControlHandler from its provider and handing it to
 * the module's provideHomePressHandler method. Each get call repeats both steps and rejects a null
 * result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.HomePressHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideHomePressHandlerFactory implements Factory<HomePressHandler> {
  private final ExtensionsDefaultModule module;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  public ExtensionsDefaultModule_ProvideHomePressHandlerFactory(ExtensionsDefaultModule module,
      Provider<DeviceControlHandler> deviceControlHandlerProvider) {
    this.module = module;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
  }

  @Override
  public HomePressHandler get() {
    // If the DeviceControlHandler provider throws, the module method is never reached and the
    // exception propagates out of get.
    HomePressHandler provided = module.provideHomePressHandler(deviceControlHandlerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<HomePressHandler> create(ExtensionsDefaultModule module,
      Provider<DeviceControlHandler> deviceControlHandlerProvider) {
    return new ExtensionsDefaultModule_ProvideHomePressHandlerFactory(module, deviceControlHandlerProvider);
  }
}
