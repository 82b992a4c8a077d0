package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ActivitySerializer on each get call, so placeholder tracking is
 * not shared between instances it creates. Each new serializer gets a DeviceManager fetched from
 * the provider at that moment.
 */
public final class ActivitySerializer_Factory implements Factory<ActivitySerializer> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public ActivitySerializer_Factory(Provider<DeviceManager> deviceManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public ActivitySerializer get() {
    return new ActivitySerializer(deviceManagerProvider.get());
  }

  public static Factory<ActivitySerializer> create(Provider<DeviceManager> deviceManagerProvider) {
    return new ActivitySerializer_Factory(deviceManagerProvider);
  }
}
