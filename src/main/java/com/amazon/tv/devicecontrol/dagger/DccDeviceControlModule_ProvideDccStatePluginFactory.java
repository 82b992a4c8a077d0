/*
 * Supplies the DccStatePlugin binding as a Dagger Factory by passing a DccStatePluginImpl from the
 * held provider to DccDeviceControlModule.provideDccStatePlugin and rejecting a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DccStatePluginImpl;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDccStatePluginFactory implements Factory<DccStatePlugin> {
  private final Provider<DccStatePluginImpl> dccStatePluginProvider;

  public DccDeviceControlModule_ProvideDccStatePluginFactory(
      Provider<DccStatePluginImpl> dccStatePluginProvider) {
    this.dccStatePluginProvider = dccStatePluginProvider;
  }

  @Override
  public DccStatePlugin get() {
    // Each call takes a value from the provider and runs the module method again, and nothing is
    // cached here, so any reuse depends on the provider's scope. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideDccStatePlugin(dccStatePluginProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DccStatePlugin> create(
      Provider<DccStatePluginImpl> dccStatePluginProvider) {
    return new DccDeviceControlModule_ProvideDccStatePluginFactory(dccStatePluginProvider);
  }
}
