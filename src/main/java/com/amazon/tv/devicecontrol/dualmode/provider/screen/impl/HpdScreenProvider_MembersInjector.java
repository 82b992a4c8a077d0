/*
 * A Dagger members injector that sets HpdScreenProvider's package-private cecAgentAdapter field on
 * an existing instance. For injectMembers it fetches the value from its provider; the static
 * helper takes the value directly, and the factory calls that helper too.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HpdScreenProvider_MembersInjector implements MembersInjector<HpdScreenProvider> {
  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  public HpdScreenProvider_MembersInjector(Provider<HdmiCecApi> cecAgentAdapterProvider) {
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
  }

  @Override
  public void injectMembers(HpdScreenProvider instance) {
    injectCecAgentAdapter(instance, cecAgentAdapterProvider.get());
  }

  public static MembersInjector<HpdScreenProvider> create(
      Provider<HdmiCecApi> cecAgentAdapterProvider) {
    return new HpdScreenProvider_MembersInjector(cecAgentAdapterProvider);
  }

  /**
   * The direct field write works because this class is in the same package as HpdScreenProvider.
   * It overwrites the value set by the constructor, and a null argument is stored as is.
   */
  public static void injectCecAgentAdapter(HpdScreenProvider instance, HdmiCecApi cecAgentAdapter) {
    instance.cecAgentAdapter = cecAgentAdapter;
  }
}
