/*
 * Dagger factory for InternalBusFeedbackProcessor that holds separate providers for the internal
 * event bus and the feed bus.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalBusFeedbackProcessor_Factory
    implements Factory<InternalBusFeedbackProcessor> {
  private final Provider<EventBusWrapper> internalEventBusProvider;
  private final Provider<IBus> feedBusProvider;

  public InternalBusFeedbackProcessor_Factory(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    this.internalEventBusProvider = internalEventBusProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public InternalBusFeedbackProcessor get() {
    // Both providers are asked on every get call, the internal bus first, and a new processor is
    // returned each time.
    return new InternalBusFeedbackProcessor(
        internalEventBusProvider.get(), feedBusProvider.get());
  }

  public static Factory<InternalBusFeedbackProcessor> create(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    // create does nothing beyond wrapping the two providers in a new factory instance.
    return new InternalBusFeedbackProcessor_Factory(
        internalEventBusProvider, feedBusProvider);
  }
}
