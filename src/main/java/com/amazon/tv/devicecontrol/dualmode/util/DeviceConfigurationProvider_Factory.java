/*
 * Dagger factory: create() returns one shared factory instance, and each get() on it builds a new,
 * stateless DeviceConfigurationProvider.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import dagger.internal.Factory;

public final class DeviceConfigurationProvider_Factory implements Factory<DeviceConfigurationProvider> {
  private static final DeviceConfigurationProvider_Factory INSTANCE = new DeviceConfigurationProvider_Factory();

  @Override
  public DeviceConfigurationProvider get() {
    return new DeviceConfigurationProvider();
  }

  public static Factory<DeviceConfigurationProvider> create() {
    return INSTANCE;
  }
}
