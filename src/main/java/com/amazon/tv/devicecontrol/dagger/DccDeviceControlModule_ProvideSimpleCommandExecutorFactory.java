/*
 * Produces the CommandExecutorInterface binding by combining a CommandExecutorWorkerInterface and
 * a SequenceMerger in DccDeviceControlModule.provideSimpleCommandExecutor. Callers depend only on
 * the interface, while the module chooses the concrete executor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.CommandExecutorInterface;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorWorkerInterface;
import com.amazon.tv.devicecontrol.dcc.sequencemerger.SequenceMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideSimpleCommandExecutorFactory
    implements Factory<CommandExecutorInterface> {
  private final Provider<CommandExecutorWorkerInterface> commandExecutorWorkerProvider;

  private final Provider<SequenceMerger> sequenceMergerProvider;

  public DccDeviceControlModule_ProvideSimpleCommandExecutorFactory(
      Provider<CommandExecutorWorkerInterface> commandExecutorWorkerProvider,
      Provider<SequenceMerger> sequenceMergerProvider) {
    this.commandExecutorWorkerProvider = commandExecutorWorkerProvider;
    this.sequenceMergerProvider = sequenceMergerProvider;
  }

  @Override
  public CommandExecutorInterface get() {
    // Arguments are evaluated left to right, so the worker is resolved before the merger, and both
    // are fetched anew on every get(). A null executor from the module throws NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideSimpleCommandExecutor(commandExecutorWorkerProvider.get(), sequenceMergerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommandExecutorInterface> create(
      Provider<CommandExecutorWorkerInterface> commandExecutorWorkerProvider,
      Provider<SequenceMerger> sequenceMergerProvider) {
    return new DccDeviceControlModule_ProvideSimpleCommandExecutorFactory(commandExecutorWorkerProvider, sequenceMergerProvider);
  }
}
