/*
 * Builds SecureSettings from a Context and a UserDataSyncJobScheduler through a static module
 * method, so no module instance is needed. Both dependencies are resolved on every get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideSecureSettingsFactory implements Factory<SecureSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideSecureSettingsFactory(Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public SecureSettings get() {
    // Arguments are resolved in order, context first and then the scheduler. A null result from
    // the module makes checkNotNull throw a NullPointerException.
    SecureSettings provided = DeviceControlModule.provideSecureSettings(contextProvider.get(), userDataSyncJobSchedulerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Stores the two providers only; neither is queried until get.
   */
  public static Factory<SecureSettings> create(Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideSecureSettingsFactory(contextProvider, userDataSyncJobSchedulerProvider);
  }
}
