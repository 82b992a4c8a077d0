/*
 * Dagger factory that yields the single-thread executor from
 * ThreadingModule.provideRinagableRemoteSyncExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory implements Factory<ExecutorService> {
  /**
   * Consulted once per get() call, so each executor may receive a different thread factory
   * instance.
   */
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // A fresh executor is built per call, and its one thread lives until shutdown. A null result
    // is turned into NullPointerException by the next line.
    ExecutorService provided = ThreadingModule.provideRinagableRemoteSyncExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory(threadFactoryProvider);
  }
}
