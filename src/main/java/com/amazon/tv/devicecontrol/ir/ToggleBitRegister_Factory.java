package com.amazon.tv.devicecontrol.ir;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds a new register from the injected context on each `get`, so
 * each instance reloads its slots from SharedPreferences.
 */
public final class ToggleBitRegister_Factory implements Factory<ToggleBitRegister> {
  private final Provider<Context> contextProvider;

  public ToggleBitRegister_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToggleBitRegister get() {
    return new ToggleBitRegister(contextProvider.get());
  }

  public static Factory<ToggleBitRegister> create(Provider<Context> contextProvider) {
    return new ToggleBitRegister_Factory(contextProvider);
  }
}
