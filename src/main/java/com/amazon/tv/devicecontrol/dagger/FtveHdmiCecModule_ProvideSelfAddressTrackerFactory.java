/*
 * Supplies an ISelfAddressTracker built from an HdmiCecApi by the module's
 * provideSelfAddressTracker method. The tracker therefore depends on the CEC API binding, and
 * asking for it also triggers creating the API if the API's own scope has not cached one.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveHdmiCecModule_ProvideSelfAddressTrackerFactory implements Factory<ISelfAddressTracker> {
  private final FtveHdmiCecModule module;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public FtveHdmiCecModule_ProvideSelfAddressTrackerFactory(FtveHdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.module = module;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public ISelfAddressTracker get() {
    // The HdmiCecApi is fetched from its provider on each call. A null tracker from the module
    // causes a NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.provideSelfAddressTracker(hdmiCecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelfAddressTracker> create(FtveHdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new FtveHdmiCecModule_ProvideSelfAddressTrackerFactory(module, hdmiCecApiProvider);
  }
}
