/*
 * Supplies ProvidersFactory instances by resolving a state bus, a feed bus and a PowerManager from
 * providers and passing them to the static FtveProvidersModule.provideProvideManager, which builds
 * a new FtveProvidersFactory on each get.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.os.PowerManager;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveProvidersModule_ProvideProvideManagerFactory implements Factory<ProvidersFactory> {
  /**
   * The two IBus providers have the same type, so only their position in the constructor and in
   * get distinguishes them; mixing up the order compiles and silently swaps the buses.
   */
  private final Provider<IBus> stateBusProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<PowerManager> powerManagerProvider;

  public FtveProvidersModule_ProvideProvideManagerFactory(Provider<IBus> stateBusProvider,
      Provider<IBus> feedBusProvider, Provider<PowerManager> powerManagerProvider) {
    this.stateBusProvider = stateBusProvider;
    this.feedBusProvider = feedBusProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public ProvidersFactory get() {
    return Preconditions.checkNotNull(
        FtveProvidersModule.provideProvideManager(
            stateBusProvider.get(), feedBusProvider.get(), powerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProvidersFactory> create(Provider<IBus> stateBusProvider,
      Provider<IBus> feedBusProvider, Provider<PowerManager> powerManagerProvider) {
    return new FtveProvidersModule_ProvideProvideManagerFactory(
        stateBusProvider, feedBusProvider, powerManagerProvider);
  }
}
