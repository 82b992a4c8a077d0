/*
 * Dagger factory for the executor from ThreadingModule.provideExecutor, a single-thread executor
 * built with the thread factory taken from the provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideExecutorFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideExecutorFactory(Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Nothing is cached here: two get() calls give two executors, each with its own thread, and
    // they do not order tasks against each other.
    ExecutorService provided = ThreadingModule.provideExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideExecutorFactory(threadFactoryProvider);
  }
}
