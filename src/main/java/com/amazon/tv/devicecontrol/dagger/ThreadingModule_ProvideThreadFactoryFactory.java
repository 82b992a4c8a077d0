/*
 * Dagger factory for the thread factory from ThreadingModule.provideThreadFactory, shared as one
 * stateless instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

public final class ThreadingModule_ProvideThreadFactoryFactory implements Factory<ThreadFactory> {
  /**
   * Holds no fields, so create() can return this same object to every caller.
   */
  private static final ThreadingModule_ProvideThreadFactoryFactory INSTANCE = new ThreadingModule_ProvideThreadFactoryFactory();

  @Override
  public ThreadFactory get() {
    // Each call gets a new ThreadFactory object.
    ThreadFactory provided = ThreadingModule.provideThreadFactory();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ThreadFactory> create() {
    return INSTANCE;
  }
}
