/*
 * Dagger members injector that sets the package-visible cecAgentAdapter field of
 * HdmiScreenStateProvider. injectMembers pulls a value from the provider on each call. The static
 * injectCecAgentAdapter sets a given value directly, and HdmiScreenStateProvider_Factory calls it
 * after construction.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HdmiScreenStateProvider_MembersInjector implements MembersInjector<HdmiScreenStateProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HdmiScreenStateProvider_MembersInjector(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  public static MembersInjector<HdmiScreenStateProvider> create(
      Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HdmiScreenStateProvider_MembersInjector(cecAgentAdapterProvider);
  }

  @Override
  public void injectMembers(HdmiScreenStateProvider instance) {
    injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
  }

  public static void injectCecAgentAdapter(HdmiScreenStateProvider instance,
      HdmiCecApi cecAgentAdapter) {
    // This direct assignment works because both classes share a package and the field is not
    // private.
    instance.cecAgentAdapter = cecAgentAdapter;
  }
}
