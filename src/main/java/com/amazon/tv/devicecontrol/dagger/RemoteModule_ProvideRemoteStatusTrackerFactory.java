/*
 * Supplies a RemoteStatusTracker by resolving a Context and a UserDataSyncJobScheduler and passing
 * both, in that order, to RemoteModule.provideRemoteStatusTracker. The constructor and create only
 * store the providers. Each get() resolves them again and reruns the module method, and a null
 * result raises NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideRemoteStatusTrackerFactory implements Factory<RemoteStatusTracker> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public RemoteModule_ProvideRemoteStatusTrackerFactory(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public RemoteStatusTracker get() {
    // The Context is resolved before the scheduler, so if the context provider throws, the
    // scheduler provider is never asked and no tracker is built.
    RemoteStatusTracker provided = module.provideRemoteStatusTracker(contextProvider.get(), userDataSyncJobSchedulerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RemoteStatusTracker> create(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new RemoteModule_ProvideRemoteStatusTrackerFactory(module, contextProvider, userDataSyncJobSchedulerProvider);
  }
}
