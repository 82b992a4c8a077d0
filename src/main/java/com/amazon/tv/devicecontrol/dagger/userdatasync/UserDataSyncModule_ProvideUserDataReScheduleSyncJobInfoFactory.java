/*
 * Supplies the reschedule JobInfoProvider, the recipe with a ten-minute delay and linear backoff,
 * by passing a Context from its provider to the module's static method on each get().
 */
package com.amazon.tv.devicecontrol.dagger.userdatasync;

import android.content.Context;

import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory
    implements Factory<JobInfoProvider> {
  private final Provider<Context> contextProvider;

  public UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobInfoProvider get() {
    // Each call yields a new lambda bound to the resolved Context; the JobInfo itself is built
    // only when that lambda is invoked.
    JobInfoProvider instance =
        UserDataSyncModule.provideUserDataReScheduleSyncJobInfo(contextProvider.get());
    // A null result fails here rather than being handed to the caller.
    return Preconditions.checkNotNull(
        instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobInfoProvider> create(Provider<Context> contextProvider) {
    return new UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory(contextProvider);
  }
}
