/*
 * Turns the DccMatrixPluginImpl obtained from its provider into the DccMatrixPlugin interface
 * through the module's pass-through method, and does so on every get.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DccMatrixPluginImpl;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDccMatrixPluginFactory implements Factory<DccMatrixPlugin> {
  private final Provider<DccMatrixPluginImpl> dccMatrixPluginProvider;

  public DccDeviceControlModule_ProvideDccMatrixPluginFactory(
      Provider<DccMatrixPluginImpl> dccMatrixPluginProvider) {
    this.dccMatrixPluginProvider = dccMatrixPluginProvider;
  }

  @Override
  public DccMatrixPlugin get() {
    DccMatrixPlugin provided =
        DccDeviceControlModule.provideDccMatrixPlugin(dccMatrixPluginProvider.get());
    // A null implementation is reported here as a NullPointerException at lookup time, rather than
    // later at the point of use.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds a new factory around the given provider.
   */
  public static Factory<DccMatrixPlugin> create(
      Provider<DccMatrixPluginImpl> dccMatrixPluginProvider) {
    return new DccDeviceControlModule_ProvideDccMatrixPluginFactory(dccMatrixPluginProvider);
  }
}
