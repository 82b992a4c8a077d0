/*
 * Sets the package-visible cecAgentAdapter field of an existing HdcpRepeaterScreenProvider.
 * injectMembers fetches a value from the held provider, while the static injectCecAgentAdapter
 * performs the write itself so the factory can call it directly.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HdcpRepeaterScreenProvider_MembersInjector implements MembersInjector<HdcpRepeaterScreenProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HdcpRepeaterScreenProvider_MembersInjector(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  public static MembersInjector<HdcpRepeaterScreenProvider> create(
      Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HdcpRepeaterScreenProvider_MembersInjector(cecAgentAdapterProvider);
  }

  @Override
  public void injectMembers(HdcpRepeaterScreenProvider instance) {
    injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
  }

  public static void injectCecAgentAdapter(HdcpRepeaterScreenProvider instance,
      HdmiCecApi cecAgentAdapter) {
    // Overwrites whatever the constructor stored; this direct field access compiles only because
    // both classes share a package.
    instance.cecAgentAdapter = cecAgentAdapter;
  }
}
