/*
 * Builds DisplayStatusReceiver instances for the Dagger graph. The receiver is created through its
 * no-argument constructor, and its feedBus field is then filled from the held provider by way of
 * the members injector.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for {@link DisplayStatusReceiver}.
 */
public final class DisplayStatusReceiver_Factory implements Factory<DisplayStatusReceiver> {
  private final Provider<IBus> feedBusProvider;
  
  public DisplayStatusReceiver_Factory(Provider<IBus> feedBusProvider) {
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public DisplayStatusReceiver get() {
    DisplayStatusReceiver instance = newDisplayStatusReceiver();
    // The bus is assigned only after construction, so the receiver's constructor cannot use it.
    // The provider is consulted again on every get call.
    DisplayStatusReceiver_MembersInjector.injectFeedBus(instance, feedBusProvider.get());
    return instance;
  }

  public static Factory<DisplayStatusReceiver> create(Provider<IBus> feedBusProvider) {
    return new DisplayStatusReceiver_Factory(feedBusProvider);
  }

  public static DisplayStatusReceiver newDisplayStatusReceiver() {
    return new DisplayStatusReceiver();
  }
}
