/*
 * Dagger factory that obtains the idle-timeout pool from the instance method
 * provideSmartCloudThreadPool on a given ThreadingModule object.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideSmartCloudThreadPoolFactory implements Factory<ExecutorService> {
  private final ThreadingModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideSmartCloudThreadPoolFactory(ThreadingModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Each call builds a new pool whose one thread is created on first submission. The thread
    // exits after a minute without work and is recreated when tasks arrive again.
    ExecutorService provided = module.provideSmartCloudThreadPool(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Neither argument is checked here; a null module fails only at get().
   */
  public static Factory<ExecutorService> create(ThreadingModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideSmartCloudThreadPoolFactory(module, threadFactoryProvider);
  }
}
