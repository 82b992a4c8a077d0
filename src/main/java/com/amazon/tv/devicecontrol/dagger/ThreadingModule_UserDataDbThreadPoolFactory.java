/*
 * Supplies the user-data database thread pool to the dependency graph. Each get() takes a
 * ThreadFactory from its provider, passes it to ThreadingModule.userDataDbThreadPool, and returns
 * the pool only if it is not null.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * Holds the module instance and the ThreadFactory provider it was built with. It keeps no pool of
 * its own.
 */
public final class ThreadingModule_UserDataDbThreadPoolFactory implements Factory<ExecutorService> {
  private final ThreadingModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_UserDataDbThreadPoolFactory(
      ThreadingModule module, Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // Every call asks the provider for a ThreadFactory and the module for a pool again, so nothing
    // is cached here.
    ExecutorService provided =
        module.userDataDbThreadPool(threadFactoryProvider.get());
    // A null pool throws a NullPointerException with this message instead of reaching the code
    // that asked for it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ExecutorService> create(
      ThreadingModule module, Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_UserDataDbThreadPoolFactory(module, threadFactoryProvider);
  }
}
