/*
 * Produces an AdapterWrapperInterface whenever get() is called. It hands the Context from its
 * provider to provideHdmiCecAdapterWrapper on the stored HdmiCecModule instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.hdmicec.AdapterWrapperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideHdmiCecAdapterWrapperFactory implements Factory<AdapterWrapperInterface> {
  /**
   * Must be non-null: get() calls a method on it, so a null module fails on the first get().
   */
  private final HdmiCecModule module;

  private final Provider<Context> contextProvider;

  public HdmiCecModule_ProvideHdmiCecAdapterWrapperFactory(HdmiCecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdapterWrapperInterface get() {
    // Callers receive only the interface type. A new module call is made on each get().
    AdapterWrapperInterface provided = module.provideHdmiCecAdapterWrapper(contextProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null wrapper from the module becomes a NullPointerException here.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<AdapterWrapperInterface> create(HdmiCecModule module,
      Provider<Context> contextProvider) {
    return new HdmiCecModule_ProvideHdmiCecAdapterWrapperFactory(module, contextProvider);
  }
}
