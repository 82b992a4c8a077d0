/*
 * Sets the feedBus field of a DisplayStatusReceiver that already exists. injectMembers takes the
 * bus from the held provider, while the static injectFeedBus takes a bus the caller supplies,
 * which is how the factory uses it.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayStatusReceiver_MembersInjector implements MembersInjector<DisplayStatusReceiver> {
  private final Provider<IBus> feedBusProvider;
  
  public DisplayStatusReceiver_MembersInjector(Provider<IBus> feedBusProvider) {
    this.feedBusProvider = feedBusProvider;
  }

  public static MembersInjector<DisplayStatusReceiver> create(Provider<IBus> feedBusProvider) {
    return new DisplayStatusReceiver_MembersInjector(feedBusProvider);
  }

  @Override
  public void injectMembers(DisplayStatusReceiver instance) {
    injectFeedBus(instance, feedBusProvider.get());
  }

  public static void injectFeedBus(DisplayStatusReceiver instance, IBus feedBus) {
    // Writes the field directly, so the receiver's feedBus must stay visible to this package.
    instance.feedBus = feedBus;
  }
}
