/*
 * Builds a StarkLedManager from the Context the provider returns. Each get creates a new manager,
 * and so a new background thread, rather than reusing one.
 */
package com.amazon.tv.devicecontrol.led;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarkLedManager_Factory implements Factory<StarkLedManager> {
  private final Provider<Context> contextProvider;

  public StarkLedManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public StarkLedManager get() {
    return new StarkLedManager(contextProvider.get());
  }

  public static Factory<StarkLedManager> create(Provider<Context> contextProvider) {
    return new StarkLedManager_Factory(contextProvider);
  }
}
