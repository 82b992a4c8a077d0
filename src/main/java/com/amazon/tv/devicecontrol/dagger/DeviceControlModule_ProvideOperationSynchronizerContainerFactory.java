/*
 * Produces the OperationSynchronizerContainer by giving the module instance an ExecutorService
 * read from its provider when get() runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideOperationSynchronizerContainerFactory implements Factory<OperationSynchronizerContainer> {
  private final DeviceControlModule module;

  /**
   * Executor passed to the container. Which pool it is depends on the ExecutorService binding that
   * feeds this provider.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  public DeviceControlModule_ProvideOperationSynchronizerContainerFactory(DeviceControlModule module, Provider<ExecutorService> executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public OperationSynchronizerContainer get() {
    // Each call fetches the executor and calls the module anew, so this class does not share one
    // container between callers. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOperationSynchronizerContainer(executorServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OperationSynchronizerContainer> create(DeviceControlModule module, Provider<ExecutorService> executorServiceProvider) {
    return new DeviceControlModule_ProvideOperationSynchronizerContainerFactory(module, executorServiceProvider);
  }
}
