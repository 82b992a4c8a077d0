/*
 * Supplies AustinIrExecutor instances from a director provider and a notification manager
 * provider. Each get fetches both values and passes them to AustinModule.provideAustinIrExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.managers.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AustinModule_ProvideAustinIrExecutorFactory implements Factory<AustinIrExecutor> {
  private final Provider<AustinDirector> austinDirectorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Only the two provider references are kept, and neither is called here.
   */
  public AustinModule_ProvideAustinIrExecutorFactory(Provider<AustinDirector> austinDirectorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.austinDirectorProvider = austinDirectorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public AustinIrExecutor get() {
    // The director comes from its provider at each get, so whether executors share one director
    // depends on how that provider is bound. The null check throws with the quoted message if the
    // module returns null.
    return Preconditions.checkNotNull(AustinModule.provideAustinIrExecutor(austinDirectorProvider.get(), notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call.
   */
  public static Factory<AustinIrExecutor> create(
      Provider<AustinDirector> austinDirectorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AustinModule_ProvideAustinIrExecutorFactory(austinDirectorProvider, notificationManagerProvider);
  }
}
