/*
 * Supplies a DccDirectiveExecutor on each get(). It resolves a DeviceControlCoreInterface and a
 * CommandExecutorInterface from their providers and hands them to the static
 * FireTvControlApiModule.provideDccDirectiveExecutor. DccDirectiveExecutor is the first dependency
 * taken by the channel, speaker and power controller factories in this package, so this factory
 * can sit beneath all three when their providers are backed by it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.controller.impl.DccDirectiveExecutor;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorInterface;
import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvControlApiModule_ProvideDccDirectiveExecutorFactory implements Factory<DccDirectiveExecutor> {
  private final Provider<DeviceControlCoreInterface> deviceControlCoreInterfaceProvider;

  private final Provider<CommandExecutorInterface> commandExecutorInterfaceProvider;

  public FireTvControlApiModule_ProvideDccDirectiveExecutorFactory(
      Provider<DeviceControlCoreInterface> deviceControlCoreInterfaceProvider,
      Provider<CommandExecutorInterface> commandExecutorInterfaceProvider) {
    this.deviceControlCoreInterfaceProvider = deviceControlCoreInterfaceProvider;
    this.commandExecutorInterfaceProvider = commandExecutorInterfaceProvider;
  }

  @Override
  public DccDirectiveExecutor get() {
    // Both providers are called on every get() and nothing is kept between calls, so each call
    // uses whatever the providers return at that moment.
    DccDirectiveExecutor provided = FireTvControlApiModule.provideDccDirectiveExecutor(deviceControlCoreInterfaceProvider.get(), commandExecutorInterfaceProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // Enforces that the module method never yields null; the exception message names
              // that rule so the failing binding can be traced.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<DccDirectiveExecutor> create(
      Provider<DeviceControlCoreInterface> deviceControlCoreInterfaceProvider,
      Provider<CommandExecutorInterface> commandExecutorInterfaceProvider) {
    return new FireTvControlApiModule_ProvideDccDirectiveExecutorFactory(deviceControlCoreInterfaceProvider, commandExecutorInterfaceProvider);
  }
}
