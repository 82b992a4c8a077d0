/*
 * Dagger factory for HdmiScreenStateProvider. get() constructs the provider with one HdmiCecApi
 * from the injected provider, then sets cecAgentAdapter again from a second get() call, so the
 * field ends up holding the second value. create and newHdmiScreenStateProvider are static helpers
 * that build the factory and the instance.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiScreenStateProvider_Factory implements Factory<HdmiScreenStateProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HdmiScreenStateProvider_Factory(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  @Override
  public HdmiScreenStateProvider get() {
    HdmiScreenStateProvider instance = newHdmiScreenStateProvider(cecAgentAdapterProvider.get());
    HdmiScreenStateProvider_MembersInjector.injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
    return instance;
  }

  public static Factory<HdmiScreenStateProvider> create(
      Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HdmiScreenStateProvider_Factory(cecAgentAdapterProvider);
  }

  public static HdmiScreenStateProvider newHdmiScreenStateProvider(HdmiCecApi cecAgentAdapter) {
    return new HdmiScreenStateProvider(cecAgentAdapter);
  }
}
