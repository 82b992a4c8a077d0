/*
 * Supplies KaminoInputSwitchManager instances to Dagger. Each get() builds a new manager around
 * the Context the provider returns at that moment, and create() only wraps the provider without
 * resolving it.
 */
package com.amazon.tv.devicecontrol.fos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KaminoInputSwitchManager_Factory implements Factory<KaminoInputSwitchManager> {
  private final Provider<Context> contextProvider;

  public KaminoInputSwitchManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KaminoInputSwitchManager get() {
    return new KaminoInputSwitchManager(contextProvider.get());
  }

  public static Factory<KaminoInputSwitchManager> create(Provider<Context> contextProvider) {
    return new KaminoInputSwitchManager_Factory(contextProvider);
  }
}
