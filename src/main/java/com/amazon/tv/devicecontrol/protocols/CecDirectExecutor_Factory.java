/*
 * Dagger factory for CecDirectExecutor. Each get call pulls an HdmiCecApi and a GlobalSettings
 * from their providers at that moment and builds a new executor from them.
 */
package com.amazon.tv.devicecontrol.protocols;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecDirectExecutor_Factory implements Factory<CecDirectExecutor> {
  private final Provider<HdmiCecApi> cecApiProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  public CecDirectExecutor_Factory(Provider<HdmiCecApi> cecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider) {
    this.cecApiProvider = cecApiProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public CecDirectExecutor get() {
    // Each executor built here registers itself as an HDMI control listener on the GlobalSettings
    // it receives, so repeated get calls add one more listener each.
    return new CecDirectExecutor(cecApiProvider.get(), globalSettingsProvider.get());
  }

  /**
   * This static entry point only wraps the two providers; no executor is created until get is
   * called.
   */
  public static Factory<CecDirectExecutor> create(Provider<HdmiCecApi> cecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider) {
    return new CecDirectExecutor_Factory(cecApiProvider, globalSettingsProvider);
  }
}
