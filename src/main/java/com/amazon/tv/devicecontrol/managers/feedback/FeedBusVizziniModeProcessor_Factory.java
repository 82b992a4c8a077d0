/*
 * Dagger factory that builds FeedBusVizziniModeProcessor from a provider of the feed IBus. Each
 * get call asks the provider for the bus and constructs a new processor, while create only wraps
 * the provider in a new factory.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBusVizziniModeProcessor_Factory
    implements Factory<FeedBusVizziniModeProcessor> {
  private final Provider<IBus> providerFeedBusProvider;

  public FeedBusVizziniModeProcessor_Factory(Provider<IBus> providerFeedBusProvider) {
    this.providerFeedBusProvider = providerFeedBusProvider;
  }

  @Override
  public FeedBusVizziniModeProcessor get() {
    return new FeedBusVizziniModeProcessor(providerFeedBusProvider.get());
  }

  public static Factory<FeedBusVizziniModeProcessor> create(
      Provider<IBus> providerFeedBusProvider) {
    return new FeedBusVizziniModeProcessor_Factory(providerFeedBusProvider);
  }
}
