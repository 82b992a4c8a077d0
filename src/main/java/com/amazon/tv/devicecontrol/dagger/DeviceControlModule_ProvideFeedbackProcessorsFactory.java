/*
 * Assembles a map from String keys to IFeedbackProcessor by passing three processors to a static
 * module method: an internal-bus processor, a feed-bus processor and a Vizzini-mode feed-bus
 * processor. The keys are chosen inside that method, not here. Providers are resolved only in
 * get(), and each call yields a new map built from whatever instances the providers return. A null
 * map is rejected with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFeedbackProcessorsFactory implements Factory<Map<String, IFeedbackProcessor>> {
  private final Provider<InternalBusFeedbackProcessor> internalBusFeedbackProcessorProvider;

  /**
   * FeedBusFeedbackProcessor is also supplied on its own by
   * DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory. Whether this provider is that
   * factory is decided by whoever calls create(), not here.
   */
  private final Provider<FeedBusFeedbackProcessor> feedBusFeedbackProcessorProvider;

  private final Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  public DeviceControlModule_ProvideFeedbackProcessorsFactory(
      Provider<InternalBusFeedbackProcessor> internalBusFeedbackProcessorProvider,
      Provider<FeedBusFeedbackProcessor> feedBusFeedbackProcessorProvider,
      Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider) {
    this.internalBusFeedbackProcessorProvider = internalBusFeedbackProcessorProvider;
    this.feedBusFeedbackProcessorProvider = feedBusFeedbackProcessorProvider;
    this.feedBusVizziniModeProcessorProvider = feedBusVizziniModeProcessorProvider;
  }

  @Override
  public Map<String, IFeedbackProcessor> get() {
    // Arguments go in the order internal bus, feed bus, Vizzini mode, matching the module method's
    // parameter order.
    Map<String, IFeedbackProcessor> provided = DeviceControlModule.provideFeedbackProcessors(internalBusFeedbackProcessorProvider.get(), feedBusFeedbackProcessorProvider.get(), feedBusVizziniModeProcessorProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, IFeedbackProcessor>> create(
      Provider<InternalBusFeedbackProcessor> internalBusFeedbackProcessorProvider,
      Provider<FeedBusFeedbackProcessor> feedBusFeedbackProcessorProvider,
      Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider) {
    return new DeviceControlModule_ProvideFeedbackProcessorsFactory(internalBusFeedbackProcessorProvider, feedBusFeedbackProcessorProvider, feedBusVizziniModeProcessorProvider);
  }
}
