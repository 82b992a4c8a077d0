/*
 * Builds ChannelGuideLongPressReceiver objects for Dagger. get first calls the no-argument
 * constructor, which already injects activityManager from the global graph, and then overwrites
 * that field with this factory's provider value, so the provider's value is the one kept.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelGuideLongPressReceiver_Factory implements Factory<ChannelGuideLongPressReceiver> {
  private final Provider<ActivityManager> activityManagerProvider;

  public ChannelGuideLongPressReceiver_Factory(Provider<ActivityManager> activityManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public ChannelGuideLongPressReceiver get() {
    ChannelGuideLongPressReceiver instance = newChannelGuideLongPressReceiver();
    ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(instance, activityManagerProvider.get());
    return instance;
  }

  public static Factory<ChannelGuideLongPressReceiver> create(
      Provider<ActivityManager> activityManagerProvider) {
    return new ChannelGuideLongPressReceiver_Factory(activityManagerProvider);
  }

  /**
   * Uses the no-argument constructor, so the global injection inside that constructor still runs.
   */
  public static ChannelGuideLongPressReceiver newChannelGuideLongPressReceiver() {
    return new ChannelGuideLongPressReceiver();
  }
}
