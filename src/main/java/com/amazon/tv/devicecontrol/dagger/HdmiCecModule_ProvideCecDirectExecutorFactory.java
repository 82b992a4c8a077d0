/*
 * Dagger factory that yields a CecDirectExecutor. It pulls an HdmiCecApi and GlobalSettings from
 * their providers and passes them to HdmiCecModule.provideCecDirectExecutor. The factory caches
 * nothing, so each get() asks both providers again and calls the module again.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideCecDirectExecutorFactory implements Factory<CecDirectExecutor> {
  private final HdmiCecModule module;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  public HdmiCecModule_ProvideCecDirectExecutorFactory(HdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<GlobalSettings> globalSettingsProvider) {
    this.module = module;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public CecDirectExecutor get() {
    // Both providers are queried in argument order before the module call. A null result makes
    // checkNotNull throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideCecDirectExecutor(hdmiCecApiProvider.get(), globalSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<CecDirectExecutor> create(HdmiCecModule module,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<GlobalSettings> globalSettingsProvider) {
    return new HdmiCecModule_ProvideCecDirectExecutorFactory(module, hdmiCecApiProvider, globalSettingsProvider);
  }
}
