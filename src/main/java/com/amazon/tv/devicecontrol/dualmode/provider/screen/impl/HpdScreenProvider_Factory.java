/*
 * A Dagger factory that builds HpdScreenProvider from an HdmiCecApi provider. It passes the API
 * through the constructor and then again through the members injector.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HpdScreenProvider_Factory implements Factory<HpdScreenProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HpdScreenProvider_Factory(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  @Override
  public HpdScreenProvider get() {
    // Provider.get is called twice. If that provider is not scoped, the field can end up holding a
    // different instance from the one passed to the constructor.
    HpdScreenProvider instance = new HpdScreenProvider(cecAgentAdapterProvider.get());
    HpdScreenProvider_MembersInjector.injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
    return instance;
  }

  public static Factory<HpdScreenProvider> create(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HpdScreenProvider_Factory(cecAgentAdapterProvider);
  }

  /**
   * Skips the injector step, so the field holds only the constructor argument.
   */
  public static HpdScreenProvider newHpdScreenProvider(HdmiCecApi cecAgentAdapter) {
    return new HpdScreenProvider(cecAgentAdapter);
  }
}
