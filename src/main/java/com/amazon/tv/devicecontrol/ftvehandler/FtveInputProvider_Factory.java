/*
 * Dagger factory that creates a new FtveInputProvider on each get call, taking the context from
 * its provider at that time; create wraps the provider without resolving it.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveInputProvider_Factory implements Factory<FtveInputProvider> {
  private final Provider<Context> contextProvider;

  public FtveInputProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FtveInputProvider get() {
    return new FtveInputProvider(contextProvider.get());
  }

  public static Factory<FtveInputProvider> create(Provider<Context> contextProvider) {
    return new FtveInputProvider_Factory(contextProvider);
  }
}
