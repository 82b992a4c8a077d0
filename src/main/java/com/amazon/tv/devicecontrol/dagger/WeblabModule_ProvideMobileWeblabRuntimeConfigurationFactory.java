/*
 * Supplies the weblab runtime configuration to the dependency graph. get() resolves a Context and
 * passes it to the static WeblabModule.provideMobileWeblabRuntimeConfiguration, then rejects a
 * null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory implements Factory<MobileWeblabRuntimeConfiguration> {
  private final Provider<Context> contextProvider;

  public WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileWeblabRuntimeConfiguration get() {
    // Each call builds a new configuration for the same working directory, since nothing is kept
    // between calls.
    MobileWeblabRuntimeConfiguration provided =
        WeblabModule.provideMobileWeblabRuntimeConfiguration(contextProvider.get());
    // A null configuration throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<MobileWeblabRuntimeConfiguration> create(Provider<Context> contextProvider) {
    return new WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory(contextProvider);
  }
}
