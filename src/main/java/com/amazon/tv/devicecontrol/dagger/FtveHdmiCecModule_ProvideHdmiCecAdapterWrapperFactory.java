/*
 * Produces an AdapterWrapperInterface whenever get() is called. It passes the Context from its
 * provider to provideHdmiCecAdapterWrapper on the stored FtveHdmiCecModule instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.hdmicec.AdapterWrapperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveHdmiCecModule_ProvideHdmiCecAdapterWrapperFactory implements Factory<AdapterWrapperInterface> {
  /**
   * Must be non-null: get() calls a method on it, so a null module fails on the first get().
   */
  private final FtveHdmiCecModule module;

  private final Provider<Context> contextProvider;

  public FtveHdmiCecModule_ProvideHdmiCecAdapterWrapperFactory(FtveHdmiCecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdapterWrapperInterface get() {
    // Callers see only the AdapterWrapperInterface type, whatever concrete class the module
    // returns. Each get() calls the module again.
    AdapterWrapperInterface provided = module.provideHdmiCecAdapterWrapper(contextProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null from the module is rejected with a NullPointerException.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<AdapterWrapperInterface> create(FtveHdmiCecModule module,
      Provider<Context> contextProvider) {
    return new FtveHdmiCecModule_ProvideHdmiCecAdapterWrapperFactory(module, contextProvider);
  }
}
