/*
 * Supplies IHdmiCecAgent: get() takes a Context from its provider and returns what
 * HdmiCecModule.provideHdmiCecAgent builds from it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideHdmiCecAgentFactory implements Factory<IHdmiCecAgent> {
  private final HdmiCecModule module;

  private final Provider<Context> contextProvider;

  public HdmiCecModule_ProvideHdmiCecAgentFactory(HdmiCecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IHdmiCecAgent get() {
    // A null agent from the module is rejected here with a NullPointerException instead of being
    // passed on to whatever injects it.
    return Preconditions.checkNotNull(
        module.provideHdmiCecAgent(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHdmiCecAgent> create(HdmiCecModule module,
      Provider<Context> contextProvider) {
    return new HdmiCecModule_ProvideHdmiCecAgentFactory(module, contextProvider);
  }
}
