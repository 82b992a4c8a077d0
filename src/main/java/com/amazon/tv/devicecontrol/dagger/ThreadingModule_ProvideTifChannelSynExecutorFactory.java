/*
 * Dagger factory that yields the single-thread executor from
 * ThreadingModule.provideTifChannelSynExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideTifChannelSynExecutorFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideTifChannelSynExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // The thread factory is taken from the provider on each call, and the static module method
    // builds a new executor around it. Separate get() results therefore do not run tasks in order
    // with each other.
    ExecutorService provided = ThreadingModule.provideTifChannelSynExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the provider without calling it.
   */
  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideTifChannelSynExecutorFactory(threadFactoryProvider);
  }
}
