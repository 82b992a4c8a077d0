/*
 * Dagger factory that turns a thread-factory provider into the single-thread executor from
 * ThreadingModule.provideLineupJobExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideLineupJobExecutorFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideLineupJobExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Each get() asks the provider for a thread factory and builds a new executor from it, so
    // tasks on the same instance run one after another.
    ExecutorService provided = ThreadingModule.provideLineupJobExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the given provider without calling it; the provider is first used on get().
   */
  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideLineupJobExecutorFactory(threadFactoryProvider);
  }
}
