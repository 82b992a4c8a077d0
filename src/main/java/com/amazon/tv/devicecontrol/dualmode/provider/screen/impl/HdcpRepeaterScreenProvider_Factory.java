/*
 * Dagger factory for HdcpRepeaterScreenProvider. get() builds the provider with an HdmiCecApi and
 * then sets its cecAgentAdapter field again through the members injector.
 * newHdcpRepeaterScreenProvider offers the constructor-only path.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdcpRepeaterScreenProvider_Factory implements Factory<HdcpRepeaterScreenProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HdcpRepeaterScreenProvider_Factory(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  @Override
  public HdcpRepeaterScreenProvider get() {
    HdcpRepeaterScreenProvider instance = new HdcpRepeaterScreenProvider(cecAgentAdapterProvider.get());
    // The field is written with a second value taken from the provider, replacing the one the
    // constructor stored. With a provider that returns a new object on each call, the two values
    // differ.
    HdcpRepeaterScreenProvider_MembersInjector.injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
    return instance;
  }

  public static Factory<HdcpRepeaterScreenProvider> create(
      Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HdcpRepeaterScreenProvider_Factory(cecAgentAdapterProvider);
  }

  /**
   * Creates the provider through its constructor only, without members injection.
   */
  public static HdcpRepeaterScreenProvider newHdcpRepeaterScreenProvider(HdmiCecApi adapter) {
    return new HdcpRepeaterScreenProvider(adapter);
  }
}
