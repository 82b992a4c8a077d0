/*
 * Dagger factory that builds a new FtveInputNamesProvider from the provided Context on each get();
 * nothing is queried until getTvInputs() is called on the result, and create() just wraps the
 * constructor.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveInputNamesProvider_Factory implements Factory<FtveInputNamesProvider> {
  private final Provider<Context> contextProvider;

  public FtveInputNamesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FtveInputNamesProvider get() {
    return new FtveInputNamesProvider(
        contextProvider.get());
  }

  public static Factory<FtveInputNamesProvider> create(Provider<Context> contextProvider) {    
    return new FtveInputNamesProvider_Factory(contextProvider);
  }
}
