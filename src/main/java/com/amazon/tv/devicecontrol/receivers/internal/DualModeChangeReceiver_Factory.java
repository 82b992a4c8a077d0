/*
 * Dagger factory that creates a DualModeChangeReceiver with its no-argument constructor. It then
 * fills the mode listener manager and feed bus fields through the members injector's static
 * helpers.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualModeChangeReceiver_Factory implements Factory<DualModeChangeReceiver> {
  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  private final Provider<IBus> feedBusProvider;

  public DualModeChangeReceiver_Factory(Provider<ModeListenerManager> modeListenerManagerProvider,
      Provider<IBus> feedBusProvider) {
    this.modeListenerManagerProvider = modeListenerManagerProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public DualModeChangeReceiver get() {
    // Both fields are set before the receiver is returned, so a caller can register it straight
    // away. Each get builds a new receiver and queries both providers again, yet all such
    // receivers share the one static listener token.
    DualModeChangeReceiver instance = newDualModeChangeReceiver();
    DualModeChangeReceiver_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    DualModeChangeReceiver_MembersInjector.injectFeedBus(instance, feedBusProvider.get());
    return instance;
  }

  public static Factory<DualModeChangeReceiver> create(
      Provider<ModeListenerManager> modeListenerManagerProvider, Provider<IBus> feedBusProvider) {
    return new DualModeChangeReceiver_Factory(modeListenerManagerProvider, feedBusProvider);
  }

  public static DualModeChangeReceiver newDualModeChangeReceiver() {
    return new DualModeChangeReceiver();
  }
}
