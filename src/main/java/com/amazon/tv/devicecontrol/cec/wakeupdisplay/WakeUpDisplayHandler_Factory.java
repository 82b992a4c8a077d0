/*
 * Dagger factory for WakeUpDisplayHandler. It stores three providers, and each get() builds a
 * fresh handler from whatever those providers return at that moment, with no caching. The static
 * create method is the same as calling the constructor and returns the result as a Factory.
 */
package com.amazon.tv.devicecontrol.cec.wakeupdisplay;

import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WakeUpDisplayHandler_Factory implements Factory<WakeUpDisplayHandler> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<PowerManagerApi> powerManagerApiProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  public WakeUpDisplayHandler_Factory(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PowerManagerApi> powerManagerApiProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.powerManagerApiProvider = powerManagerApiProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
  }

  @Override
  public WakeUpDisplayHandler get() {
    // The providers are read at each get() call, not in the constructor, so dependencies are
    // resolved only when a handler is actually built.
    return new WakeUpDisplayHandler(hdmiCecApiProvider.get(), powerManagerApiProvider.get(), selfAddressTrackerProvider.get());
  }

  public static Factory<WakeUpDisplayHandler> create(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PowerManagerApi> powerManagerApiProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider) {
    return new WakeUpDisplayHandler_Factory(hdmiCecApiProvider, powerManagerApiProvider, selfAddressTrackerProvider);
  }
}
