/*
 * Supplies HdmiCecExecutor instances to Dagger, each built on an HdmiCecApi from the stored
 * provider.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiCecExecutor_Factory implements Factory<HdmiCecExecutor> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HdmiCecExecutor_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdmiCecExecutor get() {
    // Each call constructs a new executor, which starts its own worker thread.
    return new HdmiCecExecutor(hdmiCecApiProvider.get());
  }

  public static Factory<HdmiCecExecutor> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HdmiCecExecutor_Factory(hdmiCecApiProvider);
  }
}
