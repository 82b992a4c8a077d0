/*
 * A Dagger Factory for ActivityManagerConfigurator. Each get() obtains an
 * FtveActivityManagerConfigurator from its provider and hands it to
 * FtveModule.provideActivityManagerConfigurator, which returns that same object as the interface.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideActivityManagerConfiguratorFactory implements Factory<ActivityManagerConfigurator> {
  private final FtveModule module;

  private final Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider;

  public FtveModule_ProvideActivityManagerConfiguratorFactory(FtveModule module,
      Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider) {
    this.module = module;
    this.ftveActivityManagerConfiguratorProvider = ftveActivityManagerConfiguratorProvider;
  }

  @Override
  public ActivityManagerConfigurator get() {
    ActivityManagerConfigurator provided = module.provideActivityManagerConfigurator(ftveActivityManagerConfiguratorProvider.get());
    // Fails fast with a NullPointerException carrying this message if the module method ever
    // returns null, so no consumer receives a null configurator.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static alternative to the constructor with the same two arguments in the same order.
   */
  public static Factory<ActivityManagerConfigurator> create(FtveModule module,
      Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider) {
    return new FtveModule_ProvideActivityManagerConfiguratorFactory(module, ftveActivityManagerConfiguratorProvider);
  }
}
