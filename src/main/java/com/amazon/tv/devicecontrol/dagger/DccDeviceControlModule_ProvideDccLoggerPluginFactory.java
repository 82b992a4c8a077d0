/*
 * Exposes the DccLoggerImpl from its provider as a DccLoggerPlugin, calling the provider again on
 * each get. The module method adds no behaviour beyond the change of type.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DccLoggerImpl;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDccLoggerPluginFactory implements Factory<DccLoggerPlugin> {
  private final Provider<DccLoggerImpl> dccLoggerProvider;

  public DccDeviceControlModule_ProvideDccLoggerPluginFactory(
      Provider<DccLoggerImpl> dccLoggerProvider) {
    this.dccLoggerProvider = dccLoggerProvider;
  }

  @Override
  public DccLoggerPlugin get() {
    DccLoggerPlugin provided =
        DccDeviceControlModule.provideDccLoggerPlugin(dccLoggerProvider.get());
    // A null from the provider, passed on by the module method, ends in a NullPointerException
    // with a fixed message rather than a null logger.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<DccLoggerPlugin> create(Provider<DccLoggerImpl> dccLoggerProvider) {
    return new DccDeviceControlModule_ProvideDccLoggerPluginFactory(dccLoggerProvider);
  }
}
