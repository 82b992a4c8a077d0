/*
 * Sets the activityManager field of an existing ChannelGuideLongPressReceiver from a Provider.
 * injectMembers resolves the provider on each call and delegates to the static
 * injectActivityManager, which the factory also calls directly after constructing a receiver.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelGuideLongPressReceiver_MembersInjector implements MembersInjector<ChannelGuideLongPressReceiver> {
  private final Provider<ActivityManager> activityManagerProvider;

  public ChannelGuideLongPressReceiver_MembersInjector(
      Provider<ActivityManager> activityManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
  }

  public static MembersInjector<ChannelGuideLongPressReceiver> create(
      Provider<ActivityManager> activityManagerProvider) {
    return new ChannelGuideLongPressReceiver_MembersInjector(activityManagerProvider);
  }

  @Override
  public void injectMembers(ChannelGuideLongPressReceiver instance) {
    injectActivityManager(instance, activityManagerProvider.get());
  }

  /**
   * A plain assignment that replaces any value the receiver's constructor already set.
   */
  public static void injectActivityManager(ChannelGuideLongPressReceiver instance,
      ActivityManager activityManager) {
    instance.activityManager = activityManager;
  }
}
