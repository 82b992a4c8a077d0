/*
 * Dagger factory that builds a SelfAddressTracker from three injected providers: the feed bus, the
 * HDMI-CEC API and the active-source check-in. Each get() pulls fresh values from those providers
 * and constructs a new tracker. Because the constructor subscribes to the bus and reads the
 * address immediately, every call to get() has those side effects.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfAddressTracker_Factory implements Factory<SelfAddressTracker> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<IActiveSourceCheckIn> activeSourceCheckInProvider;

  public SelfAddressTracker_Factory(
      Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IActiveSourceCheckIn> activeSourceCheckInProvider) {
    this.feedBusProvider = feedBusProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.activeSourceCheckInProvider = activeSourceCheckInProvider;
  }

  @Override
  public SelfAddressTracker get() {
    return new SelfAddressTracker(
        feedBusProvider.get(),
        hdmiCecApiProvider.get(),
        activeSourceCheckInProvider.get());
  }

  public static Factory<SelfAddressTracker> create(
      Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IActiveSourceCheckIn> activeSourceCheckInProvider) {
    return new SelfAddressTracker_Factory(
        feedBusProvider, hdmiCecApiProvider, activeSourceCheckInProvider);
  }
}
