/*
 * A Dagger Factory for ActiveInputProvider. Each get() pulls a PreferencesStorage from its
 * provider, passes it to FtveModule.provideActiveInputProvider and rejects a null result before
 * returning it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideActiveInputProviderFactory implements Factory<ActiveInputProvider> {
  private final FtveModule module;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public FtveModule_ProvideActiveInputProviderFactory(FtveModule module,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.module = module;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public ActiveInputProvider get() {
    // The storage provider is asked again on every get(), and the module method always uses new,
    // so each call yields a distinct FtveActiveInputProviderImpl.
    ActiveInputProvider provided = module.provideActiveInputProvider(preferencesStorageProvider.get());
    // A null from the module method becomes an immediate NullPointerException with this message
    // instead of a null injected into a consumer.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActiveInputProvider> create(FtveModule module,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new FtveModule_ProvideActiveInputProviderFactory(module, preferencesStorageProvider);
  }
}
