/*
 * Supplies a FeedBusFeedbackProcessor from a static module method with no inputs, so a single
 * shared factory instance serves all callers.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory implements Factory<FeedBusFeedbackProcessor> {
  private static final DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory INSTANCE = new DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory();

  @Override
  public FeedBusFeedbackProcessor get() {
    // Nothing is cached here: every get() calls the module method again, and a null result is
    // rejected.
    FeedBusFeedbackProcessor provided = DeviceControlModule.provideFeedBusFeedbackProcessor();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBusFeedbackProcessor> create() {
    return INSTANCE;
  }
}
