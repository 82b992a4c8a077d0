/*
 * Produces the command executor worker on demand by pulling each dependency from its Provider and
 * passing them to DccDeviceControlModule.provideCommandExecutorWorkerInterface. The providers are
 * stored at construction and read only inside get. Each call to get therefore calls every provider
 * again and builds a new worker, because the module method constructs a fresh
 * CommandExecutorWorkerImpl each time.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.CommandExecutorWorkerInterface;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.led.VisualExecutorImpl;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideCommandExecutorWorkerInterfaceFactory implements Factory<CommandExecutorWorkerInterface> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<CurrentTimeProvider> currentTimeProvider;

  private final Provider<CommandSpy> commandSpyProvider;

  private final Provider<CecDirectExecutor> cecDirectExecutorProvider;

  private final Provider<VisualExecutorImpl> visualExecutorProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never triggers creation
   * of its dependencies.
   */
  public DccDeviceControlModule_ProvideCommandExecutorWorkerInterfaceFactory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<CommandSpy> commandSpyProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<VisualExecutorImpl> visualExecutorProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.commandSpyProvider = commandSpyProvider;
    this.cecDirectExecutorProvider = cecDirectExecutorProvider;
    this.visualExecutorProvider = visualExecutorProvider;
  }

  /**
   * The Provider.get calls run in argument order, device manager first and visual executor last,
   * before the module method is invoked.
   */
  @Override
  public CommandExecutorWorkerInterface get() {
    CommandExecutorWorkerInterface provided =
        DccDeviceControlModule.provideCommandExecutorWorkerInterface(
            deviceManagerProvider.get(),
            currentTimeProvider.get(),
            commandSpyProvider.get(),
            cecDirectExecutorProvider.get(),
            visualExecutorProvider.get());
    // A null from the module method is rejected here with a NullPointerException instead of being
    // handed to whoever injected the worker.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that returns a new factory wrapping the five providers, the same as calling
   * the constructor.
   */
  public static Factory<CommandExecutorWorkerInterface> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<CommandSpy> commandSpyProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<VisualExecutorImpl> visualExecutorProvider) {
    return new DccDeviceControlModule_ProvideCommandExecutorWorkerInterfaceFactory(deviceManagerProvider, currentTimeProvider, commandSpyProvider, cecDirectExecutorProvider, visualExecutorProvider);
  }
}
