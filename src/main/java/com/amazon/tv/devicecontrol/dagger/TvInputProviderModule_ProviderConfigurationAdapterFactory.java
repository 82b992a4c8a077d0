/*
 * Supplies a ProviderConfigurationProvider to the dependency graph. Each get() resolves an
 * ActivityManager, a PreferencesStorage and an FtveInputManager from their providers, then passes
 * all three to TvInputProviderModule.providerConfigurationAdapter. A null result is rejected. The
 * static proxy builds the same object from instances the caller has already resolved, without that
 * null check.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TvInputProviderModule_ProviderConfigurationAdapterFactory implements Factory<ProviderConfigurationProvider> {
  private final TvInputProviderModule module;

  /**
   * This provider, together with the two that follow, is read once per get() call. Nothing is
   * stored after the call ends.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<FtveInputManager> ftveInputManagerProvider;

  public TvInputProviderModule_ProviderConfigurationAdapterFactory(TvInputProviderModule module,
      Provider<ActivityManager> activityManagerProvider, 
      Provider<PreferencesStorage> preferencesStorageProvider, Provider<FtveInputManager> ftveInputManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  @Override
  public ProviderConfigurationProvider get() {
    // Java evaluates arguments from left to right, so the providers are resolved in the order
    // activity manager, preferences storage, then input manager. A provider that throws stops the
    // later ones from being asked.
    ProviderConfigurationProvider provided =
        module.providerConfigurationAdapter(activityManagerProvider.get(),
                preferencesStorageProvider.get(), ftveInputManagerProvider.get());
    // A null result throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  /**
   * Only stores the module and the three providers. None of them is resolved until get().
   */
  public static Factory<ProviderConfigurationProvider> create(TvInputProviderModule module,
      Provider<ActivityManager> activityManagerProvider, 
      Provider<PreferencesStorage> preferencesStorageProvider, Provider<FtveInputManager> ftveInputManagerProvider) {
    return new TvInputProviderModule_ProviderConfigurationAdapterFactory(module, activityManagerProvider, preferencesStorageProvider, ftveInputManagerProvider);
  }

  /** Proxies {@link TvInputProviderModule#providerConfigurationAdapter(ActivityManager, PreferencesStorage, FtveInputManager)}. */
  public static ProviderConfigurationProvider proxyProviderConfigurationAdapter(
          TvInputProviderModule instance, ActivityManager activityManager,
          PreferencesStorage preferencesStorage, FtveInputManager ftveInputManager) {
    // Its result is returned as is, even if null, unlike get().
    return instance.providerConfigurationAdapter(activityManager, preferencesStorage, ftveInputManager);
  }
}
