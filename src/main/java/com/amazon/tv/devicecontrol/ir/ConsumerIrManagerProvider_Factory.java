/*
 * Dagger factory that creates a new ConsumerIrManagerProvider on every get call, passing it the
 * Context its provider returns at that moment.
 */
package com.amazon.tv.devicecontrol.ir;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerIrManagerProvider_Factory implements Factory<ConsumerIrManagerProvider> {
  private final Provider<Context> contextProvider;

  public ConsumerIrManagerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumerIrManagerProvider get() {
    return new ConsumerIrManagerProvider(contextProvider.get());
  }

  /**
   * Static entry point that wraps a Context provider in a new factory.
   */
  public static Factory<ConsumerIrManagerProvider> create(Provider<Context> contextProvider) {
    return new ConsumerIrManagerProvider_Factory(contextProvider);
  }
}
