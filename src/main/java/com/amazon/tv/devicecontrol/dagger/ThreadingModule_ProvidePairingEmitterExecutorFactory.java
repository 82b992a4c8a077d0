/*
 * Dagger factory that yields the executor from ThreadingModule.providePairingEmitterExecutor,
 * typed only as Executor.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class ThreadingModule_ProvidePairingEmitterExecutorFactory implements Factory<Executor> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ThreadingModule_ProvidePairingEmitterExecutorFactory(
      Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public Executor get() {
    // The object built is a single-thread executor service, but through the Executor type callers
    // see only execute(), not its shutdown methods.
    Executor provided = ThreadingModule.providePairingEmitterExecutor(threadFactoryProvider.get());
    // Throws NullPointerException with this message if the module returned null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Executor> create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ThreadingModule_ProvidePairingEmitterExecutorFactory(threadFactoryProvider);
  }
}
