/*
 * Supplies the quick-run JobInfoProvider, with a 3 to 8 second window and exponential backoff, by
 * passing a Context from its provider to the module's static method on each get().
 */
package com.amazon.tv.devicecontrol.dagger.userdatasync;

import android.content.Context;

import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataSyncModule_ProvideUserDataSyncJobInfoFactory
    implements Factory<JobInfoProvider> {
  private final Provider<Context> contextProvider;

  public UserDataSyncModule_ProvideUserDataSyncJobInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobInfoProvider get() {
    // Returns a new lambda bound to that Context each time; no JobInfo exists until the lambda is
    // invoked.
    JobInfoProvider instance = UserDataSyncModule.provideUserDataSyncJobInfo(contextProvider.get());
    // A null result fails here rather than being handed to the caller.
    return Preconditions.checkNotNull(
        instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobInfoProvider> create(Provider<Context> contextProvider) {
    return new UserDataSyncModule_ProvideUserDataSyncJobInfoFactory(contextProvider);
  }
}
