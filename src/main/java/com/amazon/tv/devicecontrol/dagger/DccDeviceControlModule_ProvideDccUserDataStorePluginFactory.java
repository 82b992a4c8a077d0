/*
 * Provides the DccUserDataStorePlugin binding by handing a DccUserDataStoreImpl from its provider
 * to DccDeviceControlModule.provideDccUserDataStorePlugin, so callers see only the plugin
 * interface.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DccUserDataStoreImpl;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDccUserDataStorePluginFactory
    implements Factory<DccUserDataStorePlugin> {
  private final Provider<DccUserDataStoreImpl> dccUserDataStoreProvider;

  public DccDeviceControlModule_ProvideDccUserDataStorePluginFactory(
      Provider<DccUserDataStoreImpl> dccUserDataStoreProvider) {
    this.dccUserDataStoreProvider = dccUserDataStoreProvider;
  }

  @Override
  public DccUserDataStorePlugin get() {
    // The implementation is resolved on every get() before the module method runs, and this
    // factory keeps no instance. A null return from the module fails fast with
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideDccUserDataStorePlugin(dccUserDataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DccUserDataStorePlugin> create(
      Provider<DccUserDataStoreImpl> dccUserDataStoreProvider) {
    return new DccDeviceControlModule_ProvideDccUserDataStorePluginFactory(dccUserDataStoreProvider);
  }
}
