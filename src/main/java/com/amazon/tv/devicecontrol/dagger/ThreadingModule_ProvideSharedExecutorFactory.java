/*
 * Dagger factory that yields the executor from ThreadingModule.provideSharedExecutor, a
 * single-thread executor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideSharedExecutorFactory implements Factory<ExecutorService> {
  /**
   * Asked for a thread factory on every get() call, not at construction.
   */
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideSharedExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Each get() builds a new executor; this class keeps no instance to share between calls.
    ExecutorService provided = ThreadingModule.provideSharedExecutor(threadFactoryProvider.get());
    // A null result throws NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideSharedExecutorFactory(threadFactoryProvider);
  }
}
