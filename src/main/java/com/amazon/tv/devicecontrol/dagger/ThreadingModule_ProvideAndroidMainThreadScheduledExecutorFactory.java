/*
 * Dagger factory for the ScheduledExecutorService binding, backed by a static ThreadingModule
 * method, so it needs neither a module nor providers. get() returns that method's result after a
 * null check.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  /**
   * One factory object serves every caller because it holds no state.
   */
  private static final ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory INSTANCE = new ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory();

  @Override
  public ScheduledExecutorService get() {
    // Every get() makes a new executor on the main looper.
    ScheduledExecutorService provided = ThreadingModule.provideAndroidMainThreadScheduledExecutor();
    // A null executor fails here with NullPointerException rather than reaching an injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ScheduledExecutorService> create() {
    return INSTANCE;
  }
}
