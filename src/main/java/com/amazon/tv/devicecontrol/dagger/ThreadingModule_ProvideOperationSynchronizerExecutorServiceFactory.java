/*
 * Dagger factory that obtains the operation synchronizer executor from a ThreadingModule object,
 * since provideOperationSynchronizerExecutorService is an instance method.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory implements Factory<ExecutorService> {
  private final ThreadingModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory(
      ThreadingModule module, Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Every get() creates a new single-thread executor. Only tasks sent to the same instance run
    // one after another, in the order they were submitted.
    ExecutorService provided = module.provideOperationSynchronizerExecutorService(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Both arguments are stored as given; neither is used until get() is called.
   */
  public static Factory<ExecutorService> create(ThreadingModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory(module, threadFactoryProvider);
  }
}
