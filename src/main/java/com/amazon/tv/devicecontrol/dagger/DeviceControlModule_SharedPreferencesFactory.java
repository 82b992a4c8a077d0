/*
 * Dagger factory for the SharedPreferences binding. Each get() first resolves the Context from its
 * provider, then passes it to the module's static sharedPreferences method. It returns that result
 * only after the null check passes.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provide method is static, so this factory needs only the context provider and no module
 * object.
 */
public final class DeviceControlModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public DeviceControlModule_SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched again on every call and no preferences object is kept here, so
    // whether the same instance comes back depends on the static method.
    SharedPreferences provided = DeviceControlModule.sharedPreferences(contextProvider.get());
    // A null result throws NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SharedPreferences> create(Provider<Context> contextProvider) {
    return new DeviceControlModule_SharedPreferencesFactory(contextProvider);
  }
}
