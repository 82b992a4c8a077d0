/*
 * Produces an IrTestCommandsExecuteDelegate by handing the SequenceExecutor from its provider to
 * the module's provideIrTestCommandsExecuteDelegate. Nothing is resolved when the factory is made,
 * and each get asks the provider again. A SequenceExecutor provider also feeds the Austin delegate
 * factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory implements Factory<IrTestCommandsExecuteDelegate> {
  private final ExecuteTestCommandsModule module;

  private final Provider<SequenceExecutor> sequenceExecutorProvider;

  public ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory(
      ExecuteTestCommandsModule module, Provider<SequenceExecutor> sequenceExecutorProvider) {
    this.module = module;
    this.sequenceExecutorProvider = sequenceExecutorProvider;
  }

  @Override
  public IrTestCommandsExecuteDelegate get() {
    // The module's result is checked for null before it is returned, turning a null into a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideIrTestCommandsExecuteDelegate(sequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrTestCommandsExecuteDelegate> create(
      ExecuteTestCommandsModule module, Provider<SequenceExecutor> sequenceExecutorProvider) {
    return new ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory(module, sequenceExecutorProvider);
  }
}
