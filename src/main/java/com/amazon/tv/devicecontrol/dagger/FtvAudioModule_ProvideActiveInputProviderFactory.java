/*
 * Obtains an ActiveInputProvider by calling provideActiveInputProvider on the FtvAudioModule
 * object it holds, passing it the preferences storage from its provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideActiveInputProviderFactory
    implements Factory<ActiveInputProvider> {
  /**
   * The module object is passed in, not created here. Every factory built with the same module
   * therefore calls that one object.
   */
  private final FtvAudioModule module;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public FtvAudioModule_ProvideActiveInputProviderFactory(
      FtvAudioModule module, Provider<PreferencesStorage> preferencesStorageProvider) {
    this.module = module;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  /**
   * Each get() resolves the storage again, and the module builds a new
   * FtveActiveInputProviderImpl, so no instance is kept here.
   */
  @Override
  public ActiveInputProvider get() {
    ActiveInputProvider provided = module.provideActiveInputProvider(
        preferencesStorageProvider.get());
    // A null from the module raises NullPointerException with this message.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActiveInputProvider> create(
      FtvAudioModule module, Provider<PreferencesStorage> preferencesStorageProvider) {
    return new FtvAudioModule_ProvideActiveInputProviderFactory(
        module, preferencesStorageProvider);
  }
}
