/*
 * Builds an ArcusConfiguration by resolving an IRemoteConfigurationManager and passing it to a
 * static module method. This happens on every get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidesArcusConfigurationFactory implements Factory<ArcusConfiguration> {
  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  public DeviceControlModule_ProvidesArcusConfigurationFactory(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public ArcusConfiguration get() {
    // The configuration manager is fetched each time. A null configuration from the module makes
    // checkNotNull throw a NullPointerException.
    ArcusConfiguration provided = DeviceControlModule.providesArcusConfiguration(remoteConfigurationManagerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Only the manager provider is stored because the module method is static.
   */
  public static Factory<ArcusConfiguration> create(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new DeviceControlModule_ProvidesArcusConfigurationFactory(remoteConfigurationManagerProvider);
  }
}
