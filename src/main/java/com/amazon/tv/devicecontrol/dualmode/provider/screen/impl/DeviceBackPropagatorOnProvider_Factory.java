/*
 * Dagger factory for DeviceBackPropagatorOnProvider. Each get() call asks the held HdmiCecApi
 * provider for a value and builds a new provider instance with it. create() wraps a given
 * HdmiCecApi provider in a new factory.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceBackPropagatorOnProvider_Factory implements Factory<DeviceBackPropagatorOnProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public DeviceBackPropagatorOnProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public DeviceBackPropagatorOnProvider get() {
    return new DeviceBackPropagatorOnProvider(hdmiCecApiProvider.get());
  }

  public static Factory<DeviceBackPropagatorOnProvider> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new DeviceBackPropagatorOnProvider_Factory(hdmiCecApiProvider);
  }
}
