/*
 * Builds a new LocaleProvider on each get(), passing it a Context taken from the held provider at
 * that moment. create only wraps the provider.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  private final Provider<Context> contextProvider;

  public LocaleProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleProvider get() {
    return new LocaleProvider(contextProvider.get());
  }

  public static Factory<LocaleProvider> create(Provider<Context> contextProvider) {
    return new LocaleProvider_Factory(contextProvider);
  }
}
