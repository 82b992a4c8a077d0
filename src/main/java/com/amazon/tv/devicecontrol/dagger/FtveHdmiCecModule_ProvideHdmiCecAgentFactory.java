/*
 * Builds an IHdmiCecAgent by handing the current Context from its provider to the module's
 * provideHdmiCecAgent method, once per get() call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveHdmiCecModule_ProvideHdmiCecAgentFactory implements Factory<IHdmiCecAgent> {
  private final FtveHdmiCecModule module;

  private final Provider<Context> contextProvider;

  public FtveHdmiCecModule_ProvideHdmiCecAgentFactory(FtveHdmiCecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IHdmiCecAgent get() {
    // A null agent from the module is turned into a NullPointerException here, so callers of get()
    // never see null.
    return Preconditions.checkNotNull(
        module.provideHdmiCecAgent(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHdmiCecAgent> create(FtveHdmiCecModule module,
      Provider<Context> contextProvider) {
    return new FtveHdmiCecModule_ProvideHdmiCecAgentFactory(module, contextProvider);
  }
}
