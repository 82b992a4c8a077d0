/*
 * Dagger factory for HdmiCecApi, which the check-in, self-address tracker and direct-executor
 * factories take as a provider. It holds four providers: the agent, the device-info mapper, a
 * Context and an AndroidFactory. On each get() it pulls one value from each and passes them to
 * HdmiCecModule.provideHdmiCecApi, which wraps the agent and builds an HdmiCecCommandSender.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideHdmiCecApiFactory implements Factory<HdmiCecApi> {
  private final HdmiCecModule module;

  private final Provider<IHdmiCecAgent> hdmiCecAgentProvider;

  private final Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AndroidFactory> androidFactoryProvider;

  public HdmiCecModule_ProvideHdmiCecApiFactory(HdmiCecModule module,
      Provider<IHdmiCecAgent> hdmiCecAgentProvider,
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<Context> contextProvider, Provider<AndroidFactory> androidFactoryProvider) {
    this.module = module;
    this.hdmiCecAgentProvider = hdmiCecAgentProvider;
    this.hdmiDeviceInfoMapperProvider = hdmiDeviceInfoMapperProvider;
    this.contextProvider = contextProvider;
    this.androidFactoryProvider = androidFactoryProvider;
  }

  @Override
  public HdmiCecApi get() {
    // Providers are resolved in the order agent, mapper, context, Android factory, matching the
    // module method's parameter order. Every call builds a new sender, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHdmiCecApi(
            hdmiCecAgentProvider.get(),
            hdmiDeviceInfoMapperProvider.get(),
            contextProvider.get(),
            androidFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four providers as the constructor, in the same order.
   */
  public static Factory<HdmiCecApi> create(HdmiCecModule module,
      Provider<IHdmiCecAgent> hdmiCecAgentProvider,
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<Context> contextProvider, Provider<AndroidFactory> androidFactoryProvider) {
    return new HdmiCecModule_ProvideHdmiCecApiFactory(module, hdmiCecAgentProvider, hdmiDeviceInfoMapperProvider, contextProvider, androidFactoryProvider);
  }
}
