/*
 * Supplies an OobeCableCompletionListener by reading the state bus, the context and the device
 * info from their providers and calling the static OobeListenersModule.oobeCableCompletionListener
 * with them. The module method builds a new listener on each get.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeListenersModule_OobeCableCompletionListenerFactory implements Factory<OobeCableCompletionListener> {
  private final Provider<IBus> stateBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public OobeListenersModule_OobeCableCompletionListenerFactory(Provider<IBus> stateBusProvider,
      Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.stateBusProvider = stateBusProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public OobeCableCompletionListener get() {
    // Arguments are resolved left to right, bus then context then device info, matching the module
    // method's parameters, so a provider that throws keeps the later ones from being queried.
    OobeCableCompletionListener provided = OobeListenersModule.oobeCableCompletionListener(stateBusProvider.get(), contextProvider.get(), deviceInfoProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only forwards to the constructor; the providers are not touched until get runs.
   */
  public static Factory<OobeCableCompletionListener> create(Provider<IBus> stateBusProvider,
      Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new OobeListenersModule_OobeCableCompletionListenerFactory(stateBusProvider, contextProvider, deviceInfoProvider);
  }
}
