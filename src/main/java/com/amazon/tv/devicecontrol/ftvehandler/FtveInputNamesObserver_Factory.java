/*
 * Dagger factory for FtveInputNamesObserver, holding providers for the Context, the smart cloud
 * synchronizer, the executor and the user data sync job scheduler; create() is a static shortcut
 * for the constructor and returns it typed as Factory.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FtveInputNamesObserver_Factory implements Factory<FtveInputNamesObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public FtveInputNamesObserver_Factory(Provider<Context> contextProvider,
      Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
      Provider<ExecutorService> executorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.smartCloudSynchronizerProvider = smartCloudSynchronizerProvider;
    this.executorProvider = executorProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public FtveInputNamesObserver get() {
    // Each call resolves all four providers and returns a new observer that is not yet registered;
    // its constructor captures the synchronizer and scheduler in its sync Runnable, so the values
    // resolved here are the ones used on every later change.
    return new FtveInputNamesObserver(
        contextProvider.get(), 
        smartCloudSynchronizerProvider.get(), 
        executorProvider.get(), 
        userDataSyncJobSchedulerProvider.get());
  }

  public static Factory<FtveInputNamesObserver> create(Provider<Context> contextProvider,
      Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
      Provider<ExecutorService> executorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {    
    return new FtveInputNamesObserver_Factory(contextProvider, smartCloudSynchronizerProvider, executorProvider, userDataSyncJobSchedulerProvider);
  }
}
