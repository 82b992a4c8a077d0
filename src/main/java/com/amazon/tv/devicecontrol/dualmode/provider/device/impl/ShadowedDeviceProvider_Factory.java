/*
 * Dagger factory with one shared instance, returned by create(), whose get() builds a new
 * ShadowedDeviceProvider on every call without injecting any arguments.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device.impl;

import dagger.internal.Factory;

public final class ShadowedDeviceProvider_Factory implements Factory<ShadowedDeviceProvider> {
  private static final ShadowedDeviceProvider_Factory INSTANCE = new ShadowedDeviceProvider_Factory();

  @Override
  public ShadowedDeviceProvider get() {
    return new ShadowedDeviceProvider();
  }

  public static Factory<ShadowedDeviceProvider> create() {
    return INSTANCE;
  }
}
