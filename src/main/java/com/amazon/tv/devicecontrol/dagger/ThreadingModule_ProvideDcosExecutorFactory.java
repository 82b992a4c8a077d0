/*
 * Dagger factory that produces an executor by calling the instance method provideDcosExecutor on
 * the ThreadingModule object it was given.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideDcosExecutorFactory implements Factory<ExecutorService> {
  /**
   * Kept because provideDcosExecutor is an instance method; a null module would make get() throw
   * NullPointerException.
   */
  private final ThreadingModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideDcosExecutorFactory(ThreadingModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // The thread factory is fetched first, then passed on; each call yields a separate
    // single-thread executor.
    ExecutorService provided = module.provideDcosExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(ThreadingModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideDcosExecutorFactory(module, threadFactoryProvider);
  }
}
