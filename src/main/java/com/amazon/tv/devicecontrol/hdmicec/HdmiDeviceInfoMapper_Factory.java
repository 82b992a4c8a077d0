/*
 * Dagger factory that builds an HdmiDeviceInfoMapper around the bus its provider supplies.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiDeviceInfoMapper_Factory implements Factory<HdmiDeviceInfoMapper> {
  private final Provider<IBus> feedBusProvider;

  public HdmiDeviceInfoMapper_Factory(Provider<IBus> feedBusProvider) {
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public HdmiDeviceInfoMapper get() {
    // Each get builds a fresh mapper with its own map and listener list, though the scanned flag
    // stays shared.
    return new HdmiDeviceInfoMapper(feedBusProvider.get());
  }

  public static Factory<HdmiDeviceInfoMapper> create(Provider<IBus> feedBusProvider) {
    return new HdmiDeviceInfoMapper_Factory(feedBusProvider);
  }
}
