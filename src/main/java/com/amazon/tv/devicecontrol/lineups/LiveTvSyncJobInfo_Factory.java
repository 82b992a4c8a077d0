/*
 * Creates a LiveTvSyncJobInfo from a Context pulled from the provider on each get call, so each
 * call returns a new instance. create only wraps the provider in this factory.
 */
package com.amazon.tv.devicecontrol.lineups;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTvSyncJobInfo_Factory implements Factory<LiveTvSyncJobInfo> {
  private final Provider<Context> contextProvider;

  public LiveTvSyncJobInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveTvSyncJobInfo get() {
    return new LiveTvSyncJobInfo(contextProvider.get());
  }

  public static Factory<LiveTvSyncJobInfo> create(Provider<Context> contextProvider) {
    return new LiveTvSyncJobInfo_Factory(contextProvider);
  }
}
