/*
 * Supplies an AustinTestCommandsExecuteDelegate on demand. It calls the module's provide method
 * with a TestingIrProtocolsCache and a SequenceExecutor, both pulled from their providers at that
 * moment. The constructor and the static create method only store the module and the two
 * providers. No dependency is resolved until get runs, so each get call asks both providers again
 * and returns whatever the module builds.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory implements Factory<AustinTestCommandsExecuteDelegate> {
  private final ExecuteTestCommandsModule module;

  private final Provider<TestingIrProtocolsCache> cacheProvider;

  private final Provider<SequenceExecutor> sequenceExecutorProvider;

  public ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory(
      ExecuteTestCommandsModule module, Provider<TestingIrProtocolsCache> cacheProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sequenceExecutorProvider = sequenceExecutorProvider;
  }

  @Override
  public AustinTestCommandsExecuteDelegate get() {
    // The cache provider is asked before the sequence executor provider, matching the argument
    // order. A null from the module throws NullPointerException with the message shown instead of
    // being handed on.
    return Preconditions.checkNotNull(module.provideAustinTestCommandsExecuteDelegate(cacheProvider.get(), sequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AustinTestCommandsExecuteDelegate> create(
      ExecuteTestCommandsModule module, Provider<TestingIrProtocolsCache> cacheProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider) {
    return new ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory(module, cacheProvider, sequenceExecutorProvider);
  }
}
