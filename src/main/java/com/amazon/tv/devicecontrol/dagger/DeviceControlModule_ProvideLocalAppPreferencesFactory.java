/*
 * Creates LocalAppPreferences by passing an Android Context and DeviceControlResources to the
 * module instance's provideLocalAppPreferences. Both are drawn from providers inside get(), so the
 * factory can be built before either dependency is available.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideLocalAppPreferencesFactory implements Factory<LocalAppPreferences> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resource accessor given to the module as the second argument.
   */
  private final Provider<DeviceControlResources> resourcesProvider;

  public DeviceControlModule_ProvideLocalAppPreferencesFactory(DeviceControlModule module, Provider<Context> contextProvider, Provider<DeviceControlResources> resourcesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocalAppPreferences get() {
    // The context is fetched first, then the resources. Each call repeats the whole construction,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLocalAppPreferences(contextProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalAppPreferences> create(DeviceControlModule module, Provider<Context> contextProvider, Provider<DeviceControlResources> resourcesProvider) {
    return new DeviceControlModule_ProvideLocalAppPreferencesFactory(module, contextProvider, resourcesProvider);
  }
}
