/*
 * Dagger factory that builds a new ChannelOverrideRepository on each get(), taking the Context
 * from the provider at that moment rather than at construction.
 */
package com.amazon.tv.devicecontrol.ota;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelOverrideRepository_Factory implements Factory<ChannelOverrideRepository> {
  private final Provider<Context> contextProvider;

  public ChannelOverrideRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelOverrideRepository get() {
    return new ChannelOverrideRepository(contextProvider.get());
  }

  /**
   * Static equivalent of calling the constructor.
   */
  public static Factory<ChannelOverrideRepository> create(Provider<Context> contextProvider) {
    return new ChannelOverrideRepository_Factory(contextProvider);
  }
}
