package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new receiver on every get(). Each instance needs its own register
 * call.
 */
public final class ChannelScanCompleteReceiver_Factory implements Factory<ChannelScanCompleteReceiver> {
  private final Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider;

  public ChannelScanCompleteReceiver_Factory(
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    this.liveTvSyncJobSchedulerProvider = liveTvSyncJobSchedulerProvider;
  }

  @Override
  public ChannelScanCompleteReceiver get() {
    return new ChannelScanCompleteReceiver(liveTvSyncJobSchedulerProvider.get());
  }

  public static Factory<ChannelScanCompleteReceiver> create(
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    return new ChannelScanCompleteReceiver_Factory(liveTvSyncJobSchedulerProvider);
  }
}
