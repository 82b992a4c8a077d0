/*
 * Supplies the DccDualModePlugin interface. On each get it fetches the DccDualModePluginImpl from
 * its provider and returns it through provideDccDualModePlugin, which hands it back unchanged.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DccDualModePluginImpl;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDccDualModePluginFactory implements Factory<DccDualModePlugin> {
  private final Provider<DccDualModePluginImpl> dccDualModePluginProvider;

  public DccDeviceControlModule_ProvideDccDualModePluginFactory(
      Provider<DccDualModePluginImpl> dccDualModePluginProvider) {
    this.dccDualModePluginProvider = dccDualModePluginProvider;
  }

  @Override
  public DccDualModePlugin get() {
    DccDualModePlugin provided =
        DccDeviceControlModule.provideDccDualModePlugin(dccDualModePluginProvider.get());
    // A provider that returns null makes this throw NullPointerException, so consumers never
    // receive a null plugin from this factory.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on each call, unlike the dependency-free sequence merger factory, which
   * reuses one instance.
   */
  public static Factory<DccDualModePlugin> create(
      Provider<DccDualModePluginImpl> dccDualModePluginProvider) {
    return new DccDeviceControlModule_ProvideDccDualModePluginFactory(dccDualModePluginProvider);
  }
}
