/*
 * Dagger factory whose shared INSTANCE creates a new DeviceSerializer on each get call.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import dagger.internal.Factory;

public final class DeviceSerializer_Factory implements Factory<DeviceSerializer> {
  private static final DeviceSerializer_Factory INSTANCE = new DeviceSerializer_Factory();

  @Override
  public DeviceSerializer get() {
    return new DeviceSerializer();
  }

  public static Factory<DeviceSerializer> create() {
    return INSTANCE;
  }
}
