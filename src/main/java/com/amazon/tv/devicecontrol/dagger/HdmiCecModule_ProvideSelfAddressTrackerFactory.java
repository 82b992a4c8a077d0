/*
 * Dagger factory for ISelfAddressTracker. It keeps providers for the feed bus, the HdmiCecApi and
 * the IActiveSourceCheckIn. get() resolves all three and passes them to
 * HdmiCecModule.provideSelfAddressTracker, which builds a SelfAddressTracker. Whether the tracker
 * and its check-in share one API instance depends on what those providers return.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideSelfAddressTrackerFactory implements Factory<ISelfAddressTracker> {
  private final HdmiCecModule module;

  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<IActiveSourceCheckIn> activeSourceCheckInProvider;

  public HdmiCecModule_ProvideSelfAddressTrackerFactory(HdmiCecModule module,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IActiveSourceCheckIn> activeSourceCheckInProvider) {
    this.module = module;
    this.feedBusProvider = feedBusProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.activeSourceCheckInProvider = activeSourceCheckInProvider;
  }

  @Override
  public ISelfAddressTracker get() {
    // Each get() makes the module construct a new SelfAddressTracker, so repeated calls do not
    // share tracker state. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSelfAddressTracker(
            feedBusProvider.get(), hdmiCecApiProvider.get(), activeSourceCheckInProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper taking the same three providers as the constructor, in the same order.
   */
  public static Factory<ISelfAddressTracker> create(HdmiCecModule module,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IActiveSourceCheckIn> activeSourceCheckInProvider) {
    return new HdmiCecModule_ProvideSelfAddressTrackerFactory(module, feedBusProvider, hdmiCecApiProvider, activeSourceCheckInProvider);
  }
}
