/*
 * Supplies a JobScheduler on each get() by resolving a Context and calling the static
 * SystemServicesModule.provideJobScheduler. No module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideJobSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobScheduler get() {
    // If the job scheduler lookup yields null, checkNotNull throws NullPointerException with this
    // message rather than injecting null.
    return Preconditions.checkNotNull(SystemServicesModule.provideJobScheduler(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobScheduler> create(Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideJobSchedulerFactory(contextProvider);
  }
}
