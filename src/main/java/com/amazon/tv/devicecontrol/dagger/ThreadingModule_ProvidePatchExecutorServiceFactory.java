/*
 * Dagger factory that yields the bounded executor from
 * ThreadingModule.providePatchExecutorService, built with the thread factory obtained from its
 * provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvidePatchExecutorServiceFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvidePatchExecutorServiceFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // The executor holds only one waiting task at a time, so callers submitting through it must
    // expect RejectedExecutionException. Each get() builds a fresh executor with its own queue.
    ExecutorService provided = ThreadingModule.providePatchExecutorService(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvidePatchExecutorServiceFactory(threadFactoryProvider);
  }
}
