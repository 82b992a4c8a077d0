/*
 * Builds an InternalBusFeedbackProcessor from two buses, an EventBusWrapper and an IBus. Each bus
 * is fetched from its own provider when get() runs and passed to a static module method. Nothing
 * is cached here, so every get() yields whatever the module returns for that call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory implements Factory<InternalBusFeedbackProcessor> {
  /**
   * Source of the first argument, kept as a provider so the bus is only requested when get() runs.
   */
  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<IBus> feedBusProvider;

  public DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory(Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    this.internalEventBusProvider = internalEventBusProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public InternalBusFeedbackProcessor get() {
    // The wrapper bus is requested before the feed bus. A null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(DeviceControlModule.provideInternalBusFeedbackProcessor(internalEventBusProvider.get(), feedBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InternalBusFeedbackProcessor> create(Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    return new DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory(internalEventBusProvider, feedBusProvider);
  }
}
