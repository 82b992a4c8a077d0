/*
 * Dagger factory whose shared INSTANCE, returned by create, builds a new
 * DeviceConfigurationRequestSerializer on every get call, so each call yields a separate Gson.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import dagger.internal.Factory;

public final class DeviceConfigurationRequestSerializer_Factory implements Factory<DeviceConfigurationRequestSerializer> {
  private static final DeviceConfigurationRequestSerializer_Factory INSTANCE = new DeviceConfigurationRequestSerializer_Factory();

  @Override
  public DeviceConfigurationRequestSerializer get() {
    return new DeviceConfigurationRequestSerializer();
  }

  public static Factory<DeviceConfigurationRequestSerializer> create() {
    return INSTANCE;
  }
}
