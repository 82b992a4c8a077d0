/*
 * Supplies an HdmiCecApi through the module's provideHdmiCecApi method, which needs four
 * dependencies: the CEC agent, the device-info mapper, a Context and an AndroidFactory. The
 * constructor only stores the providers. Nothing is resolved until get(), which pulls each
 * dependency again on every call and builds a new API object unless the binding's scope caches it.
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

public final class FtveHdmiCecModule_ProvideHdmiCecApiFactory implements Factory<HdmiCecApi> {
  private final FtveHdmiCecModule module;

  private final Provider<IHdmiCecAgent> hdmiCecAgentProvider;

  private final Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AndroidFactory> androidFactoryProvider;

  /**
   * Storing Provider objects rather than instances defers building the agent and mapper until
   * get() runs, so this factory can be created before those graphs are ready.
   */
  public FtveHdmiCecModule_ProvideHdmiCecApiFactory(FtveHdmiCecModule module,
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
    // The arguments are evaluated left to right: agent, mapper, context, then AndroidFactory. That
    // order matters only if one provider's construction has side effects the others depend on. A
    // null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHdmiCecApi(hdmiCecAgentProvider.get(), hdmiDeviceInfoMapperProvider.get(), contextProvider.get(), androidFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiCecApi> create(FtveHdmiCecModule module,
      Provider<IHdmiCecAgent> hdmiCecAgentProvider,
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<Context> contextProvider, Provider<AndroidFactory> androidFactoryProvider) {
    return new FtveHdmiCecModule_ProvideHdmiCecApiFactory(module, hdmiCecAgentProvider, hdmiDeviceInfoMapperProvider, contextProvider, androidFactoryProvider);
  }
}
