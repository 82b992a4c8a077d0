/*
 * Fills the two injected fields of LiveTvSyncJobService, the executor and the synchronizer, from
 * providers. injectMembers pulls one value from each provider and assigns it through the static
 * inject methods. Those methods write the package-private fields directly, which is why the fields
 * cannot be private. create only wraps the two providers in a new injector.
 */
package com.amazon.tv.devicecontrol.lineups;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LiveTvSyncJobService_MembersInjector implements MembersInjector<LiveTvSyncJobService> {
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  public LiveTvSyncJobService_MembersInjector(Provider<ExecutorService> executorServiceProvider,
      Provider<LiveTvSynchronizer> liveTvSynchronizerProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.liveTvSynchronizerProvider = liveTvSynchronizerProvider;
  }

  public static MembersInjector<LiveTvSyncJobService> create(
      Provider<ExecutorService> executorServiceProvider,
      Provider<LiveTvSynchronizer> liveTvSynchronizerProvider) {
    return new LiveTvSyncJobService_MembersInjector(executorServiceProvider, liveTvSynchronizerProvider);
  }

  @Override
  public void injectMembers(LiveTvSyncJobService instance) {
    // Each injectMembers call asks both providers again. Whether a service gets a shared or a
    // fresh executor and synchronizer depends on how those providers are bound.
    injectExecutorService(instance, executorServiceProvider.get());
    injectLiveTvSynchronizer(instance, liveTvSynchronizerProvider.get());
  }

  public static void injectExecutorService(LiveTvSyncJobService instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectLiveTvSynchronizer(LiveTvSyncJobService instance,
      LiveTvSynchronizer liveTvSynchronizer) {
    instance.liveTvSynchronizer = liveTvSynchronizer;
  }
}
