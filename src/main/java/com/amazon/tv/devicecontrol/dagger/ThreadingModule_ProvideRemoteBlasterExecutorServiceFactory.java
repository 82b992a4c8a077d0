/*
 * Dagger factory that hands out the executor from
 * ThreadingModule.provideRemoteBlasterExecutorService as a plain ExecutorService.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // The object built is a single-thread scheduled executor, which this factory exposes under
    // ExecutorService. Each call creates a new one with its own thread.
    ExecutorService provided = ThreadingModule.provideRemoteBlasterExecutorService(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Stores the provider without calling it; it is consulted on each get().
   */
  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory(threadFactoryProvider);
  }
}
