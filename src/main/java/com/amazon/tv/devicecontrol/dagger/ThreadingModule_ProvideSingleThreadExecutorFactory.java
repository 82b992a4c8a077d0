/*
 * Dagger factory that yields the executor from ThreadingModule.provideSingleThreadExecutor,
 * exposed only as Executor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideSingleThreadExecutorFactory implements Factory<Executor> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideSingleThreadExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public Executor get() {
    // Fetches a thread factory, then builds a new single-thread executor with it. Through the
    // Executor type, callers can submit tasks but not shut the thread down.
    Executor provided = ThreadingModule.provideSingleThreadExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Stores the provider without calling it.
   */
  public static Factory<Executor> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideSingleThreadExecutorFactory(threadFactoryProvider);
  }
}
