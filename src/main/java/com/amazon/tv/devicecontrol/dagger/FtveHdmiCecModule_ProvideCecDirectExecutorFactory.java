/*
 * Supplies a CecDirectExecutor to Dagger by delegating to the module's provideCecDirectExecutor
 * method. Each get() call asks both providers for a fresh HdmiCecApi and GlobalSettings and passes
 * them in that order. The factory keeps no built instance, so any reuse depends on how the binding
 * is scoped.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveHdmiCecModule_ProvideCecDirectExecutorFactory implements Factory<CecDirectExecutor> {
  private final FtveHdmiCecModule module;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  public FtveHdmiCecModule_ProvideCecDirectExecutorFactory(FtveHdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<GlobalSettings> globalSettingsProvider) {
    this.module = module;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public CecDirectExecutor get() {
    // Both provider calls run before the module method, so a failure in either one surfaces here
    // first. A null result throws NullPointerException with this message because the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideCecDirectExecutor(hdmiCecApiProvider.get(), globalSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CecDirectExecutor> create(FtveHdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<GlobalSettings> globalSettingsProvider) {
    return new FtveHdmiCecModule_ProvideCecDirectExecutorFactory(module, hdmiCecApiProvider, globalSettingsProvider);
  }
}
