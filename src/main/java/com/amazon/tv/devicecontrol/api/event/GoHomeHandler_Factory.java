/*
 * Dagger factory that builds a GoHomeHandler from the Android Context its injected provider
 * supplies.
 */
package com.amazon.tv.devicecontrol.api.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoHomeHandler_Factory implements Factory<GoHomeHandler> {
  private final Provider<Context> contextProvider;

  public GoHomeHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoHomeHandler get() {
    // Each call builds a new handler and asks the provider for the context again, so nothing is
    // cached here.
    return new GoHomeHandler(contextProvider.get());
  }

  public static Factory<GoHomeHandler> create(Provider<Context> contextProvider) {
    return new GoHomeHandler_Factory(contextProvider);
  }
}
