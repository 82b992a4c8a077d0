/*
 * Builds the IMetricsReporter from an Android Context and LocalAppPreferences by calling
 * provideMetricsReporter on a held DeviceControlModule instance, because that method is not
 * static.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideMetricsReporterFactory implements Factory<IMetricsReporter> {
  /**
   * The module is needed because get() calls an instance method on it. It is stored unchecked, so
   * a null module surfaces as NullPointerException only at get().
   */
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalAppPreferences> localAppPreferencesProvider;

  public DeviceControlModule_ProvideMetricsReporterFactory(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<LocalAppPreferences> localAppPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localAppPreferencesProvider = localAppPreferencesProvider;
  }

  @Override
  public IMetricsReporter get() {
    // The Context is resolved before LocalAppPreferences, and both come fresh from their providers
    // on each call. A null reporter fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMetricsReporter(contextProvider.get(), localAppPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMetricsReporter> create(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<LocalAppPreferences> localAppPreferencesProvider) {
    return new DeviceControlModule_ProvideMetricsReporterFactory(module, contextProvider, localAppPreferencesProvider);
  }
}
