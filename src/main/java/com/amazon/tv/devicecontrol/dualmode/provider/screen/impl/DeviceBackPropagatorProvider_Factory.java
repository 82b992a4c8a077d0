/*
 * Dagger factory for DeviceBackPropagatorProvider, which needs no dependencies. create() therefore
 * always returns one shared factory, while get() builds a new provider on every call.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import dagger.internal.Factory;

public final class DeviceBackPropagatorProvider_Factory implements Factory<DeviceBackPropagatorProvider> {
  private static final DeviceBackPropagatorProvider_Factory INSTANCE = new DeviceBackPropagatorProvider_Factory();

  @Override
  public DeviceBackPropagatorProvider get() {
    return new DeviceBackPropagatorProvider();
  }

  public static Factory<DeviceBackPropagatorProvider> create() {
    return INSTANCE;
  }
}
