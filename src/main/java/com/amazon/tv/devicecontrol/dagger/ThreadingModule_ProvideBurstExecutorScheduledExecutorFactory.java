/*
 * Dagger factory that yields a single-thread scheduled executor from
 * ThreadingModule.provideBurstExecutorScheduledExecutor, fetching a thread factory from its
 * provider on every get() call.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ScheduledExecutorService get() {
    // The module method is static, so no module object is held; each call creates a new executor
    // with its own thread.
    ScheduledExecutorService provided = ThreadingModule.provideBurstExecutorScheduledExecutor(threadFactoryProvider.get());
    // A null result throws NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ScheduledExecutorService> create(
      Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory(threadFactoryProvider);
  }
}
