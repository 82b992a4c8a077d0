/*
 * Resolves an FtvAudioActivityManagerConfigurator from its provider and returns it as an
 * ActivityManagerConfigurator through the held FtvAudioModule.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideActivityManagerConfiguratorFactory
    implements Factory<ActivityManagerConfigurator> {
  private final FtvAudioModule module;

  private final Provider<FtvAudioActivityManagerConfigurator> configuratorProvider;

  public FtvAudioModule_ProvideActivityManagerConfiguratorFactory(
      FtvAudioModule module,
      Provider<FtvAudioActivityManagerConfigurator> configuratorProvider) {
    this.module = module;
    this.configuratorProvider = configuratorProvider;
  }

  /**
   * The module returns the configurator it receives unchanged, so this factory adds only the null
   * check. Each get() resolves the provider again, and any sharing of one configurator comes from
   * that provider.
   */
  @Override
  public ActivityManagerConfigurator get() {
    ActivityManagerConfigurator provided = module.provideActivityManagerConfigurator(
        configuratorProvider.get());
    // A null from the provider throws NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActivityManagerConfigurator> create(
      FtvAudioModule module, Provider<FtvAudioActivityManagerConfigurator> configuratorProvider) {
    return new FtvAudioModule_ProvideActivityManagerConfiguratorFactory(module, configuratorProvider);
  }
}
