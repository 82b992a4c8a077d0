/*
 * Dagger factory that yields the single-thread scheduled executor from
 * ThreadingModule.provideScheduledExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideScheduledExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ScheduledExecutorService get() {
    // The module call is static, so no module object is needed. Delayed and periodic tasks on one
    // instance share its single thread, so a long task delays the next ones.
    ScheduledExecutorService provided = ThreadingModule.provideScheduledExecutor(threadFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns a new factory each time, unlike the thread-factory factory's shared instance.
   */
  public static Factory<ScheduledExecutorService> create(
      Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideScheduledExecutorFactory(threadFactoryProvider);
  }
}
