/*
 * Dagger factory for FeedBusFeedbackProcessor, which needs no dependencies: create always returns
 * one shared factory, and each get call builds a new processor.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import dagger.internal.Factory;

public final class FeedBusFeedbackProcessor_Factory implements Factory<FeedBusFeedbackProcessor> {
  private static final FeedBusFeedbackProcessor_Factory INSTANCE =
      new FeedBusFeedbackProcessor_Factory();

  @Override
  public FeedBusFeedbackProcessor get() {
    return new FeedBusFeedbackProcessor();
  }

  public static Factory<FeedBusFeedbackProcessor> create() {
    return INSTANCE;
  }
}
