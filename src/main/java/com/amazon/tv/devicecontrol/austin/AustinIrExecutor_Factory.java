/*
 * Builds AustinIrExecutor for dagger. Each get() asks the two providers for an AustinDirector and
 * a NotificationManager, then constructs a new executor, which starts its own worker thread.
 * create simply wraps the providers in a new factory.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.devicecontrol.managers.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AustinIrExecutor_Factory implements Factory<AustinIrExecutor> {
  private final Provider<AustinDirector> austinDirectorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public AustinIrExecutor_Factory(
      Provider<AustinDirector> austinDirectorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.austinDirectorProvider = austinDirectorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public AustinIrExecutor get() {
    // The providers are read only when get() is called, not when the factory is built, so the
    // dependencies resolve at first use.
    return new AustinIrExecutor(austinDirectorProvider.get(), notificationManagerProvider.get());
  }

  public static Factory<AustinIrExecutor> create(Provider<AustinDirector> austinDirectorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AustinIrExecutor_Factory(austinDirectorProvider, notificationManagerProvider);
  }
}
