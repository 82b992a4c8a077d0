/*
 * Dagger factory that creates a fresh CecDeviceMonitor from the HdmiCecApi provider on every get.
 * A monitor runs only once, so each new monitoring session takes a new instance.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecDeviceMonitor_Factory implements Factory<CecDeviceMonitor> {
  private final Provider<HdmiCecApi> cecApiProvider;

  public CecDeviceMonitor_Factory(Provider<HdmiCecApi> cecApiProvider) {
    this.cecApiProvider = cecApiProvider;
  }

  @Override
  public CecDeviceMonitor get() {
    return new CecDeviceMonitor(cecApiProvider.get());
  }

  public static Factory<CecDeviceMonitor> create(Provider<HdmiCecApi> cecApiProvider) {
    return new CecDeviceMonitor_Factory(cecApiProvider);
  }
}
