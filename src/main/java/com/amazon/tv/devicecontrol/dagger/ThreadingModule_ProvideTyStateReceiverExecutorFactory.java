/*
 * Dagger factory that yields the single-thread executor from
 * ThreadingModule.provideTyStateReceiverExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideTyStateReceiverExecutorFactory implements Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideTyStateReceiverExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Each call builds a new executor whose one thread stays alive until shutdown; tasks sent to
    // it run one at a time in submission order.
    ExecutorService provided = ThreadingModule.provideTyStateReceiverExecutor(threadFactoryProvider.get());
    // If the module ever returned null, this throws NullPointerException with the message shown.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideTyStateReceiverExecutorFactory(threadFactoryProvider);
  }
}
