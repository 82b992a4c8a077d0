/*
 * Dagger members injector that sets the modeListenerManager and feedBus fields of an existing
 * DualModeChangeReceiver from two providers. Its static helpers are also used by
 * DualModeChangeReceiver_Factory.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DualModeChangeReceiver_MembersInjector implements MembersInjector<DualModeChangeReceiver> {
  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  private final Provider<IBus> feedBusProvider;

  public DualModeChangeReceiver_MembersInjector(
      Provider<ModeListenerManager> modeListenerManagerProvider, Provider<IBus> feedBusProvider) {
    this.modeListenerManagerProvider = modeListenerManagerProvider;
    this.feedBusProvider = feedBusProvider;
  }

  public static MembersInjector<DualModeChangeReceiver> create(
      Provider<ModeListenerManager> modeListenerManagerProvider, Provider<IBus> feedBusProvider) {
    return new DualModeChangeReceiver_MembersInjector(modeListenerManagerProvider, feedBusProvider);
  }

  @Override
  public void injectMembers(DualModeChangeReceiver instance) {
    // Both fields have to be assigned before the receiver is used. register dereferences the
    // manager and onModeChanged the bus, so calling either on a receiver that was never injected
    // hits a null field.
    injectModeListenerManager(instance, modeListenerManagerProvider.get());
    injectFeedBus(instance, feedBusProvider.get());
  }

  public static void injectModeListenerManager(DualModeChangeReceiver instance,
      ModeListenerManager modeListenerManager) {
    // Plain field writes, possible only because the fields are package-private in this package.
    instance.modeListenerManager = modeListenerManager;
  }

  public static void injectFeedBus(DualModeChangeReceiver instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }
}
