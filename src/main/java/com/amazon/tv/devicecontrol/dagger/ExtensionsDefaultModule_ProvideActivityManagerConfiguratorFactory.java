/*
 * Supplies the ActivityManagerConfigurator. On each get it retrieves a
 * DefaultActivityManagerConfigurator from its provider and passes it through the module, which
 * hands back that same object as the interface type.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideActivityManagerConfiguratorFactory implements Factory<ActivityManagerConfigurator> {
  private final ExtensionsDefaultModule module;

  private final Provider<DefaultActivityManagerConfigurator> configuratorProvider;

  public ExtensionsDefaultModule_ProvideActivityManagerConfiguratorFactory(
      ExtensionsDefaultModule module,
      Provider<DefaultActivityManagerConfigurator> configuratorProvider) {
    this.module = module;
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public ActivityManagerConfigurator get() {
    // The module performs no conversion, so the instance's identity and lifetime come from the
    // configurator provider. A null from it ends in NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideActivityManagerConfigurator(configuratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityManagerConfigurator> create(
      ExtensionsDefaultModule module,
      Provider<DefaultActivityManagerConfigurator> configuratorProvider) {
    return new ExtensionsDefaultModule_ProvideActivityManagerConfiguratorFactory(module, configuratorProvider);
  }
}
