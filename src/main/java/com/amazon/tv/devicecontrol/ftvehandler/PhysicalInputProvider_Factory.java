/*
 * Dagger factory that creates a PhysicalInputProvider from a Context provider and an
 * ExecutorService provider, resolving both on each get.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class PhysicalInputProvider_Factory implements Factory<PhysicalInputProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public PhysicalInputProvider_Factory(
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider) {
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  /**
   * Each call makes a new provider object; whether callers share an executor depends on how
   * ExecutorService is bound.
   */
  @Override
  public PhysicalInputProvider get() {
    return new PhysicalInputProvider(contextProvider.get(), executorServiceProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static Factory<PhysicalInputProvider> create(
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider) {
    return new PhysicalInputProvider_Factory(contextProvider, executorServiceProvider);
  }
}
